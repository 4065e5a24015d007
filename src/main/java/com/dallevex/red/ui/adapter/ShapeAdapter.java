/*
 * Lists shapes by name, with a checkbox showing each item's selected flag. Taps on the checkbox go
 * to the owner's child-click listener, which changes the selection; the new state shows once the
 * row is bound again.
 */
package com.dallevex.red.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallevex.red.R;
import com.dallevex.red.model.RedShape;

public class ShapeAdapter extends BaseQuickAdapter<RedShape, BaseViewHolder> {
    public ShapeAdapter() {
        super(R.layout.recyclerview_item_shape, null);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RedShape item) {
        helper.addOnClickListener(R.id.cb_shape_selected);
        helper.setText(R.id.tv_shape, item.getName());
        helper.setChecked(R.id.cb_shape_selected, item.isSelected());
    }
}
