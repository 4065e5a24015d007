/*
 * Shows the author row of a feed item (avatar, nickname, post time and follow button) and fills it
 * from either a post or a question. In onFinishInflate, ButterKnife wires the inflated child views
 * into the public fields; after that, one of the bind methods must run before clicks or the follow
 * button do anything useful. Each bind stores the author in mUserBase, which the nickname listener
 * and onClick read when tapped. The post variant also replaces the avatar's click listener so that
 * it logs a statistics event specific to the current tab.
 */
package com.dallevex.red.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallevex.red.R;
import com.dallevex.red.aop.statistics.StatisticsManager;
import com.dallevex.red.aop.statistics.listener.AspectClickListener;
import com.dallevex.red.data.model.Question;
import com.dallevex.red.data.model.UserBase;
import com.dallevex.red.model.RedPost;
import com.dallevex.red.ui.home.follow.FollowTabFragment;
import com.dallevex.red.ui.home.question.QuestionTabFragment;
import com.dallevex.red.ui.home.recommend.RecommendTabFragment;
import com.dallevex.red.ui.profile.ProfileActivity;
import com.dallevex.red.utils.DateUtils;
import com.dallevex.red.utils.ImageUtils;
import com.dallevex.red.utils.UiUtil;
import com.dallevex.red.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

public class FeedAuthorView extends ConstraintLayout {
    @BindView(R.id.iv_post_detail_avatar)
    public AppCompatImageView mAvatarIv;
    @BindView(R.id.tv_post_detail_name)
    public NickNameView mNickName;
    @BindView(R.id.tv_post_detail_time)
    public AppCompatTextView mTimeTv;
    //操作
    @BindView(R.id.btn_post_detail_follow)
    public FollowButton mFollowBtn;

    /**
     * Author of the last bound item. It is null until a bind method runs, and onClick checks for
     * that before opening a profile.
     */
    public UserBase mUserBase;

    public FeedAuthorView(Context context) {
        super(context);
    }

    /**
     * Inflates the author layout with this view as root, so the layout's children are attached
     * directly to this ConstraintLayout.
     */
    public FeedAuthorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.recyclerview_item_recommend_author, this);
    }

    public FeedAuthorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.recyclerview_item_recommend_author, this);
    }

    /**
     * Setting the avatar listener here overrides the one installed by the view binding, so onClick
     * no longer receives avatar taps once a post has been bound.
     */
    public void bind(Fragment fragment, RedPost post) {

        mAvatarIv.setOnClickListener(new AspectClickListener("") {

            @Override
            public void onClickDiy(View view, String key) {
                ProfileActivity.start(fragment.getContext(), post.getPost().getUserBase().getUdbId());
                if (fragment instanceof RecommendTabFragment) {
                    Map<String, String> map = new HashMap<>();
                    String type;
                    // Recommend type 2 is reported as "hot"; any other value, for example 0, is
                    // reported as "normal".
                    if (post.getPost().getRecommendType() == 2) {
                        type = "hot";
                    } else {
                        type = "normal";
                    }
                    map.put("recommend_type", type);
                    StatisticsManager.getInstance().onEvent("usr/click/usrpic-post/recommend", map);
                }
                if (fragment instanceof FollowTabFragment) {
                    Map<String, String> map = new HashMap<>();
                    // In the follow tab, hot posts are reported with source_type "behavior" and
                    // all others with "follow".
                    map.put("source_type", post.isHot() ? "behavior" : "follow");
                    StatisticsManager.getInstance().onEvent("usr/click/usrpic-post/follow", map);
                }
            }
        });

        mUserBase = post.getPost().getUserBase();
        ImageUtils.displayCircle(mAvatarIv, mUserBase.getAvatar());
        mNickName.bind(mUserBase, 2);
        // The lambda reads mUserBase at tap time, so it always opens the profile of the most
        // recently bound author.
        mNickName.setOnClickListener(v ->
                ProfileActivity.start(getContext(), mUserBase.getUdbId())
        );
        // The time is hidden only in the recommend tab, but its text is set below in every case.
        if (fragment instanceof RecommendTabFragment) {
            mTimeTv.setVisibility(View.GONE);
        } else {
            mTimeTv.setVisibility(View.VISIBLE);
        }
        mTimeTv.setText(DateUtils.getTipsTime(post.getPost().getPostTimestamp()));

        // The follow button is hidden when the author's id equals UserUtils.getUdbId(); otherwise
        // it is shown and bound to the post.
        if (mFollowBtn != null) {
            if (mUserBase.getUdbId() == UserUtils.getUdbId()) {
                mFollowBtn.setVisibility(View.GONE);
            } else {
                mFollowBtn.setVisibility(View.VISIBLE);
                mFollowBtn.bindData(post.getPost(), fragment, post);
            }
        }
    }

    public void bind(Fragment fragment, Question question) {
        mUserBase = question.getUserBase();

        ImageUtils.displayCircle(mAvatarIv, mUserBase.getAvatar());
        mNickName.bind(mUserBase, 2);
        mNickName.setOnClickListener(v ->
                ProfileActivity.start(getContext(), mUserBase.getUdbId())
        );
        // Same rule as the post variant, applied to the question tab instead of the recommend tab.
        mTimeTv.setVisibility(fragment instanceof QuestionTabFragment ? GONE : VISIBLE);
        mTimeTv.setText(DateUtils.getTipsTime(question.getGmtCreate()));
        // Unlike the post variant, bindData below runs even when the button has been hidden for
        // the author's own id.
        mFollowBtn.setVisibility(mUserBase.getUdbId() != UserUtils.getUdbId() ? VISIBLE : GONE);

        mFollowBtn.bindData(mUserBase, fragment);
    }

    @OnClick({R.id.iv_post_detail_avatar})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_post_detail_avatar) {
            // Does nothing for taps before any bind, and for ids of zero or below.
            if (mUserBase != null && mUserBase.getUdbId() > 0) {
                ProfileActivity.start(getContext(), mUserBase.getUdbId());
            }
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Has to run after inflation so the id lookups find the child views; the annotated fields
        // stay null until this call.
        ButterKnife.bind(this);
        setBackgroundColor(getContext().getResources().getColor(R.color.white));

        // Deferred with post so the change runs once the view is attached and its parent has
        // assigned layout params. It then forces full width, a 60dp height and 15dp padding on
        // both sides.
        post(() -> {
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.width = ViewGroup.MarginLayoutParams.MATCH_PARENT;
            layoutParams.height = UiUtil.dipToPixels(60.0F);
            setLayoutParams(layoutParams);

            int padding = UiUtil.dipToPixels(15.0F);
            setPadding(padding, 0, padding, 0);
        });
    }
}
