package com.dallevex.red.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallevex.red.R;
import com.dallevex.red.model.RedValue;

/**
 * The sale phases (sub types) of the goods filter's current sale type, the selected one in red.
 */
public class GoodsSaleTypeAdapter extends BaseQuickAdapter<RedValue, BaseViewHolder> {

    public GoodsSaleTypeAdapter() {
        super(R.layout.recyclerview_item_goods_text, null);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RedValue item) {
        TextView textView = helper.getView(R.id.tv_filter_name);
        textView.setText(item.getLabel());
        textView.setTextColor(mContext.getResources().getColor(item.isSelected() ? R.color.color_red_3 : R.color.color_gray_22));
    }
}
