/*
 * Captures where a view sits on screen so another screen can read it back. A caller creates an
 * instance for an activity and a view, calls captureViewAttrs, then reads getViewAttrs. The
 * attributes stay null before that call, or when the view is null. ViewAttrs holds the id, screen
 * position and size, and it is Parcelable so it can travel in an Intent or Bundle.
 */
package com.dallevex.red.util;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class EasyTransitionOptions {

    private Activity activity;

    private View view;

    /**
     * Stays null until captureViewAttrs runs with a non-null view; each later call replaces it
     * with a fresh snapshot.
     */
    private ViewAttrs viewAttrs;

    public EasyTransitionOptions(Activity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    public static EasyTransitionOptions create(Activity activity, View view) {
        return new EasyTransitionOptions(activity, view);
    }

    //获取view的屏幕属性
    public void captureViewAttrs(){
        if (view != null) {
            // getLocationOnScreen puts x at index 0 and y at index 1, in screen pixels rather than
            // relative to the parent. Width and height read as 0 if the view has not been laid out
            // yet.
            int []location = new int[2];
            view.getLocationOnScreen(location);
            viewAttrs = new ViewAttrs(view.getId(), location[0], location[1],
                    view.getWidth(), view.getHeight());
        }
    }

    public Activity getActivity() {
        return activity;
    }

    public ViewAttrs getViewAttrs() {
        return viewAttrs;
    }

    /**
     * Snapshot of a view's id, screen position and size in pixels; the int values from the view
     * are stored as floats.
     */
    public static class ViewAttrs implements Parcelable {
        //view的id
        public int viewId;
        //view在屏幕中的x坐标
        public float screenX;
        //view在屏幕中的y坐标
        public float screenY;
        //view的宽度
        public float width;
        //view的高度
        public float height;

        public static final Creator<ViewAttrs> CREATOR = new Creator<ViewAttrs>() {
            @Override
            public ViewAttrs createFromParcel(Parcel in) {
                return new ViewAttrs(in);
            }

            @Override
            public ViewAttrs[] newArray(int size) {
                return new ViewAttrs[size];
            }
        };

        public ViewAttrs(int viewId, float screenX, float screenY, float width, float height) {
            this.viewId = viewId;
            this.screenX = screenX;
            this.screenY = screenY;
            this.width = width;
            this.height = height;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(viewId);
            dest.writeFloat(screenX);
            dest.writeFloat(screenY);
            dest.writeFloat(width);
            dest.writeFloat(height);
        }

        protected ViewAttrs(Parcel in) {
            viewId = in.readInt();
            screenX = in.readFloat();
            screenY = in.readFloat();
            width = in.readFloat();
            height = in.readFloat();
        }
    }

}
