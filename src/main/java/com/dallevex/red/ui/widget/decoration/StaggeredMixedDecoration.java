/*
 * Limits the staggered spacing to TYPE_STAGGERED items when the adapter holds RedPost data, and
 * otherwise defers to StaggeredDecoration unchanged. Non-staggered posts return before the parent
 * runs, so they keep zero offsets.
 */
package com.dallevex.red.ui.widget.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallevex.red.model.RedPost;
import com.dallevex.red.sdk.RedLog;

import java.util.List;

public class StaggeredMixedDecoration extends StaggeredDecoration {

    public StaggeredMixedDecoration(int intervalValue, int centerValue, int spanCount) {
        super(intervalValue, centerValue, spanCount);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        BaseQuickAdapter adapter = (BaseQuickAdapter) parent.getAdapter();

        if (adapter != null && adapter.getData().size() > 0 && adapter.getData().get(0) instanceof RedPost) {
            List data = adapter.getData();
            int position = parent.getChildAdapterPosition(view);
            if (!data.isEmpty()) {
                RedLog.d("position:" + position + ", data size:" + data.size());
                // Position 0 and positions at or past the data size, such as extra adapter rows,
                // skip the type check and get the parent's spacing.
                if (position < data.size() && position > 0) {
                    RedPost multiItem = (RedPost) data.get(position);

                    if (multiItem.getItemType() != RedPost.ItemType.TYPE_STAGGERED) {
                        return;
                    }
                }
            }
        }


        super.getItemOffsets(outRect, view, parent, state);
    }
}
