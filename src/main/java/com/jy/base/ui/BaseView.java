/*
 * Declares what a page exposes: UI-state switching, dialogs and loading, activity-result and
 * permission requests with two nested callbacks, network checks, handlers, and access to the
 * model, its modules and controllers. The two default methods adapt ModelObserver to pages:
 * onModuleLoaded does nothing unless a page overrides it, so only pages that react to module loads
 * need to implement it.
 */
package com.jy.base.ui;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.jy.base.model.BaseModel;
import com.jy.base.model.ModelObserver;
import com.jy.base.module.BaseModule;

import java.util.List;

/**
 * A page of this version (activity, fragment or controller) as its UiDelegate and model see it.
 * Pages register with the model, so a page is a model observer; it counts as active while its
 * delegate is attached.
 */
public interface BaseView extends ModelObserver {

    /**
     * Passed to requestActivityResult and requestActivityResultWithCode; receives the request
     * code, result code and data of the answer.
     */
    interface ActivityResultCallback {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    /**
     * Passed to requestPermissionsWithCallback; onDenied receives the permissions of the request
     * that were not granted.
     */
    interface PermissionCallback {
        void onGranted();

        void onDenied(List<String> deniedPermissions);
    }

    @Override
    default boolean isActive() {
        return isDelegateAttached();
    }

    /**
     * Empty by default, so a page is still a complete ModelObserver without overriding it.
     */
    @Override
    default void onModuleLoaded(int moduleId, int loadedMask, int moduleMask) {
    }

    void setInitialUiState(int state);

    void switchToUiState(int state);

    View setupUiForState(int state);

    void onStateChanged(int source, int target);

    void onStateUpdated(int currentState, int value);

    int getCurrentState();

    View getViewById(int id);

    View getSchemaView();

    void showDialog(int id, String title, String content);

    void setLoadingState(int state);

    void requestActivityResult(int requestCode, ActivityResultCallback callback);

    void requestActivityResultWithCode(int requestCode, int resultCode, ActivityResultCallback callback);

    void requestPermissionsWithCallback(String[] permission, PermissionCallback callback);

    void setBackgroundAlpha(float alpha);

    void onReset();

    void hideLoading();

    Handler getHandler();

    Handler getUiHandler();

    void onTabChanged(int tabState, int which, int finalWhich);

    boolean isDelegateAttached();

    boolean isDelegateDetached();

    boolean isModelReady();

    BaseModel getModel();

    BaseModule getModule(Class mc);

    BaseController createController(Class clazz, View view);

    boolean isNetworkAvailable();

    int getNetworkType();

    void setNetworkCheck(boolean isCheck);

    void onProgressChanged(int max, int progress);

    void showNetworkErrorView(boolean show, boolean isWifi);
}
