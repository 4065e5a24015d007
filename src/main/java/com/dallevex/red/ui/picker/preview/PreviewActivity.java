/*
 * Hosts the photo preview screen. A caller stores the camera's PictureResult in the static slot
 * with setPictureResult and then opens the activity. Its single PreviewFragment reads the result
 * through getPictureResult and handles the toolbar's right button.
 */
package com.dallevex.red.ui.picker.preview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dallevex.red.R;
import com.dallevex.red.ui.BaseActivity;

import com.otaliastudios.cameraview.PictureResult;

public class PreviewActivity extends BaseActivity {

    /**
     * Static so the result crosses from the calling screen without going through the Intent; it is
     * shared by every instance.
     */
    public static PictureResult mPictureResult;
    public PreviewFragment mPreviewFragment;

    public static void setPictureResult(@Nullable PictureResult pictureResult){
        mPictureResult = pictureResult;
    }

    public PictureResult getPictureResult() {
        return mPictureResult;
    }

    public static void start(Context context) {
        // Adds no extras, so when the screen is opened this way the fragment's intent reads fall
        // back to their defaults.
        Intent starter = new Intent(context, PreviewActivity.class);
        context.startActivity(starter);
    }


    @Override
    public boolean isNeedRightButton() {
        return true;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_base;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar(R.string.publish_photo_preview);
        setRightBtnText(R.string.publish_crop_next_step);

        mPreviewFragment =
                (PreviewFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // After recreation the fragment manager restores the old fragment into the container, so a
        // new one is added only on first creation.
        if (mPreviewFragment == null) {
            mPreviewFragment = new PreviewFragment();
            addFragmentToActivity(getSupportFragmentManager(), mPreviewFragment, R.id.fragment_container);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared only when the screen closes: an instance recreated after a configuration change
        // finds the result again.
        if (isFinishing()) {
            mPictureResult = null;
        }
    }

    @Override
    public void onRightBtnClick() {
        super.onRightBtnClick();
        mPreviewFragment.rightBtnClick();
    }
}
