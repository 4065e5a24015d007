/*
 * Starts each request from the given context with Glide, shows the placeholder while loading and
 * again on failure, then puts the result into the view. load, loadImage and display do exactly the
 * same thing, and loadRounded adds a rounded-corners transform.
 */
package com.jy.base.util.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jy.base.util.ScreenUtil;

/**
 * One-call image loads into an ImageView, with the placeholder (also shown on error) that the
 * caller gives.
 */
public final class ImageLoader2 {

    private ImageLoader2() {
    }

    public static void load(Context context, ImageView view, String url, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(view);
    }

    public static void loadImage(Context context, ImageView view, String url, int placeholder) {
        load(context, view, url, placeholder);
    }

    public static void display(Context context, ImageView view, String url, int placeholder) {
        load(context, view, url, placeholder);
    }

    /** Rounds the corners by radiusDp. */
    public static void loadRounded(Context context, ImageView view, String url, int radiusDp, int placeholder) {
        // The radius becomes pixels by the system display density, so radiusDp 8 on a density-3
        // screen rounds by 24 px. Because a transform is set, Glide adds no crop or fit of its own
        // from the view's scaleType.
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(ScreenUtil.dp2px(radiusDp))))
                .into(view);
    }
}
