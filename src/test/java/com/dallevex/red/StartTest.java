package com.dallevex.red;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dallevex.red.ui.HomeActivity;
import com.dallevex.red.ui.login.LoginActivity;
import com.dallevex.red.ui.splash.SplashActivity;
import com.dallevex.red.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The app starts from its launcher and the splash routes on after one second. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private Intent routeFromSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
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
    public void guestGoesHome() {
        UserUtils.setUdbId(1001L);
        UserUtils.setUserType(-1);
        assertEquals(HomeActivity.class.getName(), routeFromSplash().getComponent().getClassName());
    }
}
