/*
 * Ties the mobile login screen's presenter to its view. The presenter requests an SMS code, logs
 * in with a number and code, and follows pause, resume and destroy. The view shows progress, the
 * SMS-code results and login failures.
 */
package com.dallevex.red.ui.login.mobile;

import com.dallevex.red.model.ErrorModel;
import com.dallevex.red.ui.login.BaseLoginContract;
import com.dallevex.red.ui.login.BaseLoginPresenter;

public interface MobileLoginContract {
  public static abstract class Presenter extends BaseLoginPresenter {
    public abstract void getMobileLoginSmsCode(String mobile);
    
    public abstract void mobileLogin(String mobile, String smsCode);
    
    public abstract void onDestroy();
    
    public abstract void onPause();
    
    public abstract void onResume();
  }
  
  public static interface View extends BaseLoginContract<Presenter> {
    void mobileLoginFailure(ErrorModel errorModel);
    
    void showLoginProgress();
    
    void showMobileLoginSmsFailure(String message);
    
    void showMobileLoginSmsSuccess();
  }
}
