/*
 * Handles the two buttons of the save confirmation dialog. Confirming re-applies the currently
 * selected filter with the last argument set to true; cancelling does nothing.
 */
package unnamed;

import com.valberex.cartoonfilter.ui.CartoonMeActivity;

/** Save confirmed: reload the selected result (the original for None) and save it. */
public final class SaveConfirmListener implements ConfirmDialog.Listener {
    public final CartoonMeActivity activity;

    public SaveConfirmListener(CartoonMeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        FilterPresenter adapter = activity.adapter;
        FilterItem item = adapter.items.get(adapter.selectedPosition);
        // For the None filter the source uri is passed in place of a filter path, so the
        // unfiltered picture is what gets saved.
        activity.applyFilter(item.type == FilterType.None ? activity.uri : item.filterPath, adapter.selectedPosition, true);
    }

    @Override
    public void onCancel() {
    }
}
