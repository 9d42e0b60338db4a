/*
 * Robolectric tests of the cartoon screen opened on a red picture. They cover which filters start
 * free or reward-locked, selecting None, the fade seek bar, the save confirmation writing a file,
 * and the exit confirmation. Flags written through AnalyticsTracker before a screen opens change
 * which filters that screen lists as free.
 */
package com.valberex.cartoonfilter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.*;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.valberex.cartoonfilter.ui.CartoonMeActivity;

import java.io.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import unnamed.*;
import unnamed.FilterItem.LockMode;

@RunWith(RobolectricTestRunner.class)
public class CartoonTest {
    Context app() { return RuntimeEnvironment.getApplication(); }

    String s(int id) { return app().getString(id); }

    CartoonMeActivity open() throws Exception {
        CartoonMeActivity a = Screens.cartoon(Screens.picture(Color.RED));
        // The shown-dialog list keeps dialogs that have since closed, so this holds after
        // Screens.cartoon waited for the dismissal.
        assertTrue(ShadowDialog.getShownDialogs().contains(a.loadingDialog.dialog));
        return a;
    }

    Bitmap shown(ImageView v) { return ((BitmapDrawable) v.getDrawable()).getBitmap(); }

    View row(CartoonMeActivity a, int i, int id) { return a.binding.recyclerView.getChildAt(i).findViewById(id); }

    @Test public void screen() throws Exception {
        // Stored before open so the list built at start sees it; the loop below then expects
        // position 7 free.
        AnalyticsTracker.instance.putBoolean("InkWashDLX", true);
        CartoonMeActivity a = open();
        assertEquals(Color.RED, a.bitmap.getPixel(0, 0));
        assertSame(a.bitmap, shown(a.binding.imgOriginal));
        assertEquals(10, a.binding.recyclerView.getChildCount());
        // Positions 0 to 4 are free and 7 is unlocked by the key above; 5, 6, 8 and 9 need a
        // reward.
        for (int i = 0; i < 10; i++)
            assertEquals(i < 5 || i == 7 ? LockMode.FREE : LockMode.REWARD, a.adapter.items.get(i).lockMode);
        assertEquals(View.VISIBLE, row(a, 5, R.id.tvLock).getVisibility());
        assertEquals(View.GONE, row(a, 7, R.id.tvLock).getVisibility());
        // With the purchase flag stored, a newly opened screen lists even the last filter as free.
        AnalyticsTracker.instance.putBoolean("purchase", true);
        assertEquals(LockMode.FREE, open().adapter.items.get(9).lockMode);
        // A missing file takes the failed-load path, which leaves bitmap null and shows the error
        // toast.
        assertNull(Screens.cartoon(new File("/nonexistent/missing.png")).bitmap);
        assertEquals(s(R.string.error_try_again), ShadowToast.getTextOfLatestToast());
    }

    @Test public void none() throws Exception {
        CartoonMeActivity a = open();
        // Both are changed first so the tap on None can be seen undoing them.
        a.binding.sbProgress.setEnabled(true);
        a.binding.imgCartoon.setImageBitmap(Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888));
        // Row 3 is marked first so the selection highlight can be seen moving to row 0.
        a.adapter.selectedPosition = 3;
        a.adapter.notifyDataSetChanged();
        a.binding.recyclerView.getChildAt(0).performClick();
        assertFalse(a.binding.sbProgress.isEnabled());
        assertSame(a.bitmap, shown(a.binding.imgCartoon));
        assertEquals(View.VISIBLE, row(a, 0, R.id.viewSelected).getVisibility());
        assertEquals(View.INVISIBLE, row(a, 3, R.id.viewSelected).getVisibility());
    }

    @Test public void fade() throws Exception {
        CartoonMeActivity a = open();
        // The listener is called directly with 40 of 100, giving alpha 0.4; the later
        // setProgress(70) must leave that alpha unchanged.
        a.onProgressChanged(a.binding.sbProgress, 40, true);
        a.binding.sbProgress.setProgress(70);
        assertEquals(0.4f, a.binding.imgCartoon.getAlpha(), 1e-6);
    }

    /**
     * A missing save directory counts as no files.
     */
    File[] saved() { File[] l = new File(GalleryLoader.rootDirectory).listFiles(); return l == null ? new File[0] : l; }

    @Test public void save() throws Exception {
        PurchaseState.instance.purchased = true;
        CartoonMeActivity a = open();
        a.binding.btnSave.performClick();
        // The same dialog object is clicked again after the second save tap below.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(s(R.string.are_you_sure_you_want_to_save), a.confirmDialog.messageView.getText().toString());
        d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // await times out quietly when nothing is written, and the next line asserts that
        // cancelling saved nothing.
        Screens.await(() -> saved().length > 0);
        assertEquals(0, saved().length);
        a.binding.btnSave.performClick();
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.await(() -> saved().length > 0);
        // Nothing was filtered, so the saved picture's first pixel must still be the original red.
        assertEquals(Color.RED, BitmapFactory.decodeStream(new FileInputStream(saved()[0])).getPixel(0, 0));
        assertEquals(s(R.string.image_saved), ShadowToast.getTextOfLatestToast());
    }

    @Test public void back() throws Exception {
        CartoonMeActivity a = open();
        a.binding.btnBack.performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(s(R.string.are_you_sure_you_want_to_exit), a.confirmDialog.messageView.getText().toString());
        d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Waits out the full timeout so a cancelled exit would have time to finish the screen; it
        // must not.
        Screens.await(a::isFinishing);
        assertFalse(a.isFinishing());
        // The back key raises the same dialog, and its positive button finishes the screen.
        a.onBackPressed();
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.await(a::isFinishing);
        assertTrue(a.isFinishing());
    }
}
