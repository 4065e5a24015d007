/*
 * Binds the related resources shown on a profile tab into grid cells. Each cover is sized from the
 * item's precomputed width and height. The count shown under it is worded according to the relate
 * type fixed at construction.
 */
package com.dallevex.red.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallevex.red.Constants;
import com.dallevex.red.R;
import com.dallevex.red.model.RedRelatedResource;
import com.dallevex.red.utils.ImageUtils;

public class ProfileTabAdapter extends BaseQuickAdapter<RedRelatedResource, BaseViewHolder> {

    public Fragment mFragment;
    public int mRelateType;

    public ProfileTabAdapter(Fragment fragment, int relateType) {
        super(R.layout.recyclerview_item_my_profile, null);
        this.mFragment = fragment;
        this.mRelateType = relateType;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RedRelatedResource item) {
        ImageView cover = helper.getView(R.id.iv_profile_cover);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) cover.getLayoutParams();
        // The size is set on every bind, because a recycled cell would otherwise keep the previous
        // item's dimensions.
        layoutParams.width = item.getNewWidth();
        layoutParams.height = item.getNewHeight();
        cover.setLayoutParams(layoutParams);
        ImageUtils.display(mFragment, cover, item.getImgUrl());
        AppCompatTextView countView = helper.getView(R.id.tv_count);
        if (item.getCount() > 0) {
            // Posts and likes share the like-count string, while wanted and owned each use their
            // own; for example, a WANTED tab with count 12 formats profile_like_wanted with 12.
            if (mRelateType == Constants.RelateType.POST || mRelateType == Constants.RelateType.LIKED) {
                countView.setText(mContext.getString(R.string.profile_like_count, item.getCount()));
            }
            if (mRelateType == Constants.RelateType.WANTED) {
                countView.setText(mContext.getString(R.string.profile_like_wanted, item.getCount()));
            }
            if (mRelateType == Constants.RelateType.OWNED) {
                countView.setText(mContext.getString(R.string.profile_like_owned, item.getCount()));
            }
        } else {
            // A zero or negative count clears the text, so a recycled cell shows no leftover
            // number.
            countView.setText(null);
        }
    }
}
