/*
 * Component callback that stores the latest memory trim level in ActivityHistory and adds a
 * BACKGROUND record when that level is TRIM_MEMORY_BACKGROUND. Low memory only logs a warning, and
 * configuration changes are ignored.
 */
package crash.report;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import com.yy.sdk.crashreport.ActivityHistory;

public class MemoryTrimListener implements ComponentCallbacks2 {

    public final ActivityHistory history;

    public MemoryTrimListener(ActivityHistory history) {
        this.history = history;
    }

    @Override
    public void onTrimMemory(int level) {
        Logger.debug("History", "trim level: " + level);
        history.mLastTrimLevel = level;
        // Other levels, higher or lower, are stored but add no record.
        if (level == TRIM_MEMORY_BACKGROUND) {
            history.addRecord("BACKGROUND");
        }
    }

    @Override
    public void onLowMemory() {
        Logger.warn("History", "low memory");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }
}
