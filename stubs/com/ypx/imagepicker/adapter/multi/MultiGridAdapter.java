// Stand-in for ImagePicker (com.ypx.imagepicker.adapter.multi.MultiGridAdapter), which no registry
// serves: the picker grid. Tapping a cell's corner selects or deselects it (up to maxCount), tapping
// the cell itself goes to the presenter's imageItemClick.
package com.ypx.imagepicker.adapter.multi;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.presenter.IMultiPickerBindPresenter;

import java.util.ArrayList;

public class MultiGridAdapter extends RecyclerView.Adapter<MultiGridAdapter.ItemHolder> {
    private final Activity mActivity;
    private final ArrayList<ImageItem> mItems;
    private final ArrayList<ImageItem> mSelected;
    private final IMultiPickerBindPresenter mPresenter;
    private final int mMaxCount;
    private Runnable mOnSelectionChanged;

    public MultiGridAdapter(Activity activity, ArrayList<ImageItem> items, ArrayList<ImageItem> selected,
                            IMultiPickerBindPresenter presenter, int maxCount) {
        mActivity = activity;
        mItems = items;
        mSelected = selected;
        mPresenter = presenter;
        mMaxCount = maxCount;
    }

    public void setOnSelectionChanged(Runnable onSelectionChanged) {
        mOnSelectionChanged = onSelectionChanged;
    }

    public ArrayList<ImageItem> getSelectedList() {
        return mSelected;
    }

    /** Selects the item, or deselects it if it was selected; past maxCount it only tells the presenter. */
    public void preformCheckItem(ImageItem item) {
        if (mSelected.contains(item)) {
            mSelected.remove(item);
        } else if (mSelected.size() >= mMaxCount) {
            if (mPresenter != null) mPresenter.overMaxCountTip(mActivity, mMaxCount);
            return;
        } else {
            mSelected.add(item);
        }
        notifyDataSetChanged();
        if (mOnSelectionChanged != null) mOnSelectionChanged.run();
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(this, new WXItemView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        final ImageItem item = mItems.get(position);
        WXItemView view = (WXItemView) holder.itemView;
        int size = view.getWidth();
        if (mPresenter != null) mPresenter.displayListImage(view.getImageView(), item, size);
        view.setSelectIndex(mSelected.indexOf(item) + 1, 0);
        // The app's statistics-woven listeners (app.picker.multi.click) hand each tap to the holder.
        view.getCheckView().setOnClickListener(new app.picker.multi.click.WXItemClick2(view, holder, item));
        view.setOnClickListener(new app.picker.multi.click.WXItemClick1(view, holder, item, position));
    }

    /** A tap on a cell: a video the presenter takes stops here, else the presenter's imageItemClick. */
    void itemClick(ImageItem item) {
        if (item.isVideo() && mPresenter != null && mPresenter.interceptVideoClick(mActivity, item)) return;
        if (mPresenter != null) mPresenter.imageItemClick(mActivity, item, mSelected, mItems, this);
        else preformCheckItem(item);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        private final MultiGridAdapter mAdapter;

        ItemHolder(MultiGridAdapter adapter, WXItemView itemView) {
            super(itemView);
            mAdapter = adapter;
        }

        /** The library's (unnamed) handler of a tap on the cell at position. */
        public void a(ImageItem item, int position) {
            mAdapter.itemClick(item);
        }

        /** The library's (unnamed) handler of a tap on the cell's corner: selects or deselects. */
        public void a(ImageItem item) {
            mAdapter.preformCheckItem(item);
        }
    }
}
