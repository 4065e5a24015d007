// Stand-in for Flutter's io.flutter.embedding.engine.renderer.FlutterRenderer (no Flutter engine is
// served, and a renderer is not rebuilt): it draws nothing.
package io.flutter.embedding.engine.renderer;

import io.flutter.view.TextureRegistry;

public class FlutterRenderer implements TextureRegistry {
}
