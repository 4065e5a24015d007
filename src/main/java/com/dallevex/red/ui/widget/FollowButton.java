/*
 * A follow and unfollow toggle for one user. A bindData overload stores the user id and follow
 * flags, and optionally the post and fragment, then updateFollowStatus turns the flags into
 * background, label and text color. A tap goes through the click aspect to onClickBody, which asks
 * for confirmation before an unfollow and then runs execFollowAction. That method swaps the label
 * for a progress bar and sends the request; on a zero result it flips mIsBeenFollowed, updates the
 * bound post's user, posts refresh events and adjusts the cached followee count. mFollowRequesting
 * stops a second tap from starting a parallel request.
 */
package com.dallevex.red.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.dallevex.red.R;
import com.dallevex.red.RedApplication;
import com.dallevex.red.aop.Aspect;
import com.dallevex.red.data.local.DbService;
import com.dallevex.red.data.model.CommonResponse;
import com.dallevex.red.data.model.MyProfileResponse;
import com.dallevex.red.data.model.Post;
import com.dallevex.red.data.model.UserBase;
import com.dallevex.red.data.model.UserCounter;
import com.dallevex.red.data.observer.DisposableObserverWrapper;
import com.dallevex.red.data.remote.FeedApiService;
import com.dallevex.red.event.RefreshPostEvent;
import com.dallevex.red.event.RefreshProfileEvent;
import com.dallevex.red.model.RedPost;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.HomeActivity;
import com.dallevex.red.ui.profile.ProfileActivity;
import com.dallevex.red.utils.DialogUtils;
import com.dallevex.red.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

public class FollowButton extends FrameLayout implements View.OnClickListener {

    /**
     * True when the bound user is shown as followed: a tap then asks to unfollow, and the flag is
     * flipped only after a successful response.
     */
    public boolean mIsBeenFollowed;
    /**
     * Set only by the three-argument bindData; it changes the label only together with
     * mIsBeenFollowed, which selects the mutual text.
     */
    public boolean mIsFollowed;

    /**
     * Set only by the post overload of bindData; when present, a successful request writes the new
     * state into its UserBase and may post a RefreshPostEvent.
     */
    public Post mPost;
    public RedPost mRedPost;

    public AppCompatTextView mFollowText;
    public ProgressBar mProgressbar;
    /**
     * Label saved before the progress bar hides it, restored when the request fails or returns a
     * non-zero result.
     */
    public String mLastText;
    public Fragment mFragment;

    @Inject
    public FeedApiService mFeedApiService;

    /**
     * Posted with a delay by closeProgressbar, so it can still be pending when the next request
     * starts.
     */
    public Runnable mHideProgressRunnable = new Runnable() {
        @Override
        public void run() {
            mProgressbar.setVisibility(GONE);
        }
    };

    public FollowButton(Context context) {
        super(context);
        // Each constructor inflates the same layout into this frame.
        inflate(context, R.layout.view_follow_button, this);
    }

    public FollowButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_follow_button, this);
    }

    public FollowButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_follow_button, this);
    }

    public FollowButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflate(context, R.layout.view_follow_button, this);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        mFollowText = findViewById(R.id.tv_follow);
        mProgressbar = findViewById(R.id.progress_bar);
        // mFeedApiService, which execFollowAction uses, is injected here.
        RedApplication.getRedComponent().inject(this);
        // The whole frame is the click target, not only the inner text.
        setOnClickListener(this);
    }

    /**
     * Both flags true give the mutual label, mIsBeenFollowed alone gives the followed label, and
     * both followed states share the corner background with gray text. With mIsBeenFollowed false
     * the plain follow label shows, whatever mIsFollowed holds.
     */
    public void updateFollowStatus() {
        int resBg, resTextColor, resText;
        boolean isFollowStatus;
        // The unfollowed style depends on the host: the publish background with white text inside
        // ProfileActivity, the unfollow background with red text elsewhere.
        if (getContext() instanceof ProfileActivity) {
            resBg = R.drawable.ripple_publish_bg;
            resTextColor = R.color.color_white;
        } else {
            resBg = R.drawable.ripple_unfollow_bg;
            resTextColor = R.color.color_red;
        }

        if (mIsBeenFollowed && mIsFollowed) {
            isFollowStatus = true;
            resText = R.string.common_followed_mutual;
        } else if (mIsBeenFollowed) {
            isFollowStatus = true;
            resText = R.string.common_followed;
        } else {
            isFollowStatus = false;
            resText = R.string.common_follow;
        }
        setBackgroundResource(isFollowStatus ? R.drawable.ripple_follow_btn_cornor_bg : resBg);
        mFollowText.setText(resText);
        mFollowText.setTextColor(isFollowStatus ? getContext().getResources().getColor(R.color.color_gray) : getContext().getResources().getColor(resTextColor));

    }

    /**
     * Leaves mIsFollowed, mPost and mFragment as an earlier bind set them, which matters when the
     * view is reused.
     */
    public void bindData(long userId, boolean isBeenFollowed) {
        mUserId = userId;
        mIsBeenFollowed = isBeenFollowed;
        updateFollowStatus();
    }

    public void bindData(long userId,boolean isBeenFollowed,boolean isFollow){
        mUserId = userId;
        mIsBeenFollowed = isBeenFollowed;
        mIsFollowed = isFollow;
        updateFollowStatus();
    }
    public void bindData(UserBase user, Fragment fragment) {
        this.mFragment = fragment;
        mUserId = user.getUdbId();
        mIsBeenFollowed = user.getBeenFollowed();
        updateFollowStatus();
    }

    /**
     * The post must carry a non-null UserBase, whose id and follow flag are read here; mRedPost is
     * only stored and returned by getRedPost.
     */
    public void bindData(Post post, Fragment fragment,RedPost redPost) {
        this.mPost = post;
        this.mFragment = fragment;
        this.mRedPost = redPost;

        UserBase userBase = mPost.getUserBase();
        mUserId = userBase.getUdbId();
        mIsBeenFollowed = userBase.getBeenFollowed();
        updateFollowStatus();
    }

    /**
     * Keeps the spinner up for at least 200 ms after start. If 50 ms have passed, the hide is
     * posted with a 150 ms delay; if 250 ms have passed, any pending hide is removed and the bar
     * hides at once.
     */
    private void closeProgressbar(long start) {
        long delta = System.currentTimeMillis() - start;
        long time = 200;
        if (delta < time) {
            long delay = time - delta;
            mProgressbar.postDelayed(mHideProgressRunnable, delay);
            RedLog.d("close progressbar delay " + delay + " after dismiss");
        } else {
            RedLog.d("close progressbar cost > 200ms");
            removeMessageCallback();
            mProgressbar.setVisibility(GONE);
        }

    }

    private void removeMessageCallback() {
        if (mProgressbar.getHandler() != null) {
            mProgressbar.getHandler().removeCallbacks(mHideProgressRunnable);
        }
    }

    /**
     * Target user id sent with the request; every bindData overload sets it.
     */
    public long mUserId;
    /**
     * Set on entry to execFollowAction and cleared in doFinally; while it is true, further taps
     * return at once.
     */
    private boolean mFollowRequesting;
    private void execFollowAction() {
        if (mFollowRequesting) {
            return;
        }
        mFollowRequesting = true;
        // The state to apply on success is fixed here, from the same flag the request is sent
        // with.
        final boolean follow = !mIsBeenFollowed;
        final long start = System.currentTimeMillis();
        // Cancels a hide still pending from an earlier request, so it cannot hide this request's
        // spinner.
        removeMessageCallback();
        mLastText = mFollowText.getText().toString();
        mFollowText.setText(null);
        mProgressbar.setVisibility(VISIBLE);

        // The current flag is sent along with the user id; callbacks move to the main thread
        // because they touch views.
        mFeedApiService.follow(mUserId, mIsBeenFollowed)
                .observeOn(AndroidSchedulers.mainThread())
                // Also runs when a screen's pause disposes the request, so the button takes taps
                // again.
                .doFinally(() -> mFollowRequesting = false)
                .subscribe(new DisposableObserverWrapper<CommonResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The old label returns, the spinner closes with the same 200 ms floor,
                        // and the error message is toasted.
                        mFollowText.setText(mLastText);
                        closeProgressbar(start);
                        ToastUtils.showToast(e.getMessage());
                    }

                    @Override
                    public void onNext(CommonResponse resp) {
                        // The spinner closes for every response. Only result 0 counts as success;
                        // any other result restores the label and toasts the response message.
                        closeProgressbar(start);
                        if (resp.getResult() == 0) {
                            mIsBeenFollowed = follow;

                            // Keeps the bound post's user in step with the button.
                            if (mPost != null && mPost.getUserBase() != null) {
                                mPost.getUserBase().setBeenFollowed(mIsBeenFollowed);
                            }

                            updateFollowStatus();
                            // No RefreshPostEvent is posted while hosted in HomeActivity;
                            // elsewhere the event carries type 4, the post id and the new follow
                            // state.
                            if (mPost != null && !(getContext() instanceof HomeActivity)) {
                                RefreshPostEvent event = new RefreshPostEvent(4, mPost.getId());
                                event.setStatus(follow);
                                EventBus.getDefault().post(event);
                            }
                            updateUserCounter(follow);
                        } else {
                            mFollowText.setText(mLastText);
                            ToastUtils.showToast(resp.getMsg());
                        }
                    }
                });
    }

    /**
     * Adds 1 on follow or subtracts 1 on unfollow from the cached profile's followee count and
     * saves it, so 10 becomes 11 after a follow. RefreshProfileEvent is posted even when no cached
     * profile or counter exists.
     */
    private void updateUserCounter(boolean follow) {
        MyProfileResponse myProfile = DbService.getMyProfile();
        if (myProfile != null && myProfile.getUserCounter() != null) {
            UserCounter userCounter = myProfile.getUserCounter();
            userCounter.setFolloweeCount(userCounter.getFolloweeCount() + (follow ? 1 : -1));
            DbService.saveMyProfile(myProfile);
        }
        EventBus.getDefault().post(new RefreshProfileEvent());
    }

    public boolean getIsBeenFollowed() {
        return mIsBeenFollowed;
    }

    public RedPost getRedPost() {
        return mRedPost;
    }

    /**
     * Built once in the static initializer and passed to each JoinPoint that onClick creates.
     */
    public static JoinPoint.StaticPart onClickStaticPart = null;

    static {
        initJoinPoints();
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("FollowButton.java", FollowButton.class);
        // Describes the execution of onClick(View) on this class.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dallevex.red.ui.widget.FollowButton", "android.view.View", "v", "", "void"), 89);
    }

    // Actual click handling, invoked through the click aspect.
    public static final void onClickBody(FollowButton followButton, View view, JoinPoint joinPoint) {
        // An unfollow runs only from the callback given to the confirmation dialog; a follow
        // starts at once.
        if (followButton.mIsBeenFollowed) {
            DialogUtils.showSimpleDialog(followButton.getContext(), null
                    , followButton.getContext().getString(R.string.dialog_unfollow_message), () -> {
                        followButton.execFollowAction();
                    });
        } else {
            followButton.execFollowAction();
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // Clicks are not handled directly. The button, view and join point are packed into a
            // closure for Aspect.onClickListener, and onClickBody runs when that closure is run.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            Aspect aspect = Aspect.aspectOf();
            FollowButtonOnClickClosure closure = new FollowButtonOnClickClosure(new Object[]{this, view, joinPoint});
            aspect.onClickListener(closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Anything thrown by the aspect or the body propagates unchanged, checked or not.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable pass without a throws clause; the return
        // type only lets callers write throw.
        throw (T) thrown;
    }
}
