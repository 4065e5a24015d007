/*
 * Hosts the question-publishing screen and routes system events to its fragment. onCreate injects
 * the user API service, sets up the toolbar, reuses or adds the fragment, creates its presenter,
 * and asks the service to refresh upload resources. Activity results, back presses, toolbar back
 * clicks and touches are all handed to the fragment. Each of these handlers relies on
 * mPublishQuestionFragment having been set in onCreate.
 */
package com.dallevex.red.ui.publish.question;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

import com.dallevex.red.R;
import com.dallevex.red.RedApplication;
import com.dallevex.red.data.remote.UserApiService;
import com.dallevex.red.ui.BaseActivity;

import javax.inject.Inject;

public class PublishQuestionActivity extends BaseActivity
{
    public PublishQuestionFragment mPublishQuestionFragment;

    @Inject
    public UserApiService mUserApiService;

    @Override
    public int getContentLayoutId()
    {
        return R.layout.activity_base;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Injection has to come before the refreshUploadResource call at the end of onCreate, or
        // mUserApiService would still be null there.
        RedApplication.getRedComponent().inject(this);

        setupToolbar(R.string.publish_preview);
        setupToolbarNavigationIcon(R.drawable.ic_publish_back_close);

        mPublishQuestionFragment = (PublishQuestionFragment)
                getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (mPublishQuestionFragment == null) {
            mPublishQuestionFragment = new PublishQuestionFragment();
            addFragmentToActivity(getSupportFragmentManager(), mPublishQuestionFragment,
                    R.id.fragment_container);
        }
        new PublishQuestionPresenter(mPublishQuestionFragment);

        mUserApiService.refreshUploadResource(2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // The activity receives the result and passes it on so the fragment can act on it.
        mPublishQuestionFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        // Swallow all touches while the fragment's popup is showing
        if (mPublishQuestionFragment.getPopupWindow().isShowing())
            return false;
        // With no popup open, the fragment may hide the keyboard for a touch outside its input,
        // and normal dispatch then continues.
        mPublishQuestionFragment.hideKeyboardOnOutsideTouch(ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Back handling is left to the fragment, so the activity does not finish here by itself.
     */
    @Override
    public void onBackBtnClick()
    {
        mPublishQuestionFragment.onBack();
    }

    @Override
    public void onBackPressed()
    {
        // The system back key takes the same path as the toolbar back button.
        mPublishQuestionFragment.onBack();
    }

    public static void start(Context context)
    {
        // A null context falls back to the application context.
        if (context == null) {
            context = RedApplication.getRedApplication();
        }
        Intent intent = new Intent(context, PublishQuestionActivity.class);
        // A non-activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity, e.g. the
        // application context used when null was passed.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
