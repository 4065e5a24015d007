/*
 * A MaterialProgressBar that also carries its visibility through view state saving and restoring.
 * onSaveInstanceState wraps the superclass state in a SavedState together with a visibility value,
 * and onRestoreInstanceState unwraps it, hands the inner state back to the superclass and
 * reapplies that visibility.
 */
package com.belvalix.imagebrowser.widget;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import app.imagebrowser.dragphoto.anim.ProgressSavedStateCreator;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class ImageBrowserMaterialProgressBar extends MaterialProgressBar {

    public ImageBrowserMaterialProgressBar(Context context) {
        super(context);
    }

    public ImageBrowserMaterialProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageBrowserMaterialProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ImageBrowserMaterialProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Assumes the state came from onSaveInstanceState here; any other Parcelable makes this
        // cast throw.
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        setVisibility(ss.visibility);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        // isShown is false when any ancestor is hidden, and INVISIBLE is recorded as GONE, so only
        // VISIBLE or GONE is ever saved.
        SavedState ss = new SavedState(superState,isShown()?View.VISIBLE:View.GONE);
        return ss;
    }

    public static class SavedState extends BaseSavedState {
        public int visibility;

        public SavedState(Parcelable parcelable, int visibility) {
            super(parcelable);
            this.visibility = visibility;
        }
        /**
         * Reads the visibility after the superclass fields, the same order writeToParcel writes
         * them; changing one side breaks restoring.
         */
        public SavedState(Parcel parcel, ClassLoader loader) {
            super(parcel, loader);
            this.visibility = parcel.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(this.visibility);
        }

        public static final Creator<SavedState> CREATOR = new ProgressSavedStateCreator();
    }
}
