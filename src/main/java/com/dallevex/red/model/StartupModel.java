/*
 * Carries one startup item, an image or a video, between Android components as a Parcelable. It is
 * filled either from a Parcel, field by field, or from a SimpleAdvertisement, where image items
 * get their display size from a resolution read out of the resource URL. writeToParcel and the
 * Parcel constructor must handle the fields in the same order, since a Parcel holds no field
 * names.
 */
package com.dallevex.red.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dallevex.red.data.model.SimpleAdvertisement;
import com.dallevex.red.utils.RedUtils;
import com.dallevex.red.utils.StringUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class StartupModel implements Parcelable {
    public long id;
    public int type;
    public String url;
    public int width;
    public int height;
    public double duration;
    public String location;
    public String resourcePath;

    public StartupModel() {
    }

    /**
     * Reads back in the exact order writeToParcel writes: id, type, url, width, height, duration,
     * location, resourcePath; changing one side alone shifts every later value.
     */
    public StartupModel(Parcel in) {
        id = in.readLong();
        type = in.readInt();
        url = in.readString();
        width = in.readInt();
        height = in.readInt();
        duration = in.readDouble();
        location = in.readString();
        resourcePath = in.readString();
    }

    public double getDuration() {
        return duration;
    }

    public int getHeight() {
        return height;
    }

    public long getId() {
        return id;
    }

    public String getLocation() {
        return location;
    }

    public String getResourcePath() {
        return resourcePath;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setResourcePath(String resourcePath) {
        this.resourcePath = resourcePath;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public String toString() {
        return "StartupModel{" +
                "id=" + id +
                ", type=" + type +
                ", url='" + url + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", duration=" + duration +
                ", location='" + location + '\'' +
                ", resourcePath='" + resourcePath + '\'' +
                '}';
    }

    /**
     * Values for the type field; the annotation is kept in source only, so at run time type is a
     * bare int.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int TYPE_IMAGE = 1;
        int TYPE_VIDEO = 2;
    }


    /**
     * Width and height stay 0 for videos and for images whose URL yields no resolution, and
     * resourcePath is not set here, so it stays null.
     */
    public StartupModel(SimpleAdvertisement advertisement) {
        this.id = advertisement.getId();
        this.type = advertisement.getType();
        this.url = advertisement.getResourceURL();
        if (this.type == Type.TYPE_IMAGE) {
            int[] resolutionByUrl = StringUtils.getResolutionByUrl(url);
            if (resolutionByUrl != null) {
                // The parsed size, index 0 width and index 1 height, goes through
                // RedUtils.getDefaultWidth, whose two-element result supplies the stored width and
                // height.
                int[] defaultWidth = RedUtils.getDefaultWidth(resolutionByUrl[0], resolutionByUrl[1]);
                this.width = defaultWidth[0];
                this.height = defaultWidth[1];
            }
        }
        this.duration = advertisement.getDuration();
        this.location = advertisement.getLocation();
    }

    /**
     * Any field added to the class needs a write here and a matching read at the same position in
     * the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeInt(type);
        dest.writeString(url);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeDouble(duration);
        dest.writeString(location);
        dest.writeString(resourcePath);
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable; rebuilds instances through the Parcel constructor.
     */
    public static final Creator<StartupModel> CREATOR = new Creator<StartupModel>() {
        @Override
        public StartupModel createFromParcel(Parcel in) {
            return new StartupModel(in);
        }

        @Override
        public StartupModel[] newArray(int size) {
            return new StartupModel[size];
        }
    };
}
