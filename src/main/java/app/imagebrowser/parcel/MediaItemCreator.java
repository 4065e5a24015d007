package app.imagebrowser.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.belvalix.imagebrowser.model.MediaItem;

/**
 * Rebuilds a MediaItem from a parcel; MediaItem(Parcel) sets the read order.
 */
public final class MediaItemCreator implements Parcelable.Creator<MediaItem> {
    @Override
    public MediaItem createFromParcel(Parcel in) {
        return new MediaItem(in);
    }

    @Override
    public MediaItem[] newArray(int size) {
        return new MediaItem[size];
    }
}
