/*
 * Hosts the mobile-binding form. onCreate sets the toolbar title, puts a BindMobileFragment into
 * fragment_container and wraps it in a BindMobilePresenter. A new presenter is built on every
 * onCreate, while the fragment may be reused.
 */
package com.dallevex.red.ui.login.bind;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dallevex.red.R;
import com.dallevex.red.ui.BaseActivity;

public class BindMobileActivity extends BaseActivity {
    public BindMobileFragment mMobileFragment;
    public BindMobilePresenter mBindMobilePresenter;

    public static void start(Context context) {
        Intent intent = new Intent(context, BindMobileActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupToolbar(R.string.login_bind_mobile);
        // Looking the fragment up first lets a fragment restored by the manager after recreation
        // be reused, so no second copy is added on top of it.
        mMobileFragment = (BindMobileFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        if (null == mMobileFragment) {
            mMobileFragment = new BindMobileFragment();

            addFragmentToActivity(getSupportFragmentManager(), mMobileFragment, R.id.fragment_container);
        }

        mBindMobilePresenter = new BindMobilePresenter(mMobileFragment);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_base;
    }
}
