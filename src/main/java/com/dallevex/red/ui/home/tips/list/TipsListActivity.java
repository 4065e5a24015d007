/*
 * Hosts the tips list screen: it makes the status bar transparent with dark icons, titles the
 * toolbar from the intent's "name" extra, places a TipsListFragment in the container and wires a
 * new TipsListPresenter to it.
 */
package com.dallevex.red.ui.home.tips.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dallevex.red.R;
import com.dallevex.red.ui.BaseActivity;

import com.jaeger.library.StatusBarUtil;

public class TipsListActivity extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, TipsListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparentForImageView(this, null);
        StatusBarUtil.setLightMode(this);
        String title = getIntent().getStringExtra("name");
        setupToolbar(title);
        // Reuses a fragment the fragment manager restored after recreation instead of adding a
        // second one to the same container.
        TipsListFragment homeFragment = (TipsListFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (homeFragment == null) {
            homeFragment = new TipsListFragment();
            addFragmentToActivity(getSupportFragmentManager(), homeFragment, R.id.fragment_container);
        }
        // The presenter attaches itself to the fragment through setPresenter, which the fragment
        // needs before its view is created.
        new TipsListPresenter(homeFragment);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_transparent_layout;
    }

}
