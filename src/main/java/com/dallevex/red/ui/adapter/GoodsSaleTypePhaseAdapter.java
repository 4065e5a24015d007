/*
 * Binds each sale type and phase pair to a one-line text row, using only the pair's sale type
 * label. The adapter starts with no data and gets its list later.
 */
package com.dallevex.red.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallevex.red.R;
import com.dallevex.red.model.RedSaleTypeAndPhase;

/**
 * The sale types in the shape result's pop-up list, the selected one in red.
 */
public class GoodsSaleTypePhaseAdapter extends BaseQuickAdapter<RedSaleTypeAndPhase, BaseViewHolder> {

    public GoodsSaleTypePhaseAdapter() {
        super(R.layout.recyclerview_item_goods_text, null);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RedSaleTypeAndPhase item) {
        TextView textView = helper.getView(R.id.tv_filter_name);
        // Every item must have a non-null sale type, because its label is read without a check.
        textView.setText(item.getSaleType().getLabel());
        textView.setTextColor(mContext.getResources().getColor(item.isSelected() ? R.color.color_red_3 : R.color.color_gray_22));
    }
}
