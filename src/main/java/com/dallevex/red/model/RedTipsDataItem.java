/*
 * Holds one cell of a tips or topic strip for the multi-type adapter. Depending on dataType it
 * carries a TipsConfiguration or a Topic, and the constructor sets a cell size derived from the
 * screen width and a dimension resource.
 */
package com.dallevex.red.model;

import android.content.ContextWrapper;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallevex.red.R;
import com.dallevex.red.RedApplication;
import com.dallevex.red.data.model.TipsConfiguration;
import com.dallevex.red.data.model.Topic;
import com.dallevex.red.utils.UiUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * description : tip数据
 */
public class RedTipsDataItem implements MultiItemEntity {
    public TipsConfiguration tipsConfiguration;

    public String title;// 图片标题可空
    public Topic topic;

    @DataType
    public int dataType;
    public int width;
    public int height;

    public RedTipsDataItem(int dataType) {
        this.dataType = dataType;
        // Uses the application-wide context, so the application object must exist before any item
        // is built.
        ContextWrapper context = RedApplication.getRedApplication();
        float tipsHeight = context.getResources().getDimension(R.dimen.feed_tips_list_image_height);
        // The width is one third of the screen width minus 20dp; on a 1080 px screen where 20dp is
        // 60 px, (1080 - 60) / 3 = 340.
        width = Math.round((UiUtil.getScreenWidth(context) - UiUtil.dipToPixels(context, 20)) / 3);
        // The dimension is truncated to an int, not rounded.
        height = (int) tipsHeight;
    }

    @DataType
    public int getDataType() {
        return dataType;
    }

    public void setDataType(@DataType int dataType) {
        this.dataType = dataType;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public TipsConfiguration getTipsConfiguration() {
        return tipsConfiguration;
    }

    public void setTipsConfiguration(TipsConfiguration tipsConfiguration) {
        this.tipsConfiguration = tipsConfiguration;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public Topic getTopic() {
        return topic;
    }

    public void setTopic(Topic topic) {
        this.topic = topic;
    }

    @Override
    public int getItemType() {
        // Returns 1 whatever dataType holds, so every item of this class maps to the same adapter
        // layout.
        return 1;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface DataType {
        int TYPE_TOPIC = 1;
        int TYPE_TIPS = 2;
    }
}
