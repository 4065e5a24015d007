/*
 * Renders one recommended post as a card and sends taps on its parts to other screens. bindItem
 * fills the topic label, body text, source row and publisher block from an ApiTie. It also turns a
 * comment tap on the bottom bar into opening the detail page and reporting a trace. initView makes
 * this view the click listener for seven child views, and onClick first lets the base class handle
 * the tap, then acts on the tapped view's id. The child fields must already be filled by
 * PostViewRecommend_ViewBinding when initView runs, because it calls methods on each of them.
 */
package com.dallevex.red.ui.recommend;

import android.content.Context;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.red.R;
import com.dallevex.red.api.entity.recommend.ApiTie;
import com.dallevex.red.ui.discovery.TopicDetailActivity;
import com.dallevex.red.ui.post.PostTypeUtil;
import com.dallevex.red.ui.post.PostViewBase;
import com.dallevex.red.ui.user.activity.UserHomePageActivity;
import com.dallevex.red.ui.web.WebActivity;
import com.dallevex.red.ui.widget.CircleImageView;
import com.jy.base.util.StringUtils;
import com.jy.base.util.imageloader.ImageLoader;

public class PostViewRecommend extends PostViewBase implements View.OnClickListener {
    @BindView(R.id.rootLayer)
    LinearLayout rootLayer;

    @BindView(R.id.topicName)
    TextView topicName;

    @BindView(R.id.postAction)
    public ImageView postAction;

    @BindView(R.id.publishBlock)
    public LinearLayout publishBlock;

    @BindView(R.id.publishBlockDiver)
    public View publishBlockDiver;

    @BindView(R.id.userName)
    TextView userName;

    @BindView(R.id.follow)
    TextView follow;

    @BindView(R.id.location)
    TextView location;

    @BindView(R.id.sourceLayout)
    RelativeLayout sourceLayout;

    @BindView(R.id.sourceWrapper)
    LinearLayout sourceWrapper;

    @BindView(R.id.sourceIcon)
    ImageView sourceIcon;

    @BindView(R.id.userIcon)
    public CircleImageView userIcon;

    @BindView(R.id.userVerified)
    public ImageView userVerified;

    @BindView(R.id.locationLayer)
    public RelativeLayout locationLayer;

    public PostViewRecommend(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        // Layout inflated for this card; it must contain every id looked up in
        // PostViewRecommend_ViewBinding, since each of those lookups is required.
        return R.layout.red_post_recommend_item;
    }

    @Override
    protected void initView(View view) {
        sourceLayout.setOnClickListener(this);
        topicName.setOnClickListener(this);
        postAction.setOnClickListener(this);
        userIcon.setOnClickListener(this);
        userName.setOnClickListener(this);
        sourceWrapper.setOnClickListener(this);
        rootLayer.setOnClickListener(this);
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    protected void bindItem(ApiTie tie) {
        bindTopic(tie);
        content.setText(tie.getContent());
        bindSource(tie);
        bindBottomBar(tie);
        // A comment tap on the bottom bar runs resetViews, which opens the post detail and then
        // reports a trace.
        bottomBar.setCommentClickCallback(v -> resetViews());
    }

    private void bindBottomBar(ApiTie tie) {
        // Only posts whose type from PostTypeUtil is 2 show the publisher block and its divider;
        // every other type hides both.
        if (PostTypeUtil.getPostType(tie) == 2) {
            publishBlock.setVisibility(VISIBLE);
            publishBlockDiver.setVisibility(VISIBLE);
            // Avatar and nickname are set only when the post carries a user; without one, these
            // views keep whatever text and image they already had.
            if (tie.getSimpleUser() != null) {
                ImageLoader.with(getContext()).load(tie.getSimpleUser().getFaceUrl())
                        .placeholder(R.drawable.place_holder_user_big)
                        .error(R.drawable.place_holder_user_big)
                        .into(userIcon);
                userName.setText(tie.getSimpleUser().getNickName());
            }
            // The location row is set to GONE when the position text is empty, so it takes no
            // space in the card.
            if (StringUtils.isEmpty(tie.getPositionInfo())) {
                locationLayer.setVisibility(GONE);
            } else {
                locationLayer.setVisibility(VISIBLE);
                location.setText(tie.getPositionInfo());
            }
        } else {
            publishBlockDiver.setVisibility(GONE);
            publishBlock.setVisibility(GONE);
        }
        // Runs for every post type, including those whose publisher block is hidden.
        bindFollow(follow);
    }

    private void bindSource(ApiTie tie) {
        // A post has a source only when its sub-origin text is non-empty; the visibility of the
        // source row and the loading of its icon both follow that flag.
        boolean hasSource = !TextUtils.isEmpty(tie.getSubOrigin());
        sourceLayout.setVisibility(hasSource ? VISIBLE : GONE);
        if (hasSource) {
            ImageLoader.with(getContext()).load(tie.getSubOriginIcon())
                    .placeholder(R.drawable.place_holder_user_small)
                    .into(sourceIcon);
        }
        // sourceImage is null-checked, and its cover is loaded whether or not the source row is
        // visible.
        if (null != sourceImage) {
            ImageLoader.with(getContext()).load(tie.getSubCoverImage())
                    .placeholder(R.drawable.ic_link_default_cover)
                    .into(sourceImage);
        }
    }

    private void bindTopic(ApiTie tie) {
        // With no topic the label is left unchanged; otherwise it reads "#" plus the topic name,
        // e.g. "#travel".
        if (tie.getTopic() != null) {
            topicName.setText("#" + tie.getTopic().name);
        }
    }

    @Override
    public void onClick(View v) {
        // Base handling runs first for every tap, then the id switch adds this card's own actions.
        super.onClick(v);
        switch (v.getId()){
            case R.id.topicName:
                if (tie.getTopic() == null) {
                    timber.log.Timber.tag("postView").e("topic bean is null");
                } else {
                    // Avoids reopening the topic page the user is already on. When the host is a
                    // TopicDetailActivity whose "topicId" extra equals this topic's id as a string
                    // (id 42 compared with "42"), the tap only logs and returns.
                    if (activity != null && activity instanceof TopicDetailActivity) {
                        // The page shows the topic whose id it was started with.
                        if ((tie.getTopic().id + "").equals(activity.getIntent().getStringExtra("topicId"))) {
                            timber.log.Timber.tag("postView").e("current topic");
                            return;
                        }
                    }
                    TopicDetailActivity.start(activity, tie.getTopic().id + "");
                }
                break;
            // Taps on the source row and on the card body both open the post detail.
            case R.id.sourceLayout:
            case R.id.rootLayer:
                openDetail();
                break;
            case R.id.postAction:
                share(postAction);
                break;
            // The source wrapper opens the post's external link in WebActivity, titled with its
            // sub-title.
            case R.id.sourceWrapper:
                WebActivity.start(activity, tie.getExternalLink(), tie.getSubTitle());
                break;
            case R.id.userName:
            case R.id.userIcon:
                // When the post has no user, taps on the name or avatar do nothing.
                if (tie.getSimpleUser() != null) {
                    UserHomePageActivity.startWithInfo(activity, tie.getSimpleUser().getUserId(), tie.getSimpleUser().getFaceUrl(),
                            tie.getSimpleUser().getNickName());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Called from the bottom bar's comment callback; it opens the detail before reporting the
     * trace.
     */
    protected void resetViews() {
        openDetail();
        reportTrace();
    }
}
