/*
 * Same model and UiDelegate wiring as BaseActivity, but on a plain FragmentActivity, so it has
 * neither BaseCompatActivity's toolbar helper nor its permission-callback flow. onCreate gets the
 * model from the BaseApp application, observes it and obtains a delegate for this page; onDestroy
 * stops observing, destroys the delegate and nulls it. BaseView methods forward to the delegate
 * while it exists and return null, 0, nothing or a NetworkUtils answer once it is gone. Handler,
 * module and readiness calls go straight to the model.
 */
package com.jy.base.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import android.view.View;

import com.jy.base.BaseApp;
import com.jy.base.model.BaseModel;
import com.jy.base.module.BaseModule;
import com.jy.base.util.NetworkUtils;

public class BaseFragmentActivity extends FragmentActivity implements BaseView {

    /**
     * Assigned in onCreate and read without checks by the handler, module and readiness getters.
     */
    protected BaseModel model;
    /**
     * Null before onCreate and after onDestroy; every forwarding method tests for this.
     */
    protected UiDelegate delegate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application context must be a BaseApp or this cast throws.
        BaseApp application = (BaseApp) getApplicationContext();
        this.model = application.getModel();
        // Paired with removeObserver in onDestroy.
        model.addObserver(this);
        delegate = application.createPageController(this, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        model.removeObserver(this);
        // Called without a null check, so onCreate must have produced a delegate; nulling it next
        // makes later calls no-ops.
        delegate.destroy();
        delegate = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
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
        // Null when no delegate is attached.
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
        // 0 once detached; final so subclasses cannot redirect it.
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

    /**
     * Permission results go to the fragments and then to the delegate; the delegate's share is
     * dropped once it is null.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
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
        // Backed by the model, so it still works after onDestroy.
        return model.getMainHandler();
    }

    @Override
    public Handler getUiHandler() {
        // Returns the model's worker handler, not the main one.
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
        // Returns null once the delegate is gone.
        return delegate!=null ? delegate.createController(clazz, view) : null;
    }

    @Override
    public boolean isNetworkAvailable() {
        // Without a delegate, falls back to NetworkUtils with the application context.
        return delegate!=null ? delegate.isNetworkAvailable() : NetworkUtils.isNetworkAvailable(getApplicationContext());
    }

    @Override
    public int getNetworkType() {
        return delegate!=null ? delegate.getNetworkType() : NetworkUtils.getNetworkType(getApplicationContext());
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
        // The only attachment test; isDelegateAttached negates it.
        return delegate == null;
    }
}
