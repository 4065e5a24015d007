/*
 * Connects LoginFragment to its layout and undoes that connection in unbind. The constructor looks
 * up each view in source, stores the typed views that have fields into the fragment, and attaches
 * one listener per interactive view: a checked-change listener for the agreement checkbox, and
 * instances of LoginFragment_ViewBinding$2 through $7 for six click targets. Each listener holds
 * the fragment, and each view with a listener is kept in a field so that unbind can detach it
 * later. unbind may run only once, because a second call throws IllegalStateException.
 */
package com.dallevex.red.ui.login;

import android.view.SurfaceView;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.red.R;
import com.dallevex.red.ui.widget.CenterDrawableTextView;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind clears it and uses that null to detect a repeated unbind.
   */
  public LoginFragment target;

  /**
   * This field and the six that follow keep the exact views that received listeners, so unbind can
   * detach them without looking them up again.
   */
  public View view7f0900a5;

  public View view7f09035e;

  public View view7f090079;

  public View view7f090078;

  public View view7f0903bf;

  public View view7f090396;

  public View view7f0903c0;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and its message names the field
    // and method that needed it. castView also throws if the view is not of the expected class.
    view = Utils.findRequiredView(source, R.id.cb_user_agreement, "field 'mUserAgreementCb' and method 'onCheckedChanged'");
    target.mUserAgreementCb = Utils.castView(view, R.id.cb_user_agreement, "field 'mUserAgreementCb'", AppCompatCheckBox.class);
    view7f0900a5 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Passes both the button and the new checked state straight to the fragment, with no
        // debouncing, unlike the click listeners below.
        target.onCheckedChanged(p0, p1);
      }
    });
    // The welcome view is optional, so the field stays null when the layout has no such id; it
    // gets no listener and is not kept in a view field.
    target.mWelcomeView = Utils.findOptionalViewAsType(source, R.id.sv_welcome, "field 'mWelcomeView'", SurfaceView.class);
    view = Utils.findRequiredView(source, R.id.tv_guest_user, "field 'mGuestTv' and method 'onGuestUserClick'");
    target.mGuestTv = Utils.castView(view, R.id.tv_guest_user, "field 'mGuestTv'", CenterDrawableTextView.class);
    view7f09035e = view;
    // Each click listener gets this binding and the fragment. The fragment method runs from the
    // listener's doClick through the aspect, not directly.
    view.setOnClickListener(new LoginFragment_ViewBinding$2(this, target));
    view = Utils.findRequiredView(source, R.id.btn_login_close, "field 'mCloseBtn' and method 'onCloseClick'");
    target.mCloseBtn = Utils.castView(view, R.id.btn_login_close, "field 'mCloseBtn'", AppCompatImageButton.class);
    view7f090079 = view;
    view.setOnClickListener(new LoginFragment_ViewBinding$3(this, target));
    // The login button and the three social buttons only get listeners; no fragment field is
    // assigned for them, so unbind has only their listeners to clear.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'loginClick'");
    view7f090078 = view;
    view.setOnClickListener(new LoginFragment_ViewBinding$4(this, target));
    view = Utils.findRequiredView(source, R.id.tv_wechat, "method 'weChatLoginClick'");
    view7f0903bf = view;
    view.setOnClickListener(new LoginFragment_ViewBinding$5(this, target));
    view = Utils.findRequiredView(source, R.id.tv_qq, "method 'qqLoginClick'");
    view7f090396 = view;
    view.setOnClickListener(new LoginFragment_ViewBinding$6(this, target));
    view = Utils.findRequiredView(source, R.id.tv_weibo, "method 'weiboLoginClick'");
    view7f0903c0 = view;
    view.setOnClickListener(new LoginFragment_ViewBinding$7(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // Reading and clearing target first makes a second unbind fail here, before any view field is
    // touched, because those fields are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears only the four fragment fields set in the constructor, then detaches every listener so
    // the views stop referring to the fragment.
    target.mUserAgreementCb = null;
    target.mWelcomeView = null;
    target.mGuestTv = null;
    target.mCloseBtn = null;

    ((CompoundButton) view7f0900a5).setOnCheckedChangeListener(null);
    view7f0900a5 = null;
    view7f09035e.setOnClickListener(null);
    view7f09035e = null;
    view7f090079.setOnClickListener(null);
    view7f090079 = null;
    view7f090078.setOnClickListener(null);
    view7f090078 = null;
    view7f0903bf.setOnClickListener(null);
    view7f0903bf = null;
    view7f090396.setOnClickListener(null);
    view7f090396 = null;
    view7f0903c0.setOnClickListener(null);
    view7f0903c0 = null;
  }
}
