/*
 * Robolectric tests of the ad paths. A reward-locked filter unlocks after an ad, and a failed ad
 * load leaves it locked. PurchaseState.show runs its runnable at once, after a posted ad, or
 * directly once purchased. The main looper is idled by hand, so asserts placed before idle see the
 * state before queued work runs.
 */
package com.valberex.cartoonfilter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;

import com.valberex.cartoonfilter.ui.CartoonMeActivity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.AdNetworkStandIn;
import unnamed.AnalyticsTracker;
import unnamed.FilterItem;
import unnamed.PurchaseState;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Anything posted to the main thread, such as ad results, takes effect only when this runs.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private CartoonMeActivity open() throws Exception {
        return Screens.cartoon(Screens.picture(Color.RED));
    }

    private static CharSequence message(CartoonMeActivity a) {
        // The dialog's message shows which step the flow has reached, loading the ad or loading
        // the filter.
        return shadowOf(a.loadingDialog.dialog).getMessage();
    }

    @Test
    public void rewardUnlocksLockedFilterAndAppliesItAsFree() throws Exception {
        CartoonMeActivity a = open();
        // Position 5 is reward-locked in a freshly opened list.
        FilterItem item = a.adapter.items.get(5);
        assertEquals(FilterItem.LockMode.REWARD, item.lockMode);
        // The click only raises the dialog; the ad outcome arrives after idle.
        a.binding.recyclerView.getChildAt(5).performClick();
        assertEquals(a.getString(R.string.load_ad), message(a));
        idle();
        // The unlock is persisted as a boolean under this key, which a newly built list reads.
        assertTrue(AnalyticsTracker.instance.getBoolean("GraphicNovelDLX", false));
        assertEquals(FilterItem.LockMode.FREE, item.lockMode);
        assertEquals(a.getString(R.string.load_filter), message(a));
        assertEquals(FilterItem.LockMode.FREE, open().adapter.items.get(5).lockMode); // kept on a new screen
    }

    @Test
    public void failedLoadClosesDialogAndSaysSo() throws Exception {
        CartoonMeActivity a = open();
        // Makes AdNetworkStandIn fail the next load, which drives the callback's failure path.
        AdNetworkStandIn.failNextLoad = true;
        a.binding.recyclerView.getChildAt(5).performClick();
        idle();
        assertFalse(a.loadingDialog.dialog.isShowing());
        assertEquals(a.getString(R.string.error_try_again), ShadowToast.getTextOfLatestToast());
        // After a failure the filter keeps its reward lock.
        assertEquals(FilterItem.LockMode.REWARD, a.adapter.items.get(5).lockMode);
    }

    @Test
    public void showRunsAfterInterstitialUnlessPurchased() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        PurchaseState s = PurchaseState.getInstance();
        int[] runs = {0};
        Runnable r = () -> runs[0]++;
        s.show(a, false, r); // mode 2: the 1st show has no ad
        assertEquals(1, runs[0]);
        // The second show waits on an ad, so the count stays at 1 until the looper is idled.
        s.show(a, false, r);
        assertEquals(1, runs[0]);
        idle();
        assertEquals(2, runs[0]);
        // Passing true still waits for the posted step here, since the count rises only after
        // idle.
        s.show(a, true, r);
        assertEquals(2, runs[0]);
        idle();
        assertEquals(3, runs[0]);
        // With the purchase flag stored and refreshed, show runs the runnable immediately, taking
        // the count from 3 to 4.
        AnalyticsTracker.instance.putBoolean("purchase", true);
        s.refresh();
        s.show(a, true, r);
        assertEquals(4, runs[0]);
    }
}
