/*
 * Binds the goods related to a post into rows. Each row shows a rounded cover image, the goods
 * name and its style text, all taken straight from the PostGoods item.
 */
package com.dallevex.red.ui.adapter;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallevex.red.R;
import com.dallevex.red.data.model.PostGoods;
import com.dallevex.red.utils.ImageUtils;

public class RelateGoodsAdapter extends BaseQuickAdapter<PostGoods, BaseViewHolder> {

    public RelateGoodsAdapter() {
        super(R.layout.recyclerview_item_relate_goods);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PostGoods item) {
        AppCompatImageView imageIv = helper.getView(R.id.iv_goods_cover);
        // Uses the rounded-corner loader, as the search goods rows do.
        ImageUtils.displayRound(imageIv, item.getImgUrl());
        helper.setText(R.id.tv_goods_name, item.getName());
        helper.setText(R.id.tv_goods_style, item.getStyle());
    }
}
