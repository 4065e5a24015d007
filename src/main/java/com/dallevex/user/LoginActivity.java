/*
 * Third-party login screen, with sign-in buttons, a progress dialog and a clickable agreement
 * text. The helper classes in this package each hold this activity and call into its
 * package-private members: progressDialog, loginAccount, onThirdLoginResult, navigateToBindPhone,
 * showBindPrompt and requestLogin. requestLogin builds the app's own login request from a
 * third-party login reply and a token, and ThirdLoginMapper chains that request after the
 * third-party step. The setup and lifecycle overrides throw StartException through rethrow, which
 * lets a checked exception leave methods that cannot declare it.
 */
package com.dallevex.user;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dallevex.user.bind.model.ThirdLoginParams;
import com.dallevex.user.entity.LoginedUserWrapper;
import com.dallevex.user.session.UserSession;
import com.jy.base.api.ApiRspResult;
import com.jy.base.mvp.OXBaseActivity;
import com.jy.base.mvp.Presenter;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yysec.shell.StartException;
import com.yysec.shell.StartShell;

import io.reactivex.Observable;

import tv.master.udb.wup.AppThirdLoginResp;

public class LoginActivity extends OXBaseActivity {

    private static final String TAG = "LoginActivity";

    /**
     * LoginCallback saves this value as the session login account after a successful login, so it
     * must hold the account before the login reply arrives.
     */
    String loginAccount;

    static {
        // Runs once, when the class is loaded, before onCreate or any other method of this
        // activity.
        StartShell.restore(35);
    }

    @Override
    public Presenter createPresenter() {
        // Returns null, so the screen is built without a Presenter.
        return null;
    }

    @Override
    protected int getMenuId() {
        // The StartException is caught as a Throwable and passed through rethrow, so this
        // int-returning override ends by throwing rather than by returning a value.
        try {
            throw new StartException("function not found");
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public int getLayoutId() {
        try {
            throw new StartException("function not found");
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * QQ包名
     */
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";

    /**
     * Uses a plain explicit Intent with no FLAG_ACTIVITY_NEW_TASK, so callers should pass an
     * Activity context.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    public void initData(Bundle arg0) {
        try {
            throw new StartException("function not found");
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * QQ一键登陆小图标
     */
    Button qqButton;

    /**
     * 微信一键登陆小图标
     */
    Button wxButton;

    /**
     * 微博一键登陆小图标
     */
    Button wbButton;

    /**
     * 进度展示条
     */
    ProgressDialog progressDialog;

    //用户协议与隐私政策
    TextView agreementText;

    @Override
    public void initView(View salient) {
        try {
            throw new StartException("function not found");
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * 点击QQ登陆的事件处理
     */
    public void loginQq(View v) throws StartException {
        throw new StartException("function not found");
    }

    /**
     * 点击微信登陆的事件处理
     */
    public void loginWx(View v) throws StartException {
        throw new StartException("function not found");
    }

    /**
     * 点击微博登陆的事件处理
     */
    public void loginWb(View v) throws StartException {
        throw new StartException("function not found");
    }

    /**
     * 根据包名判断App是否安装
     */
    public boolean isAppInstalled(Context context, String packagename) throws StartException {
        throw new StartException("function not found");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            throw new StartException("function not found");
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    protected void onDestroy() {
        try {
            throw new StartException("function not found");
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Unlike the overrides, this method declares StartException in its throws clause, so callers
     * inside this class must handle it or declare it too.
     */
    private void authorizeWithShare(SHARE_MEDIA platform, int top, String scope) throws StartException {
        throw new StartException("function not found");
    }

    /**
     * ThirdLoginConsumer calls this for each third-party login reply.
     */
    void onThirdLoginResult(AppThirdLoginResp response) throws StartException {
        throw new StartException("function not found");
    }

    /**
     * BindPhoneConsumer calls this with the third-party login parameters.
     */
    void navigateToBindPhone(ThirdLoginParams loginParams) throws StartException {
        throw new StartException("function not found");
    }

    /**
     * LoginCallback calls this when the login reply carries code 201, just before it schedules the
     * delayed finish.
     */
    final void showBindPrompt() throws StartException {
        throw new StartException("function not found");
    }

    /**
     * Maps the third-party reply onto the app login call: the cookie version and biztoken, the
     * caller's token, the uid as text, and the nickname, avatar and gender cached in UserSession.
     */
    Observable<ApiRspResult<LoginedUserWrapper>> requestLogin(AppThirdLoginResp response, String token) {
        // The nickname is read once, so the value that is logged is the same value that is sent.
        String nickName = UserSession.getNickName(this);
        Log.e(StartShell.F(336), StartShell.F(337) + nickName);
        // The uid is made text by appending "", the eighth argument is always an empty string, and
        // gender becomes "1" only when the stored gender equals "男"; any other value, null
        // included, gives "2".
        return UserLoginHelper.thirdLogin(
                response.loginData.cookie.version,
                response.loginData.cookie.biztoken,
                token,
                response.loginData.uid + "",
                nickName,
                UserSession.getAvatarUrl(this),
                "",
                "男".equals(UserSession.getGender(this)) ? "1" : "2");
    }

    /**
     * Declares StartException in its throws clause, the same way as authorizeWithShare.
     */
    private void cancelRequest() throws StartException {
        throw new StartException("function not found");
    }

    // Throws a checked exception from a method that does not declare it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable is thrown unchanged,
        // checked or not; the RuntimeException return type only lets callers write throw
        // rethrow(e), so that the compiler sees the method end.
        throw (T) thrown;
    }
}
