/*
 * Checks where SplashActivity sends the app. routeFromSplash sets the splash up, advances the main
 * looper's clock by 1.1 seconds, a little past the splash's one second, and returns the activity
 * it started. It fails if there is none. The user in UserUtils and the startup record in DbService
 * decide the route: uid 0 leads to login, a guest (user type -1) goes home, and a stored record
 * whose file exists goes to StartupActivity. Robolectric's looper runs delayed posts only when its
 * clock is moved on, so every wait here is an explicit idleFor.
 */
package com.dallevex.red;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dallevex.red.data.local.DbService;
import com.dallevex.red.model.StartupModel;
import com.dallevex.red.ui.HomeActivity;
import com.dallevex.red.ui.login.LoginActivity;
import com.dallevex.red.ui.splash.SplashActivity;
import com.dallevex.red.ui.startup.StartupActivity;
import com.dallevex.red.utils.FileUtils;
import com.dallevex.red.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;

/** The app starts from its launcher and the splash routes on after one second. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private Intent routeFromSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 1100 ms covers the one-second delay with a margin; without advancing the clock the
        // delayed route would never run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the splash started no screen", next);
        return next;
    }

    @Test
    public void firstRunGoesToLogin() {
        // UserUtils keeps the user in static fields, which outlive a test in the same sandbox.
        UserUtils.uid = 0;
        assertEquals(LoginActivity.class.getName(), routeFromSplash().getComponent().getClassName());
    }

    @Test
    public void aSplashTurnedWithinItsSecondOpensTheNextScreenOnce() {
        UserUtils.uid = 0;
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash is recreated halfway through its second; the next 1100 ms would let the
        // delays of both the old and the new splash fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        splash.recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));

        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // Null means the recreated splash started no second screen: exactly one start was
        // recorded.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void guestGoesHome() {
        UserUtils.setUdbId(1001L);
        // Type -1 with a nonzero uid makes a guest, whom the splash sends home rather than to
        // login.
        UserUtils.setUserType(-1);
        assertEquals(HomeActivity.class.getName(), routeFromSplash().getComponent().getClassName());
    }

    @Test
    public void aStoredAdShowsItsCountdownThenGoesHome() throws Exception {
        UserUtils.setUdbId(1001L);
        UserUtils.setUserType(-1);
        File ad = new File(FileUtils.getAdDir(), "ad.png");
        // An empty file is enough; the splash only needs the resource path to name an existing
        // file.
        ad.createNewFile();
        StartupModel model = new StartupModel();
        model.setResourcePath(ad.getAbsolutePath());
        DbService.saveStartupData(model);
        Intent next = routeFromSplash();
        assertEquals(StartupActivity.class.getName(), next.getComponent().getClassName());

        StartupActivity startup = Robolectric.buildActivity(StartupActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Right after setup the skip button's text ends in 5, the countdown's first value.
        assertEquals("跳过 5", startup.<TextView>findViewById(R.id.btn_skip).getText().toString());
        // 6.1 s runs the countdown that started at 5 to its end with room to spare; then
        // StartupActivity moves on to home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6100));
        assertEquals(HomeActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // The stored record outlives the test in the same sandbox; without its file it is no ad.
        ad.delete();
    }
}
