/*
 * A shared helper whose applyTo(FOLLOW) installs a login prompt as the empty view. The prompt is
 * inflated against the current activity. At click time its handler checks that this activity is
 * the home screen showing the follow tab, and only then runs the login interceptor with a
 * follow-tab action. Any other type leaves the previously set empty view in place.
 */
package com.dallevex.red.helper.adapter;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.IntDef;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.dallevex.red.R;
import com.dallevex.red.aop.login.LoginInterceptor;
import com.dallevex.red.aop.login.action.FollowTabAction;
import com.dallevex.red.aop.login.condition.LoginCondition;
import com.dallevex.red.ui.ActivityLifecycle;
import com.dallevex.red.ui.BaseActivity;
import com.dallevex.red.ui.HomeActivity;
import com.dallevex.red.ui.home.follow.FollowTabFragment;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class EmptyAdapterHelper extends BaseAdapterHelper {

    /**
     * Source retention means Type values are only lint-checked where applyTo is called.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({Type.FOLLOW})
    public @interface Type {
        int FOLLOW = 1;
    }

    public static EmptyAdapterHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private EmptyAdapterHelper() {
        super();
    }

    /**
     * The holder class defers creating the instance until the first getInstance call, and class
     * initialisation creates it once.
     */
    private static class SingletonHolder {
        public static final EmptyAdapterHelper INSTANCE = new EmptyAdapterHelper();
    }

    /**
     * Returns this so a caller can chain straight into an update method with the new empty view
     * active.
     */
    public EmptyAdapterHelper applyTo(@Type int type) {
        switch (type) {
            case Type.FOLLOW:
                setEmptyView(initLoginEmptyView());
                break;
            default:
                break;
        }
        return this;
    }

    private View initLoginEmptyView() {
        // The cast requires the current activity to be a BaseActivity; inflating with it, not the
        // application context, applies that activity's theme.
        BaseActivity baseActivity = (BaseActivity) ActivityLifecycle.getInstance().getCurrentActivity();
        View emptyView = LayoutInflater.from(baseActivity).inflate(R.layout.view_empty_login, null);
        if (emptyView != null){
            AppCompatTextView textView = emptyView.findViewById(R.id.tv_empty_login);
            if (textView != null){
                textView.setOnClickListener(v -> {
                    // The checks run on each click against the activity captured at inflation; if
                    // it is not a HomeActivity showing a FollowTabFragment, the click does
                    // nothing.
                    if(baseActivity instanceof HomeActivity){
                        if(baseActivity.getFragment() instanceof FollowTabFragment){
                            Fragment fragment = baseActivity.getFragment();
                            if(fragment instanceof FollowTabFragment){
                                LoginInterceptor.getInstance()
                                        .addCondition(new LoginCondition())
                                        .setAction(new FollowTabAction((FollowTabFragment) fragment))
                                        .doTask();
                            }
                        }
                    }

                });
            }
        }
        return emptyView;
    }
}
