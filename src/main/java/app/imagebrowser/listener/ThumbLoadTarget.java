/*
 * Receives Glide's callbacks for the fragment's image request and switches between the progress
 * bar, the load-failed layout and the loaded photo. Glide calls onLoadStarted first, then either
 * onResourceReady or onLoadFailed, and those two set opposite values for the activity state and
 * the transform-out flag.
 */
package app.imagebrowser.listener;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.belvalix.imagebrowser.ui.ImageBrowserFragment;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class ThumbLoadTarget extends SimpleTarget<Drawable> {
    public final ImageBrowserFragment fragment;


    public ThumbLoadTarget(ImageBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        ImageBrowserFragment.getLoadingFailedLayout(fragment).setVisibility(View.VISIBLE);
        // Assigning the fragment's click listener makes the failed layout respond to taps.
        ImageBrowserFragment.getLoadingFailedLayout(fragment).setOnClickListener(ImageBrowserFragment.getClickListener(fragment));
        ImageBrowserFragment.getProgressBar(fragment).setVisibility(View.GONE);
        // On failure the activity state is set to false and the transform-out flag to true;
        // success sets the reverse.
        ImageBrowserFragment.applyActivityState(fragment, false);
        ImageBrowserFragment.setTransformOutFlag(fragment, true);
    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholderDrawable) {
        super.onLoadStarted(placeholderDrawable);
        ImageBrowserFragment.getLoadingFailedLayout(fragment).setVisibility(View.GONE);
        ImageBrowserFragment.getProgressBar(fragment).setVisibility(View.VISIBLE);
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        // The loaded drawable is shown before the loading views are hidden.
        ImageBrowserFragment.getPhotoView(fragment).setImageDrawable(resource);
        ImageBrowserFragment.getLoadingFailedLayout(fragment).setVisibility(View.GONE);
        ImageBrowserFragment.getProgressBar(fragment).setVisibility(View.GONE);
        ImageBrowserFragment.applyActivityState(fragment, true);
        ImageBrowserFragment.setTransformOutFlag(fragment, false);
    }
}
