/*
 * Shows the user's phone number and QQ, Weibo and WeChat binding state, and turns taps into
 * presenter calls. When the view is created, it loads the cached profile from the local database,
 * fills the labels and sets three flags. Each tap checks its flag: if bound, it asks for
 * confirmation before unbinding; if not, it binds directly. The presenter replies through the View
 * callbacks, which update the label and the flag together. QQ and Weibo taps first pass a
 * phone-state permission check through the generated dispatcher, and lifecycle events and activity
 * results are forwarded to the presenter.
 */
package com.dallevex.red.ui.settings.binding;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.red.R;
import com.dallevex.red.data.local.DbService;
import com.dallevex.red.data.model.MyProfileResponse;
import com.dallevex.red.data.model.ThirdPartAccount;
import com.dallevex.red.flutter.FlutterRouter;
import com.dallevex.red.ui.BaseFragment;
import com.dallevex.red.ui.BasePresenter;
import com.dallevex.red.ui.settings.change.VerifyOriginalPhoneActivity;
import com.dallevex.red.utils.DialogUtils;
import com.dallevex.red.utils.PermissionUtils;
import com.dallevex.red.utils.ToastUtils;

import java.util.ArrayList;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnNeverAskAgain;

/**
 * 绑定与设置页面
 */

@RuntimePermissions
public class BindingFragment extends BaseFragment implements BindingContract.View {

    @BindView(R.id.tv_binding_mobile_info)
    public AppCompatTextView mBindingPhoneTv;

    @BindView(R.id.tv_binding_qq_info)
    public AppCompatTextView mBindingQQTv;

    @BindView(R.id.tv_binding_weibo_info)
    public AppCompatTextView mBindingWeiboTv;

    @BindView(R.id.tv_binding_wechat_info)
    public AppCompatTextView mBindingWeChatTv;

    /**
     * Assigned through setPresenter. Every lifecycle forward and click handler dereferences it, so
     * it has to be assigned before onResume runs.
     */
    public BindingContract.Presenter mBindingPresenter;

    public MyProfileResponse mMyProfile;

    /**
     * Each flag starts false and picks the tap's path: true shows the unbind confirmation and
     * false binds directly. Only the profile loader and the success callbacks change these flags.
     */
    public boolean mQQIsBinding;
    public boolean mWeiboIsBinding;
    public boolean mWeChatIsBinding;
    /**
     * Account id of the bound WeChat entry, read through getWechatUnionId. It is filled only from
     * the cached profile; the WeChat success callbacks leave it unchanged.
     */
    public String mWechatUnionId;
    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_binding;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        // 设置手机号绑定信息
        mMyProfile = DbService.getMyProfile();
        if (mMyProfile != null) {
            setPhoneBindingInfo(mMyProfile);
            setBindingThirdPartAccountInfo(mMyProfile);
        }
    }

    /**
     * 设置手机号绑定信息
     */
    private void setPhoneBindingInfo(MyProfileResponse myProfileResponse) {
        if (myProfileResponse.getProfile() == null) {
            return;
        }
        String phone = myProfileResponse.getProfile().getPhone();
        if (!TextUtils.isEmpty(phone)) {
            mBindingPhoneTv.setText(phone);
        } else {
            // A null or empty phone number shows the prompt to bind instead.
            mBindingPhoneTv.setText(R.string.setting_click_binding);
        }
    }

    /**
     * 设置绑定的第三方帐号信息
     */
    private void setBindingThirdPartAccountInfo(MyProfileResponse profileResponse) {
        ArrayList<ThirdPartAccount> thirdPartAccounts = profileResponse.getThirdPartAccount();
        if (thirdPartAccounts ==  null || thirdPartAccounts.isEmpty()) {
            return;
        }
        // Example: accounts of types 3 and 4 mark WeChat and QQ as bound and leave Weibo as it
        // was. Any other type is ignored, and a later entry of type 3 overwrites the stored WeChat
        // id.
        for (ThirdPartAccount account : thirdPartAccounts) {
            // 2-新浪微博、3-微信、4-QQ
            int thirdPartType = account.getThirdPartType();
            switch (thirdPartType) {
                case 4:
                    mBindingQQTv.setText(R.string.setting_binding_done);
                    mQQIsBinding = true;
                    break;
                case 2:
                    mBindingWeiboTv.setText(R.string.setting_binding_done);
                    mWeiboIsBinding = true;
                    break;
                case 3:
                    mBindingWeChatTv.setText(R.string.setting_binding_done);
                    mWeChatIsBinding = true;
                    mWechatUnionId = account.getAccountId();
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to the presenter, including those the activity forwards here.
        mBindingPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    @SuppressLint("NeedOnRequestPermissionsResult")
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Lets the library-generated dispatcher match the request code. On a grant it calls
        // bindQQRequest or bindWeiboRequest; otherwise it calls the denied or never-ask handler.
        BindingFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onPause() {
        super.onPause();
        mBindingPresenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mBindingPresenter.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is torn down along with the view, not with the fragment itself.
        mBindingPresenter.onDestroy();
    }

    @Override
    public BasePresenter getPresenter() {
        return mBindingPresenter;
    }

    @Override
    public void setPresenter(BindingContract.Presenter presenter) {
        mBindingPresenter = presenter;
    }

    @OnClick(R.id.tv_binding_mobile_info)
    public void bindingMobileClick() {
        // Without a loaded profile the tap does nothing. Otherwise a confirmation leads to
        // verifying the original phone before the number can be changed.
        if (mMyProfile != null && mMyProfile.getProfile() != null) {
            String phone = mMyProfile.getProfile().getPhone();
            DialogUtils.showSimpleDialog(getActivity(), getString(R.string.dialog_change_binding_phone),
                    getString(R.string.dialog_curr_binding_number, phone), R.string.common_cancel,
                    R.string.dialog_change, () -> VerifyOriginalPhoneActivity.start(getActivity()));
        }
    }

    /**
     * 绑定qq
     */
    @OnClick(R.id.tv_binding_qq_info)
    public void bindingQQClick() {
        // Runs bindQQRequest at once if READ_PHONE_STATE is already held; otherwise it requests
        // the permission first.
        BindingFragmentPermissionsDispatcher.bindQQRequestWithPermissionCheck(this);
    }

    @NeedsPermission(Manifest.permission.READ_PHONE_STATE)
    public void bindQQRequest() {
        // A bound account needs confirmation before unbinding, while an unbound one is bound with
        // no dialog.
        if (mQQIsBinding) {
            //弹框
            DialogUtils.showSimpleDialog(getActivity(), null,
                    getString(R.string.dialog_unbinding_third_account, getString(R.string.common_qq)), R.string.common_cancel,
                    R.string.bind_unbinding, () -> mBindingPresenter.bindingUnbindingQQ(false));
        } else {
            //绑定
            mBindingPresenter.bindingUnbindingQQ(true);
        }
    }

    @OnPermissionDenied(Manifest.permission.READ_PHONE_STATE)
    public void showDeniedForPhoneState() {
        // A denial only records that the permission is missing; no bind or unbind request is made.
        PermissionUtils.setHasPhoneStatePermission(false);
    }

    @OnNeverAskAgain(Manifest.permission.READ_PHONE_STATE)
    public void showNeverAskForPhoneState() {
        PermissionUtils.setHasPhoneStatePermission(false);
        PermissionUtils.showPhoneStateDeniedToast();
    }


    @Override
    public void bindingQQSuccess() {
        // The label and flag change together, so the next tap picks the opposite action.
        mBindingQQTv.setText(R.string.setting_binding_done);
        mQQIsBinding = true;
    }

    @Override
    public void unBindingQQSuccess() {
        mBindingQQTv.setText(R.string.setting_click_binding);
        mQQIsBinding = false;
    }

    /**
     * 绑定微信
     */
    @OnClick(R.id.tv_binding_wechat_info)
    public void bindingWeChatClick() {
        // Unlike QQ and Weibo, a WeChat tap comes straight here with no permission check.
        if (mWeChatIsBinding) {
            //弹框
            DialogUtils.showSimpleDialog(getActivity(), null,
                    getString(R.string.dialog_unbinding_third_account, getString(R.string.common_wechat)), R.string.common_cancel,
                    R.string.bind_unbinding, () -> mBindingPresenter.bindingUnbindWeChat(false));
        } else {
            //绑定
            mBindingPresenter.bindingUnbindWeChat(true);
        }
    }

    @Override
    public void bindingWeChatSuccess() {
        mBindingWeChatTv.setText(R.string.setting_binding_done);
        mWeChatIsBinding = true;
    }

    @Override
    public void unBindingWeChatSuccess() {
        mBindingWeChatTv.setText(R.string.setting_click_binding);

        mWeChatIsBinding = false;
    }

    public String getWechatUnionId() {
        return mWechatUnionId;
    }

    /**
     * 绑定微博
     */
    @OnClick(R.id.tv_binding_weibo_info)
    public void bindingWeiboClick() {
        BindingFragmentPermissionsDispatcher.bindWeiboRequestWithPermissionCheck(this);
    }


    @NeedsPermission(Manifest.permission.READ_PHONE_STATE)
    public void bindWeiboRequest() {
        // Same confirm-or-bind rule as for QQ, reached only after the permission check.
        if (mWeiboIsBinding) {
            //弹框
            DialogUtils.showSimpleDialog(getActivity(), null,
                    getString(R.string.dialog_unbinding_third_account, getString(R.string.common_weibo)), R.string.common_cancel,
                    R.string.bind_unbinding, () -> mBindingPresenter.bindingUnbindingWeibo(false));
        } else {
            //绑定
            mBindingPresenter.bindingUnbindingWeibo(true);
        }
    }

    @Override
    public void bindingWeiboSuccess() {
        mBindingWeiboTv.setText(R.string.setting_binding_done);
        mWeiboIsBinding = true;
    }

    @Override
    public void unBindingWeiboSuccess() {
        mBindingWeiboTv.setText(R.string.setting_click_binding);
        mWeiboIsBinding = false;
    }

    @Override
    public void bindingFailure(String message) {
        // Both failure callbacks only show the message. Labels and flags keep their previous
        // state, so a retry repeats the same action.
        ToastUtils.showToast(message);
    }

    @Override
    public void unBindingFailure(String message) {
        ToastUtils.showToast(message);
    }

    @OnClick(R.id.tv_account_cancellation)
    public void closeAccountClick() {
        // Account cancellation is handled by a Flutter page opened by its route name.
        FlutterRouter.openPage("AccountCancellation");
    }

}
