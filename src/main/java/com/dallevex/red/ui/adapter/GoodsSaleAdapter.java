package com.dallevex.red.ui.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallevex.red.R;
import com.dallevex.red.model.RedSaleTypeAndPhase;

/**
 * The sale-type tabs of the goods filter: each tab's label (with its count where shown), the
 * selected one in red. With average items the tabs share the row's width.
 */
public class GoodsSaleAdapter extends BaseQuickAdapter<RedSaleTypeAndPhase, BaseViewHolder> {
    public boolean mAverageItem;

    public GoodsSaleAdapter() {
        super(R.layout.recyclerview_item_goods_text, null);
    }

    public void setAverageItem(boolean averageItem) {
        mAverageItem = averageItem;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RedSaleTypeAndPhase tab) {
        TextView textView = helper.getView(R.id.tv_filter_name);
        textView.setText(tab.getShowLabel());
        textView.setTextColor(mContext.getResources().getColor(tab.isSelected() ? R.color.color_red_3 : R.color.color_gray_22));
        if (mAverageItem && getRecyclerView() != null && getData().size() > 0) {
            ViewGroup.LayoutParams params = helper.itemView.getLayoutParams();
            params.width = getRecyclerView().getWidth() / getData().size();
            // The shared width holds the title on one line, centred, with no side padding.
            textView.setPadding(0, textView.getPaddingTop(), 0, textView.getPaddingBottom());
            helper.itemView.setLayoutParams(params);
        }
    }
}
