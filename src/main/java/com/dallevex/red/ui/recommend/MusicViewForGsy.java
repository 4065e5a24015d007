/*
 * Audio player row built on the GSY video player, reusing its states and controls with the music
 * layout. setUpTie takes a post, a play reporter and a list position, sets up lazy playback of the
 * post's play url, and fills the title and duration labels. From then on, state changes report
 * play start and stop to that reporter. While attached to a window it observes its
 * AppCompatActivity's lifecycle and pauses on ON_PAUSE. On detach it stops observing and pauses
 * the shared VideoPlayerManager, which every access initialises with the application context.
 */
package com.dallevex.red.ui.recommend;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevex.red.R;
import com.dallevex.red.api.entity.recommend.ApiTie;
import com.dallevex.red.checkin.PageTracker;
import com.dallevex.red.media.UrlHelper;
import com.dallevex.red.ui.post.PlayReporter;
import com.dallevex.red.ui.post.PostUtils;
import com.dallevex.red.ui.video.VideoPlayerManager;
import com.dallevex.red.util.TimeFormatUtil;
import com.jy.base.util.imageloader.ImageLoader;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 使用GSY播放声音
 */
public class MusicViewForGsy extends StandardGSYVideoPlayer implements LifecycleObserver {

    @BindView(R.id.audio_view) LinearLayout audio_view;
    @BindView(R.id.thumbImage) ImageView mCover;

    private PlayReporter statsReporter;
    private ApiTie tie;
    private int startPosition;
    private AppCompatActivity activity;

    public MusicViewForGsy(@NonNull Context context) {
        this(context, null);
    }

    public MusicViewForGsy(@NonNull Context context,
        @Nullable AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public int getLayoutId() {
        return R.layout.red_recommend_music_view;
    }

    @Override
    protected void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        // The start button stays visible in the paused, playing and normal states alike.
        setViewShowState(mStartButton, VISIBLE);
    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        setViewShowState(mStartButton, VISIBLE);
    }

    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        setViewShowState(mStartButton, VISIBLE);
    }

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
    }

    // controls stay visible, so the hide timer is never started
    @Override
    protected void startDismissControlViewTimer() {
    }

    @Override
    protected void updateStartImage() {
        // The pause icon shows only while playing; every other state, error included, gets the
        // small play icon.
        if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.drawable.ic_video_pause);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.drawable.ic_video_play_small);
            } else {
                imageView.setImageResource(R.drawable.ic_video_play_small);
            }
        }
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // Fields are bound against the root view after the base player has set up its views.
        // audio_view then sends its taps to onClick.
        ButterKnife.bind(this, getRootView());
        audio_view.setOnClickListener(this);
    }

    public void loadCover(String url) {
        ImageLoader.with(this).load(url)
            .placeholder(R.drawable.icon_default_music_cover)
            .into(mCover);
    }

    public void setUpTie(ApiTie tie, PlayReporter statsReporter, int startPosition) {
        // Whether playback may be cached depends on UrlHelper's check of the play url, and the
        // result goes to setUpLazy below.
        this.tie = tie;
        // 音频
        boolean cache = UrlHelper.isCacheable(
            this.tie.getPlayUrl());
        this.statsReporter = statsReporter;
        this.startPosition = startPosition;
        mTitleTextView.setText(this.tie.getSubTitle());
        // Progress resets to 0, so a reused view does not show a previous position.
        mProgressBar.setProgress(0);
        setUpLazy(this.tie.getPlayUrl(), cache, null, null, this.tie.getTitle());
        // The sub duration is treated as milliseconds, so 95000 is formatted as 95 seconds. A
        // value of 0 makes the label INVISIBLE, which keeps its space in the layout.
        if (tie.getSubDuration() != 0) {
            mTotalTimeTextView.setText("" + TimeFormatUtil.formatSeconds(tie.getSubDuration() / 1000));
            mTotalTimeTextView.setVisibility(VISIBLE);
        } else {
            mTotalTimeTextView.setVisibility(INVISIBLE);
        }
    }

    public void reset() {
        onVideoReset();
    }

    @Override
    protected void setStateAndUi(int state) {
        // The state is read before the base call so that only real transitions are reported.
        // Setting the same state again reports nothing.
        int pre = getCurrentState();
        super.setStateAndUi(state);
        if (pre != state) {
            // Normal, pause, completion and error count as stopped, and playing counts as started.
            // Preparing and buffering states report nothing.
            switch (getCurrentState()) {
                case CURRENT_STATE_NORMAL:
                case CURRENT_STATE_PAUSE:
                case CURRENT_STATE_AUTO_COMPLETE:
                case CURRENT_STATE_ERROR:
                    reportPlayState(false);
                    break;
                case CURRENT_STATE_PLAYING:
                    reportPlayState(true);
                    break;
            }
        }
    }


    @Override
    public void onPrepared() {
        super.onPrepared();
        // Once the media is ready, playback is unmuted and the stored list position is handed to
        // the shared manager.
        VideoPlayerManager.getInstance().setMuted(false);
        VideoPlayerManager.getInstance().setPlayPosition(startPosition);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        // Only a player that is on screen, visible and playing is paused when the activity pauses.
        if (PostUtils.isOnScreen(this) && getVisibility() == VISIBLE && isInPlayingState()) {
            onVideoPause();
        }
    }

    private void reportPlayState(boolean isPlaying) {
        // Nothing is reported until setUpTie has supplied both the post and the reporter.
        if (tie == null || statsReporter == null) {
            return;
        }
        if (isPlaying) {
            statsReporter.onPlayStarted(mPlayPosition, tie.getId());
        } else {
            statsReporter.onPlayStopped(mPlayPosition,
                    tie.getId());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Taps on the audio area are consumed here and never reach the base player's click
            // handling.
            case R.id.audio_view:
                break;
            default:
                // A play is tracked only when the base click changed the state and left the player
                // playing.
                int before = getCurrentState();
                super.onClick(v);
                int current = getCurrentState();
                if (before != current && tie != null && isInPlayingState()) {
                    PageTracker.trackPlay("音频", tie.getId() + "");
                }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        // Observation is added before the base attach and removed on detach, so a view that has
        // left the window gets no further pause events.
        activity = getActivity();
        if (activity != null) {
            activity.getLifecycle().addObserver(this);
        }
        super.onAttachedToWindow();
    }

    /**
     * Walks up the view hierarchy until a view's context is an AppCompatActivity. Returns null if
     * none is found before a view whose parent is not a view.
     */
    private AppCompatActivity getActivity() {
        View view = this;
        AppCompatActivity activity = null;
        while (true) {
            Context context = view.getContext();
            if (context != null && context instanceof AppCompatActivity) {
                activity = (AppCompatActivity) context;
                break;
            }

            ViewParent parent = view.getParent();
            if (!(parent instanceof View)) {
                break;
            }
            view = (View) parent;
        }
        return activity;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (activity != null) {
            activity.getLifecycle().removeObserver(this);
        }
        // Any failure while pausing on detach is caught and printed, so detaching does not throw.
        try {
            if (isInPlayingState()) {
                getGSYVideoManager().pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public VideoPlayerManager getGSYVideoManager() {
        // The singleton is given the application context, not the view's own context.
        VideoPlayerManager.getInstance()
            .initContext(
                getContext().getApplicationContext());
        return VideoPlayerManager.getInstance();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int id = v.getId();
        float x = event.getX();
        float y = event.getY();
        // In locked fullscreen, every touch only toggles the controls. Touches on the fullscreen
        // button return false without further handling.
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            onClickUiToggle();
            startDismissControlViewTimer();
            return true;
        } else if (id == R.id.fullscreen) {
            return false;
        }

        if (id == R.id.surface_container) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchSurfaceDown(x, y);
                    break;
                case MotionEvent.ACTION_UP:
                    startDismissControlViewTimer();
                    touchSurfaceUp();
                    Debuger.printfLog(hashCode() + "------------------------------ surface_container ACTION_UP");
                    startProgressTimer();
                    // When mHideKey and mShowVKey are both set, the up event is consumed before
                    // gesture detection runs.
                    if (mHideKey && mShowVKey) {
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    float deltaX = x - mDownX;
                    float deltaY = y - mDownY;
                    float absDeltaX = Math.abs(deltaX);
                    float absDeltaY = Math.abs(deltaY);
                    // Move handling starts only if touch gestures are enabled for the current mode
                    // and no seek, volume or brightness change is already in progress.
                    if ((mIfCurrentIsFullscreen && mIsTouchWigetFull)
                            || (mIsTouchWiget && !mIfCurrentIsFullscreen)) {
                        if (!mChangePosition && !mChangeVolume && !mBrightness) {
                            touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
                        }
                    }
                    touchSurfaceMove(deltaX, deltaY, y);
                    break;
            }
            gestureDetector.onTouchEvent(event);

        } else if (id == R.id.progress) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    cancelDismissControlViewTimer();
                    break;
                case MotionEvent.ACTION_UP:
                    startDismissControlViewTimer();
                    Debuger.printfLog(hashCode() + "------------------------------ progress ACTION_UP");
                    startProgressTimer();
                    // After a drag on the progress bar ends, every ancestor may intercept touches
                    // again, and the stored brightness is reset to -1.
                    ViewParent vpdown = getParent();
                    while (vpdown != null) {
                        vpdown.requestDisallowInterceptTouchEvent(false);
                        vpdown = vpdown.getParent();
                    }
                    mBrightnessData = -1f;
                    break;
            }
        }
        // Returning false leaves the event to the view's other handling.
        return false;
    }

    public void clearCover() {
        try {
            // Errors from clearing the cover are printed and ignored, so callers need not handle
            // them.
            ImageLoader.with(this).clear(mCover);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
