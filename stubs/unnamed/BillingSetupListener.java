// Stand-in for the Play Billing library's BillingClientStateListener (setup finished).
package unnamed;

public interface BillingSetupListener {
    void a(BillingResult result);
}
