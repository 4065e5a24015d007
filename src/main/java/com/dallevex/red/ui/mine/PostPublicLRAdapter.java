/*
 * Lists notice messages page by page. Each row shows the sender's avatar, the message title, the
 * send date formatted by formatNoticeDate, and the message content. Loading is delegated: loadData
 * hands the cursor, a page size of 5, the callback and the current keyword to the
 * PublicLoadListener. setKeyword stores the filter that later loads use, and returns the adapter
 * so calls can be chained.
 */
package com.dallevex.red.ui.mine;

import android.app.Activity;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevex.red.R;
import com.dallevex.red.api.entity.ApiMsg;
import com.dallevex.red.api.entity.MessageBean;
import com.dallevex.red.ui.status.BaseListAdapter;
import com.dallevex.red.util.TimeFormatUtil;
import com.jy.base.util.imageloader.ImageLoader2;

public class PostPublicLRAdapter extends BaseListAdapter<ApiMsg> {
    private final Activity activity;
    LayoutInflater inflater;
    private PostPublicLRAdapter.PublicLoadListener loadMoreListener;
    /**
     * Null until setKeyword is called. It is passed to each load as it stands, so the listener
     * sees null if no keyword was set.
     */
    String keyword;
    public PostPublicLRAdapter(Activity activity, PostPublicLRAdapter.PublicLoadListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
        this.activity=activity;
        this.inflater = activity.getLayoutInflater();
    }

    @Override
    public void loadData(int pageCursor, PageCallback<ApiMsg> callback) {
        if (loadMoreListener != null) {
            // The page size here is 5. The keyword is read at call time, so a setKeyword before
            // the next load changes that load.
            loadMoreListener.onLoad(pageCursor, 5, callback,keyword);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returning one constant type is what makes the ViewHolder cast in onBindItemViewHolder
        // valid for every row.
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView can add the inflated row itself.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.activity_red_resendtypeo_list, parent, false));
    }

    @Override
    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        //获取实体类的数据
        ApiMsg item = getItems().get(position);
        ((ViewHolder) holder).bind(item, activity, position);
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
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Both the message and the sender must be non-null, since neither is checked. The avatar
         * shows the small user placeholder until the image arrives.
         */
        public void bind(ApiMsg apiMsg, Activity activity, int position) {
            MessageBean messageBean = apiMsg.getMessage();
            ImageLoader2.loadImage(
                    activity, user_logo,
                    apiMsg.getSendUser().getFaceUrl(),
                    R.drawable.place_holder_user_small);
            n_title.setText(messageBean.getTitle());
            n_dates.setText(TimeFormatUtil.formatNoticeDate(messageBean.getSendDate()));
            n_content.setText(messageBean.getContent());
        }
    }

    public interface PublicLoadListener {

        void onLoad(int cursor, int pageSize, PageCallback<ApiMsg> callback,String keyword);
    }

    /**
     * Does not reload the list; only loadData calls made after this one use the new keyword.
     */
    public BaseListAdapter<ApiMsg> setKeyword(String string){
        this.keyword=string;
        return this;
    }
}
