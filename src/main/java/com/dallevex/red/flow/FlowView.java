/*
 * Plays a Flow into a SurfaceView that it sizes and centres inside itself, drawing each frame with
 * OpenGL ES on a dedicated looper thread. Public calls made on the UI side become messages to
 * RenderHandler, which runs the matching handle method on the render thread, so GL and pipeline
 * state are touched in queue order. Setup runs in this order: setFlow, then a layout pass that
 * builds the SurfaceView, then surfaceCreated starting the thread and creating the EGL context,
 * then surfaceChanged building the FlowPipeline. After that, per-frame callbacks post MSG_FRAME to
 * draw, swap and report position. For video, the pipeline output goes to a Surface backed by a
 * SurfaceTexture, whose frame-available signal is awaited under frameLock before each draw.
 * Listener events are posted back through a handler made on the constructing thread and are
 * skipped once GL state is released.
 */
package com.dallevex.red.flow;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.dallevex.red.flow.export.ExportRenderer;
import com.dallevex.red.gles.EglCore;
import com.dallevex.red.gles.EglSurface;
import com.dallevex.red.gles.FrameListener;
import com.jy.base.engine.TaskEngine;
import com.jy.base.util.Logger;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

public class FlowView extends FrameLayout implements SurfaceTexture.OnFrameAvailableListener,
        SurfaceHolder.Callback, Runnable {

    private static final String TAG = "FlowView";
    private static final boolean DEBUG = true;

    /**
     * Message codes handled by RenderHandler; MSG_FRAME is sent once per drawn frame and is left
     * out of the debug logging.
     */
    private static final int MSG_SET_SURFACE = 1;
    private static final int MSG_SIZE_CHANGED = 2;
    private static final int MSG_QUIT = 3;
    private static final int MSG_FRAME = 4;
    private static final int MSG_PLAY = 5;
    private static final int MSG_PAUSE = 6;
    private static final int MSG_FILTER = 7;
    private static final int MSG_POSITION = 8;
    private static final int MSG_SEEK = 9;
    private static final int MSG_SNAPSHOT = 10;

    /**
     * Created on the render thread to get its Looper, but used from the UI thread.
     */
    private RenderHandler renderHandler;

    /**
     * Dispatches messages on the render thread's Looper to the view's handle methods. It holds the
     * view only weakly, so a message still queued after the view is gone is logged and dropped
     * rather than keeping the view alive.
     */
    static class RenderHandler extends Handler {
        private WeakReference<FlowView> viewRef;

        RenderHandler(FlowView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            FlowView view = viewRef.get();
            if (view == null) {
                Log.w(TAG, "RenderHandler.handleMessage: flow view is null");
                return;
            }

            // Frame messages are excluded because they arrive once per frame.
            if (msg.what != MSG_FRAME)
                Log.d(TAG, "will handle msg:" + msg.what);

            switch (msg.what) {
                case MSG_SET_SURFACE:
                    view.handleSetSurface((Surface) msg.obj);
                    break;
                case MSG_SIZE_CHANGED:
                    view.handleSurfaceChanged(msg.arg1, msg.arg2);
                    break;
                case MSG_QUIT:
                    // Releases GL and pipeline objects first, then quits the loop so run() can
                    // clear the thread flags and return.
                    view.handleStop();
                    Looper.myLooper().quit();
                    break;
                case MSG_FRAME:
                    view.handleDrawFrame((FrameInfo) msg.obj);
                    break;
                case MSG_PLAY:
                    view.handlePlay();
                    break;
                case MSG_PAUSE:
                    view.handlePause();
                    break;
                case MSG_FILTER:
                    view.handleSetFilter((FlowFilter) msg.obj);
                    break;
                case MSG_POSITION:
                    // Both values were narrowed to int when the message was built and are widened
                    // back here.
                    view.handlePlayRange((long) msg.arg1, (long) msg.arg2);
                    break;
                case MSG_SEEK:
                    view.handleSeek(msg.arg1);
                    break;
                case MSG_SNAPSHOT:
                    view.handleSnapshot((SnapshotCallback) msg.obj);
                    break;
            }

            if (msg.what != MSG_FRAME)
                Log.d(TAG, "did handle msg:" + msg.what);
        }
    }

    /**
     * Receives the bitmap on the thread that built the view; it is null when no render thread
     * runs, before a frame has been drawn, or after release.
     */
    public interface SnapshotCallback {
        void onBitmap(Bitmap bitmap);
    }

    /**
     * Per-frame data passed from the pipeline's frame callback to the render thread inside a
     * MSG_FRAME message.
     */
    static class FrameInfo {
        boolean needsUpdate; // whether the frame needs update or not
        long timestampUs; // time stamp in microseconds
        /**
         * Frame index from the pipeline; index 0 triggers onStart in updatePosition.
         */
        int index;
    }

    /**
     * Guards threadRunning, threadReady and renderHandler, and is the monitor startRenderThread
     * waits on until run() has created the handler.
     */
    private final Object lock = new Object();
    private Thread renderThread;
    private boolean threadRunning;
    private boolean threadReady;

    /**
     * Bound to the Looper of the thread that runs the constructor; listener and snapshot callbacks
     * are posted back there.
     */
    private Handler handler;
    private EglCore eglCore;
    private EglSurface eglSurface;

    private SurfaceTexture surfaceTexture;
    private Surface surface;
    private TextureRenderer textureRenderer;

    /**
     * Guards frameAvailable, which onFrameAvailable sets and awaitNewImage clears.
     */
    private final Object frameLock = new Object();
    private boolean frameAvailable; // frame from decoder

    private Flow flow;
    private FlowViewListener listener;

    /**
     * Size chosen for the SurfaceView in setupSurfaceView; captureBitmap reads back this many
     * pixels.
     */
    private Point surfaceSize;
    /**
     * First frame captured after the surface was set up; takeSnapshot hands it out and release
     * clears it.
     */
    private Bitmap frameBitmap;

    private boolean useCropArea;
    /**
     * GL viewport used by draw, in bottom-up coordinates; with a crop area it can start at
     * negative offsets and be larger than the surface.
     */
    private Rect cropRect;

    private FlowPipeline pipeline;

    /**
     * Set once GL state is released; pending listener callbacks check it and are skipped.
     */
    private boolean released;
    /**
     * Requested play state, set by play() and pause() and read on the render thread under this
     * object's monitor.
     */
    private boolean playing;

    private long currentPosition; // current position in milliseconds
    private long lastReportedPosition; // last reported position in milliseconds
    /**
     * Minimum change in milliseconds between two onPositionChanged reports; see updatePosition.
     */
    private long positionInterval = 100; // position interval in milliseconds

    public FlowView(Context context) {
        super(context);
        init();
    }

    public FlowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FlowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FlowView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * The handler is created here so it binds to the constructing thread's Looper; the view stays
     * black until frames are drawn.
     */
    private void init() {
        handler = new Handler();
        getContext().getResources();
        setBackgroundColor(Color.parseColor("#000000"));
    }

    /**
     * Throws for a null or invalid flow. If a render thread is still running from an earlier flow,
     * it is stopped and joined first, so the new flow never shares GL state with the old one. The
     * SurfaceView is built later, on the first layout pass that gives this view a non-zero size.
     */
    public void setFlow(Flow flow) {
        if (flow == null || !flow.isValid()) {
            throw new RuntimeException("invalid flow");
        }

        // stop last flow
        if (isRenderThreadRunning()) {
            Log.w(TAG, "wait for last flow stopped");
            stopLastFlow();
        }

        Log.d(TAG, "will play with flow:" + flow);
        this.flow = flow;
        released = false;
        requestLayout();

        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (FlowView.this.flow == null) {
                    return;
                }

                // on global layout callback can be triggered multiple times
                if (getMeasuredWidth() <= 0 || getMeasuredHeight() <= 0)
                    return;

                // Removed only after a usable size, so passes with zero size leave the listener in
                // place for the next pass.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                setupSurfaceView(getMeasuredWidth(), getMeasuredHeight());
            }
        });
    }

    private void setupSurfaceView(int maxWidth, int maxHeight) {
        // clear old surface view
        if (getChildCount() > 0) {
            removeAllViews();
        }

        // With a crop area in use, the surface is sized to the cropped region rather than the
        // whole frame.
        int frameWidth = flow.size.width;
        int frameHeight = flow.size.height;
        if (useCropArea) {
            if (flow.cropArea != null) {
                frameWidth = flow.cropArea.width();
                frameHeight = flow.cropArea.height();
            }
        }

        // The Point that Logger.fitSize returns for the frame size and these bounds becomes the
        // surface size.
        surfaceSize = Logger.fitSize(frameWidth, frameHeight, maxWidth, maxHeight);
        Log.d(TAG, "setup surface view, max w:" + maxWidth
                + ", h:" + maxHeight + ", surface w:" + surfaceSize.x + ", h:" + surfaceSize.y);

        // RECT has a bottom-up coordinates
        cropRect = new Rect(0, 0, surfaceSize.x, surfaceSize.y);
        if (useCropArea) {
            if (flow.cropArea != null) {
                // The full frame is drawn scaled by the width ratio on both axes and shifted so
                // the crop area fills the surface. The top offset uses size.height minus
                // cropArea.bottom because GL counts y from the bottom. Example: a 1000x1000 frame
                // with crop (200,100,700,600) and a surface 250 wide gives scale 0.5 and a
                // viewport of left -100, top -200, right 400, bottom 300. That draws 500x500, with
                // the crop landing on 0..250 both ways.
                float scale = surfaceSize.x * 1.0f / frameWidth;
                cropRect.left = (int) (-flow.cropArea.left * scale);
                cropRect.top = (int) (-(flow.size.height - flow.cropArea.bottom) * scale);
                cropRect.right = cropRect.left + (int) (flow.size.width * scale);
                cropRect.bottom = cropRect.top + (int) (flow.size.height * scale);
            }
        }

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(surfaceSize.x, surfaceSize.y);
        layoutParams.gravity = Gravity.CENTER;
        SurfaceView surfaceView = new SurfaceView(getContext());
        surfaceView.setLayoutParams(layoutParams);
        // Registering this view as holder callback drives the rest of setup through the surface
        // callbacks below.
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView);

        if (listener != null)
            listener.onSizeChanged(surfaceSize.x, surfaceSize.y);
    }

    public Point getSize() {
        return surfaceSize;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // startRenderThread blocks until renderHandler exists, so the surface message that follows
        // is not lost; a thread already running is reused.
        released = false;
        startRenderThread();
        sendSetSurface(holder.getSurface());
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        sendSurfaceChanged(width, height);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Queues MSG_QUIT, which releases GL state and ends the render loop; it does not wait for
        // the thread to finish.
        sendStop();
    }

    //===============================================================

    void startRenderThread() {
        // Blocks the caller until run() has created renderHandler, so the send methods can use it
        // right after. A second call while the thread runs returns at once.
        synchronized (lock) {
            if (threadRunning) {
                Log.w(TAG, "FlowView thread already running");
                return;
            }

            threadRunning = true;
            renderThread = new Thread(this, "FlowViewThread");
            renderThread.start();

            // Wait for thread to start.
            while (!threadReady) {
                try {
                    // An interrupt is ignored and the wait repeats until the flag is set.
                    lock.wait();
                } catch (InterruptedException ie) { /* not expected */ }
            }
        }
    }

    @Override
    public void run() {
        // The handler is created after Looper.prepare so it binds to this thread's Looper.
        Looper.prepare();
        synchronized (lock) {
            renderHandler = new RenderHandler(this);
            threadReady = true;
            lock.notify();    // signal startRenderThread()
        }

        // Runs until MSG_QUIT calls quit; the flags are then cleared so a later startRenderThread
        // creates a fresh thread.
        Looper.loop();

        if (DEBUG) Log.d(TAG, "FlowView thread exiting");
        synchronized (lock) {
            threadRunning = false;
            threadReady = false;
            renderHandler = null;
        }
    }

    boolean isRenderThreadRunning() {
        synchronized (lock) {
            return threadRunning;
        }
    }

    /**
     * Only a change from paused to playing sends MSG_PLAY; repeated calls do nothing. Without a
     * render thread nothing is sent, but the flag stays set and handleSurfaceChanged resumes
     * playback from it.
     */
    public void play() {
        synchronized (this) {
            if (!playing) {
                playing = true;
                sendPlay();
            }
        }
    }

    private void sendPlay() {
        if (isRenderThreadRunning()) {
            Message message = renderHandler.obtainMessage(MSG_PLAY);
            renderHandler.sendMessage(message);
        }
    }

    private void handlePlay() {
        synchronized (this) {
            // The flag is checked again because pause() may have run after the message was queued.
            if (playing) {
                pipeline.resume();
                pipeline.requestFrame();
                // Passes false here, so listeners hear PLAYING.
                notifyStateChanged(!playing);
            }
        }
    }

    public void pause() {
        synchronized (this) {
            if (playing) {
                playing = false;
                sendPause();
            }
        }
    }

    private void sendPause() {
        if (isRenderThreadRunning()) {
            Message message = renderHandler.obtainMessage(MSG_PAUSE);
            renderHandler.sendMessage(message);
        }
    }

    private void handlePause() {
        synchronized (this) {
            // Rechecked as in handlePlay; pausing also flushes the pipeline and pauses its player,
            // and passes true so listeners hear PAUSED.
            if (!playing) {
                pipeline.pause();
                pipeline.flush();
                pipeline.getPlayer().pause();
                notifyStateChanged(!playing);
            }
        }
    }

    /**
     * Queues the quit message through stopRenderThread and waits for the thread to end, so
     * handleReleaseGl has run before a new flow is set. An interrupt ends the wait early and
     * leaves renderThread set.
     */
    private void stopLastFlow() {
        stopRenderThread();
        try {
            if (renderThread != null) {
                renderThread.join();
                renderThread = null;
            }
        } catch (InterruptedException e) {
        }
    }

    private void stopRenderThread() {
        releaseGl();
    }

    private void sendSetSurface(Surface surface) {
        if (isRenderThreadRunning()) {
            Message message = renderHandler.obtainMessage(MSG_SET_SURFACE);
            message.obj = surface;
            renderHandler.sendMessage(message);
        }
    }

    private void handleSetSurface(Surface surface) {
        // Runs on the render thread: creates the EGL context and a window surface on the
        // SurfaceView's surface, and makes it current so later GL calls on this thread target it.
        eglCore = new EglCore(null, 1);

        // create a window surface, and make it current
        eglSurface = new EglSurface(eglCore, surface, false);
        eglSurface.makeCurrent();
        Log.d(TAG, "display surface created");

        // prepare video texture and surface
        textureRenderer = new TextureRenderer(flow);
        textureRenderer.setRenderConfig(flow.getRenderConfig());
        textureRenderer.setUseExternalTexture(flow.isVideo());

        Log.d(TAG, "textureID=" + textureRenderer.getTextureId());
        // For video, the pipeline output goes to this Surface (see setupPipeline); each image
        // reaches the renderer's texture through the SurfaceTexture, which signals
        // onFrameAvailable.
        if (flow.isVideo()) {
            surfaceTexture = new SurfaceTexture(textureRenderer.getTextureId());
            surfaceTexture.setOnFrameAvailableListener(this);
            this.surface = new Surface(surfaceTexture);
        }
        Log.d(TAG, "setup egl done");
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        synchronized (frameLock) {
            if (frameAvailable)
                Log.w(TAG, "mFrameAvailable already set, frame could be dropped");
            frameAvailable = true;
            frameLock.notifyAll();
        }
    }

    /**
     * Waits at most one 500 ms interval, because the loop breaks after the first wait. The flag is
     * cleared either way, so a frame arriving after a timeout counts for the next call. An
     * interrupt is rethrown unchecked.
     */
    private void awaitNewImage() {
        final int TIMEOUT_MS = 500;
        synchronized (frameLock) {
            while (!frameAvailable) {
                try {
                    frameLock.wait(TIMEOUT_MS);
                    if (!frameAvailable)
                        Log.e(TAG, "surface frame wait timed out, drop frame");
                    break;
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
            frameAvailable = false;
        }
    }

    private void sendSurfaceChanged(int width, int height) {
        if (isRenderThreadRunning()) {
            Message message = renderHandler.obtainMessage(MSG_SIZE_CHANGED);
            message.arg1 = width;
            message.arg2 = height;
            renderHandler.sendMessage(message);
        }
    }

    /**
     * Runs after handleSetSurface, so textureRenderer and surface already exist. The pipeline is
     * built only on the first size change; later ones only resize the renderer.
     */
    private void handleSurfaceChanged(int width, int height) {
        textureRenderer.setViewSize(width, height);
        setupPipeline();

        synchronized (this) {
            if (playing) {
                pipeline.requestFrame();
                pipeline.resume();
            }
            // Reports the current state whether or not playback resumed.
            notifyStateChanged(!playing);
        }

        Log.d(TAG, "surface width:" + width + ", height:" + height);
    }

    private void setupPipeline() {
        if (pipeline == null) {
            // Starts at position 0. The frame listener paces the pipeline: for video it waits for
            // the image, queues a draw on the render thread, and only then requests the next
            // frame.
            pipeline = FlowPipeline.create(flow, 0, new FrameListener() {
                @Override
                public void onFrame(long timestampUs, int index) {
                    super.onFrame(timestampUs, index);

                    if (flow.isVideo()) {
                        awaitNewImage();
                    }

                    FrameInfo info = new FrameInfo();
                    // Only video frames need updateTexImage in draw; other flows skip it.
                    info.needsUpdate = flow.isVideo();
                    info.timestampUs = timestampUs;
                    info.index = index;
                    sendDrawFrame(info);

                    pipeline.requestFrame();
                }
            });
            // surface is non-null only for video, since handleSetSurface creates it only then.
            if (flow.isVideo())
                pipeline.setOutputSurface(surface);
            pipeline.setLooping(true);
            pipeline.start();
        }
    }

    private void sendDrawFrame(FrameInfo frameInfo) {
        if (isRenderThreadRunning()) {
            Message message = renderHandler.obtainMessage(MSG_FRAME);
            message.obj = frameInfo;
            renderHandler.sendMessage(message);
        }
    }

    /**
     * Draws and reports position, then pauses the pipeline if pause() cleared the flag meanwhile.
     */
    private void handleDrawFrame(FrameInfo frameInfo) {
        draw(frameInfo);
        updatePosition(frameInfo);

        synchronized (this) {
            if (!playing)
                pipeline.pause();
        }
    }

    private void draw(FrameInfo frameInfo) {
        if (frameInfo.needsUpdate) {
            textureRenderer.checkGlError("before updateTexImage");
            // Latches the newest image into the texture; this must run on the thread holding the
            // GL context.
            surfaceTexture.updateTexImage();
        }

        GLES20.glViewport(cropRect.left, cropRect.top, cropRect.width(), cropRect.height());
        textureRenderer.draw(surfaceTexture, pipeline.getCurrentFrame(), flow.displayMode);

        // Captured once, before swapBuffers, while the drawn frame is still in the buffer that
        // glReadPixels reads.
        if (frameBitmap == null)
            frameBitmap = captureBitmap(surfaceSize.x, surfaceSize.y);
        eglSurface.swapBuffers();
    }

    private void updatePosition(FrameInfo frameInfo) {
        if (frameInfo.index == 0)
            notifyStart();

        // Example: timestampUs 1,250,000 gives 1250 ms; with a 100 ms interval and 1200 last
        // reported, nothing is sent until 1300. The absolute value lets a jump back, such as 5000
        // to 0, report at once.
        currentPosition = frameInfo.timestampUs / 1000;
        if (Math.abs(currentPosition - lastReportedPosition) >= positionInterval) {
            lastReportedPosition = currentPosition;
            notifyPositionChanged(currentPosition);
        }
    }

    private void sendStop() {
        if (isRenderThreadRunning()) {
            Message message = renderHandler.obtainMessage(MSG_QUIT);
            renderHandler.sendMessage(message);
        }
    }

    private void handleStop() {
        handleReleaseGl();
    }

    /**
     * With a render thread, release runs there through MSG_QUIT; otherwise handleReleaseGl runs on
     * the caller's thread.
     */
    private void releaseGl() {
        if (isRenderThreadRunning()) {
            Message message = renderHandler.obtainMessage(MSG_QUIT);
            renderHandler.sendMessage(message);
        } else {
            handleReleaseGl();
        }
    }

    /**
     * Read by setupSurfaceView, so it takes effect at the next surface setup.
     */
    public void setUseCropArea(boolean useCropArea) {
        this.useCropArea = useCropArea;
    }

    public void setFlowViewListener(FlowViewListener l) {
        this.listener = l;
    }

    /**
     * The released check runs at delivery, so events queued before a release are dropped.
     */
    private void notifyStart() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null && !released)
                    listener.onStart();
            }
        });
    }

    private void notifyPositionChanged(final long pos) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null && !released)
                    listener.onPositionChanged(pos);
            }
        });
    }

    private void notifyStateChanged(final boolean paused) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null && !released)
                    listener.onStateChanged(paused ? FlowViewListener.State.PAUSED : FlowViewListener.State.PLAYING);
            }
        });
    }

    /**
     * Takes effect at the next frame; 0 reports every frame.
     */
    public void setPositionChangedInterval(long interval) {
        this.positionInterval = interval;
    }

    /**
     * Position in ms of the last drawn frame, written on the render thread.
     */
    public long getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Without a render thread the callback gets null at once on the caller's thread; otherwise the
     * request queues behind pending frames and is answered on the constructing thread.
     */
    public void takeSnapshot(SnapshotCallback callback) {
        if (!isRenderThreadRunning()) {
            if (callback != null)
                callback.onBitmap(null);
        } else {
            sendSnapshot(callback);
        }
    }

    private void sendSnapshot(SnapshotCallback callback) {
        if (isRenderThreadRunning()) {
            Message message = renderHandler.obtainMessage(MSG_SNAPSHOT);
            message.obj = callback;
            renderHandler.sendMessage(message);
        }
    }

    /**
     * Hands out the bitmap captured from the first drawn frame, not the latest one.
     */
    private void handleSnapshot(final SnapshotCallback callback) {
        if (callback != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onBitmap(frameBitmap);
                }
            });
        }
    }

    /**
     * Reads RGBA at 4 bytes per pixel, so 640x360 needs 921,600 bytes. GL rows start at the
     * bottom, so the copy is flipped vertically.
     */
    private Bitmap captureBitmap(int targetWidth, int targetHeight) {
        int width = surfaceSize.x;
        int height = surfaceSize.y;

        ByteBuffer buf = ByteBuffer.allocateDirect(width * height * 4);
        buf.order(ByteOrder.LITTLE_ENDIAN);
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buf);
        buf.rewind();

        Bitmap oldBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        oldBitmap.copyPixelsFromBuffer(buf);

        // flip
        Matrix matrix = new Matrix();
        matrix.preScale(1.0f, -1.0f);
        Bitmap newBitmap = Bitmap.createBitmap(oldBitmap, 0, 0, oldBitmap.getWidth(), oldBitmap.getHeight(), matrix, false);
        oldBitmap.recycle();

        // scale
        if (targetWidth != width || targetHeight != height) {
            oldBitmap = newBitmap;
            newBitmap = Bitmap.createScaledBitmap(oldBitmap, targetWidth, targetHeight, false);
            if (newBitmap != oldBitmap)
                oldBitmap.recycle();
        }

        return newBitmap;
    }

    public interface ResultCallback<T> {
        void onResult(T result);
    }

    /**
     * Renders one still per filter on a TaskEngine worker thread, at the size Logger.fitSize gives
     * for the frame and the bounds. The callback runs on that worker once per filter, in list
     * order, and each filter is released after its capture. Throws at once for an invalid flow, a
     * null callback, or a null or empty filter list.
     */
    public static void getBitmaps(final Flow flow, final int width, final int height,
                                  final List<FlowFilter> filters, final ResultCallback<Bitmap> callback) {
        if (flow == null || !flow.isValid())
            throw new RuntimeException("get bitmaps with invalid flow:" + flow);
        if (callback == null)
            throw new RuntimeException("get bitmaps with invalid listener");
        if (filters == null || filters.isEmpty())
            throw new RuntimeException("get bitmaps with invalid listener");

        TaskEngine.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                Point point = Logger.fitSize(flow.size.width, flow.size.height, width, height);
                FrameExporter exporter = new FrameExporter(point.x, point.y);
                TextureRenderer renderer = new TextureRenderer(flow);
                ExportRenderer exportRenderer = new ExportRenderer(flow, 1,
                        new FrameListener() {
                            @Override
                            public void onFrame(long timestampUs, int index) {
                                super.onFrame(timestampUs, index);
                            }
                        });
                exporter.setup(renderer, exportRenderer);

                for (FlowFilter filter : filters) {
                    renderer.setFilter(filter);
                    callback.onResult(exporter.capture());
                    filter.release();
                }

                // Export objects are released only after the whole list is done.
                exportRenderer.release();
                renderer.release();
                exporter.release();
            }
        });
    }

    /**
     * Throws for null. The filter message is queued before the redraw, so the redraw uses it; the
     * redraw's needsUpdate is false, so draw reuses the current texture at the current position.
     */
    public void setFilter(FlowFilter filter) {
        if (filter == null)
            throw new RuntimeException("invalid filter");
        sendSetFilter(filter);

        if (playing || flow.isStatic()) {
            FrameInfo frameInfo = new FrameInfo();
            frameInfo.timestampUs = currentPosition * 1000;
            sendDrawFrame(frameInfo);
        }
    }

    private void sendSetFilter(FlowFilter filter) {
        if (isRenderThreadRunning()) {
            Message message = renderHandler.obtainMessage(MSG_FILTER);
            message.obj = filter;
            renderHandler.sendMessage(message);
        }
    }

    private void handleSetFilter(FlowFilter filter) {
        textureRenderer.setFilter(filter);
    }

    public void setPlayRange(long fromPos, long duration) {
        // Positions are narrowed to int to fit Message arguments, and nothing is sent without a
        // running render thread.
        sendPlayRange(fromPos, duration);
    }

    private void sendPlayRange(long fromPos, long duration) {
        if (isRenderThreadRunning()) {
            Message message = renderHandler.obtainMessage(MSG_POSITION);
            message.arg1 = (int) fromPos;
            message.arg2 = (int) duration;
            renderHandler.sendMessage(message);
        }
    }

    private void handlePlayRange(long fromPos, long duration) {
        pipeline.setPlayRange(fromPos, duration);
    }

    private void sendSeek(long position) {
        if (isRenderThreadRunning()) {
            Message message = renderHandler.obtainMessage(MSG_SEEK);
            message.arg1 = (int) position;
            renderHandler.sendMessage(message);
        }
    }

    private void handleSeek(long position) {
    }

    /**
     * The pipeline is released first so no further frame callbacks reach the objects released
     * after it; the EGL core goes last. Clearing frameBitmap makes snapshots return null until a
     * new frame is drawn.
     */
    private void handleReleaseGl() {
        if (pipeline != null) {
            pipeline.release();
            pipeline = null;
        }
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        if (eglSurface != null) {
            eglSurface.release();
            eglSurface = null;
        }
        if (textureRenderer != null) {
            textureRenderer.release();
            textureRenderer = null;
        }
        if (eglCore != null) {
            eglCore.release();
            eglCore = null;
        }

        playing = false;
        released = true;
        frameBitmap = null;
    }
}
