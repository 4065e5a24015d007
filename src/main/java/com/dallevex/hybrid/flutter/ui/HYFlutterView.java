/*
 * Wraps an embedding FlutterView in texture render mode with a cover view that stays on top until
 * the first frame renders. The constructor builds the FlutterView and stacks above it the cover
 * from the supplied creator, or a default white progress panel. It then starts the engine with the
 * hosting Activity. onAttach and onDetach connect and disconnect the inner view from the engine
 * together with the cover-removal listener, and destroy releases internal references held by the
 * FlutterView before removing it.
 */
package com.dallevex.hybrid.flutter.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dallevex.hybrid.flutter.HYFLog;
import com.dallevex.hybrid.flutter.engine.HYFlutterEngine;

import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.engine.renderer.OnFirstFrameRenderedListener;
import io.flutter.plugin.editing.TextInputPlugin;
import io.flutter.view.AccessibilityBridge;

import java.lang.reflect.Field;

/**
 * The lint check is suppressed because the only constructor takes an engine and is meant to be
 * called from code, not from layout inflation.
 */
@SuppressLint("ViewConstructor")
public class HYFlutterView extends FrameLayout {

    public static final String TAG = "HYFlutterView";

    public interface RenderingProgressCoverCreator {

        View createRenderingProgressCover(Context context);
    }

    public HYFlutterEngine mEngine;
    public RenderingProgressCoverCreator mRenderingProgressCoverCreator;
    public View mRenderingProgressCover;
    public FlutterView mFlutterView;
    /**
     * Removes the cover from its parent on the first frame; the parent check turns later calls,
     * after the cover is gone, into no-ops.
     */
    public final OnFirstFrameRenderedListener mOnFirstFrameRenderedListener = new OnFirstFrameRenderedListener() {
        @Override
        public void onFirstFrameRendered() {
            HYFLog.debug(TAG, "onFirstFrameRendered");
            if (mRenderingProgressCover != null && mRenderingProgressCover.getParent() != null) {
                ViewGroup parent = (ViewGroup)mRenderingProgressCover.getParent();
                parent.removeView(mRenderingProgressCover);
            }
        }
    };

    /**
     * The context must be an Activity, since init casts it for runFlutter and would otherwise
     * throw ClassCastException.
     */
    public HYFlutterView(@NonNull Context context, 
                         @NonNull HYFlutterEngine engine, 
                         RenderingProgressCoverCreator coverCreator) {

        super(context);
        mEngine = engine;
        mRenderingProgressCoverCreator = coverCreator;
        init();
    }

    private void init() {
        if (mFlutterView == null) {
            mFlutterView = new FlutterView(getContext(), FlutterView.RenderMode.texture);
        }
        // The FlutterView is added first so the cover added next sits above it.
        addView(mFlutterView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        if (mRenderingProgressCoverCreator != null) {
            mRenderingProgressCover = mRenderingProgressCoverCreator.createRenderingProgressCover(getContext());
        } else {
            mRenderingProgressCover = createRenderingProgressCover();
        }
        if (mRenderingProgressCover != null) {
            addView(mRenderingProgressCover, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        // runFlutter runs here during construction, before the view is attached to the engine in
        // onAttach.
        mEngine.runFlutter((Activity)getContext());
    }

    public View createRenderingProgressCover() {
        FrameLayout layout = new FrameLayout(getContext());
        layout.setBackgroundColor(Color.WHITE);
        
        LinearLayout ll = new LinearLayout(getContext());
        ll.setOrientation(LinearLayout.VERTICAL);
        FrameLayout.LayoutParams llp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        llp.gravity = Gravity.CENTER;
        layout.addView(ll, llp);

        ProgressBar progressBar = new ProgressBar(getContext());
        LinearLayout.LayoutParams pgp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        pgp.gravity =  Gravity.CENTER_HORIZONTAL;
        ll.addView(progressBar, pgp);

        TextView text = new TextView(getContext());
        LinearLayout.LayoutParams tlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tlp.gravity = Gravity.CENTER_HORIZONTAL;
        text.setText("Frame Rendering...");
        ll.addView(text, tlp);
        return layout;
    }

    /**
     * Attaching and adding the cover listener go together, so the cover is removed on the first
     * frame after an attach; onDetach removes the listener again.
     */
    public void onAttach() {
        if (mFlutterView != null) {
            mFlutterView.attachToFlutterEngine(mEngine);
            mFlutterView.addOnFirstFrameRenderedListener(mOnFirstFrameRenderedListener);
        }
    }

    public void onDetach() {
        if (mFlutterView != null) {
            mFlutterView.detachFromFlutterEngine();
            mFlutterView.removeOnFirstFrameRenderedListener(mOnFirstFrameRenderedListener);
        }
    }

    /**
     * destroy does not detach from the engine; HYFlutterFragment calls onDetach in onPause before
     * onDestroyView reaches here.
     */
    public void destroy() {
        fixMemoryLeak();
        removeView(mFlutterView);
    }

    /**
     * Listeners go on the inner FlutterView, so callers are told of the same first frame that
     * removes the cover.
     */
    public void addOnFirstFrameRenderedListener(OnFirstFrameRenderedListener listener) {
        mFlutterView.addOnFirstFrameRenderedListener(listener);
    }

    public void removeOnFirstFrameRenderedListener(OnFirstFrameRenderedListener listener) {
        mFlutterView.removeOnFirstFrameRenderedListener(listener);
    }

    /**
     * Reads private fields of the embedding classes by name through reflection. It releases the
     * view's AccessibilityBridge and sets the TextInputPlugin's mView field to null. Each step has
     * its own try block, so a missing field, a null value or a failed cast only logs and the other
     * step still runs.
     */
    private void fixMemoryLeak() {
        if (mFlutterView != null) {
            try {
                Field accessibilityBridgeField = FlutterView.class.getDeclaredField("accessibilityBridge");
                accessibilityBridgeField.setAccessible(true);
                AccessibilityBridge accessibilityBridge = (AccessibilityBridge)accessibilityBridgeField.get(mFlutterView);
                accessibilityBridge.release();
            } catch (Exception e) {
                HYFLog.error(TAG, "accessibilityBridge.release %s", e);
            }
            try {
                Field textInputPluginField = FlutterView.class.getDeclaredField("textInputPlugin");
                textInputPluginField.setAccessible(true);
                TextInputPlugin textInputPlugin = (TextInputPlugin)textInputPluginField.get(mFlutterView);
                Field viewField = TextInputPlugin.class.getDeclaredField("mView");
                viewField.setAccessible(true);
                viewField.set(textInputPlugin, null);
            } catch (Exception e) {
                HYFLog.error(TAG, "textInputPlugin.release %s", e);
            }
        }
    }
}
