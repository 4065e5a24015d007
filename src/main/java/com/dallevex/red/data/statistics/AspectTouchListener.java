/*
 * Logs each touch and returns false, so the event is not consumed and the view's own handling
 * still runs.
 */
package com.dallevex.red.data.statistics;

import android.view.MotionEvent;
import android.view.View;

import com.dallevex.red.sdk.RedLog;

public class AspectTouchListener implements View.OnTouchListener {


    @Override
    public boolean onTouch(View v, MotionEvent event) {

        RedLog.d("Touch listener execute");

        return false;
    }
}
