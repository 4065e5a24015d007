/*
 * ButterKnife binding for CouponHeaderView, looking up the coupon text view by id under a root
 * view and assigning it to the view's public field. unbind clears that field and the target, and a
 * second call throws.
 */
package com.dallevex.red.ui.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.red.R;

public class CouponHeaderView_ViewBinding implements Unbinder {
    public CouponHeaderView target;

    @UiThread
    public CouponHeaderView_ViewBinding(CouponHeaderView view) {
        // Uses the header view itself as the root that is searched for the bound child.
        this(view, view);
    }

    @UiThread
    public CouponHeaderView_ViewBinding(CouponHeaderView couponHeaderView, View view) {
        this.target = couponHeaderView;
        // findRequiredViewAsType throws if the id is missing or the view has another type, so the
        // inflated layout must contain this text view.
        couponHeaderView.mCouponContentTv = Utils.findRequiredViewAsType(view, R.id.tv_coupon_content, "field 'mCouponContentTv'", AppCompatTextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // Clearing target first is what makes a second unbind reach the exception below.
        CouponHeaderView couponHeaderView = this.target;
        if (couponHeaderView != null) {
            this.target = null;
            couponHeaderView.mCouponContentTv = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
