/*
 * Plays a video inside a list cell or a detail screen on top of the GSY standard player, sizing
 * itself from the video's dimensions and following the host activity's pause and resume. bind or
 * setVideo stores the item, loads the cover, sets muting from inDetail and hands the URL to
 * PlaybackHelper. For list position 0 outside detail, resumePlay runs after the first layout.
 * onAttachedToWindow registers the view as a lifecycle observer so ON_RESUME and ON_PAUSE drive
 * resumePlay and pausePlay, and onDetachedFromWindow undoes that. Every real state change passes
 * through setStateAndUi, which reports start or stop to the PlayReporter given in bind.
 */
package com.dallevex.red.ui.video;

import android.app.Activity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import androidx.appcompat.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevex.red.R;
import com.dallevex.red.api.entity.recommend.ApiTie;
import com.dallevex.red.checkin.PageTracker;
import com.dallevex.red.ui.post.PlayReporter;
import com.dallevex.red.ui.post.PostViewUtil;
import com.dallevex.red.ui.select.VideoInfo;
import com.dallevex.red.util.EasyTransitionOptions;
import com.dallevex.red.util.TimeFormatUtil;
import com.dallevex.red.util.TransitionStarter;
import com.jy.base.util.PlayerSettings;
import com.jy.base.util.ScreenUtil;
import com.jy.base.util.imageloader.ImageLoader;
import com.shuyu.gsyvideoplayer.render.GSYRenderView;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import timber.log.Timber;

public class VideoViewForGsy extends StandardGSYVideoPlayer implements LifecycleObserver {

    public static final String TAG = "VideoViewForGsy";
    /**
     * Filled by the binding class by view ID; declared nullable like remainTime below.
     */
    @BindView(R.id.thumbImage) @io.reactivex.annotations.Nullable ImageView mCover;
    private AppCompatActivity activity;
    @BindView(R.id.remainTime) @io.reactivex.annotations.Nullable TextView remainTime;
    private PlayReporter reporter;

    /**
     * Source width, height and duration copied from the item in setVideo; onMeasure reads width
     * and height to pick the view size.
     */
    VideoInfo videoInfo;
    /**
     * Height cap for list mode, set in init to half the screen width, e.g. a 1080 px wide screen
     * gives 540.
     */
    int maxHeight;

    int measuredWidth;
    String coverUrl;

    /**
     * When true, onMeasure reuses the cached widthSpec and heightSpec; setVideo, resetState and
     * onDetachedFromWindow clear it so the next item is measured again.
     */
    boolean measured;
    int widthSpec;
    int heightSpec;

    protected ApiTie apiTie;

    /**
     * False for list cells: a tap opens full screen, audio is muted, playback can start on layout
     * and onMeasure sizes the view itself. True keeps the base behaviour and unmuted audio.
     */
    boolean inDetail;

    public VideoViewForGsy(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoViewForGsy(final Context context) {
        super(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        activity = getActivity();
        // Registering here lets onPause and onResume below follow the host activity;
        // onDetachedFromWindow removes the observer again.
        if (activity != null)
            activity.getLifecycle().addObserver(this);
        // 0 equals VISIBLE, so the thumbnail is shown on attach; the setViewShowState override can
        // only show that layout, never hide it.
        setViewShowState(mThumbImageViewLayout, 0);
    }

    public void releaseSurface() {
        // Puts the texture view back into its container before releasing the current surface, if
        // there is one.
        GSYRenderView.addToParent(mTextureViewContainer, mTextureView);
        if (mSurface != null) mSurface.release();
    }

    @Override
    public void onSurfaceAvailable(final Surface surface) {
        super.onSurfaceAvailable(surface);
    }

    @Override
    public void onSurfaceUpdated(final Surface surface) {
        super.onSurfaceUpdated(surface);
        // The thumbnail is hidden with setVisibility directly, because setViewShowState ignores
        // any request to hide it; this happens once the surface has been updated.
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
            mThumbImageViewLayout.setVisibility(INVISIBLE);
        }
    }

    @Override
    public boolean onSurfaceDestroyed(final Surface surface) {
        return super.onSurfaceDestroyed(surface);
    }

    @Override
    protected void init(final Context context) {
        super.init(context);
        // Binds mCover and remainTime by searching from the root view.
        ButterKnife.bind(this, this.getRootView());

        videoInfo = new VideoInfo();
        if (mThumbImageViewLayout != null) {
            mThumbImageViewLayout.setVisibility(View.VISIBLE);
        }
        maxHeight = (int) (ScreenUtil.getScreenWidth() * 1.0f / 2.0f);
    }

    @Override
    public int getLayoutId() {
        return R.layout.red_layout_normal_playable_control;
    }

    /**
     * In list mode a tap only acts while playing: it pauses, stops progress updates, clears
     * keep-screen-on and opens GsyVideoFullScreenActivity with the item, using the render view for
     * the shared transition. A tap while not playing does nothing. Detail mode keeps the base
     * toggle.
     */
    @Override
    protected void onClickUiToggle() {
        if(!inDetail){
            cancelProgressTimer();
            if(isInPlayingState()){
                pausePlay();

                Intent intent = new Intent(getContext(), GsyVideoFullScreenActivity.class);
                intent.putExtra("extra_video_id", apiTie);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ((Activity) getActivityContext()).getWindow().clearFlags(
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                TransitionStarter.start(intent, EasyTransitionOptions.create(
                        PlayerSettings.getTopActivity(), getRenderView()));

                PageTracker.track("\u89c6\u9891", String.valueOf(apiTie.getId()));

            }
        }else
        {
            super.onClickUiToggle();
        }
    }

    /**
     * Returns null when the texture view or its render implementation is absent.
     */
    public View getRenderView() {
        return mTextureView != null && mTextureView.getRenderImpl() != null ? mTextureView.getRenderImpl().getRenderView() : null;
    }

    /**
     * Each changeUiTo override below calls hideAllWidget after the base method, so the standard
     * controls stay hidden; only the normal, pause and complete states show the start button
     * again.
     */
    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        hideAllWidget();
        setViewShowState(mStartButton, VISIBLE);
    }

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        hideAllWidget();
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        hideAllWidget();
    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        hideAllWidget();
        // A black background shows behind the video while it plays in a list; bind sets it back to
        // transparent for the next item.
        if(!inDetail){
            mTextureViewContainer.setBackgroundColor(getResources().getColor(R.color.black));
        }
    }

    @Override
    protected void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        hideAllWidget();
        setViewShowState(mStartButton, VISIBLE);
    }

    @Override
    public void startAfterPrepared() {
        super.startAfterPrepared();
        hideAllWidget();
    }

    @Override
    protected void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
        hideAllWidget();
        setViewShowState(mStartButton, VISIBLE);
        // On completion the stored playback state for this view is reset through PlaybackHelper.
        PlaybackHelper.reset(this);

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Forces a fresh measure on the next attach. Playback state is reset only in list mode, so
        // a detail view keeps its state.
        measured = false;
        if(!inDetail) {
            PlaybackHelper.reset(this);
        }
        if (activity != null)
            activity.getLifecycle().removeObserver(this);
        if (onAudioFocusChangeListener != null) {
            mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
        }

        ((Activity) getActivityContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        releaseNetWorkState();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        // Hidden views are skipped; pausePlay also checks that this view owns the shared player.
        if (getVisibility() == VISIBLE) {
            pausePlay();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        if (getVisibility() == VISIBLE) {
            resumePlay();
        }
    }

    @Override
    public void startPlayLogic() {
        super.startPlayLogic();
        PlayerSettings.setPlayStarted(true);
    }

    @Override
    protected boolean isShowNetConfirm() {
        // The mobile-network prompt appears only if mobile playback is not allowed and the base
        // class would show it.
        return !PlayerSettings.isMobileAllowed() && super.isShowNetConfirm();
    }

    /*
     * The thumbnail layout can only be made visible here, never hidden.
     */
    @Override
    protected void setViewShowState(final View view, final int vis) {
        if (view == null) return;
        if (view == mThumbImageViewLayout) {
            if (vis == VISIBLE) {
                view.setVisibility(VISIBLE);
            }
        } else {
            view.setVisibility(vis);
        }
    }

    /**
     * Empty, so a transient audio focus loss is not handled here.
     */
    @Override
    protected void onLossTransientAudio() {
    }



    @Override
    protected void updateStartImage() {
        // Playing shows the pause icon; every other state, including error, shows the small play
        // icon.
        if(mStartButton instanceof ImageView) {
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

    /**
     * Always calls setVideo in list mode with caching on. The duration in milliseconds is divided
     * by 1000 before formatting, e.g. 65000 becomes 65; a zero duration hides the label.
     */
    public void bind(ApiTie data, int mPlayPosition, PlayReporter reporter){
        this.reporter = reporter;

        if(data.getSubDuration() != 0) {
            remainTime.setText("" + TimeFormatUtil.format(
                    data.getSubDuration() / 1000));
            remainTime.setVisibility(VISIBLE);
        }
        else
            remainTime.setVisibility(GONE);

        if(!inDetail){
            mTextureViewContainer.setBackgroundColor(getResources().getColor(R.color.transparent));
        }

        setVideo(data, mPlayPosition, false , "VideoViewForGsy", true,
                null);
    }

    /**
     * Does nothing without an item or while not visible on screen. Playback starts only if
     * auto-play is on or the URL is already cached. A cached URL is started at once on the shared
     * manager, with transient audio focus requested. Otherwise the seek position stored by
     * PlaybackHelper is applied and startPlayLogic prepares the video. Exceptions from the cached
     * path are printed and swallowed.
     */
    public void resumePlay(){
        if(apiTie == null) return;
        if (PostViewUtil.isViewVisible(this)) {
            if(!inDetail)
                VideoManager.getInstance().setMuted(true);
            else {
                VideoManager.getInstance().setMuted(false);
            }

            if (PlayerSettings.isAutoPlay() || VideoManager.isCached(apiTie.getPlayUrl())) {
                if (apiTie != null && VideoManager.isCached(apiTie.getPlayUrl())) {
                    mHadPlay = true;
                    try {
                        startPlayback();

                        if (getGSYVideoManager() != null) {
                            getGSYVideoManager().start();
                            setStateAndUi(CURRENT_STATE_PLAYING);
                            if (mAudioManager != null && !mReleaseWhenLossAudio) {
                                mAudioManager.requestAudioFocus(onAudioFocusChangeListener,
                                        AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                            }
                            mCurrentPosition = 0;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    setSeekOnStart(PlaybackHelper.getSeekPosition(this));
                    startPlayLogic();
                }
            }
        }
    }

    public void pausePlay(){
        // Acts only when this view is the shared manager's current listener and is playing, so
        // pausing one cell cannot stop another cell's video.
        if(isCurrentMediaListener() && getCurrentState() == CURRENT_STATE_PLAYING) {
            Timber.tag("VideoViewForGsy").d("pause %s , current = %s ", this, getGSYVideoManager().listener());
            VideoManager.pause(this);
            setStateAndUi(CURRENT_STATE_PAUSE);

            // Detaches this view as the render's surface listener so surface callbacks stop
            // reaching a paused view.
            if(mTextureView != null && mTextureView.getRenderImpl().getIGSYSurfaceListener() == this)
            {
                mTextureView.getRenderImpl().setIGSYSurfaceListener(null);
            }
        }
    }

    public void setVideo(ApiTie apiTie, int mPlayPosition, boolean inDetail, String callTag, boolean cache, Bitmap cover){

        this.apiTie = apiTie;
        this.inDetail = inDetail;
        this.mPlayPosition = mPlayPosition;
        coverUrl = apiTie.getSubCoverImage();
        // Resetting measured makes onMeasure use the new item's dimensions, which are copied just
        // below.
        measured = false;

        videoInfo.width = apiTie.getSubWidth();
        videoInfo.height = apiTie.getSubHeight();
        videoInfo.duration = apiTie.getSubDuration();

        mProgressBar.setProgress(0);
        setBackgroundColor(0);
        setVisibility(VISIBLE);
        ((ImageView)mStartButton).setImageResource(R.drawable.ic_video_play_small);
        setViewShowState(mStartButton, View.VISIBLE);

        if(mCover != null) {

            ImageLoader.with(getContext()).asBitmap()
                    .load(coverUrl).transition(new com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions().crossFade(300))
                    .placeholder(R.drawable.ic_default_color).error(R.drawable.ic_default_color).into(mCover);
        }

        if(!this.inDetail){
            VideoManager.getInstance().setMuted(true);
        }
        else {
            VideoManager.getInstance().setMuted(false);
        }

        // PlaybackHelper gets the URL, cache flag, position and call tag before playWhenLaidOut
        // can trigger resumePlay.
        PlaybackHelper.setup(this, this.apiTie.getPlayUrl(), cache, mPlayPosition, callTag);
        playWhenLaidOut(mPlayPosition);
    }


    @Override
    public void onPrepared() {
        super.onPrepared();
        // Applies the same mute rule as setVideo and resumePlay once the player is prepared.
        if(!inDetail){
            VideoManager.getInstance().setMuted(true);
        }else {
            VideoManager.getInstance().setMuted(false);
        }
    }

    /**
     * The first measure per item computes exact specs and caches them; later passes reuse them.
     * Example with a parent width of 1080 and maxHeight 540: a 1920x1080 video gives scale 1.78
     * and height 607, which exceeds 540, so scale becomes 1080/540 = 2, giving 960x540. A 1280x720
     * video fits at 1080x607. Unknown dimensions give at most the parent width and exactly 200dp
     * of height.
     */
    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {


        if(measured){
            super.onMeasure(widthSpec, heightSpec);
            return;
        }
        if(inDetail){
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        measuredWidth = MeasureSpec.getSize(widthMeasureSpec);

        if(videoInfo != null && videoInfo.width !=0 && videoInfo.height != 0) {

            float scale = videoInfo.width * 1.0f / measuredWidth;

            int height = (int) (videoInfo.height /scale);

            if(height > maxHeight){
                scale = videoInfo.height * 1.0f / maxHeight;
                widthSpec = MeasureSpec.makeMeasureSpec((int) (videoInfo.width * 1.0f / scale),MeasureSpec.EXACTLY);
                heightSpec = MeasureSpec.makeMeasureSpec(maxHeight,MeasureSpec.EXACTLY);
            }
            else {
                widthSpec = MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY);
                heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }

        }
        else {
            widthSpec = MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.AT_MOST);
            heightSpec = MeasureSpec.makeMeasureSpec(ScreenUtil.dp2px(200.0f), MeasureSpec.EXACTLY);
        }

        measured = true;
        super.onMeasure(widthSpec, heightSpec);

    }

    /**
     * Only list position 0 outside detail auto-starts; the one-shot listener removes itself after
     * its first call, so resumePlay runs once the view has a size.
     */
    private void playWhenLaidOut(int position) {
        if(position == 0 && !inDetail) {
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    resumePlay();
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
    }

    /**
     * Order matters: the texture view is attached, then this view becomes the manager's listener
     * (which pausePlay checks), then the state is set to playing.
     */
    public void startPlayback() {
        addTextureView();
        getGSYVideoManager().setListener(this);
        markPlaying();
    }

    public void markPlaying() {
        this.setStateAndUi(CURRENT_STATE_PLAYING);
    }

    /**
     * Walks up the parent chain until a view's context is an AppCompatActivity; returns null if
     * none is found.
     */
    private AppCompatActivity getActivity() {
        View view = this;
        do {
            Context context = view.getContext();

            if (context != null && context instanceof AppCompatActivity) {
                return (AppCompatActivity) context;
            }

            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        } while (view != null);

        return null;
    }

    /**
     * Every call initialises and returns the same VideoManager singleton with the application
     * context, so all instances share one player.
     */
    @Override
    public VideoManager getGSYVideoManager(){
        VideoManager.getInstance().init(getContext().getApplicationContext());
        return VideoManager.getInstance();
    }

    @Override
    protected void setStateAndUi(int state) {
        int oldState = getCurrentState();
        super.setStateAndUi(state);

        // Reports only on a real change: normal, pause, complete and error report a stop, and
        // playing reports a start; preparing and buffering report nothing.
        if(oldState != state) {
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
                default:
                    break;
            }
        }
    }

    private void reportPlayState(boolean start) {
        // No-op without an item or a reporter; sends the list position and item ID.
        if(apiTie == null) return;
        if(reporter != null) {
            if (start) {
                reporter.reportStart(mPlayPosition, apiTie.getId());
            } else {
                reporter.reportStop(mPlayPosition,apiTie.getId());
            }
        }
    }

    @Override
    public void onClick(final View v) {
        int old = getCurrentState();

        super.onClick(v);

        // Tracks the page only when the base click changed the state and the player is now in a
        // playing state.
        if(old != getCurrentState()){
            if(apiTie != null && isInPlayingState()){
                PageTracker.track("\u89c6\u9891", String.valueOf(apiTie.getId()));
            }
        }
    }

    @Override
    protected void setProgressAndTime(int progress, int secProgress, int currentTime, int totalTime) {
        super.setProgressAndTime(progress, secProgress, currentTime, totalTime);
        // The remaining time is total minus current, e.g. total 90000 and current 30000 format
        // 60000.
        if (remainTime != null) remainTime.setText(CommonUtil.stringForTime(totalTime - currentTime));
    }

    /**
     * Empty, so a double tap has no effect.
     */
    @Override
    protected void touchDoubleUp() {

    }

    /**
     * Clearing apiTie turns resumePlay and reportPlayState into no-ops until the next setVideo.
     * Width and height of -1 mark the dimensions as reset. The view is hidden and any pending
     * cover load is cleared, with exceptions from clearing only printed.
     */
    public void resetState(){
        Timber.tag("testRV").i( "---" + mPlayPosition + "_" + apiTie.getId());
        apiTie = null;

        measured = false;


        remainTime.setText("");
        mProgressBar.setProgress(0);
        videoInfo.width = -1;
        videoInfo.height = -1;
        videoInfo.duration = 0;
        setVisibility(GONE);
        try {
            ImageLoader.with(getContext()).clear(mCover);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
