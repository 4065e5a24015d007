/*
 * Passes activity lifecycle events to a shared ActivityHistory. Each created activity becomes the
 * most recent created name and raises both a started counter and a held counter. A destroyed
 * activity lowers only the held counter. Resume is handed to ActivityHistory.recordResumed, and
 * the start, pause, stop and save-state callbacks do nothing.
 */
package crash.report;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.yy.sdk.crashreport.ActivityHistory;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    public final ActivityHistory history;

    public ActivityTracker(ActivityHistory history) {
        this.history = history;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        history.mRecentCreatedActivity = activity.getClass().getSimpleName();
        // mActStarted only grows, while mActHoldCnt drops again in onActivityDestroyed, so it
        // counts activities created but not yet destroyed; for example, three creates and one
        // destroy leave 3 and 2.
        history.mActStarted.incrementAndGet();
        history.mActHoldCnt.incrementAndGet();
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        ActivityHistory.recordResumed(history, activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        history.mActHoldCnt.decrementAndGet();
    }
}
