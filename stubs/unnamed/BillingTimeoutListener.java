// Stand-in for the Play Billing library's SKU-details timeout: reports SERVICE_TIMEOUT.
package unnamed;

public final class BillingTimeoutListener implements Runnable {
    final SkuDetailsResponseListener listener;

    public BillingTimeoutListener(SkuDetailsResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(BillingResponseCode.k, null);
    }
}
