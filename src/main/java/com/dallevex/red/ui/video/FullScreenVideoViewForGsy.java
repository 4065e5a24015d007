/*
 * A full-screen variant of the GSY-based video view that shows the post text, author name, avatar
 * and publish time over the player, and sends back, rotate and avatar taps to listeners or to the
 * user home page. setVideo lets the parent bind the video first and then fills the post and author
 * views. The Show state overrides hide every widget and then re-show the bottom container, start
 * button and top container, while the Clear overrides also hide the post text. The landscape flag,
 * set only by reportPlayState, decides whether controls auto-hide, and showAllControls turns
 * setViewShowState from forcing controls hidden into passing visibility through.
 */
package com.dallevex.red.ui.video;

import android.content.Context;
import android.graphics.Bitmap;
import androidx.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.red.R;
import com.dallevex.red.api.entity.recommend.ApiTie;
import com.dallevex.red.ui.user.activity.UserHomePageActivity;
import com.dallevex.red.util.TimeFormatUtil;
import com.jy.base.util.StringUtils;
import com.jy.base.util.imageloader.ImageLoader;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

public class FullScreenVideoViewForGsy extends VideoViewForGsy {
    public static final String TAG2 = "FullScreenVideoViewForGsy";
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.rotate)
    ImageView rotate;
    @BindView(R.id.ic_back)
    ImageView icBack;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.userIcon)
    ImageView userIcon;
    @BindView(R.id.desc)
    TextView desc;
    /**
     * Receives rotate taps; while it is null a rotate tap gets only the parent's click handling
     * and no pause.
     */
    OnFullScreenClickListener fullScreenClickListener;
    private OnBackClickListener backClickListener;
    /**
     * While false, setViewShowState ignores its arguments and hides the bottom container, progress
     * bar and start button instead; showAllControls sets it to true and no shown code sets it
     * back.
     */
    private boolean showAllControls = false;

    /**
     * Render view size read once, at the first pre-draw; changeUiToCompleteShow sizes the
     * thumbnail layout to it, so both stay 0 if no render view existed at that moment.
     */
    protected int renderWidth = 0;
    protected int renderHeight = 0;

    /**
     * Only sets the inherited mHadPlay flag; no playback is started here.
     */
    public void markPlayed() {
        mHadPlay = true;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        rotate.setOnClickListener(this);
        // The listener removes itself on its first call, so the render size is read once, at the
        // first layout pass; returning true lets that draw go ahead.
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (getRenderView() != null) {
                    renderWidth = getRenderView().getWidth();
                    renderHeight = getRenderView().getHeight();
                }
                getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
    }

    public void setOnFullScreenClickListener(OnFullScreenClickListener listener) {
        fullScreenClickListener = listener;
    }

    public void setOnBackClickListener(OnBackClickListener listener) {
        backClickListener = listener;
    }

    /**
     * Set by reportPlayState: true for landscape, false for portrait.
     */
    private boolean landscape;

    @Override
    public void setVideo(@NonNull ApiTie tie, int position, boolean isPause, String tie_id, boolean parentIsVisible, Bitmap bitmap) {
        super.setVideo(tie, position, isPause, tie_id, parentIsVisible, bitmap);
        // An empty content string leaves whatever text the content view already had.
        if (!StringUtils.isEmpty(tie.getContent())) {
            content.setText(tie.getContent());
        }
        updateUserInfo();
    }

    /**
     * With no author, name, avatar and time are all hidden. The publish time is parsed with
     * Long.parseLong, so a non-numeric string throws NumberFormatException, and is then formatted
     * by TimeFormatUtil. The back listener is attached in both branches.
     */
    private void updateUserInfo(){
        if(apiTie.getSimpleUser()==null){
            userName.setVisibility(View.GONE);
            userIcon.setVisibility(View.GONE);
            desc.setVisibility(View.GONE);
        }else {
            userName.setVisibility(View.VISIBLE);
            userIcon.setVisibility(View.VISIBLE);
            if(!StringUtils.isEmpty(apiTie.getPublishTime())){
                desc.setVisibility(View.VISIBLE);
                desc.setText(TimeFormatUtil.formatTime(Long.parseLong(apiTie.getPublishTime())));
            }else {
                desc.setVisibility(View.GONE);
            }
            userName.setText(apiTie.getSimpleUser().getNickName());
            userIcon.setOnClickListener(this);
            ImageLoader.with(this).load(apiTie.getSimpleUser().getFaceUrl()).into(userIcon);
        }
        icBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The parent's onClick runs first for every view, and the ids below add their own action
        // afterwards.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ic_back:
                if (backClickListener != null) {
                    backClickListener.onBackClick(view);
                }
                break;
            case R.id.rotate:
                if (fullScreenClickListener != null) {

                    // The pause happens only when a listener is set, and before the listener is
                    // told, so playback is already stopped when it reacts.
                    pausePlay();
                    fullScreenClickListener.onFullScreenClick(view);
                }
                break;
            // userIcon gets this click listener only in updateUserInfo's branch where the post has
            // an author.
            case R.id.userIcon:
                UserHomePageActivity.startWithInfo(getContext(), apiTie.getSimpleUser().getUserId(), apiTie.getSimpleUser().getFaceUrl(), apiTie.getSimpleUser().getNickName());
                break;
        }
    }

    public interface OnFullScreenClickListener {
        public void onFullScreenClick(View view);
    }

    public interface OnBackClickListener {
        public void onBackClick(View view);
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        // In landscape the parent's timer is started directly, which skips this class's override
        // and its hideNavKey call; in portrait the override runs, cancels the timer and keeps the
        // controls up.
        if (landscape) {
            super.startDismissControlViewTimer();
        } else {
            startDismissControlViewTimer();
        }
    }

    /**
     * Stops both the progress-update timer and the control auto-hide timer in one call.
     */
    public void cancelTimers() {
        cancelProgressTimer();
        cancelDismissControlViewTimer();
    }

    public FullScreenVideoViewForGsy(Context context) {
        super(context);
    }

    public FullScreenVideoViewForGsy(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.red_layout_fullscreen_playable_control;
    }

    /**
     * While showAllControls is false, every call hides the same three views whatever it asked for;
     * a request to show mTopContainer does nothing, and a passed view other than those three keeps
     * its state.
     */
    @Override
    protected void setViewShowState(View view, int visibility) {
        if (showAllControls) {
            super.setViewShowState(view, visibility);
        } else {
            super.setViewShowState(mBottomContainer, View.GONE);
            super.setViewShowState(mBottomProgressBar, View.GONE);

            super.setViewShowState(mStartButton, View.GONE);

        }
    }

    public void showAllControls() {
        // The flag is set first so the calls below reach the parent and really make the views
        // visible.
        showAllControls = true;
        setViewShowState(mBottomContainer, View.VISIBLE);
        setViewShowState(mBottomProgressBar, View.VISIBLE);
        setViewShowState(mStartButton, View.VISIBLE);
        setViewShowState(mTopContainer, View.VISIBLE);
        content.setVisibility(VISIBLE);
    }


    /**
     * Shared pattern of the Show overrides: the parent applies its state, hideAllWidget clears
     * everything, then the three containers are shown again, all filtered through
     * setViewShowState; the bottom progress bar is not re-shown.
     */
    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        hideAllWidget();
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mTopContainer, VISIBLE);
    }

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        hideAllWidget();
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mTopContainer, VISIBLE);
    }

    /**
     * The Clear states hide only the post text on top of what the parent changes.
     */
    @Override
    protected void changeUiToPrepareingClear() {
        super.changeUiToPrepareingClear();
        content.setVisibility(GONE);
    }

    @Override
    protected void changeUiToClear() {
        super.changeUiToClear();
        content.setVisibility(GONE);
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        hideAllWidget();
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mTopContainer, VISIBLE);
    }

    @Override
    protected void changeUiToPlayingBufferingClear() {
        super.changeUiToPlayingBufferingClear();
        content.setVisibility(GONE);
    }

    /**
     * Playing, paused and complete states also show the post text; normal, preparing and buffering
     * leave it as it was.
     */
    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        hideAllWidget();
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mTopContainer, VISIBLE);
        content.setVisibility(VISIBLE);
    }

    @Override
    protected void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        hideAllWidget();
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mTopContainer, VISIBLE);
        content.setVisibility(VISIBLE);
    }

    /**
     * Unlike the state methods, this also hides the thumbnail layout and re-shows nothing.
     */
    public void hideAllViews() {
        hideAllWidget();
        content.setVisibility(GONE);
        mThumbImageViewLayout.setVisibility(GONE);
    }

    @Override
    public void startAfterPrepared() {
        super.startAfterPrepared();
        hideAllWidget();
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mTopContainer, VISIBLE);
    }

    /**
     * The thumbnail layout takes the size read at the first pre-draw, 0 by 0 if none was read, and
     * the cover loads the post's sub cover image with a 200 ms crossfade and a default color
     * placeholder.
     */
    @Override
    protected void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
        hideAllWidget();
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mTopContainer, VISIBLE);
        content.setVisibility(VISIBLE);
        mThumbImageViewLayout.getLayoutParams().width=renderWidth;
        mThumbImageViewLayout.getLayoutParams().height=renderHeight;
        ImageLoader.with(getContext()).asBitmap().load(apiTie.getSubCoverImage())
                .transition(new com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions().crossFade(200)).placeholder(R.drawable.ic_default_color).into(mCover);
    }

    @Override
    protected void changeUiToCompleteClear() {
        super.changeUiToCompleteClear();
        content.setVisibility(GONE);
    }

    /**
     * Portrait cancels any pending auto-hide so controls stay up; both branches then hide the
     * navigation keys through CommonUtil.
     */
    @Override
    protected void startDismissControlViewTimer() {
        if (landscape) {
            super.startDismissControlViewTimer();
        } else {
            cancelDismissControlViewTimer();
        }
        CommonUtil.hideNavKey(getContext());
    }

    @Override
    protected void changeUiToPlayingClear() {
        super.changeUiToPlayingClear();
        content.setVisibility(GONE);
    }

    @Override
    protected void changeUiToPauseClear() {
        super.changeUiToPauseClear();
        content.setVisibility(GONE);
    }

    /**
     * The parameter shadows the rotate field, hence this.rotate. false restores the icon and the
     * post text and clears landscape.
     */
    public void reportPlayState(boolean rotate) {
        // true also swaps in the landscape icon and hides the post text; after that,
        // startDismissControlViewTimer arms the parent's timer instead of cancelling it.
        if (rotate) {
            landscape = rotate;
            this.rotate.setImageResource(R.drawable.land_rotate);
            content.setVisibility(GONE);
        } else {
            landscape = false;
            this.rotate.setImageResource(R.drawable.ic_video_rotate);
            content.setVisibility(VISIBLE);
        }
    }

    /**
     * The post text hides together with the controls when auto-hide fires.
     */
    @Override
    protected void onDismissControlView() {
        super.onDismissControlView();
        content.setVisibility(GONE);
    }
}
