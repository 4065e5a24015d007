/*
 * Renders one reply in a comment thread. After inflating its layout, bind() fills in the author
 * header, an optional reply-to line, the text, at most one image and the comment menu for an
 * ApiReply. The view keeps the reply, the host Activity and the viewer id from the last bind()
 * call, and every click handler reads them, so bind() must run before any listener can fire.
 * Tapping the image opens a preview screen through ItemEvent, with this view as the callback that
 * is handed the grid cell for a position.
 */
package com.dallevex.red.ui.comment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevex.red.R;
import com.dallevex.red.ShareHelper;
import com.dallevex.red.api.entity.ApiReply;
import com.dallevex.red.ui.photoviewer.ImageInfo;
import com.dallevex.red.ui.photoviewer.NineGridView;
import com.dallevex.red.ui.photoviewer.NineGridViewAdapter;
import com.dallevex.red.ui.pick.BasePreviewActivity;
import com.dallevex.red.ui.pick.ItemEvent;
import com.dallevex.red.ui.pick.PickViewCallback;
import com.dallevex.red.ui.pick.bridge.BridgeRegistry;
import com.dallevex.red.ui.pick.bridge.PickerCallback;
import com.dallevex.red.ui.pick.loader.MediaItem;
import com.dallevex.red.ui.user.activity.UserHomePageActivity;
import com.dallevex.red.ui.widget.CircleImageView;
import com.dallevex.red.ui.widget.CommentMenuView;
import com.dallevex.red.ui.widget.ExpandTextView.ExpandableTextViewNext;
import com.dallevex.red.util.ImageUtils;
import com.dallevex.red.util.span.ListenerSpan;
import com.dallevex.red.util.span.SpanStyle;
import com.dallevex.user.session.UserSession;
import com.jy.base.util.ScreenUtil;
import com.jy.base.util.StringUtils;
import com.jy.base.util.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ReplyView extends LinearLayout implements View.OnClickListener, PickViewCallback,
        CommentMenuView.OnReplyClickListener {

    @BindView(R.id.user_avatar)
    CircleImageView userAvatar;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.content)
    ExpandableTextViewNext content;

    @BindView(R.id.nineGridView)
    NineGridView nineGridView;

    /**
     * Optional in the layout: the binder leaves it null when R.id.imageLayer is absent, so every
     * use must check for null.
     */
    @Nullable
    @BindView(R.id.imageLayer)
    public FrameLayout imageLayer;
    @BindView(R.id.reply_info)
    TextView replyInfo;

    @BindView(R.id.commentLayer)
    View commentLayer;

    @BindView(R.id.postAction)
    ImageView postAction;

    @BindView(R.id.comment_menu_view)
    CommentMenuView commentMenuView;

    /**
     * Holds the grid's data and is reused across bind() calls; it is created on the first image
     * bind and cleared on later ones.
     */
    private List<ImageInfo> imageInfos;
    private Activity activity;
    private ApiReply apiReply;
    private boolean enabled = true;
    /**
     * Viewer id as passed to bind(); bindHeader hides the reply-to line when the replied-to user
     * has this id.
     */
    private int currentUserId;

    public ReplyView(@NonNull Context context) {
        this(context, null);
    }

    public ReplyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReplyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // attachToRoot is true, so the inflated item becomes this LinearLayout's child and
        // ButterKnife fills the fields from it; the listeners below need those fields to be
        // non-null.
        View v = inflater.inflate(R.layout.red_reply_item, this, true);
        ButterKnife.bind(this, v);

        userAvatar.setOnClickListener(this);
        userName.setOnClickListener(this);
        content.setOnTextClickListener(this);
        commentLayer.setOnClickListener(this);
        postAction.setOnClickListener(this);
    }

    public void resetContent() {
        content.reset();
    }

    /**
     * May be called many times on the same instance, so each optional part is either shown or
     * hidden again to clear what the previous reply left behind.
     */
    public void bind(ApiReply apiReply, Activity activity, int position, int currentUserId) {
        this.apiReply = apiReply;
        this.activity = activity;
        content.setText(apiReply.getContent());
        // Must be stored before bindHeader runs, because bindHeader compares the replied-to user
        // against it.
        this.currentUserId = currentUserId;
        bindHeader(apiReply);

        if (!StringUtils.isEmpty(this.apiReply.getImageUrl())) {
            bindImages(apiReply);
        } else {
            // Without this a reused view would keep showing the previous reply's image.
            nineGridView.setVisibility(View.GONE);
        }

        bindMenu(apiReply);

    }

    private void bindMenu(ApiReply apiReply) {
        commentMenuView.setApiReply(apiReply);
        apiReply.getSimpleUser();
        commentMenuView.setCommentListener(this);
    }

    private void bindHeader(ApiReply apiReply) {

        ImageLoader.with(this)
                .load(apiReply.getSimpleUser().getFaceUrl())
                .into(userAvatar);
        userName.setText(apiReply.getSimpleUser().getNickName());

        // The line appears only when there is a replied-to user who is not the viewer; otherwise
        // it is hidden so a reused view drops the old text.
        if(apiReply.getBeUser() != null && apiReply.getBeUser().getUserId() != currentUserId){
            replyInfo.setVisibility(View.VISIBLE);
            String beName = apiReply.getBeUser().getNickName();
            String prefix = String.format(getResources().getString(R.string.replyB),beName);
            SpannableString spannableString = new SpannableString(prefix);
            // The span offsets assume the formatted string has a three-character prefix followed
            // by beName at index 3: characters 0 to 2 turn grey and the name range becomes bold
            // and clickable. For a name of length 5 the name spans cover indices 3 to 8, end
            // exclusive; a shorter formatted string makes setSpan throw IndexOutOfBoundsException.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#9e9e9e")),0,3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD),3,beName.length() + 3,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            SpanStyle spanStyle = new SpanStyle().color(Integer.valueOf(Color.parseColor("#3071ca"))).underline(false);
            // Tapping the name opens the replied-to user's home page, reading that user from the
            // captured reply at tap time.
            ListenerSpan listenerSpan = new ListenerSpan(spanStyle, v -> UserHomePageActivity.startWithInfo(getContext(),apiReply.getBeUser().getUserId(),apiReply.getBeUser().getFaceUrl(),apiReply.getBeUser().getNickName()));
            spannableString.setSpan(listenerSpan,3,beName.length() + 3,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            replyInfo.setText(spannableString);
            // The link movement method lets the TextView route taps to its click spans; without it
            // the name would not respond.
            replyInfo.setMovementMethod(LinkMovementMethod.getInstance());

        }else{
            replyInfo.setVisibility(View.GONE);
        }

    }


    private void bindImages(ApiReply apiReply) {

        // One list instance is kept and emptied, so the grid for this reply holds at most the
        // single image added below.
        if(imageInfos == null){
            imageInfos = new ArrayList<>();
        }else{
            imageInfos.clear();
        }

        if (!StringUtils.isEmpty(apiReply.getImageUrl())) {
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.bigImageUrl = apiReply.getImageUrl();
            imageInfo.thumbnailUrl = apiReply.getImageUrl();
            imageInfo.imageWidth = apiReply.getWidth();
            imageInfo.imageHeight = apiReply.getHeight();
            if (!StringUtils.isEmpty(imageInfo.bigImageUrl) && !StringUtils.isEmpty(imageInfo.thumbnailUrl)) {
                // Cells are a fixed 40 dp square whatever the reported width and height; those are
                // carried into the preview items instead.
                imageInfo.imageViewWidth = ScreenUtil.dp(40.0F);
                imageInfo.imageViewHeight = ScreenUtil.dp(40.0F);
                if(ImageUtils.isGifUrl(imageInfo.thumbnailUrl)){
                    imageInfo.isGif = true;
                }
                imageInfos.add(imageInfo);
            }

            nineGridView.setSingleImageRatio(apiReply.getImageRatio(1.0f));

            nineGridView.setVisibility(View.VISIBLE);
            // A fresh adapter is set on every bind; its item click runs the base handling first,
            // then opens the preview screen.
            NineGridViewAdapter nineGridViewAdapter = new NineGridViewAdapter(getContext(), imageInfos) {
                @Override
                protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfos) {
                    super.onImageItemClick(context, nineGridView, index, imageInfos);
                    openImagePreview(context, nineGridView, index, imageInfos);

                }

            };
            nineGridView.setAdapter(nineGridViewAdapter);

            if(imageLayer != null){
                // Replaces any earlier listener, so a reused view opens the dialog for the reply
                // captured in this bind.
                imageLayer.setOnClickListener((v) -> {
                    CommentDialogFragment.show(activity,apiReply,false);
                });
            }
        } else {
            nineGridView.setVisibility(GONE);
        }
    }

    private void openImagePreview(Context context,
                                  NineGridView nineGridView,
                                  int index, List<ImageInfo> imageInfos) {
        // Converts the grid's ImageInfo entries to MediaItems, carrying the big and thumbnail URLs
        // and the original width and height.
        List<MediaItem> items = new ArrayList<>();
        for (ImageInfo msg : imageInfos) {
            MediaItem item = MediaItem.fromUrl(msg.getBigImageUrl(), msg.getThumbnailUrl());
            item.h = msg.imageHeight;
            item.w = msg.imageWidth;
            items.add(item);
        }
        // The grid cell at index is handed to the event as its view. context must be an Activity,
        // or the cast in start() throws ClassCastException.
        View view = nineGridView.getChildAt(index);
        ((ItemEvent) new ItemEvent().withCallback((PickerCallback) this))
                .withItems(items)
                .withPosition(index)
                .withView(view)
                .start((Activity) context, BasePreviewActivity.class);
    }

    @Override
    public void onPreviewStart(ItemEvent itemEvent, int position) {
        // Attaches the grid cell at the given position to the event, as openImagePreview did for
        // the tapped index.
        itemEvent.attachView(nineGridView.getChildAt(position));
    }

    @Override
    public void onPreviewCancel(BridgeRegistry helper) {
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commentLayer:
            case R.id.content: {
                // Tapping one's own reply does nothing; this check uses the session's user id, not
                // the currentUserId passed to bind. Other users' replies open the comment dialog.
                if(apiReply.getSimpleUser() != null && apiReply.getSimpleUser().getUserId() == UserSession.getUserId(getContext()).longValue()){
                    return;
                }
                CommentDialogFragment.show(activity, apiReply, false);
            }
            break;
            // Avatar and name both open the author's home page with the same arguments.
            case R.id.user_avatar:
                UserHomePageActivity.startWithInfo(getContext(),
                        apiReply.getSimpleUser().getUserId(),
                        apiReply.getSimpleUser().getFaceUrl(),
                        apiReply.getSimpleUser().getNickName());
                break;
            case R.id.user_name:
                UserHomePageActivity.startWithInfo(getContext(),
                        apiReply.getSimpleUser().getUserId(),
                        apiReply.getSimpleUser().getFaceUrl(),
                        apiReply.getSimpleUser().getNickName());
                break;

            case R.id.postAction: {
                // Shares the reply's content and id, with the share icon as the anchor view.
                ShareHelper.share(activity, postAction,
                        apiReply.getContent(),
                        Integer.parseInt("4"),
                        apiReply.getId());
            }
            break;

        }
    }

    @Override
    public void onReplyClick(View v) {
        // Unlike a tap on the content, the menu's reply action opens the dialog without checking
        // whether the author is the viewer.
        CommentDialogFragment.show(activity,apiReply,false);
    }
}
