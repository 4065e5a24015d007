/*
 * Inflates a row of comment actions and fills it from an ApiComment or an ApiReply, showing like
 * state, like count and creation time. The bound object is kept in boundBean. A lazily created
 * FollowHelper2 listener reads it to decide whether a like event concerns what is shown, using
 * type 3 for comments and 4 for replies. One of the two setters must run before like events can
 * match anything. Taps on the reply area go to an OnReplyClickListener if one is registered.
 */
package com.dallevex.red.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallevex.red.R;
import com.dallevex.red.api.entity.ApiComment;
import com.dallevex.red.api.entity.ApiReply;
import com.dallevex.red.api.entity.BaseBean;
import com.dallevex.red.ui.follow.FollowHelper2;
import com.dallevex.red.ui.follow.FollowStateListener;
import com.dallevex.red.ui.follow.LikeDataSource;
import com.dallevex.red.util.TimeFormatUtil;

/**
 * 评论菜单View
 */

public class CommentMenuView extends RelativeLayout implements View.OnClickListener {
    private Context context;
    private View rootView;
    public ImageView upIcon;
    public ImageView replyIcon;
    public TextView upCountText;
    public TextView replyTimeText;
    public TextView commentCountText;
    public LinearLayout upContainer;
    public LinearLayout replyContainer;
    private LinearLayout container;
    private OnReplyClickListener replyClickListener;

    private FollowHelper2 likeManager;
    private BaseBean boundBean;

    /**
     * 构造方法
     *
     * @param context 上下文
     */
    public CommentMenuView(Context context) {
        super(context);
        this.context = context;
        // Each constructor inflates into this view as the parent before bindViews, which looks the
        // children up by id and so needs them to exist.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_comment_menu_view, this);
        bindViews();
    }

    public CommentMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_comment_menu_view, this);
        bindViews();
    }

    public CommentMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_comment_menu_view, this);
        bindViews();
    }

    private void bindViews() {
        upContainer = (LinearLayout) findViewById(R.id.comment_up_container);
        replyContainer = (LinearLayout) findViewById(R.id.comment_reply_container);
        commentCountText = (TextView) findViewById(R.id.commentNumber);
        upIcon = (ImageView) findViewById(R.id.iv_comment_up);
        replyIcon = (ImageView) findViewById(R.id.iv_comment_reply);
        upCountText = (TextView) findViewById(R.id.tv_comment_up);
        replyTimeText = (TextView) findViewById(R.id.reply_time);
        setClickListeners();
    }

    private void setClickListeners() {
        upContainer.setOnClickListener(this);
        replyContainer.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the reply container has a case; its tap reaches the registered listener, or is
        // dropped when none is set.
        switch (view.getId()) {
            case R.id.comment_reply_container:
                if (replyClickListener != null) {
                    replyClickListener.onReplyClick(view);
                }
                break;
        }
    }

    public void setCommentVisibility(boolean isVis) {
    }

    public void setApiComment(ApiComment apiComment) {
        if (apiComment != null) {
            upIcon.setSelected(apiComment.isLightComment());
            // The mixed ternary boxes the count, so String.valueOf shows an empty label for 0 and
            // the number otherwise, for example "7".
            upCountText.setText(String.valueOf(apiComment.getLightCounts() == 0 ? "" : apiComment.getLightCounts()));
            // createTime must hold a numeric string; anything else, null included, makes
            // Long.parseLong throw NumberFormatException.
            replyTimeText.setText(TimeFormatUtil.formatTime(Long.parseLong(apiComment.getCreateTime())));
            // The helper is created once and rebound on every call. boundBean is assigned before
            // bindTarget so the listener's type and id checks already see the new object.
            initLikeManager();
            boundBean = apiComment;
            // 3: 评论
            likeManager.bindTarget(3, apiComment.getId());
        }
    }

    public void setApiReply(ApiReply apiReply) {
        if (apiReply != null) {
            upIcon.setSelected(apiReply.isLightComment());
            upCountText.setText(String.valueOf(apiReply.getLightCounts() == 0 ? "" : apiReply.getLightCounts()));
            replyTimeText.setText(TimeFormatUtil.formatTime(Long.parseLong(apiReply.getCreateTime())));
            initLikeManager();
            boundBean = apiReply;
            // 4: 回复
            likeManager.bindTarget(4, apiReply.getId());
        }
    }

    /**
     * Creates the FollowHelper2 only on the first bind, giving it upContainer as its click view
     * and a listener that updates this row's icon and count.
     */
    private void initLikeManager() {
        if(likeManager == null) {
            likeManager = new FollowHelper2(getContext(), new FollowStateListener() {
                @Override
                public View getClickView() {
                    return upContainer;
                }

                @Override
                public void onLikeStateChanged(long topicType, int id, int bizType, int likeCount) {
                    // Events for any other type or id are ignored, so a reused helper does not
                    // change a row that now shows different data.
                    if (getBoundObjectType() == topicType && getBoundObjectId() == id) {
                        // 2: 点赞，3: 取消点赞
                        if (bizType == 2) {
                            upIcon.setSelected(true);
                            // A like event selects the icon, but the stored and shown counts rise
                            // by one only when likeCount is 1; with any other likeCount the number
                            // stays as it is.
                            if (likeCount == 1) {
                                setBoundLightCounts(getBoundLightCounts() + 1);
                                upCountText.setText(String.valueOf(getBoundLightCounts()));
                                upCountText.setVisibility(VISIBLE);
                            }
                        } else if (bizType == 3) {
                            // An unlike event clears the icon but lowers neither the stored nor
                            // the shown count.
                            upIcon.setSelected(false);
                        }
                    }
                }
            }, new LikeDataSource());
        }
    }

    /**
     * Returns the bound comment's or reply's id, or 0 when neither is bound.
     */
    private int getBoundObjectId(){
        if(boundBean instanceof ApiComment){
            return ((ApiComment) boundBean).getId();
        } else if (boundBean instanceof ApiReply){
            return ((ApiReply) boundBean).getId();
        } else {
            return 0;
        }
    }

    /**
     * These codes match the ones passed to bindTarget: 3 for a comment, 4 for a reply, and 0 when
     * nothing is bound.
     */
    private int getBoundObjectType(){
        if(boundBean instanceof ApiComment){
            return 3;
        } else if (boundBean instanceof ApiReply){
            return 4;
        } else {
            return 0;
        }
    }

    private int getBoundLightCounts(){
        if(boundBean instanceof ApiComment){
            return ((ApiComment) boundBean).getLightCounts();
        } else if (boundBean instanceof ApiReply){
            return ((ApiReply) boundBean).getLightCounts();
        } else {
            return 0;
        }
    }

    /**
     * The argument is not read; the stored count rises by one from its current value, which equals
     * what the only caller passes. With nothing bound the method does nothing.
     */
    private void setBoundLightCounts(int count) {
        if(boundBean instanceof ApiComment){
            ((ApiComment) boundBean).setLightCounts(((ApiComment) boundBean).getLightCounts() + 1);
        } else if (boundBean instanceof ApiReply){
            ((ApiReply) boundBean).setLightCounts(((ApiReply) boundBean).getLightCounts() + 1);
        }
    }

    /**
     * Registers the target for reply-area taps; passing null stops the forwarding.
     */
    public void setCommentListener(OnReplyClickListener listener) {
        replyClickListener = listener;
    }

    /**
     * 回复按钮的点击
     */
    public interface OnReplyClickListener {
        void onReplyClick(View view);
    }

}
