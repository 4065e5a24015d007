/*
 * Opens the soul gate screen through its start helper and checks that the material design box
 * starts unchecked. It then ticks the box and expects RedUtils to report soul mode at once.
 * Finally it saves through the right button and its confirm dialog, after which the screen is
 * finishing.
 */
package com.dallevex.red.ui.soul;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.dallevex.red.utils.RedUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The soul gate: the hidden page that switches the feed to its other look, kept for the next start. */
@RunWith(RobolectricTestRunner.class)
public class SoulGateJobTest {

    @Test
    public void theSwitchIsKeptAndSavingClosesThePage() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        SoulGateActivity.start(from);
        SoulGateActivity gate = Robolectric.buildActivity(SoulGateActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        assertFalse(gate.mSoulGateFragment.mMaterialDesignCb.isChecked());

        gate.mSoulGateFragment.mMaterialDesignCb.performClick();
        assertTrue(RedUtils.isSoulMode());
        gate.onRightBtnClick();
        // android.R.id.button1 is the platform id of a dialog's positive button; the looper is
        // idled before isFinishing is checked.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(gate.isFinishing());
    }
}
