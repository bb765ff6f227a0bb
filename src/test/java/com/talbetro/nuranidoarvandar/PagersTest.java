/*
 * Covers the talk and buy-book pagers, the other-apps screen and ZoomLayout's gestures. Page
 * images are compared by middle pixel: the decoded asset against the background ImageLoader puts
 * on the current page's container. That container is found through instantiateItem. Touches are
 * synthetic MotionEvents that touch builds from x,y pairs, one pointer per pair, and dispatches
 * straight to the ZoomLayout.
 */
package com.talbetro.nuranidoarvandar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import com.talbetro.nuranidoarvandar.activity.ActivityOurTalk;
import com.talbetro.nuranidoarvandar.adapters.OurTalkPageAdapters;
import com.talbetro.nuranidoarvandar.sharedpreferences.PageIndexPreferences;
import com.talbetro.nuranidoarvandar.utils.ZoomLayout;

import org.junit.Test;

import java.io.InputStream;

public class PagersTest extends AppTestBase {

    @Test
    public void ourTalkOpensAtItsSavedPageShowsItsImageAndSavesEachPageApartFromTheBook() throws Exception {
        PageIndexPreferences pages = PageIndexPreferences.getInstance(context);
        // Different values for the book and the talk show that the two indexes are stored apart.
        pages.savePageIndex(20);
        pages.saveOurTalkIndex(2);
        Intent opened = tapOnHome(R.id.id_btn_our_speach);
        assertEquals(ActivityOurTalk.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, adscount());

        Activity talk = launch(opened).get();
        ViewPager pager = talk.findViewById(R.id.pager);
        assertTrue(pager.getAdapter() instanceof OurTalkPageAdapters);
        assertEquals(8, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
        // Index 2 shows the third image, because the asset names count from 1.
        assertEquals(assetColour("ourTalk_03.png"), pageColour(pager, R.id.our_talk_container));

        pager.setCurrentItem(7);
        assertEquals(7, pages.getOurTalkIndex());
        // Turning the talk pager leaves the book's index at 20.
        assertEquals(20, savedPage());
        assertEquals(assetColour("ourTalk_08.png"), pageColour(pager, R.id.our_talk_container));
    }

    @Test
    public void buyBookShowsItsTenPages() throws Exception {
        Activity buyBook = launch(tapOnHome(R.id.id_btn_buybook)).get();
        ViewPager pager = buyBook.findViewById(R.id.pager);
        assertEquals(10, pager.getAdapter().getCount());
        // The first page, index 0, shows buybook_1.
        assertEquals(assetColour("buybook_1.png"), pageColour(pager, R.id.buy_book_container));

        pager.setCurrentItem(9);
        assertEquals(assetColour("buybook_10.png"), pageColour(pager, R.id.buy_book_container));
        // The buy-book pager saves no page index.
        assertEquals(0, savedPage());
    }

    @Test
    public void talkAndBuyBookPagesClosedBeforeTheirImagesLoadStillGetThem() throws Exception {
        View talk = closedBeforeItsPictureLoads(tapOnHome(R.id.id_btn_our_speach), R.id.our_talk_container);
        View buyBook = closedBeforeItsPictureLoads(tapOnHome(R.id.id_btn_buybook), R.id.buy_book_container);
        assertEquals(assetColour("ourTalk_01.png"), backgroundColour(talk));
        assertEquals(assetColour("buybook_1.png"), backgroundColour(buyBook));
    }

    @Test
    public void otherAppsOpenTheirStorePage() throws Exception {
        Activity applink = launch(tapOnHome(R.id.id_btn_applink)).get();

        applink.findViewById(R.id.id_btn_subject_wise_quran).performClick();

        Intent store = shadowOf(applink).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.subjectwisequraninbangla",
                store.getDataString());
    }

    @Test
    public void pinchZoomsAndADragMovesOnlyWhileZoomedWithinBounds() throws Exception {
        Activity talk = launch(tapOnHome(R.id.id_btn_our_speach)).get();
        ZoomLayout zoom = talk.findViewById(R.id.zoomLayout_ourtalk);
        View content = zoom.getChildAt(0);

        // Not zoomed: a drag leaves the page where it is.
        touch(zoom, MotionEvent.ACTION_DOWN, 100, 100);
        touch(zoom, MotionEvent.ACTION_MOVE, 160, 100);
        touch(zoom, MotionEvent.ACTION_UP, 160, 100);
        // At scale 1 the 60 px drag is ignored, so the translation stays 0.
        assertEquals(0f, content.getTranslationX(), 0f);

        // Two fingers moving apart zoom in.
        touch(zoom, MotionEvent.ACTION_DOWN, 50, 100);
        // The second pointer goes down at index 1, 200 px from the first.
        touch(zoom, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 50, 100, 250, 100);
        // The spacing grows from 200 to 400 px, so the scale factors multiply to at most 2. The
        // detector may not count the earliest movement, which is why the lower bound is 1.5.
        for (int spread = 10; spread <= 100; spread += 10) {
            touch(zoom, MotionEvent.ACTION_MOVE, 50 - spread, 100, 250 + spread, 100);
        }
        // Lifting pointer 1 makes ZoomLayout carry the drag on from pointer 0, at x = -50.
        touch(zoom, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), -50, 100, 350, 100);
        float scale = content.getScaleX();
        assertTrue(scale > 1.5f && scale <= 2f);

        // One finger then drags the zoomed page, but no further than its edge.
        touch(zoom, MotionEvent.ACTION_MOVE, 0, 100);
        assertEquals(50f, content.getTranslationX(), 0.01f);
        // A 5000 px move overshoots, and applyZoom clamps it to (scale - 1) * width / 2.
        touch(zoom, MotionEvent.ACTION_MOVE, 5000, 100);
        touch(zoom, MotionEvent.ACTION_UP, 5000, 100);
        assertEquals((scale - 1) * content.getWidth() / 2, content.getTranslationX(), 0.01f);

        // A new touch keeps the zoom.
        touch(zoom, MotionEvent.ACTION_DOWN, 100, 100);
        // ACTION_DOWN only records the touch position, so the scale is unchanged.
        assertEquals(scale, content.getScaleX(), 0f);
    }

    private int assetColour(String name) throws Exception {
        try (InputStream in = context.getAssets().open(name)) {
            return middleColour(BitmapFactory.decodeStream(in));
        }
    }

    /** The background of the pager's current page. */
    private int pageColour(ViewPager pager, int containerId) throws InterruptedException {
        // For the current position, instantiateItem returns the fragment the pager already holds
        // instead of making a new one.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        return backgroundColour(page.getView().findViewById(containerId));
    }

    private static void touch(View view, int action, float... xy) {
        // Coordinates come in x,y pairs, so an odd trailing value is ignored.
        int pointers = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[pointers];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[pointers];
        for (int i = 0; i < pointers; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            // Pointer ids equal their indexes, which lets the pointer-down and pointer-up actions
            // above name pointer 1 by index 1.
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // The two leading zeros are the down time and event time; the two ones are the x and y
        // precision.
        MotionEvent event = MotionEvent.obtain(0, 0, action, pointers, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        view.dispatchTouchEvent(event);
        // recycle returns the event to its pool after dispatch, so it must not be touched
        // afterwards.
        event.recycle();
    }
}
