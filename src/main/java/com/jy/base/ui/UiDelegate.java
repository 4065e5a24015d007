/*
 * Every method here except onRequestPermissionsResult and destroy has the same signature in
 * BaseView, so a page can pass those calls straight through; the two callback types are BaseView's
 * own.
 */
package com.jy.base.ui;

import android.view.View;

/**
 * The page controller that BaseApp.createPageController hands to each page: the pages forward
 * their BaseView calls to it between their creation and destruction.
 */
public interface UiDelegate {

    void setInitialUiState(int state);

    void switchToUiState(int state);

    View setupUiForState(int state);

    int getCurrentState();

    View getViewById(int id);

    View getSchemaView();

    void showDialog(int id, String title, String content);

    void setLoadingState(int state);

    void requestActivityResult(int requestCode, BaseView.ActivityResultCallback callback);

    void requestActivityResultWithCode(int requestCode, int resultCode, BaseView.ActivityResultCallback callback);

    void requestPermissionsWithCallback(String[] permission, BaseView.PermissionCallback callback);

    /**
     * Has no BaseView counterpart; its parameters match the platform's permission-result callback.
     */
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void setBackgroundAlpha(float alpha);

    void hideLoading();

    BaseController createController(Class clazz, View view);

    boolean isNetworkAvailable();

    int getNetworkType();

    void setNetworkCheck(boolean isCheck);

    void showNetworkErrorView(boolean show, boolean isWifi);

    /**
     * Ends the delegate; the pages forward no calls to it after their destruction.
     */
    void destroy();
}
