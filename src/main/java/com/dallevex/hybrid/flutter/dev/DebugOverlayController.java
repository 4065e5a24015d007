/*
 * Adds and removes one frame-rate view on an activity's window decor, and adds it only when the
 * environment reports a debuggable build. A weak static reference remembers the current overlay,
 * so a later add or remove can take it off.
 */
package com.dallevex.hybrid.flutter.dev;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dallevex.hybrid.flutter.R;
import com.dallevex.mtp.api.MTPApi;

import java.lang.ref.WeakReference;

/**
 * In debuggable builds, the frame-rate overlay over the Flutter page shown.
 */
public class DebugOverlayController {

    public static WeakReference<View> sFpsOverlay;

    public static void addFpsOverlay(Activity activity) {
        if (activity == null || !MTPApi.ENVVAR.isDebuggable()) {
            return;
        }
        // Removing any earlier overlay first means one from a previous activity is not left
        // behind.
        removeFpsOverlay();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View overlay = LayoutInflater.from(activity).inflate(R.layout.fps_view, decor, false);
        decor.addView(overlay);
        sFpsOverlay = new WeakReference<>(overlay);
    }

    public static void removeFpsOverlay() {
        View overlay = sFpsOverlay == null ? null : sFpsOverlay.get();
        if (overlay != null && overlay.getParent() instanceof ViewGroup) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
        sFpsOverlay = null;
    }
}
