/*
 * Shows gifs through a GifDrawable and hands other paths to the ImageLoader as bitmaps, holding at
 * most one GifDrawable at a time. On attach it observes the hosting AppCompatActivity's lifecycle,
 * so gif playback pauses and resumes with the activity. On detach it frees the gif and stops
 * observing.
 */
package com.dallevex.red.ui.pick.view;

import android.annotation.TargetApi;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.os.Build;
import androidx.appcompat.app.AppCompatActivity;
import android.util.AttributeSet;

import com.jy.base.util.imageloader.ImageLoader;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import java.io.IOException;

import org.apache.commons.io.FilenameUtils;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class MediaImageView extends GifImageView
        implements LifecycleObserver {

    private GifDrawable gifDrawable;

    public MediaImageView(Context context) {
        super(context);
    }

    public MediaImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MediaImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The previous gif is released first. The path's extension picks the route: "a.GIF" is decoded
     * as a gif and "a.jpg" is loaded as a bitmap. GifDrawable creation failures surface as
     * IOException.
     */
    public void setMediaPath(String path) throws IOException {
        releaseGif();

        String extension = FilenameUtils.getExtension(path);
        if (extension != null && extension.equalsIgnoreCase("gif")) {
            gifDrawable = new GifDrawable(path);
            setImageDrawable(gifDrawable);
        } else {
            ImageLoader.with(this)
                    .asBitmap().load(path)
                    .into(this);
        }
    }

    private void releaseGif() {
        if(gifDrawable != null) {
            // The drawable is detached from the view before it is stopped and recycled, so the
            // view no longer draws it.
            setImageDrawable(null);
            gifDrawable.stop();
            gifDrawable.recycle();
            gifDrawable = null;
        }
    }

    /**
     * Does nothing when no gif is loaded, as does resumePlayback.
     */
    public void pausePlayback() {
        if(gifDrawable != null) {
            gifDrawable.pause();
        }
    }

    public void resumePlayback() {
        if(gifDrawable != null) {
            gifDrawable.start();
        }
    }

    public void clear() {
        releaseGif();
    }

    private Lifecycle lifecycle;

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        pausePlayback();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        resumePlayback();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // If the context yields no AppCompatActivity, no lifecycle is observed, and playback
        // changes only through explicit calls.
        AppCompatActivity activity = CommonUtil.getAppCompActivity(getContext());
        if (null != activity) {
            lifecycle = activity.getLifecycle();
            lifecycle.addObserver(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releasing here frees the gif's memory even if clear() was never called.
        releaseGif();
        if (null != lifecycle) {
            lifecycle.removeObserver(this);
            lifecycle = null;
        }
    }
}
