/*
 * Lays out goods cards. convert hands each RedGoods to setGoods, which sizes the cover image to
 * the item's precomputed height and loads it through the owning fragment. setGoods then fills in
 * the name, merchant, price, coupon, subscribe button, sale-phase tag and hot badge. The fragment
 * passed to the constructor decides whether the merchant name is shown, and it is also handed to
 * the image loader with each cover.
 */
package com.dallevex.red.ui.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallevex.red.R;
import com.dallevex.red.model.RedGoods;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.profile.ProfileGoodsFragment;
import com.dallevex.red.ui.widget.CouponTextView;
import com.dallevex.red.ui.widget.GoodsSubscribeButton;
import com.dallevex.red.ui.widget.textview.KTSpecialTextView;
import com.dallevex.red.utils.GoodsUtils;
import com.dallevex.red.utils.ImageUtils;
import com.dallevex.red.utils.UiUtil;
import com.makeramen.roundedimageview.RoundedImageView;

public class LibraryAdapter extends BaseQuickAdapter<RedGoods, BaseViewHolder> {
    /**
     * Owning fragment; when it is a ProfileGoodsFragment the merchant name is hidden on every
     * card.
     */
    public Fragment mLibraryFragment;
    public GoodsAlbumsAdapter mGoodsAlbumsAdapter;

    public LibraryAdapter(Fragment libraryFragment) {
        super(R.layout.recyclerview_item_library, null);
        mLibraryFragment = libraryFragment;
    }

    private void resetCoverTextViewHeight(KTSpecialTextView tvCoverName) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) tvCoverName.getLayoutParams();
        params.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        params.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        tvCoverName.setLayoutParams(params);
    }

    private void setGoods(@NonNull BaseViewHolder helper, RedGoods item) {
        TextView tvCoverName = helper.getView(R.id.iv_library_cover_name);
        RedLog.d("adapter position:" + helper.getLayoutPosition());
        tvCoverName.setText(item.getName());
        RoundedImageView ivCover = helper.getView(R.id.iv_library_cover);
        View mask = helper.getView(R.id.view_cover_layer);
        // The same params object is applied to both the cover and its mask layer, so the mask
        // always gets the full width and the item's getNewHeight, exactly like the cover.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivCover.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = item.getNewHeight();
        ivCover.setLayoutParams(layoutParams);
        mask.setLayoutParams(layoutParams);
        ImageUtils.display(mLibraryFragment, ivCover, item.getCoverImgUrl());
        TextView tvMerchantName = helper.getView(R.id.iv_library_merchant_name);
        if (mLibraryFragment instanceof ProfileGoodsFragment) {
            tvMerchantName.setVisibility(View.GONE);
        } else {
            tvMerchantName.setVisibility(View.VISIBLE);
            tvMerchantName.setText(item.getMerchantName());
        }
        // When the formatted price is empty, the price view is hidden instead of showing a blank
        // line.
        String goodsPrice = GoodsUtils.getGoodsPrice(item.getPriceRange());
        TextView goodsPriceView = helper.getView(R.id.tv_goods_price);
        if (!TextUtils.isEmpty(goodsPrice)) {
            SpannableString spanGoodsPrice = new SpannableString(goodsPrice);
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.27f);
            // The enlarged span starts at index 1, leaving the first character at normal size, and
            // when both min and max price are above zero it stops one character short of the end;
            // e.g. a 6-character string then scales indices 1 to 4 by 1.27, otherwise indices 1 to
            // 5.
            int dropPrivates = item.getPriceRange() != null
                    && item.getPriceRange().getPriceMin() > 0L
                    && item.getPriceRange().getPriceMax() > 0L ? 1 : 0;
            spanGoodsPrice.setSpan(sizeSpan, 1, spanGoodsPrice.length() - dropPrivates
                    , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            goodsPriceView.setText(spanGoodsPrice);
            goodsPriceView.setVisibility(View.VISIBLE);
        } else {
            goodsPriceView.setVisibility(View.GONE);
        }

        CouponTextView couponTextView = helper.getView(R.id.cv_coupon);
        // Coupon text and subscribe state are left to the widgets' own bind methods, which receive
        // the coupon list and the whole goods item.
        couponTextView.bind(item.getCoupons());
        GoodsSubscribeButton subscribeButton = helper.getView(R.id.goods_subscribe_btn);
        subscribeButton.bind(item);

        AppCompatTextView tvGoodsTag = helper.getView(R.id.iv_goods_tag);
        // Phase status 5 shows the deposit tag and 6 the balance tag, each with its own background
        // and text color; any other status clears the background and hides the tag, so a recycled
        // card does not keep an earlier tag.
        switch (item.getSaleInfo().getSalePhaseStatus()) {
            case 5:  // 定金
                tvGoodsTag.setVisibility(View.VISIBLE);
                tvGoodsTag.setBackgroundResource(R.drawable.shape_goods_deposit_tag_bg);
                tvGoodsTag.setTextColor(mContext.getResources().getColor(R.color.color_blue_8));
                tvGoodsTag.setText(R.string.library_goods_deposit);
                break;
            case 6:  // 尾款
                tvGoodsTag.setVisibility(View.VISIBLE);
                tvGoodsTag.setBackgroundResource(R.drawable.shape_goods_balance_payment_tag_bg);
                tvGoodsTag.setTextColor(mContext.getResources().getColor(R.color.color_pink_6));
                tvGoodsTag.setText(R.string.library_goods_balance);
                break;
            default: // 恢复
                tvGoodsTag.setBackground(null);
                tvGoodsTag.setVisibility(View.GONE);
                break;
        }

        // Runs after the tag switch because it reads the tag's visibility: the name starts 12dp in
        // when no tag shows, and 5dp after a visible tag.
        ConstraintLayout.LayoutParams coverDescParams = (ConstraintLayout.LayoutParams) tvCoverName.getLayoutParams();
        coverDescParams.setMarginStart(UiUtil.dipToPixels((tvGoodsTag.getVisibility() == View.GONE) ? 12f : 5f));
        tvCoverName.setLayoutParams(coverDescParams);

        AppCompatImageView ivHot = helper.getView(R.id.iv_hot);
        // The badge shows only when getIsHot() is exactly 1; any other value hides it.
        ivHot.setVisibility(item.getIsHot() == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RedGoods item) {
        setGoods(helper, item);
    }


    private static class CoverTextRunnable implements Runnable {
        public KTSpecialTextView tvCoverName;
        public RedGoods item;

        public CoverTextRunnable(RedGoods item, KTSpecialTextView tvCoverName) {
            this.item = item;
            this.tvCoverName = tvCoverName;
        }

        @Override
        public void run() {
            int desHeight = item.getNewHeight();
            int measuredHeight = tvCoverName.getMeasuredHeight();
            if (desHeight > 0 && measuredHeight >= desHeight) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) tvCoverName.getLayoutParams();
                params.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                params.height = desHeight - UiUtil.dipToPixels(tvCoverName.getContext(), 10);
                RedLog.w("动态计算goodsName：" + item.getName() + ",的高度为：" + params.height);
                tvCoverName.setLayoutParams(params);
                tvCoverName.removeCallbacks(this);
            }
        }
    }

}
