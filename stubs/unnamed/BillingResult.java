// Stand-in for the Play Billing library's BillingResult: a response code.
package unnamed;

public class BillingResult {
    public int a;
}
