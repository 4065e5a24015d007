/*
 * Shows each chosen goods item as a rounded cover image with a delete icon. Taps on the delete
 * icon are registered with the base adapter, so the owner's child-click listener gets them along
 * with the row position and can remove the item.
 */
package com.dallevex.red.ui.adapter;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallevex.red.R;
import com.dallevex.red.model.RedGoods;
import com.dallevex.red.utils.ImageUtils;

public class SelectedGoodsAdapter extends BaseQuickAdapter<RedGoods, BaseViewHolder> {
    public SelectedGoodsAdapter() {
        // Starts with no data; items are given to the adapter later.
        super(R.layout.recyclerview_item_selected_goods, null);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RedGoods item) {
        helper.addOnClickListener(R.id.iv_delete_goods);
        AppCompatImageView goodsImageView = helper.getView(R.id.iv_selected_goods);
        ImageUtils.displayRound(goodsImageView, item.getCoverImgUrl());
    }
}
