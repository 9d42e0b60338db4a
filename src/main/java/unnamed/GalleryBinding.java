package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The gallery screen's binding: its views by id, and the picture list's adapter.
 */
public abstract class GalleryBinding extends ViewDataBinding {
    public final ImageView imgReload;
    public final Button btnRemoveAds;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public RecyclerView.Adapter adapter;

    public GalleryBinding(DataBindingComponent component, View root, int localFieldCount, Button btnRemoveAds, ImageView imgReload, ProgressBar progressBar, RecyclerView recyclerView) {
        super(component, root, localFieldCount);
        this.btnRemoveAds = btnRemoveAds;
        this.imgReload = imgReload;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    public abstract void setAdapter(RecyclerView.Adapter adapter);
}
