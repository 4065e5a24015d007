/*
 * Holds one pending Condition and one pending Action and runs whichever applies when doTask is
 * called. Callers register work through the chained addCondition and setAction. doTask then either
 * runs and discards the condition, or, with no condition but an action set, requests a fresh
 * profile, runs the action, posts GuestLoginEvent and schedules clear. clear releases the action
 * after Action.DELAY_TIME on the UI thread, so the action field is state shared between the
 * calling thread and the UI thread. The UserApiService is filled by injection in the constructor.
 */
package com.dallevex.red.aop.login;

import com.dallevex.red.RedApplication;
import com.dallevex.red.aop.login.action.Action;
import com.dallevex.red.aop.login.condition.Condition;
import com.dallevex.red.data.model.MyProfileResponse;
import com.dallevex.red.data.observer.DisposableObserverWrapper;
import com.dallevex.red.data.remote.UserApiService;
import com.dallevex.red.event.GuestLoginEvent;
import com.dallevex.red.event.RefreshProfileEvent;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.utils.Scheduler;
import com.dallevex.red.utils.UserUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class LoginInterceptor {
    public static LoginInterceptor getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Initialization-on-demand holder: the JVM creates INSTANCE once, on the first getInstance
     * call, without explicit locking.
     */
    private static class SingletonHolder {
        public static final LoginInterceptor INSTANCE = new LoginInterceptor();
    }

    /**
     * Injection happens here, so RedApplication's component must be available before the first
     * getInstance call, since mUserApiService is only set by this call.
     */
    private LoginInterceptor() {
        RedApplication.getRedComponent().inject(this);
    }

    @Inject
    public UserApiService mUserApiService;

    /**
     * Only one condition and one action are held; a second addCondition or setAction replaces the
     * earlier one rather than queuing it.
     */
    public Condition mCondition;
    public Action mAction;

    public LoginInterceptor addCondition(Condition condition) {
        mCondition = condition;
        return this;
    }

    public LoginInterceptor setAction(Action action) {
        mAction = action;
        return this;
    }

    public boolean hasAction() {
        return mAction != null;
    }

    /**
     * Runs only for a logged-in user. It fetches the profile for the current udb id and, on the
     * main thread, posts a sticky RefreshProfileEvent with the returned id; a response missing its
     * profile or user base posts nothing.
     */
    private void refreshProfile() {
        if (UserUtils.isLogin()) {
            mUserApiService.getUserProfile(UserUtils.getUdbId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableObserverWrapper<MyProfileResponse>() {
                        @Override
                        public void onNext(MyProfileResponse response) {
                            if (response.getProfile() != null
                                    && response.getProfile().getUserBase() != null) {
                                long udbId = response.getProfile().getUserBase().getUdbId();
                                EventBus.getDefault().postSticky(new RefreshProfileEvent(udbId, true));
                            }
                        }
                    });
        }
    }

    public void doTask() {
        // A pending condition takes precedence: while mCondition is set the action does not run,
        // and the condition is nulled after exec so the next doTask reaches the action. With both
        // null nothing happens.
        if (mCondition == null && mAction != null) {
            refreshProfile();
            // The profile request is asynchronous, so its event can arrive after the action has
            // run and GuestLoginEvent has been posted.
            mAction.action();
            EventBus.getDefault().post(new GuestLoginEvent());
            clear();
        } else if (mCondition != null) {
            mCondition.exec();
            mCondition = null;
        }
    }

    /**
     * Clearing waits Action.DELAY_TIME on the UI thread, so hasAction stays true until then. The
     * action is captured when clear is called, so an action set within the delay is kept.
     */
    public void clear() {
        final Action action = mAction;
        Scheduler.getInstance().doOnUiThread(
                () -> {
                    if (action != null) {
                        // The captured action is cleared even if a newer action has since replaced
                        // mAction; only the field reset is guarded by the identity check.
                        action.clear();
                        RedLog.d("clear action:" + action);
                        if (mAction == action) {
                            mAction = null;
                        }
                    }
                },
                Action.DELAY_TIME
        );
    }
}
