/*
 * Hosts a ShapeResultFragment inside the base layout and binds a new ShapeResultPresenter to it
 * each time the activity is created. The two start helpers launch it with either a "name" string
 * extra or a parcelable "value" extra. initTitle sets the toolbar title only when a non-empty
 * "title" extra is present. The fragment is looked up before one is created, so a fragment
 * restored by the fragment manager is reused.
 */
package com.dallevex.red.ui.library.shape;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dallevex.red.R;
import com.dallevex.red.data.model.Value;
import com.dallevex.red.ui.BaseActivity;

public class ShapeResultActivity extends BaseActivity {

    private void initTitle() {
        if (getIntent() != null) {
            String title = getIntent().getStringExtra("title");
            if (!TextUtils.isEmpty(title)) {
                setupToolbar(title);
            }
        }
    }

    public static void start(Context context, String brandName) {
        Intent starter = new Intent(context, ShapeResultActivity.class);
        starter.putExtra("name", brandName);
        context.startActivity(starter);
    }

    public static void start(Context context, Value value) {
        Intent starter = new Intent(context, ShapeResultActivity.class);
        // The cast selects the Parcelable overload of putExtra; a Value that is not Parcelable
        // would throw ClassCastException here.
        starter.putExtra("value", (Parcelable) value);
        context.startActivity(starter);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_base;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle();
        // After recreation the fragment manager has already restored the fragment, and this lookup
        // finds it instead of adding a second copy.
        ShapeResultFragment homeFragment = (ShapeResultFragment) getSupportFragmentManager().
                findFragmentById(R.id.fragment_container);
        if (homeFragment == null) {
            // Create the fragment
            homeFragment = new ShapeResultFragment();
            addFragmentToActivity(
                    getSupportFragmentManager(), homeFragment, R.id.fragment_container);
        }
        // A presenter is built on every onCreate, including after recreation, and its reference is
        // not kept by the activity.
        new ShapeResultPresenter(homeFragment);
    }

}
