// Stand-in for Flutter's io.flutter.embedding.android.FlutterView (no Flutter engine is served, and
// it renders): a plain view that, once attached to an engine, reports its first frame at once.
package io.flutter.embedding.android;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.renderer.OnFirstFrameRenderedListener;
import io.flutter.plugin.editing.TextInputPlugin;
import io.flutter.view.AccessibilityBridge;

import java.util.ArrayList;
import java.util.List;

public class FlutterView extends FrameLayout {

    public enum RenderMode {
        surface,
        texture
    }

    private final List<OnFirstFrameRenderedListener> listeners = new ArrayList<>();
    private final AccessibilityBridge accessibilityBridge = new AccessibilityBridge();
    private final TextInputPlugin textInputPlugin = new TextInputPlugin(this);
    private FlutterEngine attachedEngine;

    public FlutterView(Context context, RenderMode renderMode) {
        super(context);
        setBackgroundColor(Color.WHITE);
    }

    public void attachToFlutterEngine(FlutterEngine engine) {
        attachedEngine = engine;
        // Reports the first frame on the next main-loop turn without drawing anything; Flutter
        // calls these listeners only once the engine has rendered a frame.
        post(() -> {
            for (OnFirstFrameRenderedListener listener : new ArrayList<>(listeners)) {
                listener.onFirstFrameRendered();
            }
        });
    }

    public void detachFromFlutterEngine() {
        attachedEngine = null;
    }

    public FlutterEngine getAttachedFlutterEngine() {
        return attachedEngine;
    }

    public void addOnFirstFrameRenderedListener(OnFirstFrameRenderedListener listener) {
        listeners.add(listener);
    }

    public void removeOnFirstFrameRenderedListener(OnFirstFrameRenderedListener listener) {
        listeners.remove(listener);
    }
}
