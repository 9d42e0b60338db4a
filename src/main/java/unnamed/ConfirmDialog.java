package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.TextView;

/** A yes/no dialog; callers set listener and the message after show(), so a button reads listener when pressed. */
public final class ConfirmDialog {
    public interface Listener {
        void onConfirm();

        void onCancel();
    }

    public final AlertDialog dialog;
    public final TextView messageView;
    public Listener listener;

    public ConfirmDialog(Activity activity) {
        messageView = new TextView(activity);
        messageView.setPadding(48, 32, 48, 0);
        dialog = new AlertDialog.Builder(activity).setView(messageView)
                .setPositiveButton(android.R.string.ok, (d, w) -> listener.onConfirm())
                .setNegativeButton(android.R.string.cancel, (d, w) -> listener.onCancel())
                .create();
    }

    public void show() {
        dialog.show();
    }
}
