/*
 * Text view that shows a post's like state as a start-side icon next to the like count, and
 * toggles the like when tapped. onClick gathers labels that depend on the hosting fragment and
 * reports them through passForAop, which runs an AspectJ statistics advice. It then updates the
 * post and the UI at once and calls FeedApiService.likePost, handling the answer on the main
 * thread by either posting a RefreshPostEvent or rolling the change back. A bindData call must
 * come before any click, because onClick and refreshLikeStatus read mPost. The service field is
 * filled by injection in onFinishInflate.
 */
package com.dallevex.red.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.dallevex.red.R;
import com.dallevex.red.RedApplication;
import com.dallevex.red.data.model.CommonResponse;
import com.dallevex.red.data.model.Post;
import com.dallevex.red.data.observer.DisposableObserverWrapper;
import com.dallevex.red.data.remote.FeedApiService;
import com.dallevex.red.data.statistics.AspectStatistics;
import com.dallevex.red.data.statistics.StatisticsManager;
import com.dallevex.red.event.RefreshPostEvent;
import com.dallevex.red.model.RedPost;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.HomeActivity;
import com.dallevex.red.ui.home.follow.FollowTabFragment;
import com.dallevex.red.ui.home.recommend.RecommendTabFragment;
import com.dallevex.red.utils.StringUtils;
import com.dallevex.red.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import org.greenrobot.eventbus.EventBus;

/**
 * 点赞按钮
 */

public class LikeButton extends AppCompatTextView {

    /**
     * Static join point for passForAop, set once in ajc$preClinit during class initialization.
     */
    public static JoinPoint.StaticPart ajc$tjp_0 = null;

    /**
     * Post whose like flag and counter are shown here; clicks and rollbacks change this object in
     * place.
     */
    public Post mPost;

    /**
     * Both icons come from XML attributes and are set only by the constructors that call
     * initAttrs, so they stay null when the view is built from a Context alone.
     */
    public Drawable mUnLikeIcon;

    public Drawable mLikedIcon;

    @Inject
    public FeedApiService mFeedApiService;

    /**
     * Read only to choose which statistics labels a click reports.
     */
    public Fragment mFragment;

    public RedPost mRedPost;

    static {
        ajc$preClinit();
    }

    public LikeButton(Context context) {
        super(context);
    }

    public LikeButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public LikeButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    // passForAop 织入点的静态信息
    public static void ajc$preClinit() {
        Factory factory = new Factory("LikeButton.java", LikeButton.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "passForAop", "com.dallevex.red.ui.widget.LikeButton", "android.view.View:java.lang.String",
                "view:about", "", "void"), 103);
    }

    private void initAttrs(Context context, @Nullable AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LikeButton);
        mUnLikeIcon = typedArray.getDrawable(R.styleable.LikeButton_lb_unliked_icon);
        mLikedIcon = typedArray.getDrawable(R.styleable.LikeButton_lb_liked_icon);
        // The TypedArray is recycled once both drawables have been read; it must not be used after
        // this.
        typedArray.recycle();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Fills mFeedApiService, which onClick needs before its first network call.
        RedApplication.getRedComponent().inject(this);

        setOnClickListener(this::onClick);
        setClickable(true);
        setFocusable(true);
    }

    public void bindData(Post post, Fragment fragment, RedPost redPost) {
        this.mPost = post;
        this.mRedPost = redPost;
        this.mFragment = fragment;
        // The tag holds a Boolean that is true while the post is not liked.
        setTag(!mPost.getIsLiked()); // 记录点赞按钮的可用状态
        refreshLikeStatus();
    }

    public void bindData(Post post) {
        this.mPost = post;
        setTag(!mPost.getIsLiked()); // 记录点赞按钮的可用状态
        refreshLikeStatus();
    }

    private void refreshLikeStatus() {
        Drawable leftDrawable = mPost.getIsLiked() ? mLikedIcon : mUnLikeIcon;
        setCompoundDrawablesRelativeWithIntrinsicBounds(leftDrawable, null, null, null);
        // A count of zero or less clears the text instead of showing "0".
        if (mPost.getPostCounter().getLikedCount() > 0) {
            setText(String.valueOf(mPost.getPostCounter().likedCount));
        } else {
            setText(null);
        }
    }

    public void onClick(View view) {

        Map<String, String> params = new HashMap<>();
        // For example, a hot post in the follow tab reports source_type=behavior, and any other
        // post there reports follow; with no RedPost, no label is added.
        if (mFragment instanceof FollowTabFragment) {
            if (mRedPost != null) {
                if (mRedPost.isHot()) {
                    params.put("source_type", "behavior");
                } else {
                    params.put("source_type", "follow");
                }
            }
        }

        if (mFragment instanceof RecommendTabFragment) {
            if (mRedPost != null) {
                int type = mRedPost.getPost().getRecommendType();
                // A recommend type of 2 maps to hot, and every other value maps to normal.
                if (type == 2) {
                    params.put("recommend_type", "hot");
                } else {
                    params.put("recommend_type", "normal");
                }
            }
        }
        // isClick records the state before the toggle, so "true" means this click is an unlike.
        params.put("isClick", String.valueOf(mPost.getIsLiked()));
        passForAop(view, StringUtils.map2String(params));
        // The icon and count change before the request is sent. A failed request or a nonzero
        // result rolls them back.
        boolean isLiked = !mPost.getIsLiked();
        // 模拟数据改变
        {
            mPost.setIsLiked(isLiked);
            // 点赞数量也需要模拟计算后立刻更新UI
            if (isLiked) {
                // For example, an unliked post with 5 likes becomes liked with 6, and the icon and
                // text update before the server answers.
                mPost.getPostCounter().setLikedCount(mPost.getPostCounter().getLikedCount() + 1);
            } else {
                mPost.getPostCounter().setLikedCount(mPost.getPostCounter().getLikedCount() - 1);
            }
            refreshLikeStatus();
            setTag(!isLiked);

        }

        // Captures the current post so the callbacks roll back this exact object even if bindData
        // later rebinds the button.
        final Post post = mPost;
        mFeedApiService.likePost(post.getId(), isLiked)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserverWrapper<CommonResponse>() {
                    @Override
                    public void onNext(CommonResponse response) {
                        // A result of 0 counts as success. Any other result shows the server
                        // message and restores the previous state.
                        if (response.getResult() == 0) {
                            sendRefreshFeedEvent(isLiked);
                        } else {
                            rollbackLike(post, isLiked);
                            ToastUtils.showToast(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rollbackLike(post, isLiked);
                        ToastUtils.showToast(e.getMessage());
                    }
                });
    }

    private void rollbackLike(Post post, boolean isLiked) {
        // Undoes the local change: a failed like with the count at 6 returns the post to unliked
        // with 5.
        post.setIsLiked(!isLiked);
        int delta = isLiked ? -1 : 1;
        post.getPostCounter().setLikedCount(post.getPostCounter().getLikedCount() + delta);
        // The UI is redrawn only if this button still shows the same post.
        if (mPost == post) {
            refreshLikeStatus();
            setTag(isLiked);
        }
    }

    private void sendRefreshFeedEvent(boolean isLiked) {
        // 首页不发送刷新事件
        if (!(getContext() instanceof HomeActivity)) {
            RefreshPostEvent event = new RefreshPostEvent(2, mPost.getId());
            // The event count carries the change: +1 after a like, -1 after an unlike.
            event.setCount(isLiked ? 1 : -1);
            EventBus.getDefault().post(event);
        }
    }

    // 点击统计：从织入点参数中取出 view 和统计信息上报
    public static final void passForAop_aroundBody1$advice(LikeButton button, View view, String about, JoinPoint joinPoint,
            AspectStatistics statistics, ProceedingJoinPoint proceedingJoinPoint) {
        RedLog.d("LikeButton aspect");
        proceedingJoinPoint.getTarget();
        Object[] args = proceedingJoinPoint.getArgs();
        // The advice reads the clicked view and the serialized label string from the join-point
        // arguments.
        if (args != null && args.length > 0) {
            View clickedView = (View) args[0];
            String clickAbout = (String) args[1];
            RedLog.d("LikeButton postId:" + clickAbout);
            StatisticsManager.getInstance().onClickEvent(clickedView, clickAbout);
        }
        // The passForAop body is empty, so calling passForAop only triggers this statistics
        // advice.
        passForAop_aroundBody0(button, view, about, proceedingJoinPoint);
    }

    public void passForAop(View view, String about) {
        // The join point carries the view and the label string as its two arguments.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view, about);
        passForAop_aroundBody1$advice(this, view, about, joinPoint, AspectStatistics.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    public static final void passForAop_aroundBody0(LikeButton button, View view, String about, JoinPoint joinPoint) {}

    public RedPost getRedPost() {
        return mRedPost;
    }
}
