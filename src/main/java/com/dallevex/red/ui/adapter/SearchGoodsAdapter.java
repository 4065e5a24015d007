/*
 * Binds goods search results into rows, each with a rounded cover, a title and a wanted and post
 * counter.
 */
package com.dallevex.red.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallevex.red.R;
import com.dallevex.red.data.model.GoodsCounter;
import com.dallevex.red.model.RedGoods;
import com.dallevex.red.utils.ImageUtils;

/**
 * 搜索商品列表适配器
 */
public class SearchGoodsAdapter extends BaseQuickAdapter<RedGoods, BaseViewHolder> {

    public SearchGoodsAdapter() {
        super(R.layout.recyclerview_item_search_goods);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RedGoods item) {
        String goodsName = item.getName();
        String brand = item.getMerchantName();
        // A non-empty merchant name is put before the goods name with one space, so merchant M and
        // name N give "M N". A null or empty merchant name gives just N.
        helper.setText(R.id.tv_goods_name, !TextUtils.isEmpty(item.getMerchantName()) ? brand + " " + goodsName : goodsName);
        GoodsCounter goodsCounter = item.getGoodsCounter();
        long postCount = goodsCounter.getPostCount();
        long likeCount = goodsCounter.getLikeCount();
        // The like count is passed first and the post count second to search_goods_wanted_count.
        helper.setText(R.id.tv_goods_counter, helper.itemView.getContext().getString(R.string.search_goods_wanted_count,
                likeCount, postCount));
        AppCompatImageView coverIv = helper.getView(R.id.iv_goods_cover);
        ImageUtils.displayRound(coverIv, item.getCoverImgUrl());
    }
}
