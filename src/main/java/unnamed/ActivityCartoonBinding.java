/*
 * Binds the cartoon screen's layout: it maps layout view ids to slots, hands the typed views to
 * the base class, and keeps the RecyclerView's adapter in step through a dirty-flag word. The
 * constructor and setAdapter set bits under the object lock and call requestRebind.
 * executeBindings later takes and clears those bits, then applies the adapter only when a relevant
 * bit is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valberex.cartoonfilter.R;

public class ActivityCartoonBinding extends ViewDataBindingBase {
    /**
     * Maps a layout id to its slot in the ten-entry bindings array; slots 0 and 1, which are read
     * as the root layout and the RecyclerView, have no entry here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.toolBar, 2);
        sViewsWithIds.put(R.id.btnBack, 3);
        sViewsWithIds.put(R.id.btnSave, 4);
        sViewsWithIds.put(R.id.frameImage, 5);
        sViewsWithIds.put(R.id.imgOriginal, 6);
        sViewsWithIds.put(R.id.imgCartoon, 7);
        sViewsWithIds.put(R.id.viewBottom, 8);
        sViewsWithIds.put(R.id.sbProgress, 9);
    }

    public ActivityCartoonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sViewsWithIds));
    }

    private ActivityCartoonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot index must match the table above; for example, slot 9 is cast to the SeekBar.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (ImageView) bindings[4], (FrameLayout) bindings[5], (ImageView) bindings[7], (ImageView) bindings[6], (RecyclerView) bindings[1], (SeekBar) bindings[9], (View) bindings[2], (View) bindings[8]);
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        // Stores this binding on the root view so that code holding only the view can reach it.
        root.setTag(BindingIds.dataBinding, this);
        synchronized (this) {
            // Bit 1 marks the initial bind, so the first pass of executeBindings sets the adapter even if
            // it was never changed.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // Flags are read and cleared in one locked step, so if setAdapter runs during this
            // pass, its bit stays set for the next pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // bit 0: adapter changed, bit 1: initial bind
        if ((flags & 3) != 0) {
            this.recyclerView.setAdapter(this.adapter);
        }
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // The field is written before the bit is set under the lock, so a pass that sees the bit
        // also sees the new adapter.
        this.adapter = adapter;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

}
