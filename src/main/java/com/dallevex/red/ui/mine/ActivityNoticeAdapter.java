/*
 * Feeds ApiMsg notices into a paged list. BaseListAdapter asks for a page through loadPage. The
 * adapter forwards it, with a fixed page size of 10, to the listener the host supplied, and
 * results come back through the PageCallback. Each row is inflated from activity_red_notice_list.
 * ViewHolder then shows the message's title, formatted send date and content. It also parses the
 * links JSON and shows the first link as a colored, tappable span that opens its URL.
 */
package com.dallevex.red.ui.mine;

import android.app.Activity;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.dallevex.red.R;
import com.dallevex.red.api.entity.ApiMsg;
import com.dallevex.red.api.entity.MessageBean;
import com.dallevex.red.api.entity.eval.ApiLinks;
import com.dallevex.red.ui.status.BaseListAdapter;
import com.dallevex.red.util.ContextUtils;
import com.dallevex.red.util.TimeFormatUtil;
import com.jy.base.util.JsonUtil;

import java.util.List;

public class ActivityNoticeAdapter extends BaseListAdapter<ApiMsg> {


    public interface OnPageRequestListener {
        /**
         * Results go back through callback rather than a return value, so the host may answer
         * asynchronously.
         */
        void requestPage(int page, int size, PageCallback<ApiMsg> callback);
    }

    private final Activity activity;
    private ActivityNoticeAdapter.OnPageRequestListener listener;
    LayoutInflater inflater;

    public ActivityNoticeAdapter(Activity activity, ActivityNoticeAdapter.OnPageRequestListener listener) {
        this.listener = listener;
        this.activity = activity;
        inflater = activity.getLayoutInflater();
    }

    @Override
    public void loadPage(int page, PageCallback<ApiMsg> callback) {
        // With no listener, no page is requested and the callback is never called from here.
        if (listener != null) {
            listener.requestPage(page, 10, callback);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // There is a single view type, so every holder is a ViewHolder and the cast in
        // onBindItemViewHolder holds.
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, and parent only supplies
        // the layout params.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.activity_red_notice_list, parent, false));
    }

    @Override
    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // position is used directly as an index into getItems().
        final ApiMsg msg = getItems().get(position);
        ((ViewHolder) holder).bind(msg, activity, position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.n_titles)
        TextView n_title;
        @BindView(R.id.n_datas)
        TextView n_dates;
        @BindView(R.id.n_content)
        TextView n_content;
        @BindView(R.id.n_href)
        TextView n_href;
        @BindView(R.id.link_title)
        TextView link_title;

        /**
         * Holds the raw links string from the most recent bind; it is replaced on every bind.
         */
        String link;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(ApiMsg msg, Activity activity, int position) {
            // The message and its fields are read without null checks, so each ApiMsg must carry a
            // MessageBean.
            MessageBean message =  msg.getMessage();
            n_title.setText(message.getTitle());
            n_dates.setText(TimeFormatUtil.formatDate(message.getSendDate()));
            n_content.setText(message.getContent());
            link = message.getLinks();
            List<ApiLinks> linkList = null;
            if (link != null) {
                // links holds a JSON array of ApiLinks. When it is null or empty, the link views
                // are cleared.
                linkList = JsonUtil.fromJson(link, new TypeToken<List<ApiLinks>>() {
                }.getType());
            }
            // A null links string skips parsing, so both the null and the empty-array cases reach
            // the else branch.
            if (linkList != null && !linkList.isEmpty()) {
                // Only element 0 is shown. For an array of three links, the title and text of the
                // first are displayed and the other two are ignored.
                link_title.setText(linkList.get(0).getTitle());
                n_href.setText(createLinkSpan(linkList.get(0).getUrl(), linkList.get(0).getText()));
                // LinkMovementMethod is what passes taps on the text to the ClickableSpan, so
                // without it the link would not respond.
                n_href.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                // Holders are recycled, so clearing here stops a row from keeping the link of the
                // message it showed before.
                link_title.setText("");
                n_href.setText("");
            }
        }

        /**
         * href is the visible text and url is the target. Both spans cover the whole text, so for
         * href "More" they span 0 to 4. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge
         * outside the spans.
         */
        private SpannableString createLinkSpan(final String url, String href) {
            SpannableString span = new SpannableString(href);
            final int linkLength = href.length();
            ClickableSpan clickSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Opens the URL with the adapter's activity, not the tapped widget's context.
                    ContextUtils.openUrl(activity, url);
                }
            };
            span.setSpan(clickSpan, 0, linkLength,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan fcs = new ForegroundColorSpan(activity.getResources()
                    .getColor(R.color.sys_href));
            span.setSpan(fcs, 0, linkLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return span;
        }
    }

}
