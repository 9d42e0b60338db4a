// Stand-in for the AndroidX DataBindingUtil: binds views through the app's mapper and its dependencies.
package androidx.databinding;

import android.view.View;
import android.view.ViewGroup;

import com.valberex.cartoonfilter.DataBinderMapperImpl;

public class DataBindingUtil {
    private static final DataBinderMapper MAPPER = new DataBinderMapperImpl();

    public static <T extends ViewDataBinding> T bindToAddedViews(DataBindingComponent component, ViewGroup parent, int startChildren, int layoutId) {
        // Binds only the child at startChildren, whereas AndroidX binds every child added from
        // there on.
        return bind(component, parent.getChildAt(startChildren), layoutId);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(DataBindingComponent component, View root, int layoutId) {
        ViewDataBinding binding = MAPPER.getDataBinder(component, root, layoutId);
        for (DataBinderMapper dependency : MAPPER.collectDependencies()) {
            if (binding == null) {
                binding = dependency.getDataBinder(component, root, layoutId);
            }
        }
        return (T) binding;
    }
}
