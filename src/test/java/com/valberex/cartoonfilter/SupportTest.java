/*
 * Robolectric tests for small support classes: parcelables must survive a Parcel round trip
 * through their CREATORs, and QueueDrainRunnable must drain a QueueHolder in order, including
 * items queued during the drain. The factories, the constant function and the config copies must
 * also return what they promise.
 */
package com.valberex.cartoonfilter;

import static org.junit.Assert.*;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.*;

@RunWith(RobolectricTestRunner.class)
public class SupportTest {
    /**
     * Appends the sentinel 7 after the object and rewinds, so the check below fails if the creator
     * reads too few or too many bytes.
     */
    private static <T> T roundTrip(Parcelable in, Parcelable.Creator<T> creator) {
        Parcel p = Parcel.obtain();
        in.writeToParcel(p, 0);
        p.writeInt(7);
        p.setDataPosition(0);
        T out = creator.createFromParcel(p);
        assertEquals(7, p.readInt()); // the reader stops exactly where the object ends
        p.recycle();
        return out;
    }

    @Test
    public void parcelablesComeBackThroughTheirCreators() {
        // Covers both a null and a filled byte array field.
        for (ColorInfo c : new ColorInfo[] {new ColorInfo(1, 2, 3, null), new ColorInfo(6, 1, 7, new byte[] {4, 5, 6})}) {
            ColorInfo back = roundTrip(c, ColorInfo.CREATOR);
            assertEquals(c, back);
            assertEquals(c.hashCode(), back.hashCode());
        }
        StringPairParcel pair = roundTrip(new StringPairParcel("name", "value"), StringPairParcel.CREATOR);
        assertEquals("name", pair.name);
        assertEquals("value", pair.value);
        // An empty name and a null value must come back distinct.
        pair = roundTrip(new StringPairParcel("", null), StringPairParcel.CREATOR);
        assertEquals("", pair.name);
        assertNull(pair.value);

        // Unknown field ids are skipped by length; a null written with writeNull reads back null.
        Parcel p = Parcel.obtain();
        int start = PermissionUtil.beginObjectHeader(p, 20293);
        PermissionUtil.writeString(p, 9, "unknown", false);
        PermissionUtil.writeString(p, 2, null, true);
        // Field 1 is written after field 2 yet lands in name, so the reader matches fields by id,
        // not by position.
        PermissionUtil.writeString(p, 1, "n", false);
        PermissionUtil.finishObjectHeader(p, start);
        p.setDataPosition(0);
        pair = StringPairParcel.CREATOR.createFromParcel(p);
        assertEquals("n", pair.name);
        assertNull(pair.value);
        p.recycle();
    }

    @Test
    public void queueDrainsInOrderIncludingItemsAddedMeanwhile() {
        List<Object> got = new ArrayList<>();
        // The one-element array lets the callback refer to the holder it is passed into.
        QueueHolder[] h = new QueueHolder[1];
        h[0] = new QueueHolder(item -> {
            got.add(item);
            // Queued while a is handled, so the drain must keep reading until the queue is empty.
            if (item.equals("a")) h[0].queue.add("c");
        });
        h[0].queue.add("a");
        h[0].queue.add("b");
        new QueueDrainRunnable(h[0]).run();
        assertEquals(List.of("a", "b", "c"), got);
        assertTrue(h[0].queue.isEmpty());
    }

    @Test
    public void factoriesAndConfigGiveWhatTheySay() {
        Result r = new Result();
        assertSame(r, new ConstantFunction(r).apply("anything"));

        ProviderInput in = new ProviderInput();
        ProviderFactory pf = new ProviderFactory(() -> in);
        ProviderResult pr = (ProviderResult) pf.get();
        assertSame(in, pr.input);
        // Each get() builds a new result around the same input.
        assertNotSame(pr, pf.get());

        StateFactory sf = new StateFactory();
        assertNotSame(sf.get(), sf.get());

        RenderRequest rq = (RenderRequest) new RenderStateFactory().get();
        assertEquals(RenderEvent.REQUEST_WILL_RENDER, rq.willRender);
        assertEquals(RenderEvent.REQUEST_DID_RENDER, rq.didRender);
        assertEquals(RenderEvent.REQUEST_FAILED_TO_RENDER, rq.failedToRender);

        ClonableConfig c = new ClonableConfig();
        c.enabled = true;
        c.count = 3;
        // clone() and copy() must each give a separate object with the same field values.
        for (ClonableConfig k : new ClonableConfig[] {(ClonableConfig) c.clone(), c.copy()}) {
            assertNotSame(c, k);
            assertTrue(k.enabled);
            assertEquals(3, k.count);
        }
    }
}
