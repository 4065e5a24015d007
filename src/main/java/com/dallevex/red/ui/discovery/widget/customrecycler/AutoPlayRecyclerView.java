/*
 * A RecyclerView that advances its items automatically through an AutoPlayScheduler and pauses
 * while the user touches it. The interval and direction come from styled attributes, and the
 * scheduler is attached to this view each time a layout manager is set.
 */
package com.dallevex.red.ui.discovery.widget.customrecycler;

import android.content.Context;
import android.content.res.TypedArray;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.dallevex.red.R;

public class AutoPlayRecyclerView extends RecyclerView {

    private AutoPlayScheduler autoPlayer;

    public AutoPlayRecyclerView(Context context) {
        this(context, null);
    }

    public AutoPlayRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoPlayRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AutoPlayRecyclerView);
        // Indices 1 and 0 of R.styleable.AutoPlayRecyclerView; without these attributes, the
        // interval is 2000 and the direction 2.
        int interval = array.getInt(1, 2000);
        int direction = array.getInt(0, 2);
        array.recycle();
        autoPlayer = new AutoPlayScheduler(interval, direction);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Dispatch runs first, so touch handling is unchanged; the scheduler only reacts to the
        // action, and the result is returned as is.
        boolean ret = super.dispatchTouchEvent(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (autoPlayer != null) {
                    autoPlayer.pause();
                }
                break;

            // UP and CANCEL both resume, so a gesture taken over by a parent does not leave auto
            // play paused.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (autoPlayer != null) {
                    autoPlayer.start();
                }
                break;
            default:
                break;
        }
        return ret;
    }

    public void startAutoPlay() {
        autoPlayer.start();
    }

    public void stopAutoPlay() {
        autoPlayer.pause();
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        // Runs on every call, so replacing the layout manager attaches the scheduler again.
        autoPlayer.attachToRecyclerView(this);
    }
}
