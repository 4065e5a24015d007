/*
 * Settings screen view. It shows the image cache size, opens the about, feedback and account
 * binding screens, clears the disk cache and, after confirmation, logs the user out. Its pause,
 * resume and destroy callbacks forward to the presenter given through setPresenter, so the
 * presenter must be set before they run. Logout calls the presenter, the SDK and UserUtils in that
 * order, then opens the login screen.
 */
package com.dallevex.red.ui.settings;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.red.R;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.sdk.SdkManager;
import com.dallevex.red.ui.BaseFragment;
import com.dallevex.red.ui.BasePresenter;
import com.dallevex.red.ui.login.LoginActivity;
import com.dallevex.red.ui.settings.about.AboutActivity;
import com.dallevex.red.ui.settings.binding.BindingActivity;
import com.dallevex.red.ui.settings.feedback.FeedBackActivity;
import com.dallevex.red.utils.DialogUtils;
import com.dallevex.red.utils.ToastUtils;
import com.dallevex.red.utils.UserUtils;
import com.dallevex.red.utils.glide.GlideCacheUtils;

public class SettingFragment extends BaseFragment implements SettingContract.View {

    @BindView(R.id.cache_tv)
    public AppCompatTextView mCacheTv;

    public SettingContract.Presenter mSettingPresenter;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_settings;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The size is read once when the view is created and read again only after the cache is
        // cleared.
        mCacheTv.setText(GlideCacheUtils.getCacheSize());
    }

    @Override
    public void setPresenter(SettingContract.Presenter presenter) {
        // Must run before onPause, onResume or onDestroy, because those call the presenter without
        // a null check.
        mSettingPresenter = presenter;
    }

    @Override
    public void onPause() {
        super.onPause();
        mSettingPresenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mSettingPresenter.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mSettingPresenter.onDestroy();
    }

    @Override
    public BasePresenter getPresenter() {
        return mSettingPresenter;
    }

    @OnClick(R.id.about_layout)
    public void aboutClick() {
        AboutActivity.start(getActivity());
    }

    @OnClick(R.id.feedback_layout)
    public void feedbackClick() {
        FeedBackActivity.start(getActivity());
    }

    @OnClick(R.id.clear_cache_layout)
    public void cacheClick() {
        // The label is refreshed after clearing, so it shows the size once the cache has been
        // cleaned.
        GlideCacheUtils.cleanCatchDisk();
        ToastUtils.showToast(R.string.setting_clear_cache_toast);
        mCacheTv.setText(GlideCacheUtils.getCacheSize());
    }

    @OnClick(R.id.account_binding_layout)
    public void accountBindingClick() {
        BindingActivity.start(getActivity());
    }

    @OnClick(R.id.logout_btn)
    public void logoutClick() {
        // Logout runs only from the confirm callback.
        DialogUtils.showSimpleDialog(getContext(), null,
                getContext().getString(R.string.dialog_logout_message),
                new DialogUtils.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        logout();
                    }
                });
    }

    private void logout() {
        // The login screen is opened only after all three logout calls have returned.
        mSettingPresenter.logout();
        SdkManager.getInstance().userLogout();
        UserUtils.logout();

        LoginActivity.startAndClear(getActivity());
    }

    @Override
    public void logoutSuccess() {
        // Only writes a fixed debug log entry.
        RedLog.d("\u9000\u51fa\u767b\u5f55\u6210\u529f");
    }
}
