// Stand-in for ImagePicker (com.ypx.imagepicker.bean.ImageItem), which no registry serves: one
// picked image or video, with its crop result when it was cropped.
package com.ypx.imagepicker.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageItem implements Parcelable {
    public long id;
    public int width;
    public int height;
    public long time;
    public long duration;
    public String mimeType;
    public String path;
    private String cropUrl;
    private int cropWidth;
    private int cropHeight;

    public ImageItem() {
    }

    protected ImageItem(Parcel in) {
        id = in.readLong();
        width = in.readInt();
        height = in.readInt();
        time = in.readLong();
        duration = in.readLong();
        mimeType = in.readString();
        path = in.readString();
        cropUrl = in.readString();
        cropWidth = in.readInt();
        cropHeight = in.readInt();
    }

    public static final Creator<ImageItem> CREATOR = new Creator<ImageItem>() {
        @Override
        public ImageItem createFromParcel(Parcel in) {
            return new ImageItem(in);
        }

        @Override
        public ImageItem[] newArray(int size) {
            return new ImageItem[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeLong(time);
        dest.writeLong(duration);
        dest.writeString(mimeType);
        dest.writeString(path);
        dest.writeString(cropUrl);
        dest.writeInt(cropWidth);
        dest.writeInt(cropHeight);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getPath() {
        return path;
    }

    public boolean isVideo() {
        return MimeType.isVideo(mimeType);
    }

    public String getCropUrl() {
        return cropUrl;
    }

    public void setCropUrl(String cropUrl) {
        this.cropUrl = cropUrl;
    }

    public int getCropWidth() {
        return cropWidth;
    }

    public int getCropHeight() {
        return cropHeight;
    }

    public void setCropSize(int width, int height) {
        cropWidth = width;
        cropHeight = height;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ImageItem && path != null && path.equals(((ImageItem) o).path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
