/*
 * Binds each goods entry to a row with a selection checkbox, a name built from a formatted string
 * resource, a style line and a rounded cover image.
 */
package com.dallevex.red.ui.adapter;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallevex.red.R;
import com.dallevex.red.model.RedGoods;
import com.dallevex.red.utils.ImageUtils;

public class GoodsAdapter extends BaseQuickAdapter<RedGoods, BaseViewHolder> {

    public GoodsAdapter() {
        super(R.layout.recyclerview_item_goods);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RedGoods item) {
        // Taps on the checkbox are sent to the adapter's child-click listener. Its checked state
        // is always set from item.isSelected, so a recycled row keeps no stale selection.
        helper.addOnClickListener(R.id.cb_shape_selected);
        helper.setChecked(R.id.cb_shape_selected, item.isSelected());

        // The publish_show_goods_name resource formats the merchant name and the goods name in
        // that order.
        helper.setText(R.id.tv_goods_name, mContext.getString(R.string.publish_show_goods_name, item.getMerchantName(), item.getName()));
        helper.setText(R.id.tv_goods_style, item.getStyle());

        ImageUtils.displayRound((AppCompatImageView) helper.getView(R.id.iv_goods_cover),
                item.getCoverImgUrl());
    }
}
