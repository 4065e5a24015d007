/*
 * Renders one ApiTie post as a list item and routes taps on its parts. initView registers this
 * object as the click listener for seven child views. bindItem then fills the topic, text, source
 * preview and publisher block, and hooks up the bottom bar. onClick and openDetail read the
 * inherited tie and activity fields, so bindItem must run before any tap is handled. Views left
 * hidden or filled by one bind stay that way until the next bind changes them.
 */
package com.dallevex.red.ui.trend;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.red.R;
import com.dallevex.red.api.entity.recommend.ApiTie;
import com.dallevex.red.ui.discovery.TopicDetailActivity;
import com.dallevex.red.ui.post.PostViewBase;
import com.dallevex.red.ui.post.TrendDetailListActivity;
import com.dallevex.red.ui.user.activity.UserHomePageActivity;
import com.dallevex.red.ui.web.WebActivity;
import com.dallevex.red.ui.widget.BottomBarView;
import com.dallevex.red.ui.widget.CircleImageView;
import com.dallevex.red.util.TimeFormatUtil;
import com.jy.base.util.StringUtils;
import com.jy.base.util.imageloader.ImageLoader;

import timber.log.Timber;

public class PostViewTrend extends PostViewBase implements View.OnClickListener {

    /**
     * Opens the detail screen for the current tie, then calls reportTrace. bindItem attaches this
     * to the bottom bar's comment tap.
     */
    protected void resetViews() {
        openDetail();
        reportTrace();
    }

    @BindView(R.id.rootLayer)
    LinearLayout rootLayer;

    @BindView(R.id.topicName)
    TextView topicName;

    @BindView(R.id.postAction)
    public ImageView postAction;

    @BindView(R.id.publishBlock)
    LinearLayout publishBlock;

    @BindView(R.id.publishContent)
    LinearLayout publishContent;

    @BindView(R.id.userName)
    TextView userName;

    @BindView(R.id.follow)
    public TextView follow;

    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.publishTime)
    TextView publishTime;
    @BindView(R.id.locationIcon)
    ImageView locationIcon;
    @BindView(R.id.locationLayer)
    public LinearLayout locationLayer;

    @BindView(R.id.bottomBar)
    public BottomBarView bottomBar;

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

    @BindView(R.id.userDesc)
    TextView userDesc;


    public PostViewTrend(@NonNull Context context) {
        super(context);
    }

    public PostViewTrend(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PostViewTrend(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.red_post_trend_item;
    }

    /**
     * One listener serves every registered view, and onClick tells them apart by id. These views
     * must be bound, non-null, when this runs. follow and locationLayer get no listener here.
     */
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
        return 1;
    }

    /**
     * The comment callback ignores its lambda argument and acts on this view's current tie. It is
     * set again on every bind, so a recycled item never opens the detail of an earlier tie.
     */
    @Override
    protected void bindItem(ApiTie tie) {
        bindTopic(tie);
        content.setText(tie.getContent());
        bindSource(tie);
        bindBottomBar(tie);
        bottomBar.setCommentClickCallback(tie1 -> {
            this.resetViews();
        });
        bottomBar.setSplitLineVisible(false);
    }

    /**
     * publishBlock is always shown. When there is no user, publishContent becomes INVISIBLE rather
     * than GONE, so the layout keeps its space. userName and location are not touched in that case
     * and keep whatever text they had.
     */
    private void bindBottomBar(ApiTie tie) {
        publishBlock.setVisibility(View.VISIBLE);
        if (tie.getSimpleUser() != null) {
            publishContent.setVisibility(View.VISIBLE);
            int res = R.drawable.place_holder_user_big;
            ImageLoader.with(getContext()).load(tie.getSimpleUser().getFaceUrl()).placeholder(res).error(res).into(userIcon);
            userName.setText(tie.getSimpleUser().getNickName());
            if (StringUtils.isEmpty(tie.getPositionInfo())) {
                locationLayer.setVisibility(View.GONE);
            } else {
                locationLayer.setVisibility(View.VISIBLE);
                location.setText(tie.getPositionInfo());
            }
        } else {
            publishContent.setVisibility(View.INVISIBLE);
            ImageLoader.with(getContext()).load(R.drawable.place_holder_user_big).into(userIcon);
        }

        // An empty publish time swaps the time line for the user's signature. Otherwise the time
        // string goes through Long.parseLong, which throws NumberFormatException on any
        // non-numeric value, and the result is passed to TimeFormatUtil.formatTime.
        if (StringUtils.isEmpty(tie.getPublishTime())) {
            userDesc.setVisibility(View.VISIBLE);
            publishTime.setVisibility(View.GONE);
            // With no user, userDesc is shown but keeps whatever text it already had.
            if (tie.getSimpleUser() != null) {
                userDesc.setText(tie.getSimpleUser().getSignature());
            }
        } else {
            publishTime.setVisibility(View.VISIBLE);
            userDesc.setVisibility(View.GONE);
            publishTime.setText(TimeFormatUtil.formatTime(Long.parseLong(tie.getPublishTime())));
        }

        bindFollow(follow);
    }

    /**
     * The source row shows only when subOrigin is non-empty. For example, subOrigin "" hides it
     * and skips the icon load. The cover image is handled separately: it loads whenever the
     * inherited sourceImage view exists, whatever the value of hasSource.
     */
    private void bindSource(ApiTie tie) {
        boolean hasSource = !TextUtils.isEmpty(tie.getSubOrigin());
        sourceLayout.setVisibility(hasSource ? View.VISIBLE : View.GONE);
        if (hasSource) {
            ImageLoader.with(getContext()).load(tie.getSubOriginIcon()).placeholder(R.drawable.place_holder_user_small).into(sourceIcon);
        }
        if (sourceImage != null) {
            ImageLoader.with(getContext()).load(tie.getSubCoverImage()).placeholder(R.drawable.ic_link_default_cover).into(sourceImage);
        }
    }

    /**
     * A topic named "music" displays as "#music". A null topic, or an empty name, hides the label
     * altogether.
     */
    private void bindTopic(ApiTie tie) {
        if (tie.getTopic() != null && !StringUtils.isEmpty(tie.getTopic().name)) {
            topicName.setVisibility(View.VISIBLE);
            topicName.setText("#" + tie.getTopic().name);
        } else {
            topicName.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The base class handles the tap first. The switch below then adds the handling for this
        // item's own views, and ids it doesn't list only get the base behavior.
        super.onClick(v);
        int id = v.getId();
        switch (id) {
            case R.id.userIcon:
            case R.id.userName:
                // A user id of 0 counts the same as a missing user: the tap is logged and no
                // screen opens.
                if (tie.getSimpleUser() == null || tie.getSimpleUser().getUserId() == 0) {
                    Timber.tag("PostViewTrend").e(" simple user is null ");
                    break;
                }
                UserHomePageActivity.startWithInfo(activity, tie.getSimpleUser().getUserId(), tie.getSimpleUser().getFaceUrl(),
                        tie.getSimpleUser().getNickName());
                break;
            case R.id.postAction:
                share(postAction);
                break;
            case R.id.topicName:
                if (tie.getTopic() != null) {
                    // The topic id is turned into a string by concatenation. For example, id 42
                    // becomes "42".
                    TopicDetailActivity.start(activity, tie.getTopic().id + "");
                } else {
                    Timber.tag("postView").e("topic bean is null");
                }
                break;
            // A tap on the source row and a tap on the whole row both open the same detail screen.
            case R.id.sourceLayout:
            case R.id.rootLayer:
                openDetail();
                break;
            case R.id.sourceWrapper:
                // Passes the tie's external link and sub-title to WebActivity.start without
                // checking them first.
                WebActivity.start(activity, tie.getExternalLink(), tie.getSubTitle());
                break;
        }
    }

    @Override
    protected void openDetail() {
        // Starts from the view's own context rather than the activity field that onClick uses.
        TrendDetailListActivity.start(getContext(), tie.getId());
    }

}
