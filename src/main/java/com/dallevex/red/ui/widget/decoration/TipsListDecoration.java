/*
 * Adds mSpace below each RedTipsDataItem in a TipsListAdapter list except the one at adapter
 * position 0; title items get no offset. The adapter position is used directly as an index into
 * the adapter's data list, so the two must line up.
 */
package com.dallevex.red.ui.widget.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallevex.red.model.RedTipsDataItem;
import com.dallevex.red.model.RedTipsTitleItem;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.adapter.TipsListAdapter;

import java.util.List;

public class TipsListDecoration extends RecyclerView.ItemDecoration {


    public int mSpace;

    public TipsListDecoration(int space) {
        mSpace = space;
    }


    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Starts from zero offsets, so any early return leaves the item without spacing.
        super.getItemOffsets(outRect, view, parent, state);

        int position = parent.getChildAdapterPosition(view);

        TipsListAdapter adapter = (TipsListAdapter) parent.getAdapter();
        List<MultiItemEntity> data = adapter.getData();

        // A position equal to the data size, or no position at all, has no entry in data and
        // gets no offset. Other positions must stay within 0..data.size().
        if (position == RecyclerView.NO_POSITION || data.size() == position) {
            return;
        }
        MultiItemEntity multiItemEntity = data.get(position);

        // These branches only log the item type and change no offset.
        if (multiItemEntity instanceof RedTipsTitleItem) {
            // 标题
            RedLog.d("title type");

        } else if (multiItemEntity instanceof RedTipsDataItem) {
            //内容
            RedLog.d("data type");
        }

        // 非第一个的内容条目设置底部间距
        if (parent.getChildAdapterPosition(view) > 0) {
            if (multiItemEntity instanceof RedTipsDataItem) {
                outRect.bottom = mSpace;
            }
        }

    }
}
