/*
 * Presenter for binding a mobile number by SMS code. It asks LoginApiService to send a code or
 * verify one, and reports each callback's outcome to the view. The view's pause, resume and
 * destroy calls pass straight through to the service.
 */
package com.dallevex.red.ui.login.bind;

import com.dallevex.red.RedApplication;
import com.dallevex.red.data.callback.SimpleCallback;
import com.dallevex.red.data.remote.LoginApiService;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.utils.UserUtils;

import javax.inject.Inject;

public class BindMobilePresenter extends BindMobileContract.Presenter {
  @Inject
  public LoginApiService mLoginApiService;

  public BindMobileContract.View mBindMobileView;

  public BindMobilePresenter(BindMobileContract.View bindMobileView) {
    this.mBindMobileView = bindMobileView;
    // The view gets its presenter before injection runs. So mLoginApiService is still null during
    // setPresenter, and only the inject call that follows sets it.
    this.mBindMobileView.setPresenter(this);
    RedApplication.getRedComponent().inject(this);
  }

  @Override
  public void getBindMobileSmsCode(String mobile) {
    // The result arrives only through the callback, as either a failure message or a bare success
    // with no data.
    this.mLoginApiService.getBindMobileSmsCode(mobile, new SimpleCallback() {
          @Override
          public void onFailure(String message) {
            BindMobilePresenter.this.mBindMobileView.bindMobileSmsFailure(message);
          }

          @Override
          public void onSuccess() {
            BindMobilePresenter.this.mBindMobileView.bindMobileSmsSuccess();
          }
        });
  }

  @Override
  public void onDestroy() {
    // The service receives the same lifecycle signal the view passes to the presenter, in the
    // order the view calls them.
    this.mLoginApiService.onDestroy();
  }

  @Override
  public void onPause() {
    this.mLoginApiService.onPause();
  }

  @Override
  public void onResume() {
    this.mLoginApiService.onResume();
  }

  @Override
  public void verifyBindMobileSmsCode(String mobile, String smsCode) {
    this.mLoginApiService.verifyBindMobileSmsCode(mobile, smsCode, new SimpleCallback() {
          @Override
          public void onFailure(String message) {
            // Failures are logged with the server message before the view receives that same
            // message.
            RedLog.d("绑定手机号失败：" + message);
            BindMobilePresenter.this.mBindMobileView.verifyMobileSmsFailure(message);
          }

          @Override
          public void onSuccess() {
            RedLog.d("绑定手机号成功");
            // The user id sync is started before the view is told of success.
            UserUtils.syncUdbIdToDB();
            BindMobilePresenter.this.mBindMobileView.verifyMobileSmsSuccess();
          }
        });
  }
}
