/*
 * Gives a support-library fragment the same shared-model and UiDelegate wiring as the activity
 * bases. onCreate reads the model from the host activity's BaseApp application, registers as an
 * observer and creates a delegate for the host activity and this fragment. onDestroy undoes both
 * steps and nulls the delegate. BaseView calls forward to the delegate while it exists and
 * otherwise fall back to null, 0, a no-op or NetworkUtils; handler, module and readiness calls go
 * to the model.
 */
package com.jy.base.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import android.view.View;

import com.jy.base.BaseApp;
import com.jy.base.model.BaseModel;
import com.jy.base.module.BaseModule;
import com.jy.base.util.NetworkUtils;

public class BaseFragment extends Fragment implements BaseView {

    /**
     * Assigned in onCreate; the model-backed getters fail if called before then.
     */
    protected BaseModel model;
    /**
     * Null before onCreate and after onDestroy; the forwarding methods check for this.
     */
    protected UiDelegate delegate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the fragment to be attached, since getActivity() is used unchecked, and the
        // application to be a BaseApp.
        BaseApp application = (BaseApp) getActivity().getApplication();
        model = application.getModel();
        model.addObserver(this);
        // The delegate is built for the host activity, but its lifetime follows this fragment's
        // onCreate and onDestroy.
        delegate = application.createPageController(getActivity(), this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        model.removeObserver(this);
        // Destroyed without a null check, which relies on onCreate; nulling it afterwards turns
        // later forwarding calls into no-ops.
        delegate.destroy();
        delegate = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setInitialUiState(int state) {
        if (delegate!=null) {
            delegate.setInitialUiState(state);
        }
    }

    @Override
    public void switchToUiState(int state) {
        if (delegate!=null) {
            delegate.switchToUiState(state);
        }
    }

    @Override
    public View setupUiForState(int state) {
        return delegate==null ? null : delegate.setupUiForState(state);
    }

    @Override
    public void onStateChanged(int source, int target) {

    }

    @Override
    public void onStateUpdated(int currentState, int value) {

    }

    @Override
    public final int getCurrentState() {
        // 0 when detached; final, so the state always comes from the delegate.
        return delegate==null ? 0 : delegate.getCurrentState();
    }

    @Override
    public final View getViewById(int id) {
        return delegate==null ? null : delegate.getViewById(id);
    }

    @Override
    public View getSchemaView() {
        return delegate==null ? null : delegate.getSchemaView();
    }

    @Override
    public final void showDialog(int id, String title, String content) {
        if (delegate!=null) {
            delegate.showDialog(id, title, content);
        }
    }

    @Override
    public final void setLoadingState(int state) {
        if (delegate!=null) {
            delegate.setLoadingState(state);
        }
    }

    @Override
    public void requestActivityResult(int requestCode, ActivityResultCallback callback) {
        if (delegate!=null) {
            delegate.requestActivityResult(requestCode, callback);
        }
    }

    @Override
    public void requestActivityResultWithCode(int requestCode, int resultCode, ActivityResultCallback callback) {
        if (delegate!=null) {
            delegate.requestActivityResultWithCode(requestCode, resultCode, callback);
        }
    }

    @Override
    public void requestPermissionsWithCallback(String[] permission, PermissionCallback callback) {
        if (delegate!=null) {
            delegate.requestPermissionsWithCallback(permission, callback);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        // Results go only to the delegate and are ignored after onDestroy.
        if (delegate!=null) {
            delegate.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void setBackgroundAlpha(float alpha) {
        if (delegate!=null) {
            delegate.setBackgroundAlpha(alpha);
        }
    }

    @Override
    public void onReset() {
    }

    @Override
    public void hideLoading() {
        if (delegate!=null) {
            delegate.hideLoading();
        }
    }

    @Override
    public Handler getHandler() {
        return model.getMainHandler();
    }

    @Override
    public Handler getUiHandler() {
        // Returns the model's worker handler, not its main handler.
        return model.getWorkerHandler();
    }

    @Override
    public boolean isModelReady() {
        return model.isAllLoaded();
    }

    @Override
    public BaseModel getModel() {
        return model;
    }

    @Override
    public BaseModule getModule(Class mc) {
        return model.getModule(mc);
    }

    @Override
    public void onTabChanged(int tabState, int which, int finalWhich) {

    }

    @Override
    public boolean isDelegateAttached() {
        return !isDelegateDetached();
    }

    @Override
    public BaseController createController(Class clazz, View view) {
        return delegate!=null ? delegate.createController(clazz, view) : null;
    }

    @Override
    public boolean isNetworkAvailable() {
        // Without a delegate, network status comes from NetworkUtils using the host activity.
        return delegate!=null ? delegate.isNetworkAvailable() : NetworkUtils.isNetworkAvailable(getActivity());
    }

    @Override
    public int getNetworkType() {
        return delegate!=null ? delegate.getNetworkType() : NetworkUtils.getNetworkType(getActivity());
    }

    @Override
    public void setNetworkCheck(boolean isCheck) {
        if (delegate!=null) {
            delegate.setNetworkCheck(isCheck);
        }
    }

    @Override
    public void onProgressChanged(int max, int progress) {

    }

    @Override
    public void showNetworkErrorView(final boolean show, boolean isWifi) {
        if (delegate!=null) {
            delegate.showNetworkErrorView(show, isWifi);
        }
    }

    @Override
    public boolean isDelegateDetached() {
        // Attachment depends only on whether the delegate is null.
        return delegate == null;
    }
}
