/*
 * Supplies the image picker library with its callbacks for one picking screen. Glide loads both
 * grid thumbnails and full previews from the image's path, and getUiConfig builds a fresh styling
 * object on every call. A tapped grid item is handed back to the grid adapter, and messages are
 * shown as short toasts. No state is kept between calls, so one instance can serve any number of
 * screens.
 */
package com.dallevex.red.ui.picker;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.dallevex.red.R;
import com.ypx.imagepicker.adapter.multi.MultiGridAdapter;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.PickerUiConfig;
import com.ypx.imagepicker.presenter.IMultiPickerBindPresenter;

import com.ypx.imagepicker.bean.PickConstants;

import java.util.ArrayList;

public class SingleImagePickerPresenter implements IMultiPickerBindPresenter {
    @Override
    public void displayListImage(ImageView imageView, ImageItem imageItem, int size) {
        // The request is tied to the image view's own context and loads from the item's stored
        // path straight into that view.
        Glide.with(imageView.getContext()).load(imageItem.path).into(imageView);
    }

    @Override
    public void displayPerViewImage(ImageView imageView, String imagePath) {
        Glide.with(imageView.getContext()).load(imagePath).into(imageView);
    }

    @Override
    public boolean interceptPickerCancel(Activity activity, ArrayList<ImageItem> selectList) {
        // Returns false without reading the activity or the selection list.
        return false;
    }

    @NonNull
    @Override
    public PickConstants getPickConstants(Context context) {
        // A new PickConstants is built from the given context on each call and is never cached.
        return new PickConstants(context);
    }

    @Override
    public PickerUiConfig getUiConfig(Context context) {

        // A new config and a new CustomPickerItem tied to the passed context are created per call.
        // Colours come from app resources or fixed hex strings, and the ok button label is the
        // same string the preview screen uses for its right button.
        PickerUiConfig uiConfig = new PickerUiConfig();

        uiConfig.setImmersionBar(true);
        uiConfig.setPickStyle(1);
        uiConfig.setThemeColor(context.getResources().getColor(R.color.color_red_2));
        uiConfig.setBackIconID(R.drawable.ic_back_arrow);
        uiConfig.setTitleBarBackgroundColor(Color.parseColor("#F6F6F6"));
        uiConfig.setTitleBarGravity(Gravity.CENTER);
        uiConfig.setTitleDrawableRight(context.getResources().getDrawable(R.mipmap.picker_arrow_down));
        uiConfig.setSelectedIconID(R.drawable.ic_image_selected);
        uiConfig.setUnSelectIconID(R.drawable.shape_img_unselected_bg); // 取消勾选的图标
        uiConfig.setMaskColor(context.getResources().getColor(R.color.color_picker_item_mask)); // 已选择后的蒙层颜色
        uiConfig.setPickerBackgroundColor(Color.WHITE);
        uiConfig.setPickerItemBackgroundColor(Color.parseColor("#484848"));
        uiConfig.setBottomBarBackgroundColor(context.getResources().getColor(R.color.white));
        uiConfig.setBottomPreviewTextColor(Color.parseColor("#333333"));
        uiConfig.setOkBtnText(context.getString(R.string.publish_crop_next_step));
        uiConfig.setOkBtnUnSelectTextColor(context.getResources().getColor(R.color.color_gray));
        uiConfig.setOkBtnSelectTextColor(context.getResources().getColor(R.color.color_blue_10));
        uiConfig.setPickerItemView(new CustomPickerItem(context));

        return uiConfig;
    }

    @Override
    public void imageItemClick(Context context,
                               ImageItem imageItem,
                               ArrayList<ImageItem> selectImageList,
                               ArrayList<ImageItem> allImageList,
                               MultiGridAdapter gridAdapter) {
        // Acts only when both the selection list and the adapter are present. The adapter's check
        // routine then decides the item's new state, and nothing here touches the lists directly.
        if (selectImageList != null && gridAdapter != null) {
            gridAdapter.preformCheckItem(imageItem);
        }
    }


    @Override
    public void tip(Context context, String tip) {
        Toast.makeText(context, tip, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void overMaxCountTip(Context context, int maxCount) {
        // Builds the limit message from maxCount and routes it through tip, so it appears as a
        // short toast.
        tip(context, "最多选择" + maxCount + "张图片");

    }

    @Override
    public boolean interceptVideoClick(Activity activity, ImageItem videoItem) {
        // Returns false and leaves the video item alone.
        return false;
    }
}
