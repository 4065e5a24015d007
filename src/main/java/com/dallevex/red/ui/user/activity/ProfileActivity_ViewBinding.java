/*
 * Butterknife binding for ProfileActivity. The constructor looks up each required view in the
 * source by id and stores it, cast to its type, in the activity's package-visible field. unbind
 * sets every one of those fields to null and drops the target reference. Each error string names
 * its field, so a missing or mistyped view is reported against that field.
 */
package com.dallevex.red.ui.user.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.red.R;

public class ProfileActivity_ViewBinding<T extends ProfileActivity> implements Unbinder {

    protected T target;

    @UiThread
    public ProfileActivity_ViewBinding(final T target,
                                       View source) {
        this.target = target;

        // findRequiredViewAsType fails if an id is absent or its view has another type, so the
        // layout must contain all nine of these ids with matching view types.
        target.toolbar = Utils.findRequiredViewAsType(source,R.id.toolbar,"field 'toolbar'",Toolbar.class);

        target.iv_avatar = Utils.findRequiredViewAsType(source,R.id.img_profile,"field 'iv_avatar'", ImageView.class);
        target.tv_nickname = Utils.findRequiredViewAsType(source,R.id.txt_nickname,"field 'tv_nickname'", TextView.class);
        target.tv_id = Utils.findRequiredViewAsType(source,R.id.txt_id,"field 'tv_id'", TextView.class);
        target.tv_signature = Utils.findRequiredViewAsType(source,R.id.txt_signature,"field 'tv_signature'", TextView.class);

        target.tv_male = Utils.findRequiredViewAsType(source, R.id.txt_sex_male, "field 'tv_male'", TextView.class);
        target.tv_female = Utils.findRequiredViewAsType(source, R.id.txt_sex_female, "field 'tv_female'", TextView.class);

        target.tv_location = Utils.findRequiredViewAsType(source,R.id.txt_location,"field 'tv_location'",TextView.class);
        target.tv_age = Utils.findRequiredViewAsType(source,R.id.txt_age,"field 'tv_age'",TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so each binding can be unbound
        // only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.toolbar =  null;
        target.iv_avatar = null;
        target.tv_nickname =  null;
        target.tv_id = null;

        target.tv_signature = null;
        target.tv_male = null;
        target.tv_female = null;
        target.tv_location = null;

        target.tv_age = null;

        // The target is cleared last, which releases the activity from this binding and makes any
        // later unbind fail the check above.
        this.target = null;
    }
}
