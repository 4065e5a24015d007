package com.dallevex.hybrid.flutter.plugins;

import io.flutter.plugin.common.PluginRegistry;

/**
 * Registers the app's Flutter plugins on each engine.
 */
public interface IFlutterPluginRegistry {
    void registerWith(PluginRegistry pluginRegistry);
}
