// Stand-in for the Play Billing library's BillingClientImpl: state, store connection, worker for store calls.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class BillingClientImpl implements BillingClientApi {
    public int a;                           // 0 disconnected, 1 connecting, 2 connected, 3 closed
    public final String b;                  // library version
    public final BillingDependencies d;
    public final Context e;
    public StoreBillingService.Store f;
    public BillingServiceConnection g;
    // Store support: h subscriptions, i their update, k extra buy params, l API 9, n offer id tokens,
    // o API 15, p multi-item purchases; q pending purchases enabled.
    public boolean h, i, k, l, n, o, p, q;
    public ExecutorService r;
    final Handler handler = new Handler(Looper.getMainLooper());

    public BillingClientImpl(String version, Context context, PurchasesUpdatedListener listener) {
        b = version != null ? version : "3.0.3";
        e = context.getApplicationContext();
        d = new BillingDependencies(e, listener);
    }

    public boolean isReady() {
        return a == 2 && f != null && g != null;
    }

    /** Runs the call on the worker; one still running near the timeout is cancelled and onTimeout runs. */
    public Future c(Callable callable, long timeoutMs, Runnable onTimeout) {
        if (r == null) r = Executors.newSingleThreadExecutor();
        Future future = r.submit(callable);
        handler.postDelayed(() -> {
            if (future.cancel(true) && onTimeout != null) onTimeout.run();
        }, timeoutMs * 95 / 100);
        return future;
    }

    /** Reports a failed purchase flow to the purchases listener on the UI thread. */
    public void b(BillingResult result) {
        handler.post(() -> d.receiver.listener.a(result, null));
    }
}
