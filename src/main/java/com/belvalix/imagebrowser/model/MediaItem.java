/*
 * Describes one image passed to and from the image browser: its path, thumbnail, on-screen
 * rectangle, type information, position and an editable flag. Equality and hashing use only the
 * path. The Parcel constructor and writeToParcel must read and write the fields in the same order.
 */
package com.belvalix.imagebrowser.model;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import app.imagebrowser.parcel.MediaItemCreator;

public class MediaItem implements Parcelable {
    public String path;
    public String thumbnailPath;
    /**
     * Mutable and shared: ImageBrowserActivity shifts this Rect's top and bottom in place when
     * publish-edit mode is on.
     */
    public Rect bounds;

    public int mediaType;
    public String mimeType;

    public int position;
    public boolean editable;

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    @Override
    public boolean equals(Object item) {
        if (item instanceof MediaItem) {
            // Items with the same path are equal even if their thumbnail, bounds or flags differ.
            // As a result, List.remove(item) removes the first entry with that path, which may be
            // a different instance.
            return path.equals(((MediaItem) item).getPath());
        } else {
            return super.equals(item);
        }
    }

    @Override
    public int hashCode() {
        // A null path hashes to 0. Otherwise the hash is the path's, which agrees with equals.
        return path == null ? 0 : path.hashCode();
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public Rect getBounds() {
        return bounds;
    }

    public void setBounds(Rect bounds) {
        this.bounds = bounds;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public MediaItem() {}

    /**
     * The read order must mirror writeToParcel exactly: path, thumbnail, bounds, mime type,
     * editable byte, media type, position. A mismatch shifts every later field.
     */
    public MediaItem(Parcel in) {
        path = in.readString();
        thumbnailPath = in.readString();
        bounds = in.readParcelable(Rect.class.getClassLoader());
        mimeType = in.readString();
        // The boolean is stored as a single byte, and any nonzero value reads back as true.
        editable = in.readByte() != 0;
        mediaType = in.readInt();
        position = in.readInt();
    }

    public MediaItem(String path) {
        this.path = path;
    }

    public MediaItem(String path, String thumbnailPath) {
        this.path = path;
        this.thumbnailPath = thumbnailPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(thumbnailPath);
        // writeParcelable also handles a null Rect, and the constructor reads it back with Rect's
        // class loader.
        dest.writeParcelable(bounds, flags);
        dest.writeString(mimeType);
        dest.writeByte((byte) (editable ? 1 : 0));
        dest.writeInt(mediaType);
        dest.writeInt(position);
    }

    /**
     * Parcelable requires this public static CREATOR field, and unparceling is delegated to
     * MediaItemCreator.
     */
    public static final Creator<MediaItem> CREATOR = new MediaItemCreator();
}
