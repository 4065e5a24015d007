/*
 * Loads images into ImageViews through Glide with a set of fixed presets. Most URL loads go
 * through convertWebpPath, show a placeholder, cross-fade in and cache the decoded resource on
 * disk. The presets differ in shape (center crop, circle, rounded corners, bordered circle) and in
 * whether the request is bound to a Fragment or to the view's Context. Rounded presets build their
 * options through getRoundOption. displayFitScreen loads at original size and then resizes the
 * view through fitScreenWidth. The remaining helpers read image bounds, render a view to a bitmap
 * and clear Glide's memory cache.
 */
package com.dallevex.red.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.GlideException;
import com.dallevex.red.R;
import com.dallevex.red.RedApplication;
import com.dallevex.red.utils.glide.CircleBorderTransform;
import com.dallevex.red.utils.glide.CircleCropBorder;
import com.dallevex.red.utils.glide.GlideRoundTransform;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class ImageUtils {

    /**
     * Drops Glide's in-memory cache for the whole application; Glide requires this call on the
     * main thread.
     */
    public static void clearMemory() {
        Glide.get(RedApplication.getRedApplication()).clearMemory();
    }

    /**
     * Delegates to StringUtils with a second argument of 0. Every URL-based display method except
     * the radius Fragment overload of displayRound passes its URL through here.
     */
    public static String convertWebpPath(String imageUrl) {
        return StringUtils.convertWebpPath(imageUrl, 0);
    }

    /**
     * Binds the load to the view's Context. DiskCacheStrategy.RESOURCE stores the decoded,
     * center-cropped result rather than the fetched source data, so a later load with other
     * transforms fetches again.
     */
    public static void display(ImageView view, String imageUrl) {
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(view.getContext())
                .load(convertWebpPath(imageUrl))
                .placeholder(R.drawable.ic_image_placeholder))
                .transition(DrawableTransitionOptions.withCrossFade(300))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .centerCrop())
                .into(view);
    }

    /**
     * Same preset as the View overload, but tied to the Fragment's lifecycle, so Glide pauses or
     * cancels the load along with that Fragment.
     */
    public static void display(Fragment fragment, ImageView view, String imageUrl) {
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(fragment)
                .load(convertWebpPath(imageUrl))
                .placeholder(R.drawable.ic_image_placeholder))
                .transition(DrawableTransitionOptions.withCrossFade(300))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .centerCrop())
                .into(view);
    }

    /**
     * Uses the avatar placeholder and Glide's default cross-fade duration instead of 300 ms. The
     * crop is applied as a bitmap transform, so the cached resource is already circular.
     */
    public static void displayCircle(ImageView view, String imageUrl) {
        ((RequestBuilder) ((RequestBuilder) Glide.with(view.getContext())
                .load(convertWebpPath(imageUrl))
                .placeholder(R.drawable.ic_avatar_placeholder))
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(view);
    }

    /**
     * Fragment-scoped form of the circular avatar load.
     */
    public static void displayCircle(Fragment fragment, ImageView view, String imageUrl) {
        ((RequestBuilder) ((RequestBuilder) Glide.with(fragment)
                .load(convertWebpPath(imageUrl))
                .placeholder(R.drawable.ic_avatar_placeholder))
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(view);
    }

    /**
     * Loads a local File as given, without convertWebpPath, in the same circular avatar style.
     */
    public static void displayCircle(Fragment fragment, ImageView view, File file) {
        ((RequestBuilder) ((RequestBuilder) Glide.with(fragment)
                .load(file)
                .placeholder(R.drawable.ic_avatar_placeholder))
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(view);
    }

    /**
     * Rounded corners with the default radius of 10 from getRoundOption; no centerCrop is added
     * here.
     */
    public static void displayRound(ImageView view, String imageUrl) {
        ((RequestBuilder) ((RequestBuilder) Glide.with(view.getContext())
                .load(convertWebpPath(imageUrl))
                .placeholder(R.drawable.ic_image_placeholder))
                .transition(DrawableTransitionOptions.withCrossFade(300))
                .apply(getRoundOption(view.getContext()))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(view);
    }

    /**
     * radius goes straight to GlideRoundTransform, in whatever unit that transform uses.
     */
    public static void displayRound(ImageView view, String imageUrl, int radius) {
        ((RequestBuilder) ((RequestBuilder) Glide.with(view.getContext())
                .load(convertWebpPath(imageUrl))
                .placeholder(R.drawable.ic_image_placeholder))
                .transition(DrawableTransitionOptions.withCrossFade(300))
                .apply(getRoundOption(view.getContext(), radius))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(view);
    }

    public static void displayRoundBorder(ImageView view, String imageUrl, int radius, int borderWidth) {
        RequestOptions.bitmapTransform(new CircleBorderTransform(8.0F, Color.BLUE));
        // The load applies CircleCropBorder, with the image placeholder and a 300 ms cross-fade.
        RequestOptions option = RequestOptions.bitmapTransform(new CircleCropBorder());
        ((RequestBuilder) ((RequestBuilder) Glide.with(view.getContext())
                .load(convertWebpPath(imageUrl))
                .placeholder(R.drawable.ic_image_placeholder))
                .transition(DrawableTransitionOptions.withCrossFade(300))
                .apply(option)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(view);
    }

    /**
     * Takes the rounding Context from fragment.getActivity(), so the Fragment must be attached
     * when this is called.
     */
    public static void displayRound(Fragment fragment, ImageView view, String imageUrl) {
        ((RequestBuilder) ((RequestBuilder) Glide.with(fragment)
                .load(convertWebpPath(imageUrl))
                .placeholder(R.drawable.ic_image_placeholder))
                .transition(DrawableTransitionOptions.withCrossFade(300))
                .apply(getRoundOption(fragment.getActivity()))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(view);
    }

    /**
     * Loads imageUrl as given, without convertWebpPath, and takes the Context for the radius
     * transform from fragment.getContext().
     */
    public static void displayRound(Fragment fragment, ImageView view, String imageUrl, int radius) {
        ((RequestBuilder) ((RequestBuilder) Glide.with(fragment)
                .load(imageUrl)
                .placeholder(R.drawable.ic_image_placeholder))
                .transition(DrawableTransitionOptions.withCrossFade(300))
                .apply(getRoundOption(fragment.getContext(), radius))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(view);
    }

    /**
     * Integer.valueOf boxes the id so Glide treats it as a drawable resource model, not a URL.
     */
    public static void displayRound(Fragment fragment, ImageView view, int resId) {
        ((RequestBuilder) ((RequestBuilder) Glide.with(fragment)
                .load(Integer.valueOf(resId))
                .placeholder(R.drawable.ic_image_placeholder))
                .transition(DrawableTransitionOptions.withCrossFade(300))
                .apply(getRoundOption(fragment.getActivity()))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(view);
    }

    /**
     * Loads at the image's own pixel size, then resizes the view once the drawable is ready.
     * override with Integer.MIN_VALUE for both sides equals Glide's Target.SIZE_ORIGINAL, so
     * fitScreenWidth sees the real intrinsic dimensions.
     */
    public static void displayFitScreen(final ImageView view, final String imageUrl) {
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(view.getContext())
                .load(convertWebpPath(imageUrl))
                .placeholder(R.drawable.ic_image_placeholder))
                .transition(DrawableTransitionOptions.withCrossFade(300))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
                        // Returning false leaves failure handling to Glide's normal path.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(final Drawable drawable, Object model,
                                                   com.bumptech.glide.request.target.Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Resizes the view first. Returning false then lets Glide still set the
                        // drawable into the view.
                        fitScreenWidth(drawable, view);
                        return false;
                    }
                })
                .into(view);

    }

    /**
     * Asks UiUtil.getFitScreenResolution for a width and height based on the drawable's intrinsic
     * size. It writes them into the view's existing layout params, which must not be null. A
     * result whose length is not 2 leaves the view unchanged. FIT_XY then stretches the drawable
     * to fill exactly those bounds.
     */
    public static void fitScreenWidth(Drawable drawable, ImageView view) {
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();

        int[] ints = UiUtil.getFitScreenResolution(intrinsicWidth, intrinsicHeight);
        if (ints.length != 2) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = ints[0];
        layoutParams.height = ints[1];

        view.setLayoutParams(layoutParams);
        view.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    public static RequestOptions getRoundOption(Context context) {
        return getRoundOption(context, 10);
    }

    /**
     * Returns fresh options on each call, holding one GlideRoundTransform built from the given
     * Context and radius.
     */
    public static RequestOptions getRoundOption(Context context, int radius) {
        return new RequestOptions()
                .transform(new GlideRoundTransform(context, radius));
    }

    /**
     * Local drawable resource, with no placeholder and Glide's default cross-fade.
     */
    public static void displayLocalImage(ImageView view, @DrawableRes int resourceId) {
        ((RequestBuilder) Glide.with(view.getContext())
                .load(Integer.valueOf(resourceId))
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(view);
    }

    /**
     * Same as the two-argument form, plus rounded corners of the given radius.
     */
    public static void displayLocalImage(ImageView view, @DrawableRes int resourceId, int radius) {
        ((RequestBuilder) Glide.with(view.getContext())
                .load(Integer.valueOf(resourceId))
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(getRoundOption(view.getContext(), radius))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(view);
    }

    /**
     * localPath is wrapped in a File with no check; a null path makes new File throw
     * NullPointerException.
     */
    public static void displayLocalImage(Fragment fragment, ImageView view, String localPath) {
        ((RequestBuilder) Glide.with(fragment)
                .load(new File(localPath))
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(view);
    }

    /**
     * Same as display, minus the placeholder.
     */
    public static void displayNoPlaceholder(ImageView view, String imageUrl) {
        ((RequestBuilder) ((RequestBuilder) Glide.with(view.getContext())
                .load(convertWebpPath(imageUrl))
                .transition(DrawableTransitionOptions.withCrossFade(300))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .centerCrop())
                .into(view);
    }

    /**
     * No transition and no crop or transform, so scaling is left entirely to the view's scale
     * type.
     */
    public static void displayReal(ImageView view, String imageUrl) {
        ((RequestBuilder) ((RequestBuilder) Glide.with(view.getContext())
                .load(convertWebpPath(imageUrl))
                .placeholder(R.drawable.ic_image_placeholder))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(view);
    }

    /**
     * Asks Glide to decode at four bytes per pixel through PREFER_ARGB_8888. There is no
     * placeholder.
     */
    public static void displayArgp8888(ImageView view, String imageUrl) {
        ((RequestBuilder) Glide.with(view.getContext())
                .load(convertWebpPath(imageUrl))
                .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888))
                .transition(DrawableTransitionOptions.withCrossFade(300))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into((view));
    }

    /**
     * Like display, but without centerCrop, leaving scaling to the view's scale type.
     */
    public static void displayCustom(ImageView view, String imageUrl) {
        ((RequestBuilder) ((RequestBuilder) Glide.with(view.getContext())
                .load(convertWebpPath(imageUrl))
                .placeholder(R.drawable.ic_image_placeholder))
                .transition(DrawableTransitionOptions.withCrossFade(300))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(view);
    }

    /**
     * inJustDecodeBounds makes decodeFile read only the image header and return null while filling
     * outWidth and outHeight. If the file cannot be decoded, those stay -1. An empty or null path
     * returns 0 x 0 without touching the file.
     */
    public static Size getImageSize(String imagePath) {
        if (!TextUtils.isEmpty(imagePath)) {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, opts);
            return new Size(opts.outWidth, opts.outHeight);
        }
        return new Size(0, 0);
    }

    /**
     * 将制定view 转为bitmap
     *
     * @param view 制定view
     *
     * @return bitmap
     */
    public static Bitmap viewToBitmap(View view) {
        // Works only on a view that has been laid out with width and height above 0; otherwise it
        // returns null. It re-measures the view exactly at its current measured size, then builds
        // and returns the drawing-cache bitmap. That bitmap belongs to the view, and caching stays
        // enabled after the call.
        if (view != null && view.getWidth() > 0 && view.getHeight() > 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(view.getMeasuredWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(view.getMeasuredHeight(), View.MeasureSpec.EXACTLY));
            view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            view.setDrawingCacheEnabled(true);
            view.buildDrawingCache(true);
            return view.getDrawingCache(true);
        }
        return null;
    }
}
