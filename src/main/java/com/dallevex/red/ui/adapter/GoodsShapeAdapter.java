/*
 * Loads each GoodsShape's image URL into its row's ImageView through Glide and writes its name
 * under it. The adapter starts with no data and is filled later.
 */
package com.dallevex.red.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallevex.red.R;
import com.dallevex.red.data.model.GoodsShape;

/**
 * The goods library's shape grid: each shape's picture and name.
 */
public class GoodsShapeAdapter extends BaseQuickAdapter<GoodsShape, BaseViewHolder> {

    public GoodsShapeAdapter() {
        super(R.layout.recyclerview_item_goods_shape, null);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, GoodsShape item) {
        ImageView imageView = helper.getView(R.id.iv_goods_shape);
        // Glide.with(imageView) ties the load to the view, and loading into the same view cancels
        // its earlier request. A recycled row therefore does not end up with the previous shape's
        // picture.
        Glide.with(imageView).load(item.getImgUrl()).into(imageView);
        helper.setText(R.id.tv_goods_shape_name, item.getName());
    }
}
