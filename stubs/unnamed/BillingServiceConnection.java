// Stand-in for the Play Billing library's store connection: reads what the store supports, reports setup.
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class BillingServiceConnection implements ServiceConnection {
    public final Object lock = new Object();
    final BillingClientImpl client;
    public BillingSetupListener listener;
    public boolean disconnected;

    public BillingServiceConnection(BillingClientImpl client, BillingSetupListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        synchronized (lock) {
            if (disconnected) return;
        }
        // Queries the store right on this callback, whereas the library does it on its worker
        // thread.
        BillingClientImpl c = client;
        StoreBillingService.Store store = (StoreBillingService.Store) binder;
        String packageName = c.e.getPackageName();
        int v = 15; // the newest API the store supports for subscriptions
        while (v >= 3 && store.isBillingSupported(v, packageName, "subs") != 0) v--;
        c.h = v >= 3; c.i = v >= 5; c.k = v >= 6; c.l = v >= 9; c.n = v >= 10; c.p = v >= 12; c.o = v >= 15;
        c.f = store;
        BillingResult result = BillingResponseCode.of(store.isBillingSupported(3, packageName, "inapp"));
        c.a = result.a == 0 ? 2 : 0;
        listener.a(result);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // The setup listener is not told here, unlike the library's onBillingServiceDisconnected
        // call.
        client.f = null;
        client.a = 0;
    }
}
