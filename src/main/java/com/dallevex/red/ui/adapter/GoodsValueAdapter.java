/*
 * Binds each RedValue to a single text row that shows its label and marks whether the value is
 * selected only by the text color.
 */
package com.dallevex.red.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallevex.red.R;
import com.dallevex.red.model.RedValue;

public class GoodsValueAdapter extends BaseQuickAdapter<RedValue, BaseViewHolder> {

    public GoodsValueAdapter() {
        super(R.layout.recyclerview_item_goods_text, null);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RedValue item) {
        TextView textView = helper.getView(R.id.tv_filter_name);
        textView.setText(item.getLabel());
        // Both branches set a color, so a recycled row never keeps the red of a previously bound
        // selected value.
        if(item.isSelected()) {
            textView.setTextColor(mContext.getResources().getColor(R.color.color_red_3));
        }else{
            textView.setTextColor(mContext.getResources().getColor(R.color.color_gray_22));
        }
    }
}
