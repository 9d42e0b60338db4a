// Stand-in for the Play Billing library's broadcast manager: the context and the purchases receiver.
package unnamed;

import android.content.Context;

public final class BillingDependencies {
    public final Context context;
    public final PurchaseReceiver receiver;

    public BillingDependencies(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        receiver = new PurchaseReceiver(this, listener);
    }

    public void destroy() {
        if (receiver.registered) {
            context.unregisterReceiver(receiver);
            receiver.registered = false;
        }
    }
}
