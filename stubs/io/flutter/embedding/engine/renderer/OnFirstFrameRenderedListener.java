// Stand-in for Flutter's io.flutter.embedding.engine.renderer.OnFirstFrameRenderedListener (no
// Flutter engine is served).
package io.flutter.embedding.engine.renderer;

public interface OnFirstFrameRenderedListener {
    void onFirstFrameRendered();
}
