/*
 * Recreates ImageBrowserMaterialProgressBar saved state from a parcel; this is the creator that
 * the Parcelable contract uses when restoring that state.
 */
package app.imagebrowser.dragphoto.anim;

import android.os.Parcel;
import android.os.Parcelable;

import com.belvalix.imagebrowser.widget.ImageBrowserMaterialProgressBar;

public final class ProgressSavedStateCreator implements Parcelable.Creator<ImageBrowserMaterialProgressBar.SavedState> {
    @Override
    public ImageBrowserMaterialProgressBar.SavedState createFromParcel(Parcel in) {
        // The second constructor argument is always passed as null here.
        return new ImageBrowserMaterialProgressBar.SavedState(in, null);
    }

    @Override
    public ImageBrowserMaterialProgressBar.SavedState[] newArray(int size) {
        // Returns an array of the requested length whose slots are all null.
        return new ImageBrowserMaterialProgressBar.SavedState[size];
    }
}
