/*
 * Hosts the profile-edit fragment in one container under a titled toolbar, creating the fragment
 * only when none survives from an earlier instance, then attaching a new presenter to it. The
 * toolbar's right button runs the fragment's save, and every touch is shown to the fragment first
 * so it can drop keyboard focus.
 */
package com.dallevex.red.ui.profile.edit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

import com.dallevex.red.R;
import com.dallevex.red.ui.BaseActivity;

public class EditProfileActivity extends BaseActivity {

    public EditProfileFragment mEditProfileFragment;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_base;
    }

    @Override
    public boolean isNeedRightButton() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar(R.string.profile_edit);
        // After recreation the fragment manager already holds the fragment, so it is looked up
        // first to avoid adding a second copy.
        mEditProfileFragment = (EditProfileFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (mEditProfileFragment == null) {
            mEditProfileFragment = new EditProfileFragment();
            addFragmentToActivity(getSupportFragmentManager(), mEditProfileFragment, R.id.fragment_container);
        }
        new EditProfilePresenter(mEditProfileFragment);
    }

    @Override
    public void onRightBtnClick() {
        super.onRightBtnClick();
        mEditProfileFragment.saveClick();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        mEditProfileFragment.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, EditProfileActivity.class);
        context.startActivity(intent);
    }
}
