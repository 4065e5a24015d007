/*
 * Abstract FrameLayout that shows one post (ApiTie) in a list. The constructor inflates the
 * subclass layout, binds views with Butter Knife and lets the subclass finish setup. bind() then
 * hides every media area and shows the one matching the post's kind (music, video, link or
 * images), fills the bottom bar and finally hands over to bindItem. The image grid opens a preview
 * screen and, through the PickViewCallback methods, gives it target views and reloads GIF
 * thumbnails when a preview position comes back. Clicks are reported through reportTrace with a
 * label chosen by the subclass's getViewType, and pause() stops playback and clears grid images.
 */
package com.dallevex.red.ui.post;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevex.red.R;
import com.dallevex.red.ShareHelper;
import com.dallevex.red.api.entity.recommend.ApiTie;
import com.dallevex.red.checkin.PageTracker;
import com.dallevex.red.ui.follow.FollowButtonHolder;
import com.dallevex.red.ui.follow.FollowCallback;
import com.dallevex.red.ui.follow.FollowHelper2;
import com.dallevex.red.ui.photoviewer.ImageInfo;
import com.dallevex.red.ui.photoviewer.NineGridView;
import com.dallevex.red.ui.photoviewer.NineGridViewAdapter;
import com.dallevex.red.ui.pick.BasePreviewActivity;
import com.dallevex.red.ui.pick.ItemEvent;
import com.dallevex.red.ui.pick.PickViewCallback;
import com.dallevex.red.ui.pick.bridge.BridgeRegistry;
import com.dallevex.red.ui.pick.loader.MediaItem;
import com.dallevex.red.ui.pick.view.PreviewView;
import com.dallevex.red.ui.recommend.MusicViewForGsy;
import com.dallevex.red.ui.video.VideoViewForGsy;
import com.dallevex.red.ui.widget.BottomBarView;
import com.dallevex.red.ui.widget.ExpandTextView.ExpandableTextViewNext;
import com.dallevex.red.ui.widget.WidgetHelper;
import com.dallevex.red.util.ContextUtils;
import com.dallevex.red.util.ImageUtils;
import com.dallevex.user.session.UserSession;
import com.jy.base.util.ScreenUtil;
import com.jy.base.util.StringUtils;
import com.jy.base.util.imageloader.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 单条数据的展示
 */
public abstract class PostViewBase extends FrameLayout implements View.OnClickListener, PickViewCallback {

  @BindView(R.id.nineGridView)
  public NineGridView nineGridView;

  /**
   * Only present in some layouts, so bindImages sets its click listener only when the view was
   * found.
   */
  @Nullable@BindView(R.id.imageLayer)
  public FrameLayout imageLayer;

  @BindView(R.id.musicView)
  public MusicViewForGsy musicView;

  @BindView(R.id.videoView)
  public VideoViewForGsy videoView;

  @BindView(R.id.content)
  public ExpandableTextViewNext content;

  @Nullable@BindView(R.id.normalViewLayer)
  public RelativeLayout normalViewLayer;

  @Nullable@BindView(R.id.sourceImage)
  public ImageView sourceImage;

  @Nullable@BindView(R.id.sourceName)
  public TextView sourceName;

  @BindView(R.id.bottomBar)
  public BottomBarView bottomBar;

  protected Activity activity;
  /**
   * Post currently shown; replaced on every bind() and read by the click, share, follow and
   * tracking handlers.
   */
  protected ApiTie tie;
  /**
   * Built by bindImages for the grid adapter. onPreviewSelected indexes into this same list, so
   * its order has to match the grid's children.
   */
  private List<ImageInfo> imageInfos;
  /**
   * Created on the first bindFollow call for a post that has a user, then reused for every later
   * post bound to this view.
   */
  protected FollowHelper2 followHelper;
  private WidgetHelper helper;

  /**
   * Handed to the music and video views on each bind so they can report playback.
   */
  protected PlayReporter callback;
  Intent intent;

  public PostViewBase(@NonNull Context context) {
    this(context, null);
  }

  public PostViewBase(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PostViewBase(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Inflates getLayoutId() straight into this view (attachToRoot is true). getLayoutId and,
    // through setupViews, initView therefore run during super construction, before any subclass
    // field initializers.
    View view = LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
    // Binding has to come before setupViews, which uses content.
    ButterKnife.bind(this, view);
    setupViews(view);
  }

  private void setupViews(View view) {
    content.setOnTextClickListener(this);
    // Created once here; bindImages clears and refills it rather than replacing it.
    imageInfos = new ArrayList<ImageInfo>();
    initView(view);
  }

  protected abstract void initView(View view);

  public void bind(ApiTie tie, Activity activity, int position, PlayReporter callback) {
    this.callback = callback;
    this.tie = tie;
    this.activity = activity;
    // Hides every media area and clears grid images, so a reused view shows nothing left over from
    // the previous post.
    resetViews();

    content.setText(this.tie.getContent());

    // Only the first matching kind is bound; a post that matches none of the four shows no media
    // area.
    if (this.tie.isMusicItem()) {
      bindMusic(this.tie, position);
    } else if (this.tie.isVideoItem()) {
      bindVideo(this.tie, position);
    } else if (this.tie.isLinkItem()) {
      bindLink();
    } else if (this.tie.isCommonItem()) {
      bindImages(this.tie, position);
    }

    bindBottomBar(this.tie);

    // Runs last so a subclass can override visibility and listeners set above.
    bindItem(this.tie);
  }

  protected abstract void bindItem(ApiTie tie);

  private void bindBottomBar(ApiTie item) {
    bottomBar.bind(item, activity);
  }

  public abstract int getLayoutId();

  public void bindMusic(ApiTie tie, int position) {
    musicView.setVisibility(VISIBLE);
    musicView.loadCover(tie.getSubCoverImage());
    musicView.setUpTie(tie, callback, position);
  }

  public void bindVideo(ApiTie tie, int position) {
    videoView.bind(tie, position, callback);
  }

  public void bindImages(ApiTie tie, int position) {
    imageInfos.clear();
    // A null or empty image list hides the grid instead.
    if (tie.getImages() != null && tie.getImages().size() > 0) {
      for (ApiTie.ImageBean apiImage : tie.getImages()) {
        final ImageInfo imageInfo = new ImageInfo();
        imageInfo.bigImageUrl = apiImage.getBigImage();
        imageInfo.thumbnailUrl = apiImage.getSmallImage();
        imageInfo.imageWidth = apiImage.getWidth();
        imageInfo.imageHeight = apiImage.getHeight();
        // Entries missing either URL are skipped, so imageInfos can be shorter than
        // tie.getImages().
        if (StringUtils.isEmpty(imageInfo.bigImageUrl) || StringUtils.isEmpty(imageInfo.thumbnailUrl)) {
          continue;
        }
        // Every kept entry gets a 40dp by 40dp view size.
        imageInfo.imageViewWidth = ScreenUtil.dp2px(40.0F);
        imageInfo.imageViewHeight = ScreenUtil.dp2px(40.0F);
        if (ImageUtils.isGif(imageInfo.thumbnailUrl)) {
          imageInfo.isGif = true;
        }
        imageInfos.add(imageInfo);
      }
      // With exactly one image, the ratio comes from that image with 1.0F passed in; otherwise it
      // is 1. The count uses tie.getImages(), not the filtered imageInfos.
      float singleRatio = tie.getImages().size() == 1 ? tie.getImages().get(0).getImageRatio(1.0F) : 1;
      nineGridView.setSingleImageRatio(singleRatio);
      nineGridView.setVisibility(VISIBLE);
      nineGridView.setAdapter(new NineGridViewAdapter(getContext(), imageInfos) {
        @Override protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfos) {
          super.onImageItemClick(context, nineGridView, index, imageInfos);
          // After the adapter's default handling, opens the full preview for the tapped index and
          // then records a click.
          openImagePreview(context, nineGridView, index, imageInfos);
          reportTrace();
        }
      });
      if (imageLayer != null) imageLayer.setOnClickListener(view -> openDetail());
    } else {
      nineGridView.setVisibility(GONE);
    }
  }

  public void bindLink() {
    // An empty sub-origin hides the link card. Otherwise the card shows the sub title and opens
    // the external link when tapped.
    if (!TextUtils.isEmpty(tie.getSubOrigin())) {
      normalViewLayer.setVisibility(VISIBLE);
      sourceName.setText(tie.getSubTitle());
      normalViewLayer.setOnClickListener(view -> ContextUtils.openUrl(getContext(), tie.getExternalLink()));
      if (sourceImage != null)
        ImageLoader.with(getContext()).load(tie.getSubCoverImage())
            .placeholder(R.drawable.ic_link_default_cover).into(sourceImage);
    } else {
      normalViewLayer.setVisibility(GONE);
    }
  }

  protected void bindFollow(TextView follow) {
    // Posts with no user leave the follow button as it was.
    if (tie.getSimpleUser() == null) return;
    if (followHelper == null) {
      FollowButtonHolder holder = new FollowButtonHolder(follow);
      holder.setEnabled(true);
      followHelper = new FollowHelper2(getContext(), holder, new FollowCallback());
    }

    // Hides the button when the post's author is the signed-in user.
    if (tie.getSimpleUser().getUserId() == UserSession.getUserId(getContext())) {
      follow.setVisibility(GONE);
    } else {
      follow.setVisibility(VISIBLE);
    }

    // Rebinds the shared helper to this post's author on every call.
    followHelper.bind(5, tie.getSimpleUser().getUserId());
  }

  /**
   * Turns each grid entry into a MediaItem with its original width and height. It then starts
   * BasePreviewActivity at the tapped index, using that grid cell as source view and this view as
   * callback. context must be an Activity because of the cast.
   */
  private void openImagePreview(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfoList) {
    List<MediaItem> mediaItems = new ArrayList<>();
    for (ImageInfo imageInfo : imageInfoList) {
      MediaItem mediaItem = MediaItem.fromUrl(imageInfo.getBigImageUrl(), imageInfo.getThumbnailUrl());
      mediaItem.w = imageInfo.imageWidth;
      mediaItem.h = imageInfo.imageHeight;
      mediaItems.add(mediaItem);
    }

    View parentView = nineGridView.getChildAt(index);
    ItemEvent itemEvent = (ItemEvent) new ItemEvent().setCallback(this);
    itemEvent.setItems(mediaItems).setIndex(index).setSourceView(parentView)
        .start((Activity)context, BasePreviewActivity.class);
  }

  protected void share(View view) {
    // parseInt("2") yields 2, which is passed as ShareHelper's int argument together with the post
    // text and id.
    ShareHelper.share(activity, view, tie.getContent(), Integer.parseInt("2"),
        tie.getId());
  }

  @Override public void bindPreviewItem(ItemEvent itemEvent, int position) {
    // Gives the preview the grid cell at the same position as its target view.
    itemEvent.setTargetView(nineGridView.getChildAt(position));
  }

  @Override public void onPreviewSelected(BridgeRegistry bridgeRegistry) {
    ItemEvent.PreviewPosition position = ((ItemEvent) bridgeRegistry).getPreviewPosition();
    // Does nothing when the preview reports no position or the grid holds no images.
    if (position == null || imageInfos == null || imageInfos.size() <= 0) return;
    int index = position.index;

    // Assumes the reported index is below imageInfos.size() and matches a grid child.
    View view = nineGridView.getChildAt(index);
    ImageInfo imageInfo = imageInfos.get(index);
    // For a GIF entry, if PreviewView already has a cached file for the big URL, that file is
    // loaded into the grid cell, which must be an ImageView given the cast.
    if (imageInfo != null && imageInfo.isGif) {
      File file = PreviewView.cacheFile(imageInfo.bigImageUrl);
      if (file.exists()) {
        ImageLoader.withView(this).load(PreviewView.cacheFile(imageInfo.bigImageUrl)).placeholder(R.drawable.ic_default_color)
            .into((ImageView) view);
      }
    }
  }

  @Override
  public void onClick(View view) {
    // Only a tap on content opens the detail page, but every click passed here is reported.
    switch (view.getId()) {
      case R.id.content:
        openDetail();
        break;
    }
    reportTrace();
  }

  protected void openDetail() {
    // Type 2 posts open TrendDetailListActivity by id; every other type opens
    // PostDetailListActivity with that type.
    if (PostTypeUtil.getType(tie) == 2) {
      TrendDetailListActivity.start(getContext(), tie.getId());
    } else {
      PostDetailListActivity.launch(activity, tie.getId(), PostTypeUtil.getType(tie));
    }
  }

  private void resetViews() {
    // Has to run before the grid is hidden, because releaseImages skips a grid that is not
    // visible.
    releaseImages();

    musicView.setVisibility(GONE);
    nineGridView.setVisibility(GONE);
    videoView.setVisibility(GONE);
    normalViewLayer.setVisibility(GONE);

    content.setVisibility(GONE);
  }

  protected void reportTrace() {
    // No-op before the first bind.
    if (tie == null) return;
    String id = String.valueOf(tie.getId());
    PageTracker.trackClick(getCref(), id);
  }

  protected String getCref() {
    // Tracking label for view types not matched below. For example, a view type of 3
    // (MESSAGE_DETAIL) gives the message-detail label.
    String cref = "帖子列表";
    switch (getViewType()) {
      case 0:
        cref = "推荐-帖子列表";
        break;
      case ItemType.POST_DETAIL:
        cref = "帖子详情-帖子列表";
        break;
      case ItemType.TREND_DETAIL:
        cref = "动态详情-帖子列表";
        break;
      case ItemType.MESSAGE_DETAIL:
        cref = "消息详情-帖子列表";
        break;
      case ItemType.TREND:
        cref = "动态-帖子列表";
        break;
      case 5:
        cref = "个人主页-帖子列表";
        break;
    }
    return cref;
  }

  protected String getTraceId() {
    return "";
  }

  /**
   * View type constants 1 to 4. getCref also accepts 0 and 5 as literal values.
   */
  public static class ItemType {
    /**
     * 动态-帖子列表
     */
    public static final int TREND = 1;
    /**
     * 动态详情-帖子列表
     */
    public static final int TREND_DETAIL = 2;
    /**
     * 消息详情-帖子列表
     */
    public static final int MESSAGE_DETAIL = 3;
    /**
     * 帖子详情-帖子列表
     */
    public static final int POST_DETAIL = 4;
  }

  protected abstract int getViewType();

  /**
   * Clears grid images, then stops whichever player the current post uses; does nothing more
   * before the first bind.
   */
  public void pause() {
    releaseImages();
    if (tie != null) {
      if (tie.isVideoItem()) {
        videoView.resetState();
      } else if (tie.isMusicItem()) {
        musicView.stopPlay();
      }
    }
  }

  private void releaseImages() {
    if (nineGridView == null) return;
    // A hidden grid is left untouched.
    if (nineGridView.getVisibility() != View.VISIBLE) return;
    for (int i=0; i<nineGridView.getChildCount(); i++) {
      // A failure on one child is printed and skipped, so the remaining children are still
      // cleared.
      try {
        ImageLoader.with(nineGridView.getContext()).clear(nineGridView.getChildAt(i));
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
}
