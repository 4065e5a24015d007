/*
 * Hosts one full-screen image of the image browser, created by newInstance with a MediaItem in its
 * arguments. onViewCreated reads the item and the placeholder and outside-exit flags, binds the
 * views, then posts layoutRunnable on the photo view. The Glide load and the tap, drag and exit
 * listeners are set up in initData, which is reached only through the static callInitData. The
 * static helpers hand the views and private steps to outside callers, and transformingOut, set
 * through setTransformOutFlag, decides whether animateExit animates or closes the host activity at
 * once.
 */
package com.belvalix.imagebrowser.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dallevex.red.R;
import com.belvalix.imagebrowser.model.MediaItem;
import com.belvalix.imagebrowser.widget.DragPhotoView;
import com.belvalix.imagebrowser.widget.ImageBrowserMaterialProgressBar;

import app.imagebrowser.glide.GlideHelper;
import app.imagebrowser.listener.FragmentThumbRunnable;
import app.imagebrowser.listener.PhotoTapListener;
import app.imagebrowser.listener.PhotoViewTapListener;
import app.imagebrowser.listener.DragAlphaListener;
import app.imagebrowser.listener.DragExitListener;
import app.imagebrowser.listener.ThumbLoadTarget;
import app.imagebrowser.listener.ReloadClickListener;
import app.imagebrowser.listener.DragBackgroundListener;

public class ImageBrowserFragment extends Fragment {
    public static final String TAG = "ImageBrowserFragment";

    public LinearLayout loadingFailedLayout;
    public ImageBrowserMaterialProgressBar progressBar;
    public DragPhotoView photoView;
    public FrameLayout rootView;
    public MediaItem mediaItem;
    public boolean transformingOut;
    public int placeHolder;
    public boolean outsideExit;
    /**
     * Posted on photoView by postLayout and removed in onDestroyView, so this same instance must
     * stay in the field for the removal to match.
     */
    public Runnable layoutRunnable = new FragmentThumbRunnable(this);
    public View.OnClickListener clickListener = new ReloadClickListener(this);

    /**
     * The only place shown that stores the "image_data" argument; creating the fragment any other
     * way leaves readIntentData no arguments to read.
     */
    public static ImageBrowserFragment newInstance(MediaItem mediaItem) {
        ImageBrowserFragment fragment = new ImageBrowserFragment();
        Bundle args = new Bundle();
        args.putParcelable("image_data", mediaItem);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_image_photo_layout, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Order matters: readIntentData fills mediaItem and the flags, initView binds the views,
        // and only then can postLayout reach photoView.
        super.onViewCreated(view, savedInstanceState);
        readIntentData();
        initView(view);
        postLayout();
    }

    public void setBackgroundColor(int color) {
        rootView.setBackgroundColor(color);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hides the spinner and drops a layoutRunnable still queued on photoView so it cannot run
        // after the view is gone.
        progressBar.setVisibility(View.GONE);
        photoView.removeCallbacks(layoutRunnable);
    }

    private void setActivityState(boolean show) {
        // The host must be an ImageBrowserActivity; any other activity makes this cast throw.
        ImageBrowserActivity activity = (ImageBrowserActivity) getActivity();
        activity.setSaveButtonVisible(show);
    }

    public void enterTransform() {
        photoView.transformIn(new DragBackgroundListener(this));
    }

    private void postLayout() {
        photoView.post(layoutRunnable);
    }

    private void readIntentData() {
        Bundle args = getArguments();
        mediaItem = args.getParcelable("image_data");
        // Without these intent extras the placeholder falls back to 0 and outsideExit to false.
        placeHolder = getActivity().getIntent().getIntExtra("image_place_holder", 0);
        outsideExit = getActivity().getIntent().getBooleanExtra("image_outside_exit", false);
    }

    private void initView(View view) {
        progressBar = (ImageBrowserMaterialProgressBar) view.findViewById(R.id.pb_bar);
        rootView = (FrameLayout) view.findViewById(R.id.rootView);
        photoView = (DragPhotoView) view.findViewById(R.id.photoView);
        loadingFailedLayout = (LinearLayout) view.findViewById(R.id.loading_failed_layout);
    }

    private void initData() {
        rootView.setBackgroundColor(Color.BLACK);
        photoView.setMinimumScale(1.0f);
        loadImage();
        // outsideExit picks which of photoView's two tap callbacks gets a listener; the other is
        // left unset.
        if(outsideExit) {
            photoView.setOnViewTapListener(new PhotoTapListener(this));
        }else {
            photoView.setOnPhotoTapListener(new PhotoViewTapListener(this));
        }
        photoView.setAlphaChangeListener(new DragAlphaListener(this));
        photoView.setTransformOutListener(new DragExitListener(this));
    }

    private void loadImage() {
        // DiskCacheStrategy.ALL keeps both the source and the transformed image on disk;
        // placeHolder shows while loading and the result goes to ThumbLoadTarget.
        GlideHelper.with(this)
                .load(mediaItem.getPath())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(placeHolder)
                .into(new ThumbLoadTarget(this));
    }

    public void animateExit(DragPhotoView.OnStatusChangeListener listener) {
        // A second exit request while the transform-out is already running closes the activity
        // directly instead of starting another animation.
        if(transformingOut) {
            ImageBrowserActivity activity = (ImageBrowserActivity) getActivity();
            activity.closeActivity();
        }else {
            photoView.transformOut(listener);
        }
    }

    public static FrameLayout getRootView(ImageBrowserFragment fragment) {
        return fragment.rootView;
    }

    public static LinearLayout getLoadingFailedLayout(ImageBrowserFragment fragment) {
        return fragment.loadingFailedLayout;
    }

    public static View.OnClickListener getClickListener(ImageBrowserFragment fragment) {
        return fragment.clickListener;
    }

    public static ImageBrowserMaterialProgressBar getProgressBar(ImageBrowserFragment fragment) {
        return fragment.progressBar;
    }

    public static DragPhotoView getPhotoView(ImageBrowserFragment fragment) {
        return fragment.photoView;
    }

    public static MediaItem getMediaItem(ImageBrowserFragment fragment) {
        return fragment.mediaItem;
    }

    public static void applyActivityState(ImageBrowserFragment fragment, boolean show) {
        fragment.setActivityState(show);
    }

    public static void setTransformOutFlag(ImageBrowserFragment fragment, boolean transformingOut) {
        fragment.transformingOut = transformingOut;
    }

    public static void callInitData(ImageBrowserFragment fragment) {
        fragment.initData();
    }

    public static void callLoadImage(ImageBrowserFragment fragment) {
        fragment.loadImage();
    }

    // Puts the alpha (0..1, clamped) into the top byte of the RGB color.
    public static int withAlpha(float alpha, int baseColor) {
        // Example: alpha 0.5 gives (int) 127.5 = 127, shifted to 0x7F000000; alpha 1.2 gives 306,
        // clamped to 255, so 0xFF000000.
        int a = Math.min(255, Math.max(0, (int) (alpha * 255))) << 24;
        // Drops the base color's own alpha, so 0xFF336699 keeps 0x336699.
        int rgb = 0x00ffffff & baseColor;
        // The two parts share no bits, so adding acts as OR; alpha 0.5 on 0xFF336699 yields
        // 0x7F336699.
        return a + rgb;
    }

}
