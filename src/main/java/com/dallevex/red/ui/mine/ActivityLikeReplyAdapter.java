/*
 * Shows a paged list of ApiMsg like/reply notifications with a single row layout. loadData asks
 * the ItemLoader given by the activity for a page of 10 items of the current listType. Each
 * ViewHolder fills the sender's avatar, a title picked from listType and the message's context
 * object type, the date and the content. Tapping a row opens a trend or a reply detail screen,
 * depending on that type. Until setListType is called, listType is null, so the loader receives
 * null and every title stays empty.
 */
package com.dallevex.red.ui.mine;

import android.app.Activity;
import android.content.Intent;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevex.red.R;
import com.dallevex.red.api.entity.ApiMsg;
import com.dallevex.red.api.entity.MessageBean;
import com.dallevex.red.api.entity.SimpleUserBean;
import com.dallevex.red.ui.comment.ReplyDetailListActivity;
import com.dallevex.red.ui.post.TrendDetailListActivity;
import com.dallevex.red.ui.status.BaseListAdapter;
import com.dallevex.red.util.TimeFormatUtil;
import com.jy.base.util.imageloader.ImageLoader2;

public class ActivityLikeReplyAdapter extends BaseListAdapter<ApiMsg> {

    /**
     * May be null; loadData then does nothing and never calls the callback.
     */
    private ItemLoader listener;
    private final Activity activity;
    LayoutInflater inflater;
    private String sourceType;
    String listType;

    public ActivityLikeReplyAdapter(Activity activity, ItemLoader listener) {
        this.listener = listener;
        this.activity = activity;
        inflater = activity.getLayoutInflater();

    }

    @Override
    public void loadData(int page, BaseListAdapter.PageCallback<ApiMsg> callback) {
        if (listener != null) {
            // Page size is fixed at 10; listType is passed through so the loader can request the
            // matching list.
            listener.load(page,10, callback,listType);
        }
    }
    @Override
    public int getItemViewType(int position) {
        // A single row type, so viewType in onCreateItemViewHolder is always 0.
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row gets the parent's layout params.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.activity_red_resendtypeo_list, parent, false));

    }

    @Override
    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // position indexes the list held by BaseListAdapter, so it must be within that list's
        // size.
        final ApiMsg msg = getItems().get(position);
        ((ViewHolder) holder).bind(msg,activity,position);
    }


    public interface ItemLoader {
        void load(int page, int size, BaseListAdapter.PageCallback<ApiMsg> callback,String listType);
    }
    /**
     * Returns this so the call can be chained when the adapter is created and attached.
     */
    public BaseListAdapter<ApiMsg> setListType(String listType) {
        this.listType = listType;
        return this;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.user_logo)
        ImageView user_logo;
        @BindView(R.id.n_title)
        TextView n_title;
        @BindView(R.id.n_datas)
        TextView n_dates;
        @BindView(R.id.n_content)
        TextView n_content;
        @BindView(R.id.like_reply_btn)
        LinearLayout like_reply_btn;

        /**
         * Stored per holder and read by the click listener at tap time; each bind replaces both
         * this value and the listener, so a reused holder follows its latest message.
         */
        int contextType;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through ActivityLikeReplyAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }

        public void bind(ApiMsg apiMsg, Activity activity, int position) {
            MessageBean messageBean = apiMsg.getMessage();
            SimpleUserBean simpleUserBean = apiMsg.getSendUser();
            ImageLoader2.load(activity, user_logo, apiMsg.getSendUser().getFaceUrl(), R.drawable.place_holder_user_small);
            // The context type picks both the title text below and the screen opened on tap.
            contextType = messageBean.getContextObjectType();
            // Only "resends" and "likes" set a title, and only for context types 2, 3 or 4. Any
            // other value leaves n_title empty.
            n_title.setText("");
            if ("resends".equals(listType)) {
                if (contextType == 2) {
                    // Example: listType "resends" with context type 2 shows the sender's nickname
                    // followed by reply_d; with type 3 or 4 it uses reply_r instead.
                    n_title.setText(simpleUserBean.getNickName() + ActivityLikeReplyAdapter.this.activity.getString(R.string.reply_d));
                } else if(contextType == 3 ||contextType == 4){
                    n_title.setText(simpleUserBean.getNickName() + ActivityLikeReplyAdapter.this.activity.getString(R.string.reply_r));
                }
            } else if ("likes".equals(listType)) {
               if (contextType == 2) {
                   // For "likes", type 2 appends like_d and types 3 or 4 append like_r to the
                   // nickname.
                   n_title.setText(simpleUserBean.getNickName() + ActivityLikeReplyAdapter.this.activity.getString(R.string.like_d));
                } else if(contextType == 3 ||contextType == 4) {
                   n_title.setText(simpleUserBean.getNickName() + ActivityLikeReplyAdapter.this.activity.getString(R.string.like_r));
               }
            }
            n_dates.setText(TimeFormatUtil.format(messageBean.getSendDate()));
            n_content.setText(messageBean.getContent());
            Intent intent = activity.getIntent();
            // Read from the hosting activity's intent again on every bind, so every row gets the
            // same value.
            sourceType = intent.getStringExtra("type");
            like_reply_btn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Type 2 opens TrendDetailListActivity and types 3 or 4 open
                    // ReplyDetailListActivity, each with the message's context object id; any
                    // other type makes the tap do nothing.
                    if (contextType == 2) {
                        TrendDetailListActivity.start(activity, apiMsg.getMessage().getContextObjectId());
                    } else if (contextType ==3  || contextType==4 ){
                        ReplyDetailListActivity.start(activity, apiMsg.getMessage().getContextObjectId());
                    }
                }
            });
        }
    }
}
