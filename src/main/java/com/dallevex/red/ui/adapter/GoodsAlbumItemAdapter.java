/*
 * Binds goods album entries, each with a rounded cover and a name, and sends a statistics
 * item-shown event for every bind. The event's position label comes from the current activity, and
 * its list type comes from the name set through setName.
 */
package com.dallevex.red.ui.adapter;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallevex.red.R;
import com.dallevex.red.aop.statistics.StatisticsManager;
import com.dallevex.red.data.model.GoodsAlbum;
import com.dallevex.red.ui.ActivityLifecycle;
import com.dallevex.red.ui.HomeActivity;
import com.dallevex.red.ui.library.detail.LibraryDetailActivity;
import com.dallevex.red.utils.ImageUtils;

import java.util.HashMap;
import java.util.Map;

public class GoodsAlbumItemAdapter extends BaseQuickAdapter<GoodsAlbum, BaseViewHolder> {

    /**
     * Stays null until setName is called, and the null is then logged as list_type.
     */
    public String mName;

    public GoodsAlbumItemAdapter() {
        super(R.layout.recyclerview_item_home_goods);
    }

    public void setName(String name) {
        this.mName = name;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, GoodsAlbum item) {
        ImageUtils.displayRound((AppCompatImageView) helper.getView(R.id.iv_goods_cover), item.getImgUrl(), 5);
        helper.setText(R.id.tv_goods_name, item.getName());
        // The event fires on every bind, so a row scrolled off and back on screen is reported
        // again.
        sendItemShownEvent(item);
    }

    private void sendItemShownEvent(GoodsAlbum item) {
        Map<String, String> map = new HashMap<>();
        Activity activity = ActivityLifecycle.getInstance().getCurrentActivity();
        // Stays null when the current activity is neither HomeActivity nor LibraryDetailActivity,
        // and the null is put into the map.
        String position = null;
        if (activity instanceof HomeActivity) {
            position = "图书馆/清单";
        } else if (activity instanceof LibraryDetailActivity) {
            position = "单品页/清单";
        }
        map.put("position", position);
        // Converts the album id to text, so an id of 42 is sent as "42".
        map.put("listid", String.valueOf(item.getId()));
        map.put("list_type", mName);
        StatisticsManager.getInstance().onEvent("sys/itemshow/list", map);
    }
}
