/*
 * A video player on the pick_preview_video layout that can run one deferred action once rendering
 * begins.
 */
package com.dallevex.red.ui.pick.view;

import android.content.Context;
import android.util.AttributeSet;

import com.dallevex.red.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class PreviewVideoView extends StandardGSYVideoPlayer{

    private Runnable pendingRunnable;

    public PreviewVideoView(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public PreviewVideoView(Context context) {
        super(context);
    }

    public PreviewVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pick_preview_video;
    }

    /**
     * Only the latest runnable is kept. A second call before rendering starts replaces the first.
     */
    public void prepareThen(Runnable run) {
        pendingRunnable = run;
        startPrepare();
    }

    @Override
    public void onInfo(int what, int extra) {
        super.onInfo(what, extra);

        // 3: video rendering started
        if(what == 3) {
            // Posted so the action runs on the view's UI thread. It is cleared after running, so
            // it fires once per prepareThen.
            post(() -> {
                if(pendingRunnable != null) {
                    pendingRunnable.run();
                    pendingRunnable = null;
                }
            });
        }
    }
}
