/*
 * Hosts the bind-and-settings screen. It reuses or adds a BindingFragment in the shared base
 * layout and builds a new BindingPresenter for that fragment on every creation. It also passes
 * activity results down to the fragment, which hands them to the presenter.
 */
package com.dallevex.red.ui.settings.binding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dallevex.red.R;
import com.dallevex.red.ui.BaseActivity;

/**
 * 绑定与设置
 */
public class BindingActivity extends BaseActivity {

    public BindingFragment mBindingFragment;

    public static void start(Context context) {
        Intent intent = new Intent(context, BindingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_base;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar(R.string.bind_and_settings);

        // After the activity is recreated, the fragment manager already holds the fragment, so it
        // is reused rather than added a second time.
        mBindingFragment = (BindingFragment)getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (mBindingFragment == null) {
            mBindingFragment = new BindingFragment();
            addFragmentToActivity(getSupportFragmentManager(), mBindingFragment, R.id.fragment_container);
        }

        // The activity keeps no reference to the presenter it builds here.
        new BindingPresenter(mBindingFragment);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results delivered to the activity reach the presenter only through this call and the
        // fragment's own override.
        mBindingFragment.onActivityResult(requestCode, resultCode, data);
    }
}
