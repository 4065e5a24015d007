/*
 * Gives each activity the shared app model and a per-page UI helper. onCreate takes the BaseModel
 * from the BaseApp application, registers the activity as its observer and asks the application
 * for a UiDelegate bound to this page. Nearly every BaseView method then forwards to that
 * delegate, or to the model for handlers, modules and readiness. onDestroy unregisters the
 * activity, destroys the delegate and sets it to null. After that, the forwarding methods do
 * nothing and the getters return null, 0 or a NetworkUtils result. The state, tab, progress and
 * reset hooks are empty so subclasses can override them.
 */
package com.jy.base.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.jy.base.BaseApp;
import com.jy.base.model.BaseModel;
import com.jy.base.module.BaseModule;
import com.jy.base.util.NetworkUtils;

public class BaseActivity extends BaseCompatActivity implements BaseView {

    /**
     * Shared application model, assigned in onCreate; the handler, module and readiness getters
     * read it without a check, so they must not be called before onCreate.
     */
    protected BaseModel model;
    /**
     * Per-page UI helper; null before onCreate and after onDestroy, which is what every null check
     * below and isDelegateDetached rely on.
     */
    protected UiDelegate delegate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application context must be a BaseApp, otherwise this cast throws ClassCastException
        // and the activity fails to start.
        BaseApp application = (BaseApp) getApplicationContext();
        this.model = application.getModel();
        // Paired with removeObserver in onDestroy, so each created activity is unregistered once
        // when it is destroyed.
        model.addObserver(this);
        delegate = application.createPageController(this, this);
    }

    /**
     * Sets or clears only the translucent-status bit and leaves every other window flag as it was;
     * setAttributes applies the changed params to the window.
     */
    protected void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * Same bit handling as setTranslucentStatus, applied to the translucent-navigation flag
     * instead.
     */
    protected void setTranslucentNavigation(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        model.removeObserver(this);
        // destroy is called without a null check, so this relies on onCreate having assigned a
        // delegate; nulling it afterwards turns every later forwarding call into a no-op.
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
        // Null when no delegate is attached, so callers must handle a missing view.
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
        // 0 once the delegate is gone; final, so subclasses cannot change where the current state
        // is read from.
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
     * Results go to the permission handling in BaseCompatActivity and then to the delegate;
     * results arriving after onDestroy are not passed to the delegate.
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
        // Reads the model rather than the delegate, so it still works after onDestroy.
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
        // Controllers are created through this page's delegate; after onDestroy none can be made
        // and null is returned.
        return delegate!=null ? delegate.createController(clazz, view) : null;
    }

    @Override
    public boolean isNetworkAvailable() {
        // Without a delegate, the answer comes straight from NetworkUtils using the application
        // context, so it is still available outside onCreate to onDestroy.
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
        // The single test for attachment; isDelegateAttached is just its negation.
        return delegate == null;
    }
}
