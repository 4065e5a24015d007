/*
 * Configures and launches the image picker library for the app's picking flows. A single lazily
 * created instance offers four entry points: a multi-image pick that is given the earlier
 * selection, a square crop of one image, a single video pick, and a crop-picker fragment whose
 * crop mode follows a layout type. Each call builds a new picker with SingleImagePickerPresenter
 * or RedBookCropPresenter and delivers results to the caller's listener. Cropped files go to
 * FileUtils.getCropDir().
 */
package com.dallevex.red.ui.picker;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.dallevex.red.Constants;
import com.dallevex.red.utils.FileUtils;
import com.ypx.imagepicker.activity.crop.ImagePickAndCropFragment;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import com.ypx.imagepicker.bean.ImageCropMode;
import com.ypx.imagepicker.ImagePicker;

import java.util.ArrayList;

public class ImagePickerHelper {

    private ImagePickerHelper() {
    }

    /**
     * The holder class is initialised only on the first getInstance call, so the instance is
     * created lazily, and class initialisation makes that happen once.
     */
    private static class SingletonHolder {
        public static final ImagePickerHelper INSTANCE = new ImagePickerHelper();
    }

    public static ImagePickerHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The earlier selection goes to setLastImageList, and the total is capped at
     * Constants.MAX_IMAGE_COUNT.
     */
    public void pickImage(Activity activity, ArrayList<ImageItem> pickedList, OnImagePickCompleteListener listener) {
        ImagePicker.withMulti(new SingleImagePickerPresenter())
                .setColumnCount(4)
                .mimeTypes(MimeType.ofImage())
                .showCamera(false)
                .setPreview(false)
                .setMaxCount(Constants.MAX_IMAGE_COUNT)
                .setLastImageList(pickedList)
                .setPreview(true)
                .pick(activity, listener);
    }

    /**
     * The crop is fixed at a 1:1 ratio, and the saved file goes under FileUtils.getCropDir().
     */
    public void cropImage(Activity activity, OnImagePickCompleteListener listener) {
        ImagePicker.withMulti(new SingleImagePickerPresenter())
                .setColumnCount(4)
                .mimeTypes(MimeType.ofImage())
                .showCamera(false)
                .setSelectMode(0)
                .setCropRectMargin(1)
                .setCropRectColor(0xFFFF0000)
                .cropSaveFilePath(FileUtils.getCropDir())
                .setCropRatio(1, 1)
                .crop(activity, listener);
    }

    /**
     * Only video MIME types are listed, and setVideoSinglePick(true) applies single-pick mode to
     * videos.
     */
    public void pickVideo(Activity activity, OnImagePickCompleteListener listener) {
        ImagePicker.withMulti(new SingleImagePickerPresenter())
                .setColumnCount(4)
                .mimeTypes(MimeType.ofVideo())
                .setVideoSinglePick(true)
                .showCamera(false)
                .setSelectMode(0)
                .setCropRectMargin(1)
                .setCropRectColor(0xFFFF0000)
                .cropSaveFilePath(FileUtils.getCropDir())
                .setCropRatio(1, 1)
                .pick(activity, listener);
    }

    /**
     * The switch does not cover every crop-mode constant, and the lint suppression allows that;
     * unmatched values keep ANY.
     */
    @SuppressLint("SwitchIntDef")
    public ImagePickAndCropFragment getImageListPicker(OnImagePickCompleteListener listener, int coverLayout, int pickedSize) {
        int style = ImageCropMode.ANY;
        // Any coverLayout other than 1 or 2, including negatives, keeps the ImageCropMode.ANY
        // style.
        switch (coverLayout) {
            case Constants.LayoutType.LAYOUT_NONE:
                style = ImageCropMode.ANY;
                break;
            case Constants.LayoutType.LAYOUT_1_1:
                style = ImageCropMode.SQUARE;
                break;
            case Constants.LayoutType.LAYOUT_4_3:
                style = ImageCropMode.THREE_FOUR;
                break;
        }
        // A fragment is returned instead of a launch, so the caller must embed it; results arrive
        // through listener.
        return ImagePicker.withCrop(new RedBookCropPresenter())
                .setCropMode(style)
                .setMaxCount(Constants.MAX_IMAGE_COUNT - pickedSize)
                .mimeTypes(MimeType.ofImage())
                .showCamera(false)
                .setVideoSinglePick(false)
                .cropSaveFilePath(FileUtils.getCropDir())
                .cropAsFragment(listener);
    }
}
