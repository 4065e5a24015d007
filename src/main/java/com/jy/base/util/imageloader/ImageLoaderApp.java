package com.jy.base.util.imageloader;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * A Glide request bound to the application rather than to a page.
 */
public final class ImageLoaderApp {

    private ImageLoaderApp() {
    }

    public static RequestManager with(Context context) {
        return Glide.with(context.getApplicationContext());
    }
}
