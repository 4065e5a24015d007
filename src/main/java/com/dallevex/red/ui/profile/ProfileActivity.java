/*
 * Shows the profile screen by hosting one ProfileFragment in a transparent layout, with a
 * translucent, light-mode status bar and a details toolbar. The static start method launches it
 * with a user id as an extra.
 */
package com.dallevex.red.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dallevex.red.R;
import com.dallevex.red.ui.BaseActivity;

public class ProfileActivity extends BaseActivity {

    public ProfileFragment mProfileFragment;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_transparent_layout;
    }

    /**
     * The id is stored as a long under the key "uid", so any reader must use the same key and
     * type.
     */
    public static void start(Context context, long uid) {
        Intent intent = new Intent(context, ProfileActivity.class);
        intent.putExtra("uid", uid);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.jaeger.library.StatusBarUtil.setTranslucentForImageView(this, 0, null);
        com.jaeger.library.StatusBarUtil.setLightMode(this);
        setupToolbar(R.string.common_details);
        // Looks up an existing fragment first so that, after the activity is recreated, the
        // restored fragment is reused instead of a second copy being added.
        mProfileFragment = (ProfileFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (mProfileFragment == null) {
            mProfileFragment = new ProfileFragment();
            addFragmentToActivity(getSupportFragmentManager(), mProfileFragment, R.id.fragment_container);
        }
    }

    @Override
    public boolean checkBack2Home() {
        return true;
    }
}
