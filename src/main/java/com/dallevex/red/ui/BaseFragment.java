/*
 * Abstract base for the app's fragments: it inflates the subclass's layout, binds its views with
 * ButterKnife and ties an optional presenter and EventBus registration to the lifecycle. onResume
 * subscribes the presenter and registers with EventBus if the subclass opts in. onPause
 * unsubscribes and unregisters unless skipUnRegisterEventBus says to keep listening, and
 * onDestroyView unbinds the views and unregisters again. The presenter's state travels through the
 * saved-instance bundle. Finish, result, title and focus calls go to the host activity when one is
 * attached, and the visibility hooks are driven by onHiddenChanged.
 */
package com.dallevex.red.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dallevex.red.RedApplication;
import com.dallevex.red.helper.adapter.RedAdapterHelper;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.utils.DialogUtils;
import com.dallevex.red.utils.ImageUtils;
import com.dallevex.red.utils.InputMethodUtils;
import com.dallevex.red.utils.UiUtil;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends Fragment{
    /**
     * Cleared on the first show seen by onHiddenChanged, so onFirstVisible runs at most once per
     * instance.
     */
    public boolean mIsFirstVisible = true;
    /**
     * Set in onCreateView and released in onDestroyView, once per view lifetime.
     */
    public Unbinder mUnbinder;
    /**
     * Holds the application context, not the activity, and stays null until onCreateView runs.
     */
    public Context mContext;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A non-null bundle means the fragment is being recreated, so only then does the presenter
        // get its saved state back.
        if (savedInstanceState != null){
            if (getPresenter() != null){
                getPresenter().onRestoreInstanceState(savedInstanceState);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getPresenter() != null){
            getPresenter().unsubscribe();
        }
        // A subclass that returns true from skipUnRegisterEventBus keeps getting events while
        // paused; onDestroyView still unregisters it.
        if (!skipUnRegisterEventBus() && isRegisterEventBus()) {  //判断EventBus的注册
            EventBus.getDefault().unregister(this);
            RedLog.d("onPause() 解除EventBus的注册");
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (getPresenter() != null){
            getPresenter().onSaveInstanceState(outState);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getPresenter() != null){
            getPresenter().subscribe();
        }
        if (isRegisterEventBus()) {  //判断EventBus的注册
            // EventBus throws if a subscriber is registered twice, and the registration may have
            // survived onPause when skipUnRegisterEventBus returns true.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }

        RedLog.d( "onResume");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null){
            mUnbinder.unbind();
        }
        if (isRegisterEventBus()) {  //判断EventBus的注册
            EventBus.getDefault().unregister(this);
            RedLog.d("onDestroyView() 解除EventBus的注册");
        }
        DialogUtils.clear();
        RedAdapterHelper.getInstance().allowLessPageSize(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getFragmentLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        mContext = RedApplication.getRedApplication().getApplicationContext();
        return view;
    }

    public abstract int getFragmentLayoutId();

    public void finish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public void finishEx(){
        // Uses the host's own finishEx when the host is a BaseActivity, and otherwise falls back
        // to a plain finish.
        if (getActivity() instanceof BaseActivity){
            ((BaseActivity)getActivity()).finishEx();
        }else {
            finish();
        }
    }

    public void hideKeyboardOnOutsideTouch(MotionEvent event) {
        View contentView = getKeyboardFocusView();

        // The default getKeyboardFocusView returns null, so this does nothing unless a subclass
        // supplies a view.
        if (getKeyboardFocusView() == null) {
            return;
        }

        // A touch outside the focus view hides the soft keyboard and drops focus, and this needs
        // an attached activity.
        if (!UiUtil.inRangeOfView(contentView, event)) {
            if (getActivity() != null) {
                InputMethodUtils.hideInput(getActivity());
                contentView.clearFocus();
            }
        }
    }

    /**
     * Override to return the input view that hideKeyboardOnOutsideTouch guards.
     */
    public View getKeyboardFocusView() {
        return null;
    }

    public void setBackground(@ColorRes int colorRes) {
        if (getView() != null) {
            getView().setBackgroundColor(getColor(colorRes));
        }
    }

    public int getColor(int res) {
        return getResources().getColor(res);
    }

    public abstract BasePresenter getPresenter();

    public void setResult(int resultCode, Intent intent) {
        if (getActivity() != null) {
            getActivity().setResult(resultCode, intent);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On the first show both hooks run, onFirstVisible and then onVisible. Every later show
        // runs only onVisible.
        if (!hidden && mIsFirstVisible){
            mIsFirstVisible = false;
            RedLog.d("onHiddenChanged onFirstVisible");
            onFirstVisible();
        }
        if (!hidden){
            // fragment可见
            onVisible();
        }
    }

    /**
     * Opt-in switch for EventBus registration; it defaults to false, so no registration happens.
     */
    public boolean isRegisterEventBus(){
        return false;
    }

    public boolean skipUnRegisterEventBus(){
        return false;
    }

    public void setTitle(int idString){
        if (getActivity() instanceof BaseActivity){
            ((BaseActivity)getActivity()).setupToolbar(idString);
        }
    }

    public void setTitle(String title){
        if (getActivity() instanceof BaseActivity){
            ((BaseActivity)getActivity()).setupToolbar(title);
        }
    }

    /**
     * 第一次初始化时，可见
     */
    public void onFirstVisible(){
        RedLog.d("BaseFragment onFirstVisible");
    }

    /**
     * Hidden状态为false时，可见
     */
    public void onVisible(){

    }

    public void onRightBtnClick(){

    }

    public void onBack() {

    }


    public void displayCircleImage(ImageView imageView, final File file) {
        ImageUtils.displayCircle(this, imageView, file);
    }


    public void setViewFocusListener(View view, View.OnFocusChangeListener l) {
        if (getActivity() == null) return;
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setViewFocusListener(view, (v, b) -> {
                if(l != null) l.onFocusChange(v, b);
            });
        }
    }

}
