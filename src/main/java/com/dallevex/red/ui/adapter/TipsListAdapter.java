/*
 * Builds a two-level list of section titles and tiles. A tile is either a tip (data type 2) or a
 * topic (any other data type). Both kinds of tile size the cover to the item's own width and
 * height, load an image, send a page-show event to StatisticsManager on every bind, and on tap
 * send a click event and open TipsActivity or TopicActivity. Title rows must hold a
 * RedTipsTitleItem and data rows a RedTipsDataItem, since the binders cast them without checking.
 */
package com.dallevex.red.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallevex.red.R;
import com.dallevex.red.aop.statistics.StatisticsManager;
import com.dallevex.red.data.model.TipsConfiguration;
import com.dallevex.red.model.RedTipsDataItem;
import com.dallevex.red.model.RedTipsTitleItem;
import com.dallevex.red.ui.home.tips.TipsActivity;
import com.dallevex.red.ui.topic.TopicActivity;
import com.dallevex.red.utils.ImageUtils;

import java.util.HashMap;
import java.util.Map;

public class TipsListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Each item's getItemType must return one of these two values, which are linked to their
     * layouts in the constructor.
     */
    public final static int TYPE_LEVEL_TITLE = 0;
    public final static int TYPE_LEVEL_DATA = 1;

    public TipsListAdapter() {
        super(null);
        addItemType(TYPE_LEVEL_TITLE, R.layout.recyclerview_item_title);
        addItemType(TYPE_LEVEL_DATA, R.layout.recyclerview_item_tips_list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_TITLE:
                setTitle(helper, item);
                break;
            case TYPE_LEVEL_DATA:
                setDataItem(helper, item);
                break;
            default:
        }
    }

    private void setTitle(BaseViewHolder helper, MultiItemEntity item) {
        RedTipsTitleItem redTipsTitleItem = (RedTipsTitleItem) item;
        AppCompatTextView title = helper.getView(R.id.tv_item_title);
        title.setText(redTipsTitleItem.getTitle());
    }

    private void setDataItem(BaseViewHolder helper, MultiItemEntity item) {
        RedTipsDataItem dataItem = (RedTipsDataItem) item;
        // Only 2 means a tip; any other value is treated as a topic, so such items must carry a
        // topic.
        if (dataItem.getDataType() == 2) {
            setTips(helper, dataItem);
        } else {
            setTopic(helper, dataItem);
        }
    }

    private void setTips(BaseViewHolder helper, RedTipsDataItem item) {
        // Sent on every bind, so a row scrolled back into view is counted again.
        StatisticsManager.getInstance().onEvent("sys/pageshow/tips/rec4u");
        AppCompatImageView imageView = helper.getView(R.id.iv_tips_cover);
        resetImageParams(item, imageView);

        ImageUtils.display(imageView, item.getTipsConfiguration().getImage());

        helper.itemView.setOnClickListener(v -> {
            TipsConfiguration tipsConfigurationNew = item.getTipsConfiguration();
            Map params = new HashMap<>();
            params.put("tipsid", "");

            StatisticsManager.getInstance().onEvent("usr/click/tips/rec4u");

            TipsActivity.start(mContext, tipsConfigurationNew.getTitle(), tipsConfigurationNew.getResources());
        });
    }

    private void setTopic(BaseViewHolder helper, RedTipsDataItem item) {
        Map params = new HashMap<>();
        // The topic id is made a string by concatenation; the same map goes with the click event
        // below.
        params.put("topicid", item.getTopic().getId() + "");
        StatisticsManager.getInstance().onEvent("sys/pageshow/topic/rec4u", params);
        AppCompatImageView imageView = helper.getView(R.id.iv_tips_cover);
        resetImageParams(item, imageView);
        ImageUtils.display(imageView, item.getTopic().getImgUrl());

        helper.itemView.setOnClickListener(v->{
            TopicActivity.start(mContext, item.getTopic().getId());
            StatisticsManager.getInstance().onEvent("usr/click/topic/topicpage", params);
        });
    }

    /**
     * Width and height are set on every bind, so a recycled holder never keeps the size of the row
     * it showed before.
     */
    private void resetImageParams(RedTipsDataItem item, AppCompatImageView imageView) {
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = item.getWidth();
        layoutParams.height = item.getHeight();
        imageView.setLayoutParams(layoutParams);
    }

}
