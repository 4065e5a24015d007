// Stand-in for ImagePicker (com.ypx.imagepicker), which no registry serves: options of the multi
// picker; pick() returns the selection, crop() returns one image cut to the crop ratio.
package com.ypx.imagepicker.builder;

import android.app.Activity;
import android.app.Dialog;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.helper.CropHelper;
import com.ypx.imagepicker.helper.PickerDialog;
import com.ypx.imagepicker.helper.PickerPage;
import com.ypx.imagepicker.presenter.IMultiPickerBindPresenter;

import java.util.ArrayList;
import java.util.Set;

public class MultiPickerBuilder {
    private final IMultiPickerBindPresenter presenter;
    private int columnCount = 4;
    private Set<MimeType> mimeTypes = MimeType.ofImage();
    private boolean showCamera;
    private boolean preview = true;
    private int maxCount = 9;
    private int selectMode = 1;
    private boolean videoSinglePick;
    private int cropRectMargin;
    private int cropRectColor;
    private String cropSaveFilePath;
    private int cropRatioX = 1;
    private int cropRatioY = 1;
    private final ArrayList<ImageItem> lastImageList = new ArrayList<>();

    public MultiPickerBuilder(IMultiPickerBindPresenter presenter) {
        this.presenter = presenter;
    }

    public MultiPickerBuilder setColumnCount(int count) { columnCount = count; return this; }
    public MultiPickerBuilder mimeTypes(Set<MimeType> types) { mimeTypes = types; return this; }
    /**
     * Kept but unused here, as is preview: this stub shows no camera tile and no preview page,
     * which the library shows when these are true.
     */
    public MultiPickerBuilder showCamera(boolean show) { showCamera = show; return this; }
    public MultiPickerBuilder setPreview(boolean preview) { this.preview = preview; return this; }
    public MultiPickerBuilder setMaxCount(int count) { maxCount = count; return this; }
    /** 0: single pick, 1: multi pick. */
    public MultiPickerBuilder setSelectMode(int mode) { selectMode = mode; return this; }
    public MultiPickerBuilder setVideoSinglePick(boolean single) { videoSinglePick = single; return this; }
    public MultiPickerBuilder setCropRectMargin(int margin) { cropRectMargin = margin; return this; }
    public MultiPickerBuilder setCropRectColor(int color) { cropRectColor = color; return this; }
    public MultiPickerBuilder cropSaveFilePath(String path) { cropSaveFilePath = path; return this; }
    public MultiPickerBuilder setCropRatio(int x, int y) { cropRatioX = x; cropRatioY = y; return this; }

    public MultiPickerBuilder setLastImageList(ArrayList<ImageItem> list) {
        lastImageList.clear();
        if (list != null) lastImageList.addAll(list);
        return this;
    }

    public void pick(Activity activity, OnImagePickCompleteListener listener) {
        open(activity, listener, false);
    }

    /**
     * Cuts the centre of the one picked image to the ratio without any crop page, unlike the
     * library, which lets the user set the cut on its own crop page.
     */
    public void crop(Activity activity, OnImagePickCompleteListener listener) {
        open(activity, listener, true);
    }

    private void open(final Activity activity, final OnImagePickCompleteListener listener, final boolean crop) {
        int max = crop || selectMode == 0 || (videoSinglePick && mimeTypes.equals(MimeType.ofVideo())) ? 1 : maxCount;
        ArrayList<ImageItem> selected = new ArrayList<>(crop ? new ArrayList<>() : lastImageList);
        final Dialog[] dialog = new Dialog[1];
        String ok = presenter != null ? presenter.getUiConfig(activity).okBtnText : "完成";
        PickerPage page = new PickerPage(activity, mimeTypes, columnCount, max, selected, presenter, ok,
                () -> {
                    if (presenter == null || !presenter.interceptPickerCancel(activity, selected)) dialog[0].dismiss();
                },
                () -> {
                    if (selected.isEmpty()) return;
                    ArrayList<ImageItem> result = new ArrayList<>(selected);
                    if (crop) {
                        ImageItem item = result.get(0);
                        if (!CropHelper.crop(item, cropRatioY == 0 ? 0 : (float) cropRatioX / cropRatioY, cropSaveFilePath)) {
                            if (presenter != null) presenter.tip(activity, "图片裁剪失败");
                            return;
                        }
                    }
                    dialog[0].dismiss();
                    listener.onImagePickComplete(result);
                });
        // Shows a full-screen dialog over the calling activity, where the library starts its own
        // picker activity.
        dialog[0] = PickerDialog.show(activity, page);
    }
}
