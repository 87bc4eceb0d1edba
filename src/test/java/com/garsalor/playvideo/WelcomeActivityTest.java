/*
 * Follows the launch path: the launcher intent must name WelcomeActivity, the splash image must
 * load from the local server, and after four seconds of looper time the splash must finish and
 * start MainActivity, which opens on 首页 with MainFragment in its content frame.
 */
package com.garsalor.playvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsalor.playvideo.module.main.MainFragment;

import host.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Test
    public void launcherShowsSplashAdThenMainScreen() {
        ApiServer.ensureStarted();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(WelcomeActivity.class.getName(), launch.getComponent().getClassName());
        WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        ImageView ad = splash.findViewById(R.id.splash_image);
        // The image arrives on another thread, so this polls in real time rather than advancing
        // the looper clock.
        Await.until("the ad image", () -> ad.getDrawable() != null);

        // Advances the main looper's clock by 4 seconds, running the delayed work that ends the
        // splash.
        Screens.idleFor(4000);
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(main.findViewById(R.id.menu).isShown());
        assertEquals("首页", ((TextView) main.findViewById(R.id.title)).getText().toString());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof MainFragment);
    }
}
