/*
 * Shows each tips configuration as an image and, on a tap, logs a click event and opens the tip's
 * destination. convert loads the image and stores the item in the view's tag. A single listener
 * per view reads that tag, passes the item to statistic for logging, then to tipsJump, which tries
 * a scheme intent, then a web page, then the built-in tips screen.
 */
package com.dallevex.red.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallevex.red.R;
import com.dallevex.red.aop.statistics.StatisticsManager;
import com.dallevex.red.data.model.TipsConfiguration;
import com.dallevex.red.ui.home.tips.TipsActivity;
import com.dallevex.red.ui.webview.WebViewActivity;
import com.dallevex.red.utils.ImageUtils;
import com.dallevex.red.utils.SchemeParser;

import java.util.HashMap;
import java.util.Map;

public class HomeTipsAdapter extends BaseQuickAdapter<TipsConfiguration, BaseViewHolder> {
    public HomeTipsAdapter() {
        super(R.layout.recyclerview_item_tips_img);
    }

    private void statistic(TipsConfiguration item) {
        if (item == null) return;
        // An empty url logs the plain recommend event; a url containing "topicId=" logs the topic
        // event with its id; any other url logs nothing.
        if (TextUtils.isEmpty(item.getUrl())) {
            StatisticsManager.getInstance().onEvent("usr/click/tips/recommend");
        } else {
            if (item.getUrl().contains("topicId=")) {
                String url = item.getUrl();
                // The limit of 2 splits only at the first "topicId=", so everything after it
                // becomes the id, e.g. "x?topicId=12&a=1" gives "12&a=1".
                String[] split = url.split("topicId=", 2);
                String topicId = split[1] == null ? "" : split[1];
                Map<String, String> eventParam = new HashMap<>();
                eventParam.put("topicid", topicId);
                StatisticsManager.getInstance().onEvent("usr/click/topic/recommend", eventParam);
            }
        }

    }

    private void tipsJump(TipsConfiguration tipsConfiguration) {
        // An intent from the scheme parser wins; failing that, a non-empty url opens in the web
        // view, and an empty one opens the tips screen with the item's title and resources.
        Intent intent = SchemeParser.getInstance().parseIntent(tipsConfiguration.getUrl());
        if (intent != null) {
            mContext.startActivity(intent);
        } else if (!TextUtils.isEmpty(tipsConfiguration.getUrl())) {
            WebViewActivity.startActivity(mContext, tipsConfiguration.getTitle(), tipsConfiguration.getUrl());
        } else {
            TipsActivity.start(mContext, tipsConfiguration.getTitle(), tipsConfiguration.getResources());
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TipsConfiguration item) {
        ImageView ivTips = helper.getView(R.id.iv_tips);

        ImageUtils.display(ivTips, item.getImage());
        ivTips.setTag(R.id.iv_tips, item);
        // Only a view that has no listener yet gets one; the listener reads the item bound last
        // from the view's tag.
        if (!ivTips.hasOnClickListeners()) {
            ivTips.setOnClickListener(v -> {
                TipsConfiguration bound = (TipsConfiguration) v.getTag(R.id.iv_tips);
                statistic(bound);
                tipsJump(bound);
            });
        }
    }
}
