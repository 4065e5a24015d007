/*
 * Puts guide overlays from the GuideManager singleton onto a bare AppCompatActivity whose content
 * is one empty view, then reads the tip text from the window's decor view. tip idles the main
 * looper first, because a step can be posted with a delay. Each tap on tv_ok ends the current
 * step. Because the same GuideManager instance serves every activity, a guide dismissed in one
 * activity stays dismissed for a later activity in the same test.
 */
package com.dallevex.red.ui.guid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dallevex.red.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The guide overlays that the home feed, library, publish and picker screens ask for. */
@RunWith(RobolectricTestRunner.class)
public class GuideOverlayTest {

    private static Activity screen() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setContentView(new View(activity));
        return activity;
    }

    private static View target(Activity activity) {
        // Returns the single empty view that screen set as content, which every step points at.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The guide tip shown over the activity, or null. */
    private static TextView tip(Activity activity) {
        // A step with an action shows 100 ms after it.
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        // The overlay is found through the decor view rather than the content view; null means no
        // step is showing.
        return activity.getWindow().getDecorView().findViewById(R.id.tv_guide_text);
    }

    @Test
    public void aGuideIsShownOnceAndGoesOnATap() {
        Activity first = screen();
        GuideManager.getInstance().show(first, GuideManager.GuidePage.HOME, target(first));
        assertEquals(first.getString(R.string.guide_tap_img_hide_goods), tip(first).getText().toString());
        first.getWindow().getDecorView().findViewById(R.id.tv_ok).performClick();
        // After the tap the tip is gone. A second activity asking for HOME then gets nothing, so
        // the shown state outlives the first activity.
        assertNull(tip(first));

        Activity again = screen();
        GuideManager.getInstance().show(again, GuideManager.GuidePage.HOME, target(again));
        assertNull(tip(again));
    }

    @Test
    public void theLibraryGuideStepsThroughItsThreeTargetsAndOtherPagesKeepTheirOwn() {
        Activity library = screen();
        View target = target(library);
        // Passes three targets for LIBRARY, one for each step, in the order the strings below list
        // the steps.
        GuideManager.getInstance().show(library, GuideManager.GuidePage.LIBRARY, target, target, target);
        String[] steps = {library.getString(R.string.guide_library_shape_lookup),
                library.getString(R.string.guide_library_goods_album), library.getString(R.string.guide_library_merchant_brand)};
        for (String step : steps) {
            assertEquals(step, tip(library).getText().toString());
            library.getWindow().getDecorView().findViewById(R.id.tv_ok).performClick();
            ShadowLooper.idleMainLooper();
        }
        assertNull(tip(library));

        // PUBLISH keeps its own shown state: finishing LIBRARY does not stop it, and its first
        // step shows the relate-shape text.
        GuideManager.getInstance().show(library, GuideManager.GuidePage.PUBLISH, target, target);
        assertEquals(library.getString(R.string.guide_relate_shape), tip(library).getText().toString());
    }
}
