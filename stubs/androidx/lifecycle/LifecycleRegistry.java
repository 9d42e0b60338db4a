// Stand-in for the AndroidX LifecycleRegistry (lifecycle-runtime, an AAR): keeps its observers; no events reach it.
package androidx.lifecycle;

import java.util.LinkedHashMap;

public class LifecycleRegistry extends Lifecycle {
    public final LinkedHashMap<LifecycleObserver, Object> mObserverMap = new LinkedHashMap<>();

    @Override
    public void addObserver(LifecycleObserver observer) {
        mObserverMap.put(observer, observer);
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        mObserverMap.remove(observer);
    }

    @Override
    public State getCurrentState() {
        // Fixed here, whereas AndroidX reports the state its events last moved it to.
        return State.INITIALIZED;
    }
}
