/*
 * Binds merchants to round avatar tiles with their nicknames, sizing each tile as a square so five
 * fit across the screen; the avatar is loaded on bind and again 200ms later.
 */
package com.dallevex.red.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallevex.red.R;
import com.dallevex.red.data.model.MerchantAndGoods;
import com.dallevex.red.utils.ImageUtils;
import com.dallevex.red.utils.UiUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class MerchantAdapter extends BaseQuickAdapter<MerchantAndGoods, BaseViewHolder> {
    public int mCoverWidth;

    public MerchantAdapter() {
        super(R.layout.recyclerview_library_item_merchant);
    }

    private void resetCoverWidth(@NonNull BaseViewHolder helper) {
        if (mCoverWidth <= 0) {
            // Computed once and then cached: screen width minus 30dp, 24dp and 48dp, divided by 5
            // with integer division; e.g. 1080px at density 3 gives (1080 - 90 - 72 - 144) / 5 =
            // 154px.
            mCoverWidth = (UiUtil.getScreenWidth() - UIUtil.dip2px(mContext, 5 * 6)
                    - UIUtil.dip2px(mContext, 12 * 2) - UIUtil.dip2px(mContext, 8 * 6)) / 5;
        }
        CardView cardView = helper.getView(R.id.card_view);
        if (cardView != null) {
            ViewGroup.LayoutParams layoutParams = cardView.getLayoutParams();
            layoutParams.width = layoutParams.height = mCoverWidth;
            cardView.setLayoutParams(layoutParams);
            // A corner radius of half the side turns the square card into a circle.
            cardView.setRadius((float) mCoverWidth / 2);
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MerchantAndGoods item) {
        helper.setText(R.id.tv_merchant_name, item.getMerchant().getNickName());
        RoundedImageView roundedImageView = helper.getView(R.id.iv_merchant_logo);
        ImageUtils.displayCircle(roundedImageView, item.getMerchant().getAvatar());
        resetCoverWidth(helper);
        // After 200ms the avatar is loaded again and the view redrawn, once resetCoverWidth has
        // already changed the card's size.
        roundedImageView.postDelayed(() -> {
            ImageUtils.displayCircle(roundedImageView, item.getMerchant().getAvatar());
            roundedImageView.postInvalidate();
        }, 200);
    }
}
