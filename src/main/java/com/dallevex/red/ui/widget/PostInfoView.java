/*
 * Shows one post's text, related shapes, like button and comment count, and handles comment and
 * share taps. The constructors inflate the layout, and onFinishInflate binds the child views;
 * bindData then stores the post, optionally with the hosting fragment, and fills every view
 * through initView. Shape names become clickable spans backed by ShapeClickListener. Comment and
 * share taps arrive through the binding's listeners, send statistics keyed on the type of the
 * hosting fragment, and open the post page or a share dialog.
 */
package com.dallevex.red.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallevex.red.R;
import com.dallevex.red.aop.statistics.StatisticsManager;
import com.dallevex.red.data.model.Post;
import com.dallevex.red.data.model.PostCounter;
import com.dallevex.red.data.model.PostShape;
import com.dallevex.red.event.InputMethodEvent;
import com.dallevex.red.model.RedPost;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.home.follow.FollowTabFragment;
import com.dallevex.red.ui.home.recommend.RecommendTabFragment;
import com.dallevex.red.ui.post.PostActivity;
import com.dallevex.red.ui.post.PostFragment;
import com.dallevex.red.ui.search.SearchActivity;
import com.dallevex.red.ui.widget.dialog.ShareDialog;
import com.dallevex.red.ui.widget.textview.ExpandedTextView;
import com.dallevex.red.utils.StringUtils;
import com.dallevex.red.utils.UiUtil;
import com.jaychang.st.SimpleText;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 帖子信息（内容，点赞，评论等）
 */
public class PostInfoView extends ConstraintLayout {

    @BindView(R.id.tv_post_detail_content)
    public ExpandedTextView mContentTv;
    @BindView(R.id.tv_post_detail_shapes)
    public AppCompatTextView mShapesTv;

    @BindView(R.id.tv_post_detail_like_counts)
    public LikeButton mLikeTv;

    @BindView(R.id.tv_post_detail_comment_counts)
    public AppCompatTextView mCommentTv;

    /**
     * Set only by bindData; commentClick, shareClick and setShapeClickListener read it, so
     * bindData must come first.
     */
    public RedPost mPost;

    public ShareDialog mShareDialog;

    /**
     * Only the two-argument bindData sets this; the one-argument overload leaves any earlier value
     * in place, and statistics parameters depend on its type.
     */
    public Fragment mFragment;


    public PostInfoView(Context context) {
        super(context);
        // Passing this as the root attaches the layout's children directly to this view.
        inflate(context, R.layout.recyclerview_header_post_info, this);
    }

    public PostInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.recyclerview_header_post_info, this);
    }

    public PostInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.recyclerview_header_post_info, this);
    }

    public void bindData(RedPost redPost) {
        mPost = redPost;
        initView(redPost);
    }

    public void bindData(RedPost redPost , Fragment fragment) {
        mPost = redPost;
        mFragment = fragment;
        // Passes fragment and post to the content view before initView calls setSuperText on it.
        if(mContentTv != null){
            mContentTv.setFragmentAndRedPost(mFragment,mPost);
        }
        initView(redPost);
    }

    /**
     * Expects redPost.getPost() and its PostCounter to be non-null; the like button gets
     * mFragment, so the fragment must already be stored.
     */
    private void initView(RedPost redPost) {
        setPostContent(redPost.getPost());
        setShapeText(redPost.getPost().getRelatedShapes());

        PostCounter postCounter = redPost.getPost().getPostCounter();

        mLikeTv.bindData(redPost.getPost(),mFragment,redPost);
        setCommentCounts(postCounter.getCommentCount());
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Runs after the children exist, so the @BindView fields and click handlers can be filled.
        // Padding is 15dp on left and right, 10dp at the bottom and none at the top.
        ButterKnife.bind(this);
        int horizontalPadding = UiUtil.dipToPixels(getContext(), 15);
        setPadding(horizontalPadding, 0, horizontalPadding, UiUtil.dipToPixels(getContext(), 10));
    }

    private void setPostContent(Post post) {
        String text = post.getContent();
        mContentTv.setPostId(post.getId());
        mContentTv.setPostId(post.getId());
        // The content view is hidden only when the text is empty and there is no topic display
        // name; empty text with a topic name stays visible.
        if (TextUtils.isEmpty(text)
                && (post.getPostTopic() == null || TextUtils.isEmpty(post.getPostTopic().getTopicDisplayName()))) {
            mContentTv.setText(null);
            mContentTv.setVisibility(GONE);
        } else {
            mContentTv.setVisibility(VISIBLE);
            // Inside SearchActivity the text is set plainly, with no topic or expansion.
            if (getContext() instanceof SearchActivity) {
                mContentTv.setText(text);
            } else {
                if (post.getPostTopic() != null) {
                    mContentTv.setTopicId(post.getPostTopic().getTopicId());
                    mContentTv.setTopicName(post.getPostTopic().getTopicDisplayName());
                } else {
                    // A topic id of 0 marks a post without a topic.
                    mContentTv.setTopicId(0);
                }
                // Expansion is turned off only when the context is a PostActivity.
                mContentTv.setExpandable(!(getContext() instanceof PostActivity));
                mContentTv.setSuperText(text);
            }
        }
    }

    /**
     * Joins shape names with " · ", so shapes A, B and C give "A · B · C"; null or empty lists
     * hide the view.
     */
    public void setShapeText(List<PostShape> shapes) {
        if (shapes == null || shapes.isEmpty()) {
            mShapesTv.setText(null);
            mShapesTv.setVisibility(GONE);
        } else {
            StringBuilder shapeTextBuilder = new StringBuilder();

            int size = shapes.size();
            for (int i = 0; i < size; i++) {
                shapeTextBuilder.append(shapes.get(i).getName());
                if (i != shapes.size() - 1) {
                    shapeTextBuilder.append(" · ");
                }
            }
            mShapesTv.setText(shapeTextBuilder.toString());
            // Must follow setText, because setShapeClickListener rebuilds spans from the joined
            // text now in mShapesTv.
            setShapeClickListener(shapes);
            mShapesTv.setVisibility(VISIBLE);
        }
    }

    /**
     * Links the first match of each shape name in the joined text and gives it a
     * ShapeClickListener carrying postid, shapeid and a source or recommend field, all flattened
     * into one string by map2String.
     */
    private void setShapeClickListener(List<PostShape> shapes) {
        String sourceText = mShapesTv.getText().toString();
        SimpleText simpleText = SimpleText.of(sourceText);
        String postId = String.valueOf(mPost.getPost().id);
        if (null != shapes && !shapes.isEmpty()) {
            for (PostShape shape : shapes) {
                String shapeId = String.valueOf(shape.getId());
                Map<String, String> param = new HashMap<>();
                param.put("postid",postId);
                param.put("shapeid",shapeId);
                // On the follow tab, a hot post reports "behavior" and any other post reports
                // "follow".
                if (mFragment instanceof FollowTabFragment && null != mPost) {
                   param.put("source_type",mPost.isHot()?"behavior":"follow");
                }
                if (mFragment instanceof RecommendTabFragment && null != mPost) {
               // A recommend type of 2 reports "hot"; any other value reports "normal".
               param.put("recommend_type",mPost.getPost().getRecommendType() == 2?"hot":"normal");
                }
                simpleText.selectFirst(shape.getName())
                        .setLinkColor(R.color.color_baby_blue)
                        .applyClickListener(mShapesTv,new ShapeClickListener(this,mShapesTv, getContext(),StringUtils.map2String(param),shape));
            }
            // Replaces the plain joined text with the linked version.
            mShapesTv.setText(simpleText);
        }
    }

    /**
     * Sends a click event whose name and parameters depend on the fragment type, posts a sticky
     * InputMethodEvent(true), then opens PostActivity unless the context is already one.
     */
    @OnClick(R.id.tv_post_detail_comment_counts)
    public void commentClick(View view) {
        RedLog.d("commentClick");
        Map<String,String> param = new HashMap<>();
        if (mFragment instanceof FollowTabFragment && null != mPost) {
            param.put("source_type",mPost.isHot()?"behavior":"follow");
            StatisticsManager.getInstance().onEvent("usr/click/comment_btn-post/follow",param);
        }
        if(mFragment instanceof RecommendTabFragment && null != mPost){
            param.put("recommend_type",mPost.getPost().getRecommendType() == 2? "hot": "normal");
            StatisticsManager.getInstance().onEvent("usr/click/comment_btn-post/recommend",param);
        }

        if(mFragment instanceof PostFragment){
            StatisticsManager.getInstance().onEvent("usr/click/comment_btn-post/postlandingpage");
        }
        // Sticky, so a subscriber that registers later, such as the started post page, still gets
        // the event.
        EventBus.getDefault().postSticky(new InputMethodEvent(true));
        if (!(getContext() instanceof PostActivity)) {
            PostActivity.start(getContext(), mPost);
        }
    }

    /**
     * Zero or negative counts leave the text empty; positive ones are formatted by
     * convertCountToString.
     */
    private void setCommentCounts(long count) {
        if (count > 0) {
            mCommentTv.setText(StringUtils.convertCountToString(count));
        } else {
            mCommentTv.setText(null);
        }
    }

    @OnClick(R.id.tv_post_detail_share)
    public void shareClick() {
        // Each tap creates a new dialog and replaces the stored reference.
        mShareDialog = new ShareDialog(getContext(), mPost, mFragment);
        mShareDialog.show();
    }

    public void dismissShareDialog() {
        // Valid only after shareClick has created a dialog.
        mShareDialog.dismiss();
    }

    public RedPost getRedPost() {
        return mPost;
    }

    /**
     * Refreshes only the comment count text; no other view changes.
     */
    public void updateCommentStatus(long commentCounts) {
        setCommentCounts(commentCounts);
    }
}
