/*
 * Adapter that feeds a list of ApiTie posts to a flipping list view, one HotView row per post.
 * Each row shows a formatted one-line summary of the post, and tapping it opens
 * HotTrendListActivity. getView reuses a recycled HotView when it gets one and then binds the post
 * at that position. New data comes in only through setTies, which swaps the list and notifies
 * observers.
 */
package com.dallevex.red.ui.trend;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevex.red.R;
import com.dallevex.red.api.entity.recommend.ApiTie;
import com.jy.base.router.Router;
import com.jy.base.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class FlipperAdapter extends BaseAdapter {

    private final Activity activity;
    /**
     * Starts out empty and is later replaced, not appended to, by setTies.
     */
    private List<ApiTie> ties;

    public FlipperAdapter(Activity activity) {
        this.activity = activity;
        ties = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return ties.size();
    }

    @Override
    public Object getItem(int position) {
        return ties.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the post's own id as the item id instead of the position.
        return ties.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HotView hotView;
        // A recycled view is reused only if it is a HotView; in every other case a new row is
        // built.
        if (convertView != null && convertView instanceof HotView) {
            hotView = (HotView) convertView;
        } else {
            hotView = new HotView(this.activity);
        }

        hotView.bind(ties.get(position));

        return hotView;
    }


    /**
     * Inner class so it can use the adapter's activity for resources and navigation; it inflates
     * its layout into itself and binds hotContent in the constructor.
     */
    class HotView extends RelativeLayout {

        @BindView(R.id.hotContent)
        TextView hotContent;

        private ApiTie tie;

        public HotView(Context context) {
            this(context, null);
        }

        public HotView(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public HotView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            initView();
        }

        private void initView() {
            View itemView =
                    LayoutInflater.from(getContext()).inflate(R.layout.red_item_post_hot, this, true);
            ButterKnife.bind(this, itemView);
            // Every row opens the same HotTrendListActivity, whichever post it shows.
            hotContent.setOnClickListener(v -> Router.with(activity).to(HotTrendListActivity.class).start());
        }

        /**
         * The type label is picked in order video, music, link, and the image label is used only
         * when the post has none of those types and its content is empty. A text-only post with
         * content gets an empty label.
         */
        public void bind(ApiTie tie) {
            this.tie = tie;
            String content = tie.getContent();
            String type = "";
            if (tie != null) {
                if (tie.isVideoItem())
                    type = "[视频]";
                else if (tie.isMusicItem())
                    type = "[音乐]";
                else if (tie.isLinkItem())
                    type = "[链接]";
                else if (StringUtils.isEmpty(content))
                    type = "[图片]";
                // hot_post_content is formatted with the author's nickname, the content and the
                // type label as its three arguments, in that order.
                hotContent.setText(String.format(activity.getResources().getString(R.string.hot_post_content), tie.getSimpleUser().getNickName(), content, type));
            }
        }
    }

    /**
     * A null or empty list is ignored, so the rows keep their last data. Otherwise the given list
     * itself is kept and the view is refreshed.
     */
    public void setTies(List<ApiTie> ties) {
        if (ties != null && ties.size() > 0) {
            this.ties = ties;
            notifyDataSetChanged();
        }
    }
}
