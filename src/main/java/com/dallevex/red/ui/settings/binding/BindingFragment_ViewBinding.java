/*
 * Connects BindingFragment to its inflated layout. The constructor stores four info text views in
 * the fragment's fields and gives each of five clickable items a listener that calls one of the
 * fragment's click methods. The item views are kept in fields so unbind can detach those
 * listeners. unbind releases the fragment and every view reference, and works only once; a repeat
 * call throws.
 */
package com.dallevex.red.ui.settings.binding;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.red.R;

public class BindingFragment_ViewBinding implements Unbinder {
  public BindingFragment target;

  public View bindingMobileItem;

  public View wechatItem;

  public View qqItem;

  public View weiboItem;

  public View closeAccountItem;

  @UiThread
  public BindingFragment_ViewBinding(final BindingFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has the wrong type; the quoted text names
    // the field or method in that error.
    target.mBindingPhoneTv = Utils.findRequiredViewAsType(source, R.id.tv_binding_mobile_info, "field 'mBindingPhoneTv'", AppCompatTextView.class);
    target.mBindingWeChatTv = Utils.findRequiredViewAsType(source, R.id.tv_binding_wechat_info, "field 'mBindingWeChatTv'", AppCompatTextView.class);
    target.mBindingQQTv = Utils.findRequiredViewAsType(source, R.id.tv_binding_qq_info, "field 'mBindingQQTv'", AppCompatTextView.class);
    target.mBindingWeiboTv = Utils.findRequiredViewAsType(source, R.id.tv_binding_weibo_info, "field 'mBindingWeiboTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.binding_mobile_item, "method 'bindingMobileClick'");
    bindingMobileItem = view;
    view.setOnClickListener(new BindingFragment_ViewBinding$1(this, target));
    view = Utils.findRequiredView(source, R.id.wechat_item, "method 'bindingWeChatClick'");
    wechatItem = view;
    view.setOnClickListener(new BindingFragment_ViewBinding$2(this, target));
    view = Utils.findRequiredView(source, R.id.qq_item, "method 'bindingQQClick'");
    qqItem = view;
    view.setOnClickListener(new BindingFragment_ViewBinding$3(this, target));
    view = Utils.findRequiredView(source, R.id.weibo_item, "method 'bindingWeiboClick'");
    weiboItem = view;
    view.setOnClickListener(new BindingFragment_ViewBinding$4(this, target));
    view = Utils.findRequiredView(source, R.id.close_account_item, "method 'closeAccountClick'");
    closeAccountItem = view;
    view.setOnClickListener(new BindingFragment_ViewBinding$5(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    BindingFragment target = this.target;
    // target doubles as the bound flag, so null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBindingPhoneTv = null;
    target.mBindingWeChatTv = null;
    target.mBindingQQTv = null;
    target.mBindingWeiboTv = null;

    // Detaching each listener drops the view's path to the listener and, through it, to the
    // fragment.
    bindingMobileItem.setOnClickListener(null);
    bindingMobileItem = null;
    wechatItem.setOnClickListener(null);
    wechatItem = null;
    qqItem.setOnClickListener(null);
    qqItem = null;
    weiboItem.setOnClickListener(null);
    weiboItem = null;
    closeAccountItem.setOnClickListener(null);
    closeAccountItem = null;
  }
}
