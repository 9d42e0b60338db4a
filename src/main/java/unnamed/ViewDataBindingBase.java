/*
 * An abstract ViewDataBinding whose constructor stores each view reference once, in final fields.
 * Only adapter is mutable, and subclasses implement setAdapter to supply it.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The cartoon screen's binding: its views by id, and the filter list's adapter.
 */
public abstract class ViewDataBindingBase extends ViewDataBinding {
    public final ImageView btnBack;
    public final ImageView btnSave;
    public final FrameLayout frameImage;
    public final ImageView imgCartoon;
    public final ImageView imgOriginal;
    public final RecyclerView recyclerView;
    public final SeekBar sbProgress;
    public final View toolBar;
    public final View viewBottom;
    /**
     * Not set by the constructor, so it stays null until something assigns it.
     */
    public RecyclerView.Adapter adapter;

    public ViewDataBindingBase(DataBindingComponent component, View root, int localFieldCount, ImageView btnBack, ImageView btnSave, FrameLayout frameImage, ImageView imgCartoon, ImageView imgOriginal, RecyclerView recyclerView, SeekBar sbProgress, View toolBar, View viewBottom) {
        // The component, root and local field count are passed unchanged to ViewDataBinding. The
        // view references are stored only after that call returns.
        super(component, root, localFieldCount);
        this.btnBack = btnBack;
        this.btnSave = btnSave;
        this.frameImage = frameImage;
        this.imgCartoon = imgCartoon;
        this.imgOriginal = imgOriginal;
        this.recyclerView = recyclerView;
        this.sbProgress = sbProgress;
        this.toolBar = toolBar;
        this.viewBottom = viewBottom;
    }

    /**
     * Left abstract so each concrete binding decides how the adapter is stored and applied.
     */
    public abstract void setAdapter(RecyclerView.Adapter adapter);
}
