// Stand-in for the AndroidX LifecycleOwner.
package unnamed;

public interface LifecycleOwner {
    Lifecycle getLifecycle();
}
