/*
 * Horizontal row that shows a coupon's amount as a price tip, or hides itself when there is no
 * usable coupon. The list form of bind looks only at the first coupon and passes it to the
 * single-coupon form, which checks the amount and formats the string resource.
 */
package com.dallevex.red.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevex.red.R;
import com.dallevex.red.data.model.GoodsCoupon;

import java.util.List;

public class CouponTextView extends LinearLayout {

    @BindView(R.id.tv_coupon_tips)
    public AppCompatTextView mCouponTv;

    public CouponTextView(Context context) {
        super(context);
    }

    public CouponTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_goods_coupon, this);
    }

    public CouponTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_goods_coupon, this);
    }

    public CouponTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflate(context, R.layout.view_goods_coupon, this);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        setOrientation(HORIZONTAL);
    }

    /**
     * Only the first coupon of the list is shown; a null or empty list hides the view.
     */
    public void bind(List<GoodsCoupon> coupons) {
        if (coupons != null && !coupons.isEmpty()) {
            bind(coupons.get(0));
        } else {
            setVisibility(GONE);
        }
    }

    public void bind(GoodsCoupon coupon) {
        long amount = 0;
        // A null coupon or an amount of zero or less hides the view and leaves the text unchanged.
        if (coupon == null || coupon.getAmount() <= 0) {
            setVisibility(GONE);
            return;
        }

        if (coupon.getAmount() > 0) {
            // Integer division by 100, so 550 becomes 5 and 199 becomes 1; 99 would show as 0.
            amount = coupon.getAmount() / 100;
        }

        // Visibility is restored here because an earlier bind may have hidden this view.
        setVisibility(VISIBLE);
        mCouponTv.setText(getContext().getString(R.string.tips_price_yuan, amount));
    }
}
