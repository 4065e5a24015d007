/*
 * Header row that shows a goods coupon's info text and opens its share link when tapped. bind
 * stores the coupon and sets the text. onClick opens the link in the Taobao app if that package is
 * installed, and in the in-app WebViewActivity if not.
 */
package com.dallevex.red.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevex.red.R;
import com.dallevex.red.data.model.GoodsCoupon;
import com.dallevex.red.ui.webview.WebViewActivity;
import com.dallevex.red.utils.PackageUtils;
import com.dallevex.red.utils.TaobaoUtil;

public class CouponHeaderView extends ConstraintLayout implements View.OnClickListener {

    @BindView(R.id.tv_coupon_content)
    public AppCompatTextView mCouponContentTv;

    /**
     * Set by bind; onClick reads it, so bind must come before the first tap.
     */
    public GoodsCoupon mCoupon;

    public CouponHeaderView(Context context) {
        super(context);
    }

    public CouponHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflates the header layout into this view; ButterKnife later binds the text view from it
        // in onFinishInflate.
        inflate(context, R.layout.view_goods_coupon_header, this);
    }

    public CouponHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_goods_coupon_header, this);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        setBackgroundResource(R.drawable.ripple_goods_coupon_bg);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        String url = mCoupon.getShareUrl();
        // An empty or null share URL makes the tap do nothing.
        if (!TextUtils.isEmpty(url)) {
            if (PackageUtils.checkAppInstalled(getContext(), "com.taobao.taobao")) {
                // The context is cast to Activity, so this view must live in an Activity context
                // when Taobao is installed.
                TaobaoUtil.gotoCoupon((Activity) getContext(), url);
            } else {
                WebViewActivity.startActivity(getContext(), "", url);
            }
        }
    }

    public void bind(GoodsCoupon coupon) {
        mCoupon = coupon;
        // The text is set only for a non-null coupon with a positive amount; otherwise it keeps
        // whatever it showed before.
        if (mCoupon != null && mCoupon.getAmount() > 0) {
            mCouponContentTv.setText(coupon.getInfo());
        }
    }
}
