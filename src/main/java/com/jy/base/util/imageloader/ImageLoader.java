/*
 * Each overload hands its argument to the matching Glide.with. The returned RequestManager
 * therefore follows the lifecycle of that Activity, Fragment or view's page. For the Context
 * overload, an application context ties requests to the whole process. withView is the same call
 * as with(View).
 */
package com.jy.base.util.imageloader;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * This version's image loader: a Glide request for the given page, view or context.
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }

    public static RequestManager with(Activity activity) {
        return Glide.with(activity);
    }

    public static RequestManager with(Fragment fragment) {
        return Glide.with(fragment);
    }

    public static RequestManager with(View view) {
        return Glide.with(view);
    }

    public static RequestManager withView(View view) {
        return Glide.with(view);
    }
}
