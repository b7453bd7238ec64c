/*
 * Drives SplashActivity after consent: before each test it starts a VipcServer and sets
 * has_show_privacy to "1". splashWith adds a "splash" object with sdk and image to the server
 * data, builds the activity and starts a new SplashPresenter with it as the view. It keeps the
 * controller so that a test can pause and resume the activity. idleUntil polls the main looper for
 * up to 30 s and returns quietly on timeout, so the assert after it reports any failure.
 */
package cn.pririrex.www.functions.splash;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import cn.pririrex.www.functions.MainActivity;
import cn.pririrex.www.utils.PreferencesUtils;

import com.app.vipc.R;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import server.VipcServer;

/**
 * The splash after consent: the signature check fails here, so the presenter is driven with the
 * activity as its view on the server's splash setting.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private ActivityController<SplashActivity> controller;

    @Before
    public void setUp() throws Exception {
        System.setProperty("vipc.api", VipcServer.start(0));
        // With consent already stored, the splash does not launch the privacy screen.
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "has_show_privacy", "1");
    }

    private SplashActivity splashWith(int sdk, String image) {
        JsonObject setting = new JsonObject();
        setting.addProperty("sdk", sdk);
        setting.addProperty("image", image);
        // The presenter reads sdk and image from this object on the server.
        VipcServer.data().add("splash", setting);
        controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        new SplashPresenter(splash).start();
        return splash;
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // No assert here; the caller's next assert shows whether the condition was met.
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void checkFailsAndBehindItTheServersSplashShows() throws Exception {
        SplashActivity splash = splashWith(0, "");
        assertEquals("签名异常，请到各大应用市场或官网下载安装正版APP", ShadowToast.getTextOfLatestToast());
        // With sdk 0 and no image, the default splash view is removed and containerRoot is hidden.
        idleUntil(() -> splash.findViewById(R.id.splash) == null);
        assertNull("the default splash is inflated", splash.findViewById(R.id.splash));
        assertEquals(View.GONE, splash.findViewById(R.id.containerRoot).getVisibility());

        // Same sdk with an image served by the server: ivWelcomeImage shows and MainActivity is
        // not started.
        SplashActivity own = splashWith(0, VipcServer.start(0) + "splash.png");
        idleUntil(() -> own.findViewById(R.id.ivWelcomeImage).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, own.findViewById(R.id.ivWelcomeImage).getVisibility());
        assertEquals(View.GONE, own.findViewById(R.id.containerRoot).getVisibility());
        assertNull(shadowOf(own).getNextStartedActivity());
    }

    @Test
    public void anSdkWithNoAdOpensMainActivityOnce() throws Exception {
        // Each of these sdk values, with no ad, finishes the splash and starts MainActivity.
        for (int sdk : new int[]{1, 3, 4, 5}) {
            SplashActivity splash = splashWith(sdk, "");
            idleUntil(splash::isFinishing);
            Intent main = shadowOf(splash).getNextStartedActivity();
            assertEquals("sdk " + sdk, MainActivity.class.getName(), main.getComponent().getClassName());
            // onResume calls toMainActivity again.
            controller.pause().resume();
            // After pause and resume, no second start of MainActivity is recorded.
            assertNull(shadowOf(splash).getNextStartedActivity());
        }
    }

    @Test
    public void backAndHomeAreSwallowed() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // onKeyDown returns true for HOME, so the key is consumed.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_HOME, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME)));
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(splash.isFinishing());
    }
}
