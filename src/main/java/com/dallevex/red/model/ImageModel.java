/*
 * Describes one picked or uploaded image: its local crop path, the web URL after upload, an upload
 * flag, the image size and the size to show it at. Factory methods turn image-picker ImageItems
 * into models, one for each item in order. The question variant also gives each model a square
 * on-screen size for a three-column grid. Instances are Parcelable, and equality and hashing
 * depend on cropPath alone.
 */
package com.dallevex.red.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dallevex.red.utils.RedUtils;
import com.dallevex.red.utils.UiUtil;
import com.ypx.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class ImageModel implements Parcelable {

    public String cropPath;
    public String webUrl;
    public boolean isUploaded;

    public int width; // 图片宽度
    public int height; // 图片高度

    public int uiWidth; // UI显示宽度
    public int uiHeight; // UI显示高度

    public ImageModel(String url) {
        cropPath = url;
    }

    /**
     * Prefers the cropped file and its crop size. When no crop URL is set but an original path is,
     * that path is used instead, while width and height still come from the crop size.
     */
    public ImageModel(ImageItem item) {
        cropPath = item.getCropUrl();
        width = item.getCropWidth();
        height = item.getCropHeight();
        if (TextUtils.isEmpty(cropPath) && !TextUtils.isEmpty(item.getPath())) {
            cropPath = item.getPath();
        }
    }

    public static List<ImageModel> getModelList(List<ImageItem> itemList) {
        List<ImageModel> list = new ArrayList<>();
        for (ImageItem item : itemList) {
            list.add(new ImageModel(item));
        }
        return list;
    }

    /**
     * 按每行 3 张、占屏幕 3分之一宽度的布局生成图片列表，
     * 同时保留图片的宽高和屏幕上显示的宽高
     */
    public static List<ImageModel> getQuestionImageList(List<ImageItem> itemList) {
        List<ImageModel> list = new ArrayList<>();
        int colPadding = UiUtil.dipToPixels(15.0F);
        // Computes the grid cell width for 3 columns. The 15dp padding is converted to pixels and
        // passed as both padding values to RedUtils.getItemWidth.
        int itemWidth = RedUtils.getItemWidth(3, colPadding, colPadding);

        for (ImageItem item : itemList) {
            ImageModel model = new ImageModel(item);
            // Overwrites the crop size set by the constructor with the item's own width and height
            // fields, and shows every cell as a square of side itemWidth.
            model.setWidth(item.width);
            model.setHeight(item.height);

            model.setUiWidth(itemWidth);
            model.setUiHeight(itemWidth);
            list.add(model);
        }
        return list;
    }


    public ImageModel(Parcel in) {
        cropPath = in.readString();
        webUrl = in.readString();
        // The boolean travels as a byte, 1 for true and 0 for false, matching writeToParcel; the
        // read order must follow the write order.
        isUploaded = in.readByte() != 0;
        width = in.readInt();
        height = in.readInt();
        uiWidth = in.readInt();
        uiHeight = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cropPath);
        dest.writeString(webUrl);
        dest.writeByte((byte) (isUploaded ? 1 : 0));
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(uiWidth);
        dest.writeInt(uiHeight);
    }

    public static final Creator<ImageModel> CREATOR = new Creator<ImageModel>() {
        @Override
        public ImageModel createFromParcel(Parcel in) {
            return new ImageModel(in);
        }

        @Override
        public ImageModel[] newArray(int size) {
            return new ImageModel[size];
        }
    };

    public String getCropPath() {
        return cropPath;
    }

    public void setCropPath(String cropPath) {
        this.cropPath = cropPath;
    }

    public void setUploaded(boolean uploaded) {
        isUploaded = uploaded;
    }

    public boolean isUploaded() {
        return isUploaded;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }

    @Override
    public String toString() {
        // Omits the four size fields.
        return "ImageModel{" +
                "cropPath='" + cropPath + '\'' +
                ", webUrl='" + webUrl + '\'' +
                ", isUploaded=" + isUploaded +
                '}';
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ImageModel.class != obj.getClass()) {
            return false;
        }
        final ImageModel image = (ImageModel) obj;
        // Only cropPath is compared, so two models for the same file are equal even when their
        // upload state, URL or sizes differ. hashCode uses the same field so the two stay
        // consistent.
        return cropPath.equals(image.getCropPath());
    }

    @Override
    public int hashCode() {
        return cropPath == null ? 0 : cropPath.hashCode();
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getUiWidth() {
        return uiWidth;
    }

    public void setUiWidth(int uiWidth) {
        this.uiWidth = uiWidth;
    }

    public int getUiHeight() {
        return uiHeight;
    }

    public void setUiHeight(int showHeight) {
        this.uiHeight = showHeight;
    }
}
