// Stand-in for the AndroidX LifecycleRegistry: keeps its observers.
package unnamed;

import java.util.LinkedHashMap;

public class LifecycleRegistry extends Lifecycle {
    public final LinkedHashMap<Object, Object> mObserverMap = new LinkedHashMap<>();

    @Override
    public void addObserver(Object observer) {
        mObserverMap.put(observer, observer);
    }
}
