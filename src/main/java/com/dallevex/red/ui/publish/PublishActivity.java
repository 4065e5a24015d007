/*
 * Hosts the post-publishing screen: static start helpers build an Intent carrying an optional
 * image list, cover layout, topic or draft flag, and onCreate places a PublishFragment in the base
 * layout's container and pairs it with a PublishPresenter. Touch, back and activity-result events
 * are then forwarded to that fragment, so mPublishFragment must be set in onCreate before any of
 * them arrive.
 */
package com.dallevex.red.ui.publish;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

import com.dallevex.red.R;
import com.dallevex.red.RedApplication;
import com.dallevex.red.data.model.Topic;
import com.dallevex.red.ui.BaseActivity;
import com.ypx.imagepicker.bean.ImageItem;

import java.util.ArrayList;

public class PublishActivity extends BaseActivity {

    public PublishFragment mPublishFragment;

    /**
     * A null context falls back to the application context, and any non-Activity context gets
     * FLAG_ACTIVITY_NEW_TASK, which Android requires to start an activity from outside an
     * activity.
     */
    public static void start(Context context) {
        if (context == null) {
            context = RedApplication.getRedApplication();
        }
        Intent intent = new Intent(context, PublishActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void start(Context context, String coverUrl) {
        if (context == null) {
            context = RedApplication.getRedApplication();
        }
        Intent intent = new Intent(context, PublishActivity.class);
        // The single URL becomes a one-element image list, with only the crop URL set, under the
        // same extra key the four-argument overload uses.
        ArrayList<ImageItem> imageItems = new ArrayList<>();
        ImageItem imageItem = new ImageItem();
        imageItem.setCropUrl(coverUrl);
        imageItems.add(imageItem);
        intent.putParcelableArrayListExtra("selected_image_list", imageItems);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void start(Context context, ArrayList<ImageItem> imageItems, int coverLayout, Topic topic) {
        if (context == null) {
            context = RedApplication.getRedApplication();
        }
        Intent intent = new Intent(context, PublishActivity.class);
        intent.putParcelableArrayListExtra("selected_image_list", imageItems);
        intent.putExtra("selected_image_cover_layout", coverLayout);
        // The cast selects the Parcelable overload of putExtra.
        intent.putExtra("topic", (Parcelable) topic);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startDraft(Context context) {
        if (context == null) {
            context = RedApplication.getRedApplication();
        }
        Intent intent = new Intent(context, PublishActivity.class);
        intent.putExtra("publish_draft", true);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_base;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar(R.string.publish_post_title);

        // After a configuration change the fragment manager restores the existing fragment, so a
        // new one is added only when none is found.
        mPublishFragment = (PublishFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (mPublishFragment == null) {
            mPublishFragment = new PublishFragment();
            addFragmentToActivity(getSupportFragmentManager(), mPublishFragment, R.id.fragment_container);
        }
        // The presenter is built with the fragment and not kept by this activity.
        new PublishPresenter(mPublishFragment);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the popup is showing, the touch is consumed without dispatch, so nothing beneath
        // reacts and the keyboard stays.
        if (mPublishFragment.getPopupWindow().isShowing()) {
            return false;
        }
        mPublishFragment.hideKeyboardOnOutsideTouch(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the fragment's onBack decides whether the screen
        // closes.
        mPublishFragment.onBack();
    }

    @Override
    public void onBackBtnClick() {
        mPublishFragment.onBack();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mPublishFragment.onActivityResult(requestCode, resultCode, data);
    }
}
