package com.talbetro.nuranidoarvandar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.talbetro.nuranidoarvandar.activity.HomeActivity;
import com.talbetro.nuranidoarvandar.sharedpreferences.PageIndexPreferences;
import com.talbetro.nuranidoarvandar.utils.SoundSetupManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the app's screens the way a user reaches them, from the home screen, and resets the
 * app's singletons, which would otherwise keep an earlier test's context.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestBase {
    protected Context context;

    @Before
    public void resetSingletons() {
        context = RuntimeEnvironment.getApplication();
        // These names must match the singletons' own static fields. Otherwise a stale instance,
        // with an earlier test's context, survives into the next test.
        ReflectionHelpers.setStaticField(PageIndexPreferences.class, "pageIndexPreferences", null);
        ReflectionHelpers.setStaticField(SoundSetupManager.class, "soundSetupManager", null);
    }

    @After
    public void destroyImageLoader() {
        // This lets the next test's home screen set up ImageLoader afresh; the launcher test
        // checks that it does.
        if (ImageLoader.getInstance().isInited()) ImageLoader.getInstance().destroy();
    }

    protected HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** Taps a home screen button and returns what it started. */
    protected Intent tapOnHome(int buttonId) {
        HomeActivity home = home();
        home.findViewById(buttonId).performClick();
        // This is null if the tap started nothing.
        return shadowOf(home).getNextStartedActivity();
    }

    protected <T extends Activity> ActivityController<T> launch(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the screen through create, start and resume until it is visible.
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** Opens a screen while ImageLoader is held, closes it, then lets ImageLoader go on; gives the view. */
    protected View closedBeforeItsPictureLoads(Intent screen, int viewId) throws Exception {
        // With loading paused, no picture can arrive before the screen is destroyed.
        ImageLoader.getInstance().pause();
        ActivityController<Activity> controller = launch(screen);
        View view = controller.get().findViewById(viewId);
        controller.pause().stop().destroy();
        ImageLoader.getInstance().resume();
        return view;
    }

    protected int adscount() {
        // This reads the same file and key as the app's ad counter, and gives 0 when nothing has
        // been written.
        return context.getSharedPreferences("Quran", Context.MODE_PRIVATE).getInt("adscount", 0);
    }

    protected int savedPage() {
        return PageIndexPreferences.getInstance(context).getPageIndex();
    }

    /** Waits, a few seconds at most, for ImageLoader to put its picture behind the view; gives its middle colour. */
    protected int backgroundColour(View view) throws InterruptedException {
        // 250 tries of 20 ms each wait about five seconds. Idling the main looper lets the
        // loader's callback set the background.
        for (int i = 0; i < 250 && view.getBackground() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return middleColour(((BitmapDrawable) view.getBackground()).getBitmap());
    }

    protected static int middleColour(Bitmap bitmap) {
        // A single pixel at (width/2, height/2) is compared: for 100 by 60 that is (50, 30).
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }
}
