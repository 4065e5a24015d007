/*
 * Replays a click on a held view after guest login and then refreshes the screen's fragment.
 * action waits DELAY_TIME on the UI thread and calls the view's click listener. When the view's
 * context is a BaseActivity, it waits DELAY_TIME again before calling onRefresh on that activity's
 * fragment by reflection. The view is held weakly and clear drops the reference.
 */
package com.dallevex.red.aop.login.action;

import android.view.View;

import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.BaseActivity;
import com.dallevex.red.ui.BaseFragment;
import com.dallevex.red.utils.Scheduler;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ViewClickAction<T extends View> implements Action {
    /**
     * Hides Action.DELAY_TIME with the same value, so code in this class uses this constant;
     * changing one does not change the other.
     */
    public static final long DELAY_TIME = 300L;

    public WeakReference<T> mView;

    public ViewClickAction(T view) {
        mView = new WeakReference<>(view);
    }

    private void invokeRefresh(View view) {
        if (view.getContext() instanceof BaseActivity) {
            Scheduler.getInstance().doOnUiThread(
                    () -> {
                        try {
                            // getDeclaredMethod searches only the fragment's own class, so an
                            // onRefresh declared only in a superclass throws NoSuchMethodException
                            // and is logged.
                            BaseFragment baseFragment = (BaseFragment) ((BaseActivity) view.getContext()).getFragment();
                            Method method = baseFragment.getClass().getDeclaredMethod("onRefresh");
                            method.setAccessible(true);
                            method.invoke(baseFragment);
                        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                            RedLog.e(e);
                        }
                    },
                    DELAY_TIME
            );
        }
    }

    private void onClick() {
        if (mView != null && mView.get() != null) {
            T view = mView.get();
            // callOnClick runs the listener directly; the refresh is scheduled afterwards, so it
            // starts two delays (300 + 300) after action is called.
            view.callOnClick();
            invokeRefresh(view);
        }
    }

    @Override
    public void action() {
        Scheduler.getInstance().doOnUiThread(
                this::onClick,
                DELAY_TIME
        );
    }

    @Override
    public void clear() {
        Scheduler.getInstance().dispose();
        // The field is nulled as well as cleared, so a task still pending finds no view in
        // onClick.
        if (mView != null && mView.get() != null) {
            mView.clear();
            mView = null;
        }
    }
}
