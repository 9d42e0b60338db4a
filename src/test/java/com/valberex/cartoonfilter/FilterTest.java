/*
 * Tests the filter-service round trip on the cartoon screen. A free filter is made by
 * FilterServiceStandIn, saved as a file and reused after the server stops. With no server the
 * dialog closes on an error, and the upload model maps hyphenated JSON keys. @After stops
 * whichever server a test started.
 */
package com.valberex.cartoonfilter;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import com.sun.net.httpserver.HttpServer;
import com.valberex.cartoonfilter.model.reponse_direct_upload.Data;
import com.valberex.cartoonfilter.ui.CartoonMeActivity;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.FilterDownloader;
import unnamed.FilterItem;
import unnamed.FilterServiceStandIn;

@RunWith(RobolectricTestRunner.class)
public class FilterTest {
    HttpServer server;

    @After
    public void stop() {
        if (server != null) server.stop(0);
    }

    static CartoonMeActivity open() throws Exception {
        // A single opaque colour so a filtered result can be told apart from the source.
        return Screens.cartoon(Screens.picture(0xFF3080D0));
    }

    static int tap(CartoonMeActivity a, int position) throws InterruptedException {
        a.binding.recyclerView.getChildAt(position).performClick();
        // Waits until the tapped row is the selected one, then samples the centre pixel of the
        // result view.
        Screens.await(() -> a.adapter.selectedPosition == position);
        Bitmap b = ((BitmapDrawable) a.binding.imgCartoon.getDrawable()).getBitmap();
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    @Test
    public void freeFilterIsMadeByTheServiceOnceThenLoadedFromDisk() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        server = FilterServiceStandIn.start(Uri.parse(c.getString(R.string.filter_service_url)).getPort());
        CartoonMeActivity a = open();
        FilterItem item = a.adapter.items.get(1);
        int first = tap(a, 1);
        assertTrue(new File(item.filterPath).isFile());
        // The source is one flat colour, so any source pixel serves for the comparison.
        assertNotEquals(a.bitmap.getPixel(4, 4), first);
        assertTrue(a.binding.sbProgress.isEnabled());
        assertEquals(100, a.binding.sbProgress.getProgress());
        // A second filter must give another centre colour, so the first result was not a fixed
        // reply.
        assertNotEquals(first, tap(a, 2));
        // With the server stopped, tapping filter 1 again can succeed only from the saved file,
        // and its path must stay the same.
        server.stop(0);
        String path = item.filterPath;
        assertEquals(first, tap(a, 1));
        assertEquals(path, item.filterPath);
    }

    @Test
    public void serviceDownClosesTheDialogAndSaysSo() throws Exception {
        CartoonMeActivity a = open();
        a.binding.recyclerView.getChildAt(1).performClick();
        assertTrue(a.loadingDialog.dialog.isShowing());
        Screens.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(a.getString(R.string.error_try_again), ShadowToast.getTextOfLatestToast());
        assertFalse(a.loadingDialog.dialog.isShowing());
        // A failed request leaves the filter's path as the empty string.
        assertEquals("", a.adapter.items.get(1).filterPath);
    }

    @Test
    public void uploadModelReadsHyphenatedNames() {
        // Content-Type and X-amz-date are not valid Java names, so this checks that such keys
        // still reach their fields; the absent acl reads back as null.
        Data d = FilterDownloader.INSTANCE.gson.fromJson("{\"url\":\"http://h/up\",\"inputs\":{\"key\":\"k1\","
                + "\"Content-Type\":\"image/png\",\"X-amz-date\":\"20240101T000000Z\"}}", Data.class);
        assertEquals("http://h/up", d.getUrl());
        assertEquals("k1", d.getInputs().getKey());
        assertEquals("image/png", d.getInputs().getContentType());
        assertEquals("20240101T000000Z", d.getInputs().getXAmzDate());
        assertNull(d.getInputs().getAcl());
    }
}
