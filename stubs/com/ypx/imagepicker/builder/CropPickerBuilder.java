// Stand-in for ImagePicker (com.ypx.imagepicker), which no registry serves: options of the crop
// picker, which runs as a fragment inside the app's own page.
package com.ypx.imagepicker.builder;

import com.ypx.imagepicker.activity.crop.ImagePickAndCropFragment;
import com.ypx.imagepicker.bean.ImageCropMode;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.presenter.ICropPickerBindPresenter;

import java.util.Set;

public class CropPickerBuilder {
    final ICropPickerBindPresenter presenter;
    int cropMode = ImageCropMode.ANY;
    int maxCount = 9;
    Set<MimeType> mimeTypes = MimeType.ofImage();
    boolean showCamera;
    boolean videoSinglePick;
    String cropSaveFilePath;

    public CropPickerBuilder(ICropPickerBindPresenter presenter) {
        this.presenter = presenter;
    }

    /** One of ImageCropMode's constants. */
    public CropPickerBuilder setCropMode(int mode) { cropMode = mode; return this; }
    public CropPickerBuilder setMaxCount(int count) { maxCount = count; return this; }
    public CropPickerBuilder mimeTypes(Set<MimeType> types) { mimeTypes = types; return this; }
    /**
     * Stored but never handed to the fragment, so this stub's grid has no camera tile, unlike the
     * library, where true adds one.
     */
    public CropPickerBuilder showCamera(boolean show) { showCamera = show; return this; }
    public CropPickerBuilder setVideoSinglePick(boolean single) { videoSinglePick = single; return this; }
    public CropPickerBuilder cropSaveFilePath(String path) { cropSaveFilePath = path; return this; }

    public ImagePickAndCropFragment cropAsFragment(OnImagePickCompleteListener listener) {
        return ImagePickAndCropFragment.newInstance(presenter, cropMode, maxCount, mimeTypes, cropSaveFilePath, listener);
    }
}
