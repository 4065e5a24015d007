package com.dallevex.red.ui.message;

import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevex.red.R;
import com.dallevex.red.ShareHelper;
import com.dallevex.red.api.entity.MiniUser;
import com.dallevex.red.api.entity.ReplyMessage;
import com.dallevex.red.api.entity.SystemMessage;
import com.dallevex.red.util.TimeFormatUtil;
import com.dallevex.red.util.span.RichTextHelper;
import com.dallevex.user.session.UserSession;
import com.jy.base.BaseApp;
import com.jy.base.util.imageloader.ImageLoader2;

/**
 * List row for ReplyMessage and SystemMessage items. A click opens the related content through
 * ShareHelper.openContent.
 */
public class MessageView extends RecyclerView.ViewHolder {
    @BindView(R.id.user_image)    public ImageView image;
    @BindView(R.id.message_title)   public TextView title;
    @BindView(R.id.message_tip_text)    public TextView tip;
    @BindView(R.id.message_time)    public TextView time;
    @BindView(R.id.message_content) public TextView content;
    @BindView(R.id.message_context) public TextView context;
    /**
     * Set from the sender on bind. openDetail uses it as the artist id, with content id 0, for
     * data that is neither a reply nor a system message.
     */
    private long senderId;
    private Object data;
    public MessageView(View message) {
        super(message);
        ButterKnife.bind(this, message);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks do nothing until bind has supplied data.
                if (data != null) {
                    openDetail(data);
                }
            }
        });
    }

    private void openDetail(Object data) {
        long contentId;
        int contentType;
        long artistId;
        if (data instanceof ReplyMessage) {
            // When contextObjectType is 1, the content type passed on is 7. Otherwise the reply's
            // own objectType is used. Both branches take objectId as the artist id and
            // contextObjectId as the content id.
            if (((ReplyMessage) data).msgReply.contextObjectType == 1) {
                contentType = 7;
                artistId = ((ReplyMessage) data).msgReply.objectId;
                contentId = ((ReplyMessage) data).msgReply.contextObjectId;
            } else {
                artistId = ((ReplyMessage) data).msgReply.objectId;
                contentType = ((ReplyMessage) data).msgReply.objectType;
                contentId = ((ReplyMessage) data).msgReply.contextObjectId;
            }
        } else if (data instanceof SystemMessage) {
            artistId = ((SystemMessage) data).msgSys.objectId;
            contentType = ((SystemMessage) data).msgSys.objectType;
            contentId = ((SystemMessage) data).msgSys.contextObjectId;
        } else {
            contentId = 0L;
            contentType = 10;
            artistId = senderId;
        }
        ShareHelper.openContent(itemView.getContext(), artistId, contentType, contentId);
    }

    /**
     * Throws RuntimeException for any data other than ReplyMessage or SystemMessage. Both branches
     * must set every local used after the if.
     */
    public void bind(int pos, Object data) {
        this.data = data;
        SpannableStringBuilder builder = new SpannableStringBuilder();
        MiniUser sendUser;
        String body;
        Long sendDate;
        String miniUserName;
        String titleTip;
        SpannableStringBuilder headStr;
        if (data instanceof ReplyMessage) {
            sendUser = ((ReplyMessage) data).sendUser;
            body = ((ReplyMessage) data).msgReply.content;
            sendDate = ((ReplyMessage) data).msgReply.sendDate;
            miniUserName = sendUser != null ? sendUser.nickName : "";
            titleTip = itemView.getResources().getString(R.string.message_title_replied);
            headStr = RichTextHelper.build(
                    BaseApp.getInstance(),
                    UserSession.getNickName(itemView.getContext()) + " : ",
                    ((ReplyMessage) data).msgReply.context);
        } else if (data instanceof SystemMessage) {
            sendUser = ((SystemMessage) data).sendUser;
            Drawable drawable;
            // contextObjectType 2 selects the fun icon, body and title. Any other value selects
            // the like ones.
            if (((SystemMessage) data).msgSys.contextObjectType == 2) {
                drawable = itemView.getResources().getDrawable(R.drawable.message_funny_icon);
            } else {
                drawable = itemView.getResources().getDrawable(R.drawable.message_like_icon);
            }
            // setCompoundDrawables does not size the drawable, so bounds must be set first or it
            // draws with empty bounds.
            drawable.setBounds(0 , 0 , drawable.getMinimumWidth(), drawable.getMinimumHeight());
            int contentId;
            if (((SystemMessage) data).msgSys.contextObjectType == 2) {
                contentId = R.string.message_content_a_fun;
            } else {
                contentId = R.string.message_content_a_like;
            }
            content.setCompoundDrawablePadding(10);
            content.setCompoundDrawables(null, null, drawable, null);

            body = itemView.getResources().getString(contentId);
            sendDate = ((SystemMessage) data).msgSys.sendDate;
            int contentTitleId;
            if (((SystemMessage) data).msgSys.contextObjectType == 2) {
                contentTitleId = R.string.message_title_a_fun;
            } else {
                contentTitleId = R.string.message_title_a_like;
            }
            miniUserName = sendUser != null ? sendUser.nickName : "";
            titleTip = itemView.getResources().getString(contentTitleId);

            headStr = RichTextHelper.build(
                    BaseApp.getInstance(),
                    UserSession.getNickName(itemView.getContext()) + " : ",
                    ((SystemMessage) data).msgSys.context);
        } else {
            throw new RuntimeException("unknown data");
        }
        if (sendUser != null) {
            senderId = sendUser.userId;
            ImageLoader2.load(itemView.getContext()
                    .getApplicationContext(), image, sendUser.faceUrl, R.drawable.place_holder_user_big);
        } else {
            senderId = 0L;
            image.setImageResource(R.drawable.place_holder_user_big);
        }
        content.setText(body);
        // A null or empty body hides the content line.
        content.setVisibility(TextUtils.isEmpty(body) ? View.GONE : View.VISIBLE);
        title.setText(miniUserName);
        tip.setText(titleTip);
        time.setText(TimeFormatUtil.format(sendDate));
        context.setText(headStr);
    }
}
