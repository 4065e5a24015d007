/*
 * Tracks whether the app is in the foreground from activity resume and pause callbacks, and keeps
 * a weak reference to the last resumed activity. A pause posts a delayed check, and a resume
 * cancels it. If no activity resumes before the check runs, the app is marked background and
 * listeners are told. A resume after background notifies listeners and sends an analytics event.
 * The single lazily created instance receives callbacks only after register is called.
 */
package com.dallevex.red.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.login.LoginActivity;
import com.dallevex.red.ui.login.bind.BindMobileActivity;
import com.dallevex.red.ui.login.mobile.MobileLoginActivity;
import com.dallevex.red.ui.login.profile.CompleteProfileActivity;
import com.dallevex.red.utils.Lists;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class ActivityLifecycle implements Application.ActivityLifecycleCallbacks {

    /**
     * Milliseconds to wait after a pause before declaring background; a resume within this window,
     * as when one activity replaces another, cancels the check.
     */
    public static final long CHECK_DELAY = 500;
    public Runnable runnable;
    /**
     * Both start true, so the first resume after launch is not seen as a return from background
     * and sends no foreground notice or event.
     */
    public boolean foreground = true, paused = true;
    /**
     * A Handler built with no arguments binds to the Looper of the thread that first calls
     * getInstance, so that call must come from a thread with a Looper.
     */
    public Handler handler = new Handler();
    /**
     * A copy-on-write list lets a listener add or remove listeners while a notification loop is
     * running, without a ConcurrentModificationException.
     */
    public List<Listener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Weak, so a finished activity can still be garbage collected; readers must expect null from
     * get().
     */
    public WeakReference<Activity> sCurrentActivityWeakRef;

    public interface Listener {
        void onBecameForeground();

        void onBecameBackground();
    }

    public static ActivityLifecycle getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * The holder class creates the instance on the first getInstance call, and class
     * initialization makes that creation thread-safe.
     */
    private static class SingletonHolder {
        public static ActivityLifecycle instance = new ActivityLifecycle();
    }

    private void setCurrentActivity(Activity activity) {
        this.sCurrentActivityWeakRef = new WeakReference<>(activity);
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    /**
     * Finishes each running activity that is one of the four login flow screens and leaves all
     * others alone. Nothing happens when the list is empty, which includes a failed reflective
     * lookup.
     */
    public void clearUselessActivity() {
        List<Activity> allActivities = getAllActivities();
        if (Lists.isNotEmpty(allActivities)) {
            for (Activity allActivity : allActivities) {
                // A null entry fails every instanceof test and is skipped like any non-login
                // screen.
                if (!(allActivity instanceof LoginActivity)
                        && !(allActivity instanceof MobileLoginActivity)
                        && !(allActivity instanceof CompleteProfileActivity)
                        && !(allActivity instanceof BindMobileActivity)) {
                    continue;
                }
                RedLog.d("Finished activity:" + allActivity.getClass().getSimpleName());
                allActivity.finish();
            }
        }
    }

    /**
     * Reads ActivityThread's private mActivities map by reflection and collects the activity field
     * of each record. Any exception is printed, and whatever was gathered before it is returned,
     * possibly an empty list.
     */
    public List<Activity> getAllActivities() {
        List<Activity> activityList = new ArrayList<>();
        try {
            Class activityThread = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = activityThread
                    .getDeclaredMethod("currentActivityThread");
            currentActivityThread.setAccessible(true);
            Object activityThreadObj = currentActivityThread.invoke(null);
            Field mActivities = activityThread.getDeclaredField("mActivities");
            mActivities.setAccessible(true);
            Map<Object, Object> map = (Map) mActivities.get(activityThreadObj);
            for (Map.Entry<Object, Object> entry : map.entrySet()) {
                Object activityClientRecord = entry.getValue();
                Field activityField = activityClientRecord.getClass().getDeclaredField("activity");
                activityField.setAccessible(true);
                Activity activity = (Activity) activityField.get(activityClientRecord);
                activityList.add(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return activityList;
    }

    public Activity getCurrentActivity() {
        Activity currentActivity = null;
        if (sCurrentActivityWeakRef != null) {
            currentActivity = sCurrentActivityWeakRef.get();
        }
        return currentActivity;
    }

    /**
     * @return 当前Activity中 此时显示的Fragment 仅支持应用内Fragment
     */
    public Fragment getFragment() {
        // Returns null when no activity was resumed yet, when it was collected, or when it is not
        // a BaseActivity.
        Activity currentActivity = getInstance().getCurrentActivity();
        if (currentActivity instanceof BaseActivity) {
            return ((BaseActivity) currentActivity).getFragment();
        }
        return null;
    }

    public boolean isBackground() {
        return !foreground;
    }

    public boolean isForeground() {
        return foreground;
    }

    /**
     * Always registers on the Application, taken from the context when given an Activity or other
     * Context; a null context is ignored.
     */
    public void register(Context context) {
        if (context == null) {
            return;
        }

        if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(this);
        } else {
            ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(this);
        }
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // The current activity is set before listeners run, so they can read it through
        // getCurrentActivity.
        setCurrentActivity(activity);
        paused = false;
        // Captured before foreground is overwritten, since it decides whether this resume ends a
        // background period.
        boolean wasBackground = !foreground;
        foreground = true;

        // Cancels the check posted by the last pause, so a quick activity switch never reports
        // background.
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }

        if (wasBackground) {
            RedLog.d("App in foreground mode");
            for (Listener listener : listeners) {
                // Each listener is guarded, so one throwing does not stop the others from being
                // notified.
                try {
                    listener.onBecameForeground();
                } catch (Exception e) {
                    RedLog.e("Listener threw exception!" + e);
                }
            }

            MobclickAgent.onEvent(activity, "activity");
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        paused = true;

        // Drops any earlier check, so only the latest pause is timed.
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }

        // Example: a pause at t=0 posts a check for t=500. A resume at t=200 removes it and
        // foreground stays true. With no resume, at t=500 both flags are true, so foreground turns
        // false and listeners are told.
        handler.postDelayed(
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        // Checking foreground as well means background is reported once until the
                        // next resume sets it true again.
                        if (foreground && paused) {
                            foreground = false;
                            RedLog.d("App in background mode");
                            for (Listener listener : listeners) {
                                try {
                                    listener.onBecameBackground();
                                } catch (Exception e) {
                                    RedLog.e("Listener threw exception!" + e);
                                }
                            }
                        }
                    }
                }, CHECK_DELAY);
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
