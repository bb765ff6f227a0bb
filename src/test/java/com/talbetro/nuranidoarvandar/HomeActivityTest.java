/*
 * Checks HomeActivity's menu through the intents each button starts, read back with Robolectric's
 * getNextStartedActivity. It also checks the adscount value the screen keeps in the "Quran" shared
 * preferences. Buttons that open the app's own screens or the store link raise adscount by one,
 * while the hour index, web, share, social and exit buttons leave it alone. Ad behaviour is read
 * by reflection from HomeActivity's mInterstitialAd field and that ad's adListener and adRequest
 * fields, so renaming any of those fields breaks these tests.
 */
package com.talbetro.nuranidoarvandar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.talbetro.nuranidoarvandar.activity.ApplinkActivity;
import com.talbetro.nuranidoarvandar.activity.BuyBookActivity;
import com.talbetro.nuranidoarvandar.activity.HomeActivity;
import com.talbetro.nuranidoarvandar.activity.HourIndexActivity;
import com.talbetro.nuranidoarvandar.activity.IndexActivity;
import com.talbetro.nuranidoarvandar.activity.MainActivity;
import com.talbetro.nuranidoarvandar.sharedpreferences.PageIndexPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

public class HomeActivityTest extends AppTestBase {

    @Test
    public void launcherShowsTheMenuAndInitialisesTheImageLoader() {
        // The launcher intent's component shows which activity the manifest declares as the entry
        // point.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());

        HomeActivity home = home();
        List<Button> buttons = new ArrayList<>();
        collectButtons(home.findViewById(android.R.id.content), buttons);
        // collectButtons walks the whole content view, so 13 counts every Button in the layout,
        // visible or not.
        assertEquals(13, buttons.size());
        for (Button button : buttons) {
            // Trimming first means a label made only of spaces also fails.
            assertFalse(button.getText().toString().trim().isEmpty());
        }
        // DISPLAY_USE_LOGO is the bit that setDisplayUseLogoEnabled(true) sets.
        assertTrue((home.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_USE_LOGO) != 0);
        // AppTestBase destroys the ImageLoader after each test, so this shows that building the
        // home screen initialises it again.
        assertTrue(ImageLoader.getInstance().isInited());
    }

    @Test
    public void continueReadingOpensTheBookAtTheSavedPage() {
        PageIndexPreferences.getInstance(context).savePageIndex(17);

        Intent opened = tapOnHome(R.id.id_btn_back_to_page);

        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        // A default of -1 makes a missing extra fail the check instead of passing as 0.
        assertEquals(17, opened.getIntExtra("PAGE_NO", -1));
        // Opening the book is one of the counted taps.
        assertEquals(1, adscount());
    }

    @Test
    public void countedButtonsRaiseAdscountByOneEach() {
        HomeActivity home = home();
        // counted and screens are paired by index. A null in screens marks the button that starts
        // a store link instead of one of the app's activities.
        int[] counted = {R.id.id_btn_index, R.id.id_btn_our_speach, R.id.id_btn_buybook,
                R.id.id_btn_applink, R.id.id_btn_sound_quran};
        Class<?>[] screens = {IndexActivity.class, com.talbetro.nuranidoarvandar.activity.ActivityOurTalk.class,
                BuyBookActivity.class, ApplinkActivity.class, null};
        for (int i = 0; i < counted.length; i++) {
            home.findViewById(counted[i]).performClick();
            Intent opened = shadowOf(home).getNextStartedActivity();
            // adscount is read after every tap with nothing reset between taps, so i + 1 shows
            // exactly one increment per tap.
            assertEquals(i + 1, adscount());
            if (screens[i] != null) {
                assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            } else {
                assertEquals(Intent.ACTION_VIEW, opened.getAction());
                assertEquals("https://play.google.com/store/apps/details?id=com.example.subjectwisequraninbangla",
                        opened.getDataString());
            }
        }
    }

    @Test
    public void outwardLinksLeaveAdscountAlone() {
        HomeActivity home = home();
        // Each click's intent is read at once, because getNextStartedActivity removes it from the
        // queue.
        home.findViewById(R.id.id_btn_hour_index).performClick();
        assertEquals(HourIndexActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        home.findViewById(R.id.id_btn_youtube_video).performClick();
        assertEquals("https://www.youtube.com/channel/UC0000000000000000000000",
                shadowOf(home).getNextStartedActivity().getDataString());

        home.findViewById(R.id.id_btn_share).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        // Sharing goes through a chooser; the actual share intent travels as its EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=com.example.nuranidoarvandar"));

        // Without the Facebook app, the social links open in the browser.
        assertEquals("https://www.facebook.com/groups/100000000000001/", linkOf(home, R.id.id_btn_user_group));
        assertEquals("https://www.facebook.com/100000000000002/", linkOf(home, R.id.id_btn_user_page));
        assertEquals("https://www.facebook.com/examplepage/", linkOf(home, R.id.id_btn_facebook));

        // Exit finishes the home screen. The final check then shows that none of these buttons
        // changed adscount.
        home.findViewById(R.id.id_btn_exit).performClick();
        assertTrue(home.isFinishing());
        assertEquals(0, adscount());
    }

    @Test
    public void socialLinksOpenTheFacebookAppWhenInstalled() {
        // Installing just a PackageInfo with that package name is enough to switch the social
        // buttons to app links.
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        shadowOf(context.getPackageManager()).installPackage(facebook);

        HomeActivity home = home();
        assertEquals("fb://group/100000000000001", linkOf(home, R.id.id_btn_user_group));
        assertEquals("fb://page/100000000000002", linkOf(home, R.id.id_btn_user_page));
        // The third button's app link uses the fb-messenger scheme, not a Facebook app page.
        assertEquals("fb-messenger://user/100000000000003", linkOf(home, R.id.id_btn_facebook));
    }

    @Test
    public void interstitialListenerIsAttachedAndAnAdRequestedOnlyOnEvenCounts() {
        // A count of 2 is even, so the screen attaches a listener and requests an ad. With 3,
        // which is odd, both fields stay null.
        setAdscount(2);
        HomeActivity even = home();
        assertNotNull(adListenerOf(even));
        assertNotNull(adRequestOf(even));

        setAdscount(3);
        HomeActivity odd = home();
        assertNull(adListenerOf(odd));
        assertNull(adRequestOf(odd));

        // Coming back after a counted tap reads the new count.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        // The count is still 3 from above, so there is no listener yet. The index tap then raises
        // it to 4, an even count.
        assertNull(adListenerOf(controller.get()));
        controller.get().findViewById(R.id.id_btn_index).performClick();
        controller.pause().resume();
        assertNotNull(adListenerOf(controller.get()));
    }

    @Test
    public void withoutANetworkTheHomeScreenStartsAndResumesWithNoAd() {
        // A null active network is how the shadow reports having no connection.
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // An even count, the case that would otherwise set up an ad. The assertions below show
        // that no InterstitialAd is even created.
        setAdscount(2);

        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        controller.pause().resume();

        assertNull(ReflectionHelpers.getField(controller.get(), "mInterstitialAd"));
        // The menu still shows after resuming with no network.
        assertTrue(controller.get().findViewById(R.id.id_btn_back_to_page).isShown());
    }

    private void setAdscount(int count) {
        // commit writes at once, so a HomeActivity built right after reads the new count.
        context.getSharedPreferences("Quran", Context.MODE_PRIVATE).edit().putInt("adscount", count).commit();
    }

    private static Object adListenerOf(HomeActivity home) {
        // The null checks on odd counts need the ad object itself to exist; only its listener and
        // request fields are expected to be null.
        InterstitialAd ad = ReflectionHelpers.getField(home, "mInterstitialAd");
        return ReflectionHelpers.getField(ad, "adListener");
    }

    private static Object adRequestOf(HomeActivity home) {
        InterstitialAd ad = ReflectionHelpers.getField(home, "mInterstitialAd");
        return ReflectionHelpers.getField(ad, "adRequest");
    }

    private static String linkOf(HomeActivity home, int buttonId) {
        // Clicks, then pops the started intent; its data string is the link that was opened.
        home.findViewById(buttonId).performClick();
        return shadowOf(home).getNextStartedActivity().getDataString();
    }

    private static void collectButtons(View view, List<Button> buttons) {
        if (view instanceof Button) {
            buttons.add((Button) view);
        } else if (view instanceof ViewGroup) {
            // Recurses depth-first through every ViewGroup, so buttons in nested layouts are
            // counted too.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectButtons(((ViewGroup) view).getChildAt(i), buttons);
            }
        }
    }
}
