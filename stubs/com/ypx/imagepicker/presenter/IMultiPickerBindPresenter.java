// Stand-in for ImagePicker (com.ypx.imagepicker), which no registry serves: how the app loads
// images into the picker, styles it and reacts to clicks.
package com.ypx.imagepicker.presenter;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.ypx.imagepicker.adapter.multi.MultiGridAdapter;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.PickConstants;
import com.ypx.imagepicker.bean.PickerUiConfig;

import java.util.ArrayList;

public interface IMultiPickerBindPresenter {
    void displayListImage(ImageView imageView, ImageItem item, int size);

    void displayPerViewImage(ImageView imageView, String path);

    boolean interceptPickerCancel(Activity activity, ArrayList<ImageItem> selectedList);

    PickConstants getPickConstants(Context context);

    PickerUiConfig getUiConfig(Context context);

    void imageItemClick(Context context, ImageItem item, ArrayList<ImageItem> selectImageList,
                        ArrayList<ImageItem> allSetImageList, MultiGridAdapter adapter);

    void tip(Context context, String msg);

    void overMaxCountTip(Context context, int maxCount);

    boolean interceptVideoClick(Activity activity, ImageItem videoItem);
}
