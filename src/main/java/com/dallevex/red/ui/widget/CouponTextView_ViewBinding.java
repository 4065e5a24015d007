/*
 * ButterKnife binding for CouponTextView, looking up the tip text view under a root view and
 * storing it in the view's public field. unbind clears that field and the target, and a second
 * call throws.
 */
package com.dallevex.red.ui.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.red.R;

public class CouponTextView_ViewBinding implements Unbinder {
    public CouponTextView target;

    @UiThread
    public CouponTextView_ViewBinding(CouponTextView view) {
        // The view itself serves as the root for the lookup.
        this(view, view);
    }

    @UiThread
    public CouponTextView_ViewBinding(CouponTextView couponTextView, View view) {
        this.target = couponTextView;
        // Throws if the layout has no view with this id or it is not an AppCompatTextView.
        couponTextView.mCouponTv = Utils.findRequiredViewAsType(view, R.id.tv_coupon_tips, "field 'mCouponTv'", AppCompatTextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // Once target is null, any later unbind goes to the exception below.
        CouponTextView couponTextView = this.target;
        if (couponTextView != null) {
            this.target = null;
            couponTextView.mCouponTv = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
