/*
 * Shows a caller-supplied BaseQuickAdapter in a vertical RecyclerView inside a full-width
 * drop-down popup below a fixed anchor view. The adapter and anchor are set once in the
 * constructor; bindData, the item click listener and close all act on that same adapter and
 * window, and show returns the content's measured height.
 */
package com.dallevex.red.ui.widget.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.widget.PopupWindowCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallevex.red.R;
import com.dallevex.red.utils.UiUtil;

import java.util.List;

public class ListPopupWindow extends PopupWindow {
    public BaseQuickAdapter mAdapter;
    public View mAnchorView;

    public ListPopupWindow(Context context, BaseQuickAdapter adapter, View anchorView) {
        super(context);
        // Kept for show, which always places the popup below this view.
        mAnchorView = anchorView;
        mAdapter = adapter;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置屏幕外部可点击
        setOutsideTouchable(true);
        // 点击外部可以消失
        setFocusable(true);
        // 透明背景
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View contentView = LayoutInflater.from(context)
                .inflate(R.layout.view_recyclerview, null);
        setContentView(contentView);


        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view);
        // Uses the content view's context, which is the one the layout was inflated with.
        LinearLayoutManager manager = new LinearLayoutManager(getContentView().getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mAdapter);
    }

    public void bindData(List dataList) {
        mAdapter.setNewData(dataList);
    }

    /**
     * @return PopupWindow 展示的高度
     */
    public int show() {
        // No x or y offset; the popup is aligned to the anchor's start edge.
        PopupWindowCompat.showAsDropDown(this, mAnchorView, 0, 0, Gravity.START);
        return UiUtil.getViewMeasuredHeight(getContentView());
    }

    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        // Forwards to the adapter, so this listener replaces any item click listener set on the
        // same adapter elsewhere.
        mAdapter.setOnItemClickListener(listener);
    }

    public void close() {
        dismiss();
    }
}
