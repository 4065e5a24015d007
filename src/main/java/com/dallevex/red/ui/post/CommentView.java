/*
 * A list-row view for one comment that shows the author's avatar and name, the comment text, at
 * most one attached image in a nine-grid, a short preview of the replies, and a menu. bind must
 * run before any click, because the click handlers read the comment and activity that bind stores.
 * bind also empties the reply area first, so a reused row rebuilds it from scratch. Each reply
 * line is spannable text whose name ranges open user pages and whose image label opens the
 * previewer. The row serves as the previewer's callback, supplying source views and reloading
 * cached GIF thumbnails once a preview loads.
 */
package com.dallevex.red.ui.post;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevex.red.R;
import com.dallevex.red.ShareHelper;
import com.dallevex.red.api.entity.ApiComment;
import com.dallevex.red.api.entity.ApiReply;
import com.dallevex.red.ui.comment.CommentDialogFragment;
import com.dallevex.red.ui.comment.ReplyDetailListActivity;
import com.dallevex.red.ui.photoviewer.ImageInfo;
import com.dallevex.red.ui.photoviewer.NineGridView;
import com.dallevex.red.ui.photoviewer.NineGridViewAdapter;
import com.dallevex.red.ui.pick.BasePreviewActivity;
import com.dallevex.red.ui.pick.ItemEvent;
import com.dallevex.red.ui.pick.PickViewCallback;
import com.dallevex.red.ui.pick.bridge.BridgeRegistry;
import com.dallevex.red.ui.pick.bridge.PickerCallback;
import com.dallevex.red.ui.pick.loader.MediaItem;
import com.dallevex.red.ui.pick.view.PreviewView;
import com.dallevex.red.ui.user.activity.UserHomePageActivity;
import com.dallevex.red.ui.widget.CircleImageView;
import com.dallevex.red.ui.widget.CommentMenuView;
import com.dallevex.red.ui.widget.ExpandTextView.ExpandableTextViewNext;
import com.dallevex.red.util.ImageUtils;
import com.dallevex.red.util.span.LinkMovement;
import com.dallevex.red.util.span.ListenerSpan;
import com.dallevex.red.util.span.SpanStyle;
import com.dallevex.user.session.UserSession;
import com.jy.base.util.ScreenUtil;
import com.jy.base.util.StringUtils;
import com.jy.base.util.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance is at once the click listener for its own child views, the previewer callback and
 * the menu's reply-click listener, so every path into the row goes through the methods below.
 */
public class CommentView extends LinearLayout implements View.OnClickListener, PickViewCallback, CommentMenuView.OnReplyClickListener {

    @BindView(R.id.user_avatar)
    CircleImageView userAvatar;
    @BindView(R.id.user_name)
    TextView userName;

    @BindView(R.id.content)
    ExpandableTextViewNext content;
    /**
     * Nullable and bound through the optional lookup, so a layout without this id leaves it null;
     * bindImages checks it before attaching a listener.
     */
    @Nullable
    @BindView(R.id.imageLayer)
    public FrameLayout imageLayer;
    /**
     * Hidden again on every bind and shown only by bindImages, for a comment that has an image
     * URL.
     */
    @BindView(R.id.nineGridView)
    public NineGridView nineGridView;

    @BindView(R.id.replyLayer)
    LinearLayout replyLayer;
    @BindView(R.id.commentLayer)
    LinearLayout commentLayer;
    @BindView(R.id.postAction)
    ImageView postAction;
    @BindView(R.id.comment_menu_view)
    CommentMenuView commentMenuView;

    /**
     * Set by bind and read later by click handlers and some span callbacks, which therefore act on
     * the comment bound when the tap happens.
     */
    private ApiComment comment;
    /**
     * Created once in initView and filled by bindImages; onPreviewLoaded indexes it by preview
     * position, in the same order as the grid's children.
     */
    private List<ImageInfo> mImageList;
    private static int maxPreviewReplies = 2;
    private Activity activity;


    private boolean expanded = true;

    public void collapse() {
        content.collapse();
    }

    public CommentView(@NonNull Context context, int defStyleRes) {
        this(context, null, defStyleRes);
    }

    public CommentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleRes) {
        this(context, attrs, 0, defStyleRes);
    }


    public CommentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        // The other constructors delegate here, so every construction path inflates and binds the
        // layout.
        initView();
    }


    private void initView() {
        // With attachToRoot true, the layout's views become children of this LinearLayout and the
        // call returns this same layout, which ButterKnife then searches for the annotated ids.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.red_post_comment_item, this, true);
        ButterKnife.bind(this, view);
        userAvatar.setOnClickListener(this);
        userName.setOnClickListener(this);
        content.setOnTextClickListener(this);
        commentLayer.setOnClickListener(this);
        postAction.setOnClickListener(this);
        mImageList = new ArrayList<>();

    }

    /**
     * Order matters: replyLayer is emptied before bindReplies adds lines, and the grid is hidden
     * before bindImages may show it. A recycled row therefore never keeps the previous comment's
     * replies or image.
     */
    public void bind(ApiComment comment, Activity activity, int position) {
        this.comment = comment;
        this.activity = activity;
        replyLayer.removeAllViews();
        nineGridView.setVisibility(GONE);
        content.setText(comment.getContent());
        bindUser(comment);
        bindReplies(comment);
        if (!StringUtils.isEmpty(this.comment.getImageUrl())) {
            bindImages(comment);
        }
        setupMenu(comment);

    }

    /**
     * Registers this row as the menu's reply listener, so a reply tap in the menu reaches
     * onReplyClick for the bound comment.
     */
    private void setupMenu(ApiComment comment) {
        commentMenuView.setApiComment(comment);
        commentMenuView.setCommentVisibility(false);
        commentMenuView.setCommentListener(this);
    }

    /**
     * Visibility is first chosen from the server's reply count, then revised by the loaded list. A
     * null list keeps the count-based choice and adds nothing, an empty list hides the layer, and
     * a non-empty list shows it and adds one TextView per shown line. Example: a count of 7 with a
     * null list leaves the layer visible but empty.
     */
    private void bindReplies(final ApiComment comment) {
        if (comment.getReplyCounts() > 0) {
            replyLayer.setVisibility(VISIBLE);
        } else {
            replyLayer.setVisibility(GONE);
        }
        if (comment.getReplyList() == null) {
            return;
        }
        int count = comment.getReplyList().size();
        if (count <= 0) {
            replyLayer.setVisibility(GONE);
            return;
        }
        replyLayer.setVisibility(VISIBLE);
        replyLayer.setOnClickListener(this);
        for (int i = 0; i < count; i++) {
            TextView textView = new TextView(getContext());
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(params);
            textView.setTextSize(12);
            textView.setTextColor(getContext().getResources().getColor(R.color.gray_333333));
            textView.setMaxLines(3);
            textView.setPadding(0, ScreenUtil.dp2px(2), 0, ScreenUtil.dp2px(2));
            textView.setEllipsize(TextUtils.TruncateAt.END);
            if (i == maxPreviewReplies) {//总共多少条回复
                String totalReply = getResources().getString(R.string.totalReply);
                // The number shown is the size of the loaded reply list, not getReplyCounts.
                totalReply = String.format(totalReply, String.valueOf(count));
                SpanStyle span = new SpanStyle()
                        .setColor(Integer.valueOf(Color.parseColor("#333333")))
                        .setUnderline(false);

                final SpannableString spannableString = new SpannableString(totalReply);
                spannableString.setSpan(new StyleSpan(Typeface.NORMAL), 0, totalReply.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // The span covers the whole line, so a tap anywhere on it opens the reply list.
                // The id comes from CommentView.this.comment, meaning the comment bound when the
                // tap happens, not the parameter captured here.
                spannableString.setSpan(
                        new ListenerSpan(span, new ListenerSpan.OnSpanClickListener() {
                            @Override
                            public void onSpanClick(View widget) {
                                ReplyDetailListActivity.start(getContext(), CommentView.this.comment.getId());
                            }
                        }), 0, totalReply.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                textView.setText(spannableString);
                textView.setMovementMethod(new LinkMovement());
                replyLayer.addView(textView);
                // Leaving the loop here keeps the total line last; no replies after it are added.
                break;
            }
            final ApiReply reply = (ApiReply) comment.getReplyList().get(i);

            // Uses the "A replies to B" form when the reply targets someone other than the
            // comment's author, and the plain form otherwise. A comment without a user counts as
            // having a different author.
            if (reply.getBeUser() != null && (comment.getSimpleUser() == null || reply.getBeUser().getUserId() != comment.getSimpleUser().getUserId())) {
                // The reply's own user is read without a null check, so every shown reply must
                // carry its author.
                final String nickName = reply.getSimpleUser().getNickName();
                final String beNickName = reply.getBeUser().getNickName();
                String replyContent;
                // A reply that has an image but no text shows the comment_view_image string in
                // place of content. The same test later decides whether that tail becomes a
                // preview link.
                if (!TextUtils.isEmpty(reply.getImageUrl()) && TextUtils.isEmpty(reply.getContent())) {
                    replyContent = String.format(getResources().getString(R.string.aReplyBContent), nickName, beNickName, getResources().getString(R.string.comment_view_image));
                } else {
                    replyContent = String.format(getResources().getString(R.string.aReplyBContent), nickName, beNickName, reply.getContent());
                }
                final SpannableString spannableString = new SpannableString(replyContent);
                SpanStyle span = new SpanStyle()
                        .setColor(Integer.valueOf(Color.parseColor("#3071ca")))
                        .setUnderline(false);
                // Bold and link spans both cover [0, nickName.length()), which requires the
                // aReplyBContent format to begin with the replier's nickname.
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, nickName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                spannableString.setSpan(
                        new ListenerSpan(span, new ListenerSpan.OnSpanClickListener() {
                            @Override
                            public void onSpanClick(View widget) {
                                UserHomePageActivity.startWithInfo(getContext(), reply.getSimpleUser().getUserId(), reply.getSimpleUser().getFaceUrl(), reply.getSimpleUser().getNickName());
                            }
                        }), 0, nickName.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // The target name is searched for after the replier's nickname, so a target name
                // contained in the replier's name is not matched there.
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), replyContent.indexOf(beNickName, nickName.length()), replyContent.indexOf(beNickName, nickName.length()) + beNickName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(
                        new ListenerSpan(span, new ListenerSpan.OnSpanClickListener() {
                            @Override
                            public void onSpanClick(View widget) {
                                UserHomePageActivity.startWithInfo(getContext(), reply.getBeUser().getUserId(), reply.getBeUser().getFaceUrl(), reply.getBeUser().getNickName());
                            }
                        }), replyContent.indexOf(beNickName, nickName.length()), replyContent.indexOf(beNickName, nickName.length()) + beNickName.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (!TextUtils.isEmpty(reply.getImageUrl()) && TextUtils.isEmpty(reply.getContent())) {
                    // pattern is the same format with an empty third argument, so its length is
                    // where the image label starts, provided the label is the format's last part.
                    // Example: with pattern 11 characters long and replyContent 18, both spans
                    // cover indices 11 to 18.
                    String pattern = String.format(getResources().getString(R.string.aReplyBContent), nickName, beNickName, "");
                    spannableString.setSpan(new StyleSpan(Typeface.BOLD), pattern.length(), replyContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(
                            new ListenerSpan(span, new ListenerSpan.OnSpanClickListener() {
                                @Override
                                public void onSpanClick(View widget) {
                                    // Opens the previewer on just this reply's image at position
                                    // 0, with no source view and this row as callback.
                                    List<MediaItem> array = new ArrayList<MediaItem>();
                                    MediaItem item = MediaItem.fromUrl(reply.getImageUrl());
                                    array.add(item);
                                    ((ItemEvent) new ItemEvent()
                                            .setCallback((PickerCallback) CommentView.this))
                                            .setItems(array)
                                            .setPosition(0)
                                            .setSourceView((View) null)
                                            .start(activity, BasePreviewActivity.class);
                                }
                            }), pattern.length(), replyContent.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                textView.setText(spannableString);
                textView.setMovementMethod(new LinkMovement());
            } else {
                // Plain form: the reply has no target user, or it targets the comment's own
                // author.
                String replyContent;
                final String nickName = reply.getSimpleUser().getNickName();
                if (!TextUtils.isEmpty(reply.getImageUrl()) && TextUtils.isEmpty(reply.getContent())) {
                    replyContent = String.format(getResources().getString(R.string.aReplyContent), nickName, getResources().getString(R.string.comment_view_image));
                } else {
                    replyContent = String.format(getResources().getString(R.string.aReplyContent), nickName, reply.getContent());
                }
                final SpannableString spannableString = new SpannableString(replyContent);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, nickName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                SpanStyle span = new SpanStyle()
                        .setColor(Integer.valueOf(Color.parseColor("#3071ca")))
                        .setUnderline(false);
                spannableString.setSpan(
                        new ListenerSpan(span, new ListenerSpan.OnSpanClickListener() {
                            @Override
                            public void onSpanClick(View widget) {
                                UserHomePageActivity.startWithInfo(getContext(), reply.getSimpleUser().getUserId(), reply.getSimpleUser().getFaceUrl(), reply.getSimpleUser().getNickName());
                            }
                        }), 0, nickName.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                if (!TextUtils.isEmpty(reply.getImageUrl()) && TextUtils.isEmpty(reply.getContent())) {
                    // Same offset rule as the two-name branch, applied to aReplyContent with an
                    // empty content argument.
                    String pattern = String.format(getResources().getString(R.string.aReplyContent), nickName, "");
                    spannableString.setSpan(new StyleSpan(Typeface.BOLD), pattern.length(), replyContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(
                            new ListenerSpan(span, new ListenerSpan.OnSpanClickListener() {
                                @Override
                                public void onSpanClick(View widget) {
                                    List<MediaItem> array = new ArrayList<MediaItem>();
                                    MediaItem item = MediaItem.fromUrl(reply.getImageUrl());
                                    array.add(item);
                                    ((ItemEvent) new ItemEvent()
                                            .setCallback((PickerCallback) CommentView.this))
                                            .setItems(array)
                                            .setPosition(0)
                                            .setSourceView((View) null)
                                            .start(activity, BasePreviewActivity.class);
                                }
                            }), pattern.length(), replyContent.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }


                textView.setText(spannableString);
                textView.setMovementMethod(new LinkMovement());
            }
            // Only the first line gets replyOne; each later one gets replyTwo. With
            // maxPreviewReplies at 2, that is only index 1. onClick treats both ids alike.
            if (i == 0) {
                textView.setId(R.id.replyOne);
            } else {
                textView.setId(R.id.replyTwo);
            }
            // The tag holds the reply's target user, which is null for replies that have none.
            textView.setTag(reply.getBeUser());
            // Taps that reach this listener instead of a span open the full reply list for the
            // comment.
            textView.setOnClickListener(this);
            replyLayer.addView(textView);
        }
    }

    /**
     * With a null user the placeholder avatar and an empty name are shown, so a reused row keeps
     * nothing of the previous user.
     */
    private void bindUser(ApiComment comment) {
        if (comment.getSimpleUser() != null) {
            ImageLoader.with(this).load(comment.getSimpleUser().getFaceUrl())
                    .placeholder(R.drawable.place_holder_user_small).into(userAvatar);
            userName.setText(comment.getSimpleUser().getNickName());
        } else {
            userAvatar.setImageResource(R.drawable.place_holder_user_small);
            userName.setText("");
        }
    }

    /**
     * Builds a single ImageInfo that uses the comment's URL as both thumbnail and full image,
     * sized from the comment's width and height and drawn in a 40dp view. A GIF URL is flagged so
     * that onPreviewLoaded can swap in the cached full file later.
     */
    private void bindImages(ApiComment comment) {
        mImageList.clear();
        if (!StringUtils.isEmpty(comment.getImageUrl())) {
            ImageInfo info = new ImageInfo();
            info.bigImageUrl = comment.getImageUrl();
            info.thumbnailUrl = comment.getImageUrl();
            info.imageWidth = comment.getWidth();
            info.imageHeight = comment.getHeight();
            if (!StringUtils.isEmpty(info.bigImageUrl) && !StringUtils.isEmpty(info.thumbnailUrl)) {
                info.imageViewWidth = ScreenUtil.dp2px(40);
                info.imageViewHeight = ScreenUtil.dp2px(40);
                if (ImageUtils.isGif(info.thumbnailUrl)) {
                    info.isGif = true;
                }
                mImageList.add(info);
            }
            nineGridView.setSingleImageRatio(comment.getImageRatio(1));
            nineGridView.setVisibility(VISIBLE);
            // On an item tap, the adapter runs its base handler first, then previewImages with the
            // tapped index and the same list.
            nineGridView.setAdapter(new NineGridViewAdapter(getContext(), mImageList) {
                @Override
                protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageList) {
                    super.onImageItemClick(context, nineGridView, index, imageList);
                    previewImages(context, nineGridView, index, imageList);
                }
            });
            if (imageLayer != null) {
                // Opens the reply dialog for the comment stored at tap time, without the
                // own-comment check that onClick applies to the text and comment icon.
                imageLayer.setOnClickListener(v -> CommentDialogFragment.show(activity, this.comment, false));
            }
        } else {
            nineGridView.setVisibility(GONE);
        }
    }

    /**
     * Converts each ImageInfo into a MediaItem carrying its stored size, then starts the previewer
     * at index, with the grid child at that index as the shared source view. context must be an
     * Activity, since it is cast for start.
     */
    private void previewImages(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageList) {
        List<MediaItem> array = new ArrayList<MediaItem>();
        for (int i = 0, j = imageList.size(); i < j; i++) {
            ImageInfo item = imageList.get(i);
            MediaItem info = MediaItem.fromUrl(item.getBigImageUrl(), item.getThumbnailUrl());
            info.w = item.imageWidth;
            info.h = item.imageHeight;
            array.add(info);
        }
        View sourceView = nineGridView.getChildAt(index);
        ((ItemEvent) new ItemEvent()
                .setCallback((PickerCallback) this))
                .setItems(array)
                .setPosition(index)
                .setSourceView(sourceView)
                .start((Activity) context, BasePreviewActivity.class);
    }


    /**
     * The previewer calls this to refresh the source view for the item at index, taken from the
     * grid child at the same index. getChildAt returns null for indexes outside the children.
     */
    @Override
    public void setPreviewSourceView(ItemEvent event, int index) {
        View sourceView = nineGridView.getChildAt(index);
        event.updateSourceView(sourceView);
    }

    /**
     * Returns early when there is no preview position or no image. For a GIF whose full file is
     * already in the preview cache, loads that cached file into the matching grid thumbnail, and
     * uses the error drawable if the load fails.
     */
    @Override
    public void onPreviewLoaded(BridgeRegistry event) {
        ItemEvent.PreviewPosition previewPosition = ((ItemEvent) event).getPreviewPosition();
        if (previewPosition == null || mImageList == null || mImageList.size() <= 0) {
            return;
        }
        int position = previewPosition.position;
        final View sourceView = nineGridView.getChildAt(position);
        final ImageInfo info = mImageList.get(position);
        if (info == null) {
            return;
        }
        if (info.isGif && PreviewView.getCacheFile(info.bigImageUrl).exists()) {
            ImageLoader.with(this).load(PreviewView.getCacheFile(info.bigImageUrl)).error(R.drawable.ic_default_color).into((ImageView) sourceView);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commentLayer://点击评论图标
            case R.id.content://点击评论内容
                // Tapping one's own comment opens no reply dialog, while a comment without a user
                // always opens it.
                if (comment.getSimpleUser() != null && comment.getSimpleUser().getUserId() == UserSession.getUserId(getContext())) {
                    return;
                }
                CommentDialogFragment.show(activity, comment, false);//回复一级评论
                break;
            case R.id.user_avatar://评论头像
            case R.id.user_name://评论昵称
                // A comment without a user opens no page.
                if (comment.getSimpleUser() == null) {
                    break;
                }
                UserHomePageActivity.startWithInfo(getContext(), comment.getSimpleUser().getUserId(), comment.getSimpleUser().getFaceUrl(), comment.getSimpleUser().getNickName());
                break;
            case R.id.postAction:
                ShareHelper.share(activity, postAction, comment.getContent(), Integer.parseInt("3"), comment.getId());
                break;
            case R.id.replyLayer:
            case R.id.replyOne:
            case R.id.replyTwo:
                ReplyDetailListActivity.start(getContext(), comment.getId());
                break;
            default:
                break;
        }
    }

    @Override
    public void onReplyClick(View view) {
        ReplyDetailListActivity.start(getContext(), comment.getId());
    }


}
