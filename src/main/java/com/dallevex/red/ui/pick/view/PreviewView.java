/*
 * Shows one MediaItem at a time in four stacked full-size children: a video player, a gif view, a
 * PhotoView for ordinary images, and a subsampling view for long or large images. Only the
 * matching child is made visible once its content is ready. loadItem releases the previous content
 * and routes by type. Remote gifs and large images go through DownloadCallback, which downloads to
 * a hash-named cache file and calls back into the view. Ordinary images load through ImageLoader.
 * Vertical drags are detected in the touch handlers and reported to a DragListener. Late results
 * for a replaced item are dropped by comparing urls.
 */
package com.dallevex.red.ui.pick.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Build;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.github.chrisbanes.photoview.PhotoView;
import com.dallevex.red.flow.Flow;
import com.dallevex.red.ui.pick.loader.MediaItem;
import com.dallevex.red.util.StorageUtil;
import com.jy.base.BaseApp;
import com.jy.base.util.Downloader;
import com.jy.base.util.HashUtil;
import com.jy.base.util.ScreenUtil;
import com.jy.base.util.imageloader.ImageLoader;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.io.FilenameUtils;

/**
 * Preview videos, gifs and photos.
 */
public class PreviewView extends FrameLayout {
    private static final String TAG = "PreviewView";

    /**
     * Minimum vertical travel, in touch-coordinate pixels, before a drag may start.
     */
    private static final int DRAG_THRESHOLD = 16;

    private PreviewVideoView videoView;
    private MediaImageView gifView;
    private PhotoView photoView;
    private SubsamplingScaleImageView largeImageView;

    /**
     * Cleared by release. Download and bitmap results are matched against it by url so that stale
     * ones are ignored.
     */
    private MediaItem item;
    /**
     * Held only while a download is pending. onDownloaded uses it once and then clears it.
     */
    private LoadCallback callback;
    /**
     * False from loadItem until showView reveals a child.
     */
    private boolean contentShown;

    public PreviewView(Context context) {
        super(context);
        initViews(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public PreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PreviewView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    private void initViews(Context context) {
        videoView = new PreviewVideoView(context);
        // Looping is set once here and applies to every video later loaded.
        videoView.setLooping(true);
        addView(videoView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        gifView = new MediaImageView(context);
        gifView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(gifView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // The gif view and the large-image view forward plain clicks. PhotoView instead reports
        // single taps through onSingleTapConfirmed, so they are told apart from double taps.
        gifView.setOnClickListener(v -> {
            if(photoClickListener != null)
                photoClickListener.onClick(this);
        });

        photoView = new PhotoView(context);
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(photoView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        photoView.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if(photoClickListener != null)
                    photoClickListener.onClick(PreviewView.this);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                try {
                    float scale = photoView.getScale();
                    float x = e.getX();
                    float y = e.getY();

                    // Double tap toggles zoom at the tap point: below maximum it zooms to maximum,
                    // otherwise it returns to minimum. An ArrayIndexOutOfBoundsException from
                    // PhotoView is swallowed, leaving the scale unchanged.
                    if (scale < photoView.getMaximumScale()) {
                        photoView.setScale(photoView.getMaximumScale(), x, y, true);
                    } else {
                        photoView.setScale(photoView.getMinimumScale(), x, y, true);
                    }

                } catch (ArrayIndexOutOfBoundsException ignored) {
                }

                return true;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return false;
            }
        });

        largeImageView = new SubsamplingScaleImageView(context);
        addView(largeImageView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        largeImageView.setOnClickListener(v -> {
            if(photoClickListener != null)
                photoClickListener.onClick(this);
        });
    }

    private PhotoClickListener photoClickListener;

    public void setOnPhotoClickListener(PhotoClickListener listener){
        this.photoClickListener = listener;
    }

    /**
     * Hidden children use INVISIBLE, so they keep their layout. If a drag is in progress, the new
     * active view is hidden again and playback paused.
     */
    private void setActiveView(View view) {
        View[] allViews = new View[]{videoView, gifView, photoView, largeImageView};
        for (View v : allViews) {
            v.setVisibility(v == view ? View.VISIBLE : View.INVISIBLE);
        }

        if(dragging)
            setContentVisibleWhileDragging(false);
    }

    /**
     * Follows the same precedence as loading: video, then gif, then large image by size, else
     * photo.
     */
    private View getActiveView() {
        return item.isVideo() ? videoView :
                item.isGif() ? gifView :
                        needsSubsampling(item.w, item.h) ?
                                largeImageView : photoView;
    }

    private boolean needsSubsampling(int width, int height) {
        return BaseApp.getInstance().isLongImage(width, height) ||
                BaseApp.getInstance().isLargeImage(width, height);
    }

    /**
     * The touch-down point. multiTouch is set by a second pointer and cleared on up or cancel.
     */
    private float downX, downY;
    private boolean multiTouch;
    private boolean dragging;

    private DragListener dragListener;
    private MotionEvent dragEvent;

    public void setDragListener(DragListener listener) {
        this.dragListener = listener;
    }

    /**
     * Events are taken from children only once a drag has begun, so taps, pans and zooms reach
     * them until then. A drag needs mostly vertical movement of at least DRAG_THRESHOLD. For
     * example, dx 5, dy 20 starts one, while dx 20, dy 20 does not, because |dy| <= |dx|.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(dragging)
            return true;

        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                multiTouch = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if(!canDrag())
                    break;

                float delX = ev.getX() - downX;
                float delY = ev.getY() - downY;

                if (Math.abs(delY) <= Math.abs(delX)) {
                    break;
                }

                if (Math.abs(delY) >= DRAG_THRESHOLD) {
                    // A false return from the listener leaves dragging off, so children keep the
                    // gesture.
                    dragging = startDrag(ev);
                }

                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                multiTouch = true;
                break;
        }

        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (dragging) {
                    break;
                }

                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    continueDrag(ev);
                    break;
                }

                // A second pointer blocks a drag from starting here.
                if (multiTouch) {
                    break;
                }

                float delX = ev.getX() - downX;
                float delY = ev.getY() - downY;

                if (Math.abs(delY) <= Math.abs(delX)) {
                    break;
                }

                if (Math.abs(delY) >= DRAG_THRESHOLD) {
                    dragging = startDrag(ev);
                }

                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    endDrag(ev);
                }

                multiTouch = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                multiTouch = true;
                break;
        }

        return true;
    }

    /**
     * A photo can be dragged only near its unzoomed or fitted scale (< 1.1 times), so a swipe on a zoomed photo
     * pans instead. Video and gif only block multi-touch.
     */
    private boolean canDrag() {
        if(largeImageView.getVisibility() == View.VISIBLE) {
            // For example, on a 1080-pixel screen with source width 2160, fitScale is 0.5 and a
            // drag is allowed below 0.55. With width 540, min(1, 2) is 1, so the limit is 1.1.
            float fitScale = ScreenUtil.getScreenWidth() * 1.f / largeImageView.getSWidth();
            return largeImageView.getScale() < Math.min(1.f, fitScale) * 1.1f;
        }

        if(photoView.getVisibility() == View.VISIBLE) {
            return photoView.getScale() < 1.1f;
        }

        return !multiTouch;
    }

    private boolean startDrag(MotionEvent ev) {
        // The triggering move is copied via obtain because the framework reuses the original
        // event. The copy is later passed as the start event to onDragMove and onDragEnd. Without
        // a listener the drag starts anyway.
        dragEvent = MotionEvent.obtain(ev);
        return dragListener != null ? dragListener.onDragStart(dragEvent) : true;
    }

    private void continueDrag(MotionEvent ev) {
        if (dragListener != null) dragListener.onDragMove(dragEvent, ev);
    }

    private void endDrag(MotionEvent ev) {
        // Reset before notifying, so the listener sees the drag already ended.
        dragging = false;
        if (dragListener != null) dragListener.onDragEnd(dragEvent, ev);
    }

    /**
     * Set content(image or video) visible while dragging PreviewView.
     */
    public void setContentVisibleWhileDragging(boolean visible) {
        // Also pauses or resumes video and gif playback along with the visibility change.
        if(visible) {
            resume();
            getActiveView().setVisibility(View.VISIBLE);
        } else {
            pause();
            getActiveView().setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Load video / gif / jpg of photo.
     */
    public void loadItem(MediaItem item, @Nullable LoadCallback callback) {
        // Releasing first frees the previous video, gif and large image and drops the pending
        // callback. An item whose type is none of video, gif or image shows nothing.
        release();
        
        this.item = item;
        contentShown = false;

        if(item.isVideo())
            loadVideo(item, callback);
        else if(item.isGif()) // gif
            loadGif(item, callback);
        else if(item.isImage())
            loadImage(item, callback);
    }

    private void loadVideo(MediaItem item, @Nullable LoadCallback callback) {
        // A remote url is played with caching. A local path is converted to a file URI and played
        // uncached.
        String path = item.url;
        boolean cache = true;

        if(!TextUtils.isEmpty(item.path)) {
            path = Uri.fromFile(new File(item.path)).toString();
            cache = false;
        }

        videoView.setUp(path, cache, null);
        // The view is revealed only once rendering starts, and only if still attached.
        videoView.prepareThen(() -> {

            if(isAttached()) {
                showView(videoView);

                if(callback != null)
                    callback.onLoaded(this);
            }
        });
    }

    private void loadGif(MediaItem item, @Nullable LoadCallback callback) {
        // A local gif is shown directly. Otherwise the callback is stored until the download, or a
        // cache hit, reaches onDownloaded.
        if(!TextUtils.isEmpty(item.path)) {
            showGif(item, callback);
            return;
        }

        this.callback = callback;
        DownloadCallback.start(this, item);
    }

    private void onDownloaded(MediaItem item) {
        // Results are ignored when the view is detached or another item is loaded. Using the
        // callback once and clearing it stops a repeated completion from showing twice.
        if(!isAttached() || !isCurrentItem(item)) {
            return;
        }

        if(callback != null) {

            // Downloads are started only for gifs and large images, so a non-gif here is a large
            // image.
            if(item.isGif())
                showGif(item, callback);
            else
                loadLargeImage(item, callback);

            callback = null;
        }
    }

    private boolean isCurrentItem(MediaItem item) {
        // Items are matched by url, so a different object with the same url counts as current.
        return this.item != null && this.item.url.equals(item.url);
    }

    private void notifyProgress(MediaItem item, int percent) {
        if (!isAttached() || !isCurrentItem(item)) {
            return;
        }

        if(callback != null) {
            callback.onProgress(this, percent);
        }
    }

    private void showGif(MediaItem item, @Nullable LoadCallback callback) {
        try {
            // If the gif cannot be opened, the view is left unchanged and the callback is not
            // told.
            gifView.setMediaPath(item.path);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "start gif failed...");
            return;
        }

        // Posted to the UI thread, and attachment is re-checked when it runs.
        post(() -> {
            if(isAttached()) {
                showView(gifView);

                if(callback != null)
                    callback.onLoaded(this);
            }
        });
    }

    private void loadImage(MediaItem item, @Nullable LoadCallback callback) {
        // Reports 0% up front. Size is filled before routing because the choice of view depends on
        // it.
        if(callback != null) callback.onProgress(this, 0);
        fillSize(item);

        if(needsSubsampling(item.w, item.h))
            loadLargeImage(item, callback);
        else
            loadBitmap(item, callback);
    }

    private void fillSize(MediaItem item) {
        // Known sizes are kept, and only local files are measured. A remote item of unknown size
        // stays 0x0 when needsSubsampling decides.
        if(item.w != 0 && item.h != 0) {
            return;
        }

        if(!TextUtils.isEmpty(item.path)) {
            Flow.ImageSize size = Flow.getImageSize(item.path);
            item.w = size.width;
            item.h = size.height;
            return;
        }
    }

    private void loadLargeImage(MediaItem item, @Nullable LoadCallback callback) {
        if(!TextUtils.isEmpty(item.path)) {
            showLargeImage(item, callback);
            return;
        }

        this.callback = callback;
        DownloadCallback.start(this, item);
    }

    private void showLargeImage(MediaItem item, @Nullable LoadCallback callback) {
        try {
            largeImageView.setVisibility(View.VISIBLE);
            largeImageView.setImage(ImageSource.uri(item.path));

            largeImageView.setOnImageEventListener(new SubsamplingScaleImageView.DefaultOnImageEventListener() {
                @Override
                public void onImageLoaded() {
                    if(isAttached()) {
                        showView(largeImageView);
                        fitLargeImage(item.w, item.h);

                        if(callback != null)
                            callback.onLoaded(PreviewView.this);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "start large photo failed...");
        }
    }

    private void fitLargeImage(int width, int height){
        largeImageView.setMaxScale(3.f);
        // Maximum zoom is 3, raised to the fit-width scale when that is larger, so fitting the
        // width stays reachable. For example, a 1080 screen and width 200 give 5.4. The view
        // animates to that scale after 200 ms, centred on (0,0).
        float fitScale = ScreenUtil.getScreenWidth() * 1.f / width;
        if(fitScale >= 3.f) {
            largeImageView.setMaxScale(fitScale);
        }
        largeImageView.postDelayed(() -> {
            if (isAttached()) {
                SubsamplingScaleImageView.AnimationBuilder animationBuilder = largeImageView.animateScaleAndCenter(fitScale, new PointF(0, 0));
                if (animationBuilder != null) {
                    animationBuilder.start();
                }
            }
        }, 200);
    }

    private void loadBitmap(MediaItem item, @Nullable LoadCallback callback) {
        // Zoom is reset for the new bitmap. In the listener, returning true stops Glide from
        // placing the bitmap into photoView, which drops stale or replaced results. Returning
        // false lets Glide also deliver it. Load failures fall through to Glide's default handling
        // and do not reach the callback.
        photoView.setScale(1.f);
        ImageLoader.with(this)
            .asBitmap().load(item.url).format(DecodeFormat.PREFER_ARGB_8888)
            .listener(new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    if(callback != null && callback.isStale(PreviewView.this)) {
                        return true;
                    }

                    if (!isCurrentItem(item) || !isAttached()) {
                        return true;
                    }

                    photoView.setImageBitmap(resource);
                    showView(photoView);
                    fitPhotoScale(resource.getWidth(), resource.getHeight());

                    if(callback != null)
                        callback.onLoaded(PreviewView.this);

                    return false;
                }
            })
            .into(photoView);
    }

    private void fitPhotoScale(int width, int height) {
        photoView.setMaximumScale(3.f);
        // Same rule as fitLargeImage, using the decoded bitmap's width. The delayed step also
        // checks that photoView is still the visible child.
        float scale = ScreenUtil.getScreenWidth() * 1.f / width;
        if(scale >= 3.f){
            photoView.setMaximumScale(scale);
        }
        photoView.postDelayed(() -> {
            if(isAttached() && photoView.getVisibility() == VISIBLE) {
                // fit width
                photoView.setScale(scale, 0, 0, true);
            }
        }, 200);
    }

    private void showView(View view) {
        contentShown = true;
        setActiveView(view);
    }

    public boolean isContentShown() {
        return contentShown;
    }

    /**
     * Warms the caches without changing what is shown. Gifs and large images are downloaded to the
     * cache file, and onDownloaded ignores them unless they match the current item. Other images
     * are fetched into the ImageLoader cache through an empty target. Null items and videos are
     * skipped.
     */
    public void preload(MediaItem item) {
        if(item == null || item.isVideo()) {
            return;
        }

        Log.d("preload", "preload url:" + item.url);

        if(item.isGif()) {
            DownloadCallback.start(this, item);
        } else {
            fillSize(item);
            if(needsSubsampling(item.w, item.h)) {
                DownloadCallback.start(this, item);
            } else {
                ImageLoader.with(PreviewView.this)
                        .asBitmap().load(item.url).format(DecodeFormat.PREFER_ARGB_8888)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                            }
                        });
            }
        }
    }

    public void pause() {
        videoView.onVideoPause();
        gifView.pausePlayback();
    }

    public void resume() {
        videoView.onVideoResume();
        gifView.resumePlayback();
    }

    /**
     * Clearing item and callback makes in-flight downloads and bitmap loads fail isCurrentItem, so
     * they are dropped. Images already set stay until clearImages.
     */
    public void release() {
        videoView.release();
        gifView.clear();
        largeImageView.recycle();

        item = null;
        callback = null;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        release();
    }

    private boolean isAttached() {
        // Attachment here means having a parent, not window attachment.
        return getParent() != null;
    }

    public void clearImages() {
        release();

        gifView.setImageBitmap(null);
        photoView.setImageBitmap(null);
    }

    /**
     * Tracks one download per url in a static map shared by all PreviewViews. The view is held
     * weakly, so a pending download does not keep it alive.
     */
    static class DownloadCallback implements Downloader.Listener {
        private static final Map<String, DownloadCallback> tasks = new HashMap<>();

        private WeakReference<PreviewView> viewRef;
        private MediaItem item;

        DownloadCallback(PreviewView view, MediaItem item) {
            viewRef = new WeakReference<>(view);
            this.item = item;
        }

        @Override
        public void onProgress(Object tag, int percent) {
            if(viewRef != null && viewRef.get() != null)
                viewRef.get().notifyProgress(item, percent);
        }

        @Override
        public void onComplete(Object tag, boolean succeed) {
            // The task is removed before the success check, so a failed url can be downloaded
            // again by a later start. On success the cache path is written into this task's
            // MediaItem.
            removeTask(item.url);

            if(!succeed) {
                Log.w(TAG, "onDownloadComplete failed!");
                return;
            }

            item.path = cacheFile(item.url).getAbsolutePath();

            if(viewRef != null && viewRef.get() != null)
                viewRef.get().onDownloaded(item);
        }

        static void start(PreviewView view, MediaItem item) {
            // On a cache hit, onDownloaded is called at once, before this method returns.
            File local = cacheFile(item.url);

            if(local.exists()) {
                item.path = local.getAbsolutePath();
                view.onDownloaded(item);
                return;
            }

            DownloadCallback callback = tasks.get(item.url);

            if(callback != null) {
                // A repeat start while the download is running only retargets the view. The task
                // keeps its original MediaItem, which gets the path, and onDownloaded still
                // matches it by url.
                callback.viewRef = new WeakReference<>(view);
                return;
            }

            callback = new DownloadCallback(view, item);
            Downloader.download(item.url, null, local, null, callback);
            tasks.put(item.url, callback);

            // callback progress
            callback.onProgress(null, 0);
        }

        private static void removeTask(String url) {
            tasks.remove(url);
        }
    }

    public static File cacheFile(String url) {
        String path = FilenameUtils.concat(StorageUtil.getDir("Cache", true), cacheFileName(url));
        return new File(path);
    }

    public static String cacheFileName(String url) {
        String name = new HashUtil().hash(url);
        return name + "." + MediaItem.extensionFromUrl(url);
    }

    /**
     * isStale is consulted only when an ordinary bitmap arrives. A true result drops that bitmap.
     */
    public interface LoadCallback {

        void onLoaded(PreviewView previewView);

        void onProgress(PreviewView previewView, int percent);

        boolean isStale(PreviewView previewView);
    }

    /**
     * The first event passed to each method is the copied move that crossed the threshold.
     * Returning false from onDragStart cancels the drag.
     */
    public interface DragListener {
        boolean onDragStart(MotionEvent evDown);
        void onDragMove(MotionEvent evDown, MotionEvent evMove);
        void onDragEnd(MotionEvent evDown, MotionEvent evUp);
    }

    public interface PhotoClickListener{

        void onClick(PreviewView view);
    }
}
