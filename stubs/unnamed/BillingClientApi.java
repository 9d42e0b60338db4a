// Stand-in for the Play Billing library's BillingClient.
package unnamed;

public interface BillingClientApi {
    boolean isReady();
}
