/*
 * Exercises the book reader end to end under Robolectric. openBookAt saves a page index, taps the
 * home screen's continue-reading button and launches whatever it started, so the reader opens at
 * the saved page. Sound is checked through ShadowMediaPlayer, whose create listener records each
 * player made. Page images are checked by comparing the middle pixel of each page's background
 * with the decoded drawable.
 */
package com.talbetro.nuranidoarvandar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.talbetro.nuranidoarvandar.activity.MainActivity;
import com.talbetro.nuranidoarvandar.common.PageLayoutDictionary;
import com.talbetro.nuranidoarvandar.sharedpreferences.PageIndexPreferences;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

public class BookReaderTest extends AppTestBase {
    private final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void knowTheSounds() {
        // Every data source is reported as playable, with a 1000 ms duration and no preparation
        // delay, so players can reach the playing state without real decoding.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Players are collected in creation order, so players.get(0) is the first sound started in
        // a test.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // An asset file descriptor becomes a string keyed by its start offset. assetSource builds
        // the same string, so two sources compare equal only when the player opened that asset.
        DataSource.setFileDescriptorTransform((fd, offset) -> "asset at " + offset);
    }

    @Test
    public void theBookShowsEachPageWithItsImageAndSavesThePagesTurnedTo() throws Exception {
        // Page index 5 is the sixth page, so its container and drawable carry 06 and 006.
        MainActivity book = openBookAt(5).get();
        ViewPager pager = book.findViewById(R.id.pager);
        assertEquals(48, pager.getAdapter().getCount());
        assertEquals(5, pager.getCurrentItem());
        assertEquals(colourOf(R.drawable.page_006), backgroundColour(book.findViewById(R.id.page06Layout)));

        // Selecting a page from code fires onPageSelected just as a swipe does, and that callback
        // is what saves the index.
        pager.setCurrentItem(6);

        assertEquals(6, savedPage());
        assertEquals(colourOf(R.drawable.page_007), backgroundColour(book.findViewById(R.id.page07Layout)));
    }

    @Test
    public void aPageClosedBeforeItsImageLoadsStillGetsIt() throws Exception {
        // Nothing has been saved in this test, so continue reading opens index 0, whose container
        // is page01Layout.
        View page = closedBeforeItsPictureLoads(tapOnHome(R.id.id_btn_back_to_page), R.id.page01Layout);
        assertEquals(colourOf(R.drawable.page_001), backgroundColour(page));
    }

    @Test
    public void theOpeningJumpIsNotSavedAndAPagePastTheEndOpensTheLast() {
        // The singletons were just reset and nothing has been saved, so the index reads 0.
        assertEquals(0, savedPage());

        MainActivity book = openBookAt(128).get();

        // The pager clamps 128 to its last index, 47, so page48Layout is the page that gets built.
        assertEquals(47, ((ViewPager) book.findViewById(R.id.pager)).getCurrentItem());
        assertNotNull(book.findViewById(R.id.page48Layout));
        // The saved value stays 128, not 47. The clamped opening jump happens before MainActivity
        // adds its listener, so nothing overwrites the index.
        assertEquals(128, savedPage());
    }

    @Test
    public void tappingAPicturePlaysTheSoundItsTagNames() throws Exception {
        MainActivity book = openBookAt(4).get();

        // With index 4 open, page05Layout is the visible page, and its first child is the picture
        // tapped.
        pictureOn(book, R.id.page05Layout).performClick();

        assertEquals(1, players.size());
        assertTrue(players.get(0).isPlaying());
        // Matches the player's source against the offset of the asset page_05.mp3, using the
        // transform set in knowTheSounds.
        assertEquals(assetSource("page_05.mp3"), shadowOf(players.get(0)).getDataSource());
    }

    @Test
    public void oneSoundAtATimeAndLeavingOrTurningThePageStopsIt() {
        ActivityController<MainActivity> controller = openBookAt(0);
        View picture = pictureOn(controller.get(), R.id.page01Layout);

        // The first tap starts player 0. The second tap releases player 0, which reaches END, and
        // starts player 1, so only one sound plays at a time.
        picture.performClick();
        picture.performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
        assertTrue(players.get(1).isPlaying());

        // Pausing the activity releases the sound that is playing.
        controller.pause();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(1)).getState());

        controller.resume();
        // This tap creates player 2, the one that turning the page must end.
        picture.performClick();
        // Turning the page resumes a new page, which stops what played before.
        ((ViewPager) controller.get().findViewById(R.id.pager)).setCurrentItem(1);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(2)).getState());
    }

    @Test
    public void nothingPlaysWhenAudioFocusIsRefused() {
        MainActivity book = openBookAt(0).get();
        AudioManager audio = (AudioManager) book.getSystemService(Context.AUDIO_SERVICE);
        // The shadow refuses the next focus request, and the tap must then not even create a
        // player.
        shadowOf(audio).setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED);

        pictureOn(book, R.id.page01Layout).performClick();

        assertEquals(0, players.size());
    }

    @Test
    public void pageKeysMapToResourcesNumberedOneHigher() {
        PageLayoutDictionary pages = PageLayoutDictionary.getInstance();
        assertEquals(R.layout.layout_page_01, pages.getPageId(0));
        assertEquals(R.id.page01Layout, pages.getContainerId(0));
        assertEquals(R.drawable.page_001, pages.getImageId(0));
        assertEquals(R.layout.layout_page_48, pages.getPageId(47));
        assertEquals(R.id.page48Layout, pages.getContainerId(47));
        assertEquals(R.drawable.page_048, pages.getImageId(47));
        // Keys outside 0 to 47 have no entry, and these lookups throw NullPointerException rather
        // than returning a default.
        assertThrows(NullPointerException.class, () -> pages.getPageId(48));
        assertThrows(NullPointerException.class, () -> pages.getImageId(-1));
    }

    private ActivityController<MainActivity> openBookAt(int page) {
        // Saved before tapping, because the continue-reading button sends the saved index as
        // PAGE_NO.
        PageIndexPreferences.getInstance(context).savePageIndex(page);
        try {
            // launch declares Exception. Wrapping it lets tests without throws clauses use this
            // helper, and any failure still fails the test.
            return launch(tapOnHome(R.id.id_btn_back_to_page));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static View pictureOn(MainActivity book, int pageId) {
        // A page container's first child is its tappable picture.
        return ((ViewGroup) book.findViewById(pageId)).getChildAt(0);
    }

    private int colourOf(int drawable) {
        // Decodes the drawable resource itself, giving the colour a correctly loaded page
        // background should show at its middle.
        return middleColour(BitmapFactory.decodeResource(context.getResources(), drawable));
    }

    private DataSource assetSource(String name) throws Exception {
        try (AssetFileDescriptor asset = context.getAssets().openFd(name)) {
            // try-with-resources closes the descriptor; only its start offset is kept.
            return DataSource.toDataSource("asset at " + asset.getStartOffset());
        }
    }
}
