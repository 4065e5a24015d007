// Stand-in for Flutter's io.flutter.view.TextureRegistry (no Flutter engine is served).
package io.flutter.view;

public interface TextureRegistry {
}
