// Stand-in for the AndroidX data binding runtime's ViewDataBinding: maps a layout's views into slots.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public abstract class ViewDataBinding {
    public LifecycleOwner mLifecycleOwner;
    public OnStartListener mOnStartListener;
    public final WeakListener[] mLocalFieldObservers;
    private final View mRoot;

    protected ViewDataBinding(DataBindingComponent component, View root, int localFieldCount) {
        mRoot = root;
        mLocalFieldObservers = new WeakListener[localFieldCount];
    }

    /** Maps the tree: tag "layout/…_N" or "binding_N" to slot N, an id in viewsWithIds to its slot. */
    public static Object[] mapBindings(DataBindingComponent component, View root, int n, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[n];
        map(root, bindings, viewsWithIds);
        return bindings;
    }

    private static void map(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        Object tag = view.getTag();
        int slot = viewsWithIds == null ? -1 : viewsWithIds.get(view.getId(), -1);
        if (tag instanceof String && ((String) tag).startsWith("layout/")) {
            String s = (String) tag;
            slot = Integer.parseInt(s.substring(s.lastIndexOf('_') + 1));
        } else if (tag instanceof String && ((String) tag).startsWith("binding_")) {
            slot = Integer.parseInt(((String) tag).substring(8));
        }
        if (slot >= 0 && bindings[slot] == null) {
            bindings[slot] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                map(group.getChildAt(i), bindings, viewsWithIds);
            }
        }
    }

    /** Executes the bindings. */
    public abstract void executeBindings();

    /** Whether bindings are pending. */
    public abstract boolean hasPendingBindings();

    /** Requests a rebind; it runs at once. */
    public void requestRebind() {
        // AndroidX instead posts the rebind to the next frame and holds it while the lifecycle
        // owner is not started.
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /** Property change notice; nothing observes properties here. */
    public void notifyPropertyChanged(int fieldId) {
    }

    public View getRoot() {
        return mRoot;
    }

    public static class OnStartListener implements LifecycleObserver {
        public final ViewDataBinding binding;

        /**
         * The second argument is ignored and no start event is handled, whereas AndroidX's
         * listener holds the binding weakly and runs pending bindings on start.
         */
        public OnStartListener(ViewDataBinding binding, Object unused) {
            this.binding = binding;
        }
    }

    public static class WeakListener {
        public LifecycleOwner lifecycleOwner;

        public void setLifecycleOwner(LifecycleOwner owner) {
            lifecycleOwner = owner;
        }
    }
}
