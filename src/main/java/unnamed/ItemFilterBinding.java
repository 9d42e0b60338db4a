package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valberex.cartoonfilter.R;

public class ItemFilterBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView imgThumbnail;
    public final TextView tvName;
    public final TextView tvLock;
    public final View viewSelected;

    static {
        sViewsWithIds.put(R.id.imgThumbnail, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.tvLock, 3);
        sViewsWithIds.put(R.id.viewSelected, 4);
    }

    public ItemFilterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sViewsWithIds));
    }

    private ItemFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.imgThumbnail = (ImageView) bindings[1];
        this.tvName = (TextView) bindings[2];
        this.tvLock = (TextView) bindings[3];
        this.viewSelected = (View) bindings[4];
        root.setTag(null);
        root.setTag(BindingIds.dataBinding, this);
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void executeBindings() {
    }
}
