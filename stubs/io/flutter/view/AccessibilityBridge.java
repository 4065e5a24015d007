// Stand-in for Flutter's io.flutter.view.AccessibilityBridge (no Flutter engine is served).
package io.flutter.view;

public class AccessibilityBridge {
    private boolean released;

    public void release() {
        released = true;
    }

    public boolean isReleased() {
        return released;
    }
}
