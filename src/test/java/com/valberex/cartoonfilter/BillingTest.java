/*
 * Robolectric tests of store billing through the gallery screen. They cover setup with and without
 * a store, the remove-ads purchase through ProxyBillingActivity, and teardown when the screen is
 * destroyed. settle drains the client's executor and then the main looper, so asserts see finished
 * store calls and their UI updates. After each test the paid SKU is reset, so one test's purchase
 * cannot leak into the next.
 */
package com.valberex.cartoonfilter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.android.billingclient.api.ProxyBillingActivity;
import com.valberex.cartoonfilter.ui.GalleryActivity;

import java.util.concurrent.ExecutorService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import unnamed.AnalyticsTracker;
import unnamed.BillingClientImpl;
import unnamed.BillingManager;
import unnamed.BillingServiceConnection;
import unnamed.PurchaseState;
import unnamed.StoreBillingService;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    /**
     * The broadcast action used to check that destroy removes the client's receiver.
     */
    static final String UPDATED = "com.android.vending.billing.PURCHASES_UPDATED";

    @After
    public void unpaid() {
        StoreBillingService.setPaid(null);
    }

    static BillingClientImpl client() {
        // Cast to the concrete client so the tests can read its fields a, g and r.
        return (BillingClientImpl) BillingManager.instance.billingClient;
    }

    /** Waits for the client's store calls, then runs what they posted to the UI thread. */
    static void settle() throws Exception {
        // Skipped when r is null, which the destroy test expects after teardown. Otherwise an
        // empty task is submitted and waited on before the UI thread is drained.
        if (client().r != null) client().r.submit(() -> null).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ActivityController<GalleryActivity> open() throws Exception {
        ActivityController<GalleryActivity> c = Robolectric.buildActivity(GalleryActivity.class).setup();
        settle();
        return c;
    }

    static void assertAds(GalleryActivity a, boolean bought) {
        assertEquals(bought ? View.GONE : View.VISIBLE, a.binding.btnRemoveAds.getVisibility());
        // The flag is read with the opposite default, so a missing key fails the assert in both
        // cases.
        assertEquals(bought, AnalyticsTracker.instance.getBoolean("purchase", !bought));
        assertEquals(bought, PurchaseState.instance.purchased);
    }

    @Test
    public void setupFindsOwnedPurchases() throws Exception {
        StoreSetup.install();
        ActivityController<GalleryActivity> c = open();
        // With a store installed, field a must read 2 after setup. The other tests expect 0
        // without a store and 3 after destroy.
        assertEquals(2, client().a);
        assertAds(c.get(), false);
        assertEquals("remove_ads", c.get().removeAdsSku.getSku());
        // The first screen is torn down before the SKU is marked paid, so the second open finds
        // the owned purchase during setup.
        c.pause().stop().destroy();
        StoreBillingService.setPaid("remove_ads");
        assertAds(open().get(), true);
    }

    @Test
    public void noStoreLeavesGalleryWorking() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        GalleryActivity a = open().get();
        Screens.await(() -> a.binding.progressBar.getVisibility() == View.GONE);
        // No StoreSetup.install here, so the client must log the unavailable store and hide the
        // remove-ads button without blocking the gallery.
        assertEquals(0, client().a);
        assertTrue(ShadowLog.getLogsForTag("BillingClient").stream()
                .anyMatch(l -> l.msg.equals("Billing service unavailable on device.")));
        assertEquals(View.GONE, a.binding.btnRemoveAds.getVisibility());
        assertNull(a.removeAdsSku);
        assertEquals(View.GONE, a.binding.progressBar.getVisibility());
    }

    @Test
    public void removeAdsFlow() throws Exception {
        StoreSetup.install();
        GalleryActivity a = open().get();
        // The first attempt runs with nothing paid, so ads stay. The second runs after marking the
        // SKU paid, and the ads go.
        buy(a);
        assertAds(a, false);
        StoreBillingService.setPaid("remove_ads");
        buy(a);
        assertAds(a, true);
    }

    static void buy(GalleryActivity a) throws Exception {
        a.binding.btnRemoveAds.performClick();
        Intent proxy = shadowOf(a).getNextStartedActivity();
        assertEquals(ProxyBillingActivity.class.getName(), proxy.getComponent().getClassName());
        // Robolectric does not start the recorded activity itself, so the proxy is built from the
        // captured intent; it must finish at once.
        assertTrue(Robolectric.buildActivity(ProxyBillingActivity.class, proxy).setup().get().isFinishing());
        settle();
    }

    @Test
    public void destroyEndsBilling() throws Exception {
        StoreSetup.install();
        ActivityController<GalleryActivity> c = open();
        BillingClientImpl client = client();
        // The connection and executor are captured before destroy because the test expects r to be
        // null afterwards.
        BillingServiceConnection connection = client.g;
        ExecutorService executor = client.r;
        c.pause().stop().destroy();
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent(UPDATED)));
        // Robolectric records unbound connections, so finding the captured one here shows the
        // service was unbound.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections().contains(connection));
        assertTrue(executor.isShutdown());
        assertNull(client.r);
        assertEquals(3, client.a);
        // No listener may remain registered on the shared manager after the screen is gone.
        assertTrue(BillingManager.instance.listeners.isEmpty());
    }
}
