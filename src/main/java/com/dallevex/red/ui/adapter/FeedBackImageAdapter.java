/*
 * Shows selected feedback images as fixed 70dp by 70dp center-cropped thumbnails. Empty entries
 * show a placeholder icon, and each card is tagged with its item string.
 */
package com.dallevex.red.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallevex.red.R;
import com.dallevex.red.utils.ImageUtils;
import com.dallevex.red.utils.UiUtil;

public class FeedBackImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public FeedBackImageAdapter() {
        super(R.layout.recyclerview_item_selected_image, null);
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        AppCompatTextView ivImageCoverMark = helper.getView(R.id.iv_image_cover_mark);
        // The cover-mark label from the shared item layout is always hidden in this list.
        ivImageCoverMark.setVisibility(View.GONE);

        AppCompatImageView ivPicker = helper.getView(R.id.iv_picker_image);
        ViewGroup.LayoutParams lp = helper.itemView.getLayoutParams();
        ivPicker.setScaleType(ImageView.ScaleType.CENTER_CROP);
        lp.height = UiUtil.dipToPixels(ivPicker.getContext(), 70f);
        lp.width = UiUtil.dipToPixels(ivPicker.getContext(), 70f);
        helper.itemView.setLayoutParams(lp);

        // TextUtils.isEmpty is true for both null and "", so either one gets the ic_feedback_img
        // placeholder instead of a loaded image.
        if (TextUtils.isEmpty(item)) {
            ivPicker.setImageResource(R.drawable.ic_feedback_img);
        } else {
            ImageUtils.displayRound(ivPicker, item);
        }

        // The tag is the raw item string, null or empty included, and is set after the image so
        // every bind refreshes it.
        helper.getView(R.id.card_view).setTag(item);

    }
}
