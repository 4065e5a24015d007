/*
 * Lets a piece of UI inside an activity act as a BaseView with its own UiDelegate, which the
 * BaseApp application creates for the host activity and this controller. Dialog, loading,
 * activity-result, permission and network calls are forwarded to that delegate. Calls about page
 * state, views and the network error view throw RuntimeException instead. Unlike the activity and
 * fragment bases, it does not register with the model as an observer. The owner calls destroy to
 * release the delegate.
 */
package com.jy.base.ui;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import com.jy.base.BaseApp;
import com.jy.base.model.BaseModel;
import com.jy.base.module.BaseModule;
import com.jy.base.util.NetworkUtils;

public class BaseController implements BaseView {

    /**
     * Host activity; used for the application lookup and for NetworkUtils when no delegate is
     * attached.
     */
    protected Activity activity;
    protected View view;

    protected BaseModel model;
    protected UiDelegate delegate;

    public BaseController(Activity activity, View view) {
        this.activity = activity;
        this.view = view;

        // The activity's application context must be a BaseApp, or this cast throws.
        BaseApp application = (BaseApp) this.activity.getApplicationContext();
        this.model = application.getModel();
        delegate = application.createPageController(this.activity, this);
    }

    public void onReady() {

    }

    public void destroy() {
        // Loading is hidden first because hideLoading goes through the delegate, which is nulled
        // two lines later. The delegate is destroyed without a null check, so destroy is meant to
        // run once; afterwards the forwarding calls do nothing.
        hideLoading();
        delegate.destroy();
        delegate = null;
    }

    @Override
    public void setInitialUiState(int state) {
        // State and view operations are not available on a controller; any call fails at once with
        // RuntimeException rather than silently doing nothing.
        throw new RuntimeException("controller could not call setInitialUiState");
    }

    @Override
    public void switchToUiState(int state) {
        throw new RuntimeException("controller could not call switchToUiState");
    }

    @Override
    public  View setupUiForState(int state) {
        throw new RuntimeException("controller could not call setupUiForState");
    }

    @Override
    public void onStateChanged(int source, int target) {

    }

    @Override
    public void onStateUpdated(int currentState, int value) {

    }

    @Override
    public int getCurrentState() {
        throw new RuntimeException("controller could not call getCurrentState");
    }

    @Override
    public View getViewById(int id) {
        throw new RuntimeException("controller could not call getView");
    }

    @Override
    public View getSchemaView() {
        throw new RuntimeException("controller could not call getSchemaView");
    }

    @Override
    public void showDialog(int id, String title, String content) {
        if (delegate!=null) {
            delegate.showDialog(id, title, content);
        }
    }

    @Override
    public void setLoadingState(int state) {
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
        // Reads the shared model, so it keeps working after destroy.
        return model.getMainHandler();
    }

    @Override
    public Handler getUiHandler() {
        // Returns the model's worker handler, not its main handler.
        return model.getWorkerHandler();
    }

    @Override
    public void onTabChanged(int tabState, int which, int finalWhich) {

    }

    @Override
    public boolean isDelegateAttached() {
        return !isDelegateDetached();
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
    public BaseController createController(Class clazz, View view) {
        return delegate!=null ? delegate.createController(clazz, view) : null;
    }

    @Override
    public boolean isNetworkAvailable() {
        // Without a delegate, network status comes from NetworkUtils using the host activity.
        return delegate!=null ? delegate.isNetworkAvailable() : NetworkUtils.isNetworkAvailable(activity);
    }

    @Override
    public int getNetworkType() {
        return delegate!=null ? delegate.getNetworkType() : NetworkUtils.getNetworkType(activity);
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
    public void showNetworkErrorView(final boolean show, final boolean isWifi) {
        // Throws like the state and view methods above.
        throw new RuntimeException("controller could not call showCheckNetworkView");
    }

    @Override
    public boolean isDelegateDetached() {
        return delegate == null;
    }
}
