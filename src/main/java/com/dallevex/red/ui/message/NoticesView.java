package com.dallevex.red.ui.message;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevex.red.R;
import com.dallevex.red.api.entity.NotificationMessage;
import com.dallevex.red.util.TimeFormatUtil;
import com.dallevex.red.util.span.LinkMovement;
import com.dallevex.red.util.span.RichTextHelper;

import java.util.List;

/**
 * List row for NotificationMessage items. Bound only for adapter type 1.
 */
public class NoticesView extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_title)
    public TextView title;
    @BindView(R.id.tv_time)
    public TextView time;
    @BindView(R.id.tv_content)
    public TextView content;
    private NotificationMessage message;

    public NoticesView(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored until bind has stored a message.
                if (message != null) {
                    onMessageClick(message);
                }
            }
        });
    }

    private void onMessageClick(NotificationMessage message) {
    }

    public void bind(int position, NotificationMessage data) {
        this.message = data;
        title.setText(data.msgNotify.title);
        time.setText(TimeFormatUtil.format(data.msgNotify.sendDate));
        setRichText(content, data.msgNotify.content, data.msgNotify.links);
    }

    private void setRichText(TextView tv, String content,
                             List<NotificationMessage.Links> link) {
        // With null or no links, the content is shown as plain text and the movement method is
        // left unchanged. Otherwise LinkMovement is installed so the link spans respond to taps.
        if (link == null || link.size() < 1) {
            tv.setText(content);
            return;
        }
        tv.setMovementMethod(new LinkMovement());
        tv.setText(RichTextHelper.buildLinks(
                link, content));
    }
}
