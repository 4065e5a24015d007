// Plain stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer), which
// no registry serves: a player view is a renderer and can't be rebuilt here. It inflates the app's
// layout, finds the library's views in it by their ids, keeps the play state and shows and hides
// its controls by state; the media itself goes through the app's GSYVideoViewBridge.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.render.GSYRenderView;
import com.shuyu.gsyvideoplayer.render.view.listener.IGSYSurfaceListener;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

public class StandardGSYVideoPlayer extends FrameLayout implements View.OnClickListener, View.OnTouchListener,
        GSYMediaPlayerListener, IGSYSurfaceListener {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected View mStartButton;
    protected ViewGroup mBottomContainer;
    protected ViewGroup mTopContainer;
    protected RelativeLayout mThumbImageViewLayout;
    protected ProgressBar mBottomProgressBar;
    protected SeekBar mProgressBar;
    protected ViewGroup mTextureViewContainer;
    protected GSYRenderView mTextureView;
    protected Surface mSurface;
    protected TextView mTitleTextView;
    protected TextView mTotalTimeTextView;
    protected TextView mCurrentTimeTextView;
    protected AudioManager mAudioManager;
    protected AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener = focusChange -> {
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) onLossTransientAudio();
    };
    protected GestureDetector gestureDetector;
    protected int mCurrentState = -1;
    protected long mCurrentPosition;
    protected int mPlayPosition = -22;
    protected boolean mHadPlay;
    protected boolean mReleaseWhenLossAudio = true;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mLooping;
    protected boolean mBrightness;
    protected float mBrightnessData = -1;
    protected boolean mChangePosition;
    protected boolean mChangeVolume;
    protected float mDownX;
    protected float mDownY;
    protected boolean mHideKey = true;
    protected boolean mIsTouchWiget = true;
    protected boolean mIsTouchWigetFull = true;
    protected boolean mLockCurScreen;
    protected boolean mNeedLockFull;
    protected boolean mShowVKey;
    protected String mUrl;
    protected String mTitle;
    private final Runnable mDismissControl = this::onDismissControlView;
    private GSYVideoViewBridge mManager;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag;
        init(context);
    }

    /**
     * Returns 0, so init inflates nothing and every view lookup gives null unless a subclass
     * returns a layout; the library's player returns its own standard layout here.
     */
    public int getLayoutId() {
        return 0;
    }

    protected void init(Context context) {
        mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                touchDoubleUp();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                onClickUiToggle();
                return true;
            }
        });
        if (getLayoutId() != 0) View.inflate(context, getLayoutId(), this);
        mStartButton = find("start");
        mBottomContainer = find("layout_bottom");
        mTopContainer = find("layout_top");
        mThumbImageViewLayout = find("thumb");
        mBottomProgressBar = find("bottom_progressbar");
        mProgressBar = find("progress");
        mTextureViewContainer = find("surface_container");
        mTitleTextView = find("title");
        mTotalTimeTextView = find("total");
        mCurrentTimeTextView = find("current");
        if (mStartButton != null) mStartButton.setOnClickListener(this);
        if (mTextureViewContainer != null) {
            mTextureViewContainer.setOnClickListener(this);
            mTextureViewContainer.setOnTouchListener(this);
        }
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T find(String name) {
        // Looks ids up by name in the app's package, so the layout must use these exact id names;
        // the library refers to its own resource ids directly.
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? null : (T) findViewById(id);
    }

    public GSYVideoViewBridge getGSYVideoManager() {
        return mManager;
    }

    public void setGSYVideoManager(GSYVideoViewBridge manager) {
        mManager = manager;
    }

    protected Context getActivityContext() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    protected boolean isCurrentMediaListener() {
        return getGSYVideoManager() != null && getGSYVideoManager().listener() == this;
    }

    // ---- state ----

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        // cacheWithPlay is ignored and the URL is only stored; the library's setUp uses that flag
        // to decide whether to cache while playing.
        mUrl = url;
        mTitle = title;
        if (mTitleTextView != null && title != null) mTitleTextView.setText(title);
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    public boolean setUpLazy(String url, boolean cacheWithPlay, java.io.File cachePath,
                             java.util.Map<String, String> mapHeadData, String title) {
        // The cache path and header map are dropped and setup happens at once, whereas the library
        // keeps them and defers setUp until playback starts.
        return setUp(url, cacheWithPlay, title);
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public boolean isInPlayingState() {
        return mCurrentState >= 0 && mCurrentState != CURRENT_STATE_NORMAL
                && mCurrentState != CURRENT_STATE_AUTO_COMPLETE && mCurrentState != CURRENT_STATE_ERROR;
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        switch (state) {
            case CURRENT_STATE_NORMAL: changeUiToNormal(); cancelDismissControlViewTimer(); cancelProgressTimer(); break;
            case CURRENT_STATE_PREPAREING: changeUiToPreparingShow(); startDismissControlViewTimer(); break;
            case CURRENT_STATE_PLAYING: changeUiToPlayingShow(); startDismissControlViewTimer(); startProgressTimer(); break;
            case CURRENT_STATE_PLAYING_BUFFERING_START: changeUiToPlayingBufferingShow(); break;
            case CURRENT_STATE_PAUSE: changeUiToPauseShow(); cancelDismissControlViewTimer(); break;
            case CURRENT_STATE_AUTO_COMPLETE: changeUiToCompleteShow(); cancelDismissControlViewTimer(); cancelProgressTimer(); break;
            case CURRENT_STATE_ERROR: changeUiToNormal(); cancelProgressTimer(); break;
            default: break;
        }
    }

    public void startPlayLogic() {
        if (isShowNetConfirm()) return;
        prepareVideo();
    }

    protected void prepareVideo() {
        startPrepare();
    }

    /**
     * Unlike the library, this neither requests audio focus nor asks the manager to prepare the
     * URL, so onPrepared comes only if the app's bridge calls it, and the audio focus listener
     * above is never registered.
     */
    protected void startPrepare() {
        addTextureView();
        if (mManager != null) mManager.setListener(this);
        mHadPlay = true;
        setStateAndUi(CURRENT_STATE_PREPAREING);
    }

    protected boolean isShowNetConfirm() {
        // Always false here, so playback never stops to ask for confirmation; the library's
        // version can show a prompt when not on Wi-Fi.
        return false;
    }

    @Override
    public void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING) return;
        startAfterPrepared();
    }

    public void startAfterPrepared() {
        if (mManager != null) mManager.start();
        setStateAndUi(CURRENT_STATE_PLAYING);
    }

    /** 701 / 702: the media player's buffering start and end while playing. */
    @Override
    public void onInfo(int what, int extra) {
        if (what == 701 && mCurrentState == CURRENT_STATE_PLAYING) {
            setStateAndUi(CURRENT_STATE_PLAYING_BUFFERING_START);
        } else if (what == 702 && mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    @Override
    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            if (mManager != null) mManager.pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    @Override
    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            if (mManager != null) mManager.start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    protected void onVideoReset() {
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    public void release() {
        mCurrentPosition = 0;
        if (mManager != null && mManager.listener() == this) mManager.setListener(null);
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    protected void releaseNetWorkState() {
    }

    protected void onLossTransientAudio() {
        if (mReleaseWhenLossAudio) onVideoPause();
    }

    // ---- surface ----

    protected void addTextureView() {
        if (mTextureViewContainer == null) return;
        if (mTextureView == null) {
            mTextureView = new GSYRenderView();
            mTextureView.createRender(getContext(), this);
        }
        GSYRenderView.addToParent(mTextureViewContainer, mTextureView);
    }

    @Override
    public void onSurfaceAvailable(Surface surface) {
        // The surface is only stored, never handed to the manager; the library passes it to the
        // media manager as the display.
        mSurface = surface;
    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
    }

    @Override
    public boolean onSurfaceDestroyed(Surface surface) {
        mSurface = null;
        return true;
    }

    // ---- controls ----

    protected void setViewShowState(View view, int visibility) {
        if (view != null) view.setVisibility(visibility);
    }

    /**
     * Empty here; the library swaps the start button's image to match the play state.
     */
    protected void updateStartImage() {
    }

    protected void changeUiToNormal() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        updateStartImage();
    }

    protected void changeUiToPreparingShow() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
    }

    protected void changeUiToPrepareingClear() {
        hideAllWidget();
    }

    protected void changeUiToPlayingShow() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        updateStartImage();
    }

    protected void changeUiToPlayingClear() {
        changeUiToClear();
        setViewShowState(mBottomProgressBar, VISIBLE);
    }

    protected void changeUiToPlayingBufferingShow() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
    }

    protected void changeUiToPlayingBufferingClear() {
        hideAllWidget();
        setViewShowState(mBottomProgressBar, VISIBLE);
    }

    protected void changeUiToPauseShow() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        updateStartImage();
    }

    protected void changeUiToPauseClear() {
        changeUiToClear();
        setViewShowState(mBottomProgressBar, VISIBLE);
    }

    protected void changeUiToCompleteShow() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        updateStartImage();
    }

    protected void changeUiToCompleteClear() {
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mBottomProgressBar, VISIBLE);
    }

    protected void changeUiToClear() {
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
    }

    protected void hideAllWidget() {
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomProgressBar, VISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
    }

    protected void onClickUiToggle() {
        if (mBottomContainer == null) return;
        boolean shown = mBottomContainer.getVisibility() == VISIBLE;
        switch (mCurrentState) {
            case CURRENT_STATE_PREPAREING: if (shown) changeUiToPrepareingClear(); else changeUiToPreparingShow(); break;
            case CURRENT_STATE_PLAYING: if (shown) changeUiToPlayingClear(); else changeUiToPlayingShow(); break;
            case CURRENT_STATE_PAUSE: if (shown) changeUiToPauseClear(); else changeUiToPauseShow(); break;
            case CURRENT_STATE_AUTO_COMPLETE: if (shown) changeUiToCompleteClear(); else changeUiToCompleteShow(); break;
            case CURRENT_STATE_PLAYING_BUFFERING_START: if (shown) changeUiToPlayingBufferingClear(); else changeUiToPlayingBufferingShow(); break;
            default: break;
        }
    }

    protected void onDismissControlView() {
        if (mCurrentState != CURRENT_STATE_NORMAL && mCurrentState != CURRENT_STATE_ERROR
                && mCurrentState != CURRENT_STATE_AUTO_COMPLETE) {
            hideAllWidget();
        }
    }

    protected void startDismissControlViewTimer() {
        cancelDismissControlViewTimer();
        postDelayed(mDismissControl, 2500);
    }

    protected void cancelDismissControlViewTimer() {
        removeCallbacks(mDismissControl);
    }

    /**
     * No timer runs here, so progress and time change only when setProgressAndTime is called
     * directly; the library's timer updates them periodically while playing.
     */
    protected void startProgressTimer() {
    }

    protected void cancelProgressTimer() {
    }

    protected void setProgressAndTime(int progress, int secProgress, int currentTime, int totalTime) {
        if (mProgressBar != null && progress != 0) mProgressBar.setProgress(progress);
        if (mBottomProgressBar != null && progress != 0) mBottomProgressBar.setProgress(progress);
        if (mTotalTimeTextView != null) mTotalTimeTextView.setText(CommonUtil.stringForTime(totalTime));
        if (mCurrentTimeTextView != null && currentTime > 0) mCurrentTimeTextView.setText(CommonUtil.stringForTime(currentTime));
    }

    protected void touchDoubleUp() {
        if (mCurrentState == CURRENT_STATE_PLAYING) onVideoPause();
        else if (mCurrentState == CURRENT_STATE_PAUSE) onVideoResume();
    }

    @Override
    public void onClick(View v) {
        if (v == mStartButton) {
            switch (mCurrentState) {
                case CURRENT_STATE_PLAYING: onVideoPause(); break;
                case CURRENT_STATE_PAUSE: onVideoResume(); break;
                default: startPlayLogic(); break;
            }
        } else if (v == mTextureViewContainer) {
            onClickUiToggle();
        }
    }

    // ---- touches on the surface ----

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v != mTextureViewContainer) return false;
        gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: touchSurfaceDown(event.getX(), event.getY()); break;
            case MotionEvent.ACTION_MOVE:
                touchSurfaceMove(event.getX() - mDownX, event.getY() - mDownY, event.getY());
                break;
            case MotionEvent.ACTION_UP: touchSurfaceUp(); break;
            default: break;
        }
        return false;
    }

    protected void touchSurfaceDown(float x, float y) {
        mDownX = x;
        mDownY = y;
        mChangePosition = false;
        mChangeVolume = false;
        mBrightness = false;
    }

    /**
     * Empty here, so swipes on the surface neither seek nor change volume or brightness as they do
     * in the library.
     */
    protected void touchSurfaceMove(float deltaX, float deltaY, float y) {
    }

    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
    }

    protected void touchSurfaceUp() {
        mChangePosition = false;
        mChangeVolume = false;
        mBrightness = false;
    }
}
