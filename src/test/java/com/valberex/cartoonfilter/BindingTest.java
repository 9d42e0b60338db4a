/*
 * Tests the data-binding mapper. Each inflated layout must map to its generated binding, with
 * views wired to the layout's ids. A root tag naming another layout is rejected, a view with no
 * tag throws, and an id that is not a known layout yields null.
 */
package com.valberex.cartoonfilter;

import static org.junit.Assert.*;

import android.view.LayoutInflater;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.*;

@RunWith(RobolectricTestRunner.class)
public class BindingTest {
    private final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    private View inflate(int layout) {
        return LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(layout, null);
    }

    @Test
    public void eachLayoutGetsItsBinding() {
        // The mapper is called directly with a null component, and the casts fail if the wrong
        // binding class comes back.
        ActivityCartoonBinding cartoon = (ActivityCartoonBinding) mapper.getDataBinder(null, inflate(R.layout.activity_cartoon_me), R.layout.activity_cartoon_me);
        assertNotNull(cartoon.recyclerView);
        assertEquals(R.id.imgCartoon, cartoon.imgCartoon.getId());
        assertEquals(R.id.imgOriginal, cartoon.imgOriginal.getId());
        assertEquals(R.id.sbProgress, cartoon.sbProgress.getId());
        ActivityGalleryBinding gallery = (ActivityGalleryBinding) mapper.getDataBinder(null, inflate(R.layout.activity_gallery), R.layout.activity_gallery);
        assertEquals(R.id.imgReload, gallery.imgReload.getId());
        assertEquals(R.id.recyclerView, gallery.recyclerView.getId());
        assertTrue(mapper.getDataBinder(null, inflate(R.layout.activity_splash), R.layout.activity_splash) instanceof ActivitySplashBinding);
        ItemFilterBinding item = (ItemFilterBinding) mapper.getDataBinder(null, inflate(R.layout.item_filter), R.layout.item_filter);
        assertEquals(R.id.viewSelected, item.viewSelected.getId());
        assertTrue(mapper.getDataBinder(null, inflate(R.layout.item_gallery), R.layout.item_gallery) instanceof ItemGalleryBinding);
    }

    @Test
    public void wrongMissingOrUnknown() {
        View view = inflate(R.layout.item_filter);
        // The tag normally names the inflated layout itself; a tag naming another layout must
        // raise IllegalArgumentException.
        view.setTag("layout/item_gallery_0");
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, view, R.layout.item_filter));
        view.setTag(null);
        // With the tag cleared the mapper cannot identify the layout, and must throw.
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, view, R.layout.item_filter));
        // R.id.dataBinding is a view id, not a layout, so no binding is returned.
        assertNull(mapper.getDataBinder(null, inflate(R.layout.item_filter), R.id.dataBinding));
    }
}
