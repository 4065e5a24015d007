// Stand-in for Flutter's io.flutter.plugin.platform.PlatformViewRegistry (no Flutter engine is
// served): no platform views are embedded without a renderer.
package io.flutter.plugin.platform;

public interface PlatformViewRegistry {
}
