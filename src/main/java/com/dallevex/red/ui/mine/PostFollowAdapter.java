/*
 * Shows a paged list of follow messages, one row per ApiMsg. The base adapter calls loadData with
 * a page cursor, and the request is passed to the FollowLoadListener given at construction with a
 * page size of 10; the listener returns the page through the PageCallback. Each row shows the
 * sender's avatar, then the nickname followed by the follow_y string, then the send date formatted
 * by formatFollowDate. Tapping the row's follow_nav area opens the sender's home page.
 */
package com.dallevex.red.ui.mine;

import android.app.Activity;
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
import com.dallevex.red.ui.status.BaseListAdapter;
import com.dallevex.red.ui.user.activity.UserHomePageActivity;
import com.dallevex.red.util.TimeFormatUtil;
import com.jy.base.util.imageloader.ImageLoader2;

public class PostFollowAdapter extends BaseListAdapter<ApiMsg> {
    private final Activity activity;
    LayoutInflater inflater;
    /**
     * May be null. In that case loadData does nothing and the callback it receives is never
     * invoked.
     */
    private PostFollowAdapter.FollowLoadListener loadMoreListener;

    public PostFollowAdapter(Activity activity, PostFollowAdapter.FollowLoadListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
        this.activity=activity;
        this.inflater = activity.getLayoutInflater();
    }

    @Override
    public void loadData(int pageCursor, PageCallback<ApiMsg> callback) {
        if (loadMoreListener != null) {
            // The cursor is forwarded unchanged, and the page size is fixed at 10 for this list.
            loadMoreListener.onLoad(pageCursor, 10, callback);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // There is only one content view type, which lets onBindItemViewHolder cast every
        // holder to ViewHolder.
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.activity_red_follow_list, parent, false));
    }

    @Override
    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        //获取实体类的数据
        ApiMsg item = getItems().get(position);
        ((ViewHolder) holder).bind(item, activity, position);
    }
    /**
     * Row holder. ButterKnife.bind fills the annotated fields through the generated binding class,
     * which writes them directly, so they must not be private.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.user_logo)
        ImageView user_logo;

        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.date)
        TextView date;

        @BindView(R.id.follow_nav)
        LinearLayout follow_nav;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Both the message and the sender of apiMsg are dereferenced without checks, so both must
         * be present. The activity parameter is only used for image loading; the title and the
         * click handler use the adapter's own activity.
         */
        public void bind(ApiMsg apiMsg, Activity activity, int position) {
            MessageBean messageBean = apiMsg.getMessage();

            final SimpleUserBean sender = apiMsg.getSendUser();
            ImageLoader2.loadImage(
                    activity, user_logo,
                    apiMsg.getSendUser().getFaceUrl(),
                    R.drawable.place_holder_user_small);
            // The nickname is joined directly to the follow_y string, with no separator added in
            // code.
            title.setText(sender.getNickName()+PostFollowAdapter.this.activity.getString(R.string.follow_y));

            date.setText(TimeFormatUtil.formatFollowDate(messageBean.getSendDate()));

            // A new listener is set on every bind, replacing the one from the holder's previous
            // item. This lets a recycled row open the user it currently shows.
            follow_nav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UserHomePageActivity.startWithInfo(PostFollowAdapter.this.activity, sender.getUserId(), sender.getNickName(),
                            sender.getFaceUrl());
                }
            });

        }
    }
    /**
     * Implemented by the screen that owns the data. It must report each page through the callback
     * for the list to fill.
     */
    public interface FollowLoadListener {

        /**
         * cursor comes from BaseListAdapter, and pageSize is always 10 when called from this
         * adapter.
         */
        void onLoad(int cursor, int pageSize, PageCallback<ApiMsg> callback);
    }

}
