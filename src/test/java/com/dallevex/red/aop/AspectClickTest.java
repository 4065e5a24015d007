package com.dallevex.red.aop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dallevex.red.aop.login.LoginInterceptor;
import com.dallevex.red.aop.login.action.Action;
import com.dallevex.red.aop.login.action.ReportAction;
import com.dallevex.red.data.model.Comment;
import com.dallevex.red.ui.library.detail.LibraryDetailActivity;
import com.dallevex.red.ui.login.LoginActivity;
import com.dallevex.red.ui.settings.report.ReportActivity;
import com.dallevex.red.ui.webview.WebViewActivity;
import com.dallevex.red.ui.widget.AttendanceButton;
import com.dallevex.red.ui.widget.FollowButton;
import com.dallevex.red.utils.UserUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * A woven click listener hands each click to Aspect.onClickListener as an AspectJ
 * ProceedingJoinPoint (built by the runtime's Factory and AroundClosure); the advice's proceed()
 * must reach the listener's own body for a logged-in user, and the login interceptor must take
 * the click instead for a logged-out one.
 */
@RunWith(RobolectricTestRunner.class)
public class AspectClickTest {

    private Activity activity;

    @Before
    public void setUp() {
        // Resumed, so the app's ActivityLifecycle holds it as the current activity.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        UserUtils.uid = 0;
        UserUtils.userType = 1;
    }

    @Test
    public void loggedInClickProceedsToTheListenersBody() {
        UserUtils.setUdbId(42);
        UserUtils.setUserType(1);
        AttendanceButton button = new AttendanceButton(activity);
        button.isAttendanced = true;

        button.onClick(button);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getStringExtra(WebViewActivity.EXTRA_URL).endsWith("/#/attendance?attendance=1"));
    }

    @Test
    public void loggedOutClickOnALoginButtonGoesToTheLoginInterceptor() {
        FollowButton button = new FollowButton(activity);

        button.onClick(button);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        // The follow itself waits, as the interceptor's action, until the user has logged in.
        assertTrue(LoginInterceptor.getInstance().hasAction());
    }

    @Test
    public void aLoginButtonTappedJustAfterTheLoginScreenClosedStillWaitsForTheLogin() throws Exception {
        boolean[] earlierCleared = new boolean[1];
        LoginInterceptor interceptor = LoginInterceptor.getInstance();
        interceptor.setAction(new Action() {
            @Override
            public void action() {
            }

            @Override
            public void clear() {
                earlierCleared[0] = true;
            }
        });
        // Closing the login screen clears the waiting action after a short delay; the user taps
        // follow again within it.
        interceptor.clear();
        FollowButton button = new FollowButton(activity);
        button.onClick(button);

        for (int i = 0; i < 100 && !earlierCleared[0] && interceptor.hasAction(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("the follow waiting for the login was dropped", interceptor.hasAction());
        assertTrue(earlierCleared[0]);
    }

    @Test
    public void aReportAfterTheLoginOpensForTheCommentChosenOnTheGoodsDetail() throws Exception {
        LibraryDetailActivity detail = Robolectric.buildActivity(LibraryDetailActivity.class).setup().get();
        Comment comment = new Comment();
        comment.setCommentId(5);
        detail.mLibraryDetailFragment.mReplayOrDelComment = comment;

        new ReportAction().action();

        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            started = shadowOf(detail).getNextStartedActivity();
        }
        assertNotNull("the report screen did not open", started);
        assertEquals(ReportActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(ReportActivity.ReportType.TYPE_COMMENT, started.getIntExtra("page_type", -1));
        assertEquals(5L, started.getLongExtra("id", 0));
    }
}
