/*
 * Gives plugins a registrar tied to a shared FlutterEngine and to the module handler instead of to
 * a FlutterView. registrarFor wraps the registrar the superclass makes for each plugin key. The
 * wrapper passes listener, asset, context, platform view and publish calls to that registrar. It
 * answers messenger() with the engine's Dart executor, textures() with the engine's renderer and
 * activity() with the activity of the handler's current fragment, while view() throws.
 */
package com.dallevex.hybrid.flutter.plugins;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.dallevex.hybrid.flutter.core.IFlutterModuleHandler;

import io.flutter.app.FlutterPluginRegistry;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.PluginRegistry;
import io.flutter.plugin.platform.PlatformViewRegistry;
import io.flutter.view.FlutterView;
import io.flutter.view.TextureRegistry;

/**
 * The superclass is built from the engine and context; the engine and handler are also kept here
 * so every registrar handed out can reach them.
 */
public class HYFlutterPluginRegistry extends FlutterPluginRegistry {
    @NonNull
    public final FlutterEngine mEngine;
    @NonNull
    public final IFlutterModuleHandler mModuleHandler;

    public HYFlutterPluginRegistry(@NonNull final FlutterEngine flutterEngine, @NonNull final Context context,
                                   @NonNull final IFlutterModuleHandler handler) {
        super(flutterEngine, context);
        mEngine = flutterEngine;
        mModuleHandler = handler;
    }

    @Override
    public Registrar registrarFor(String pluginKey) {
        // Each call builds a new wrapper around the superclass registrar for the key, so listeners
        // added through the wrapper still end up on the superclass registrar.
        return new Registrar(mEngine, mModuleHandler, super.registrarFor(pluginKey));
    }

    private static class Registrar implements PluginRegistry.Registrar {
        @NonNull
        public final FlutterEngine mEngine;
        @NonNull
        public final IFlutterModuleHandler mModuleHandler;
        @NonNull
        public final PluginRegistry.Registrar mRegistrar;

        public Registrar(@NonNull FlutterEngine flutterEngine, @NonNull IFlutterModuleHandler mModuleHandler, @NonNull PluginRegistry.Registrar registrar) {
            mEngine = flutterEngine;
            this.mModuleHandler = mModuleHandler;
            mRegistrar = registrar;
        }

        @Override
        public Context activeContext() {
            return mRegistrar.activeContext();
        }

        @Override
        public Activity activity() {
            // The activity is looked up on every call, not stored, so a plugin may get a different
            // activity as the current fragment changes. It gets null when there is no view
            // controller or no current fragment.
            if (mModuleHandler.getViewController() == null) {
                return null;
            }
            if (mModuleHandler.getViewController().getCurrentFragment() == null) {
                return null;
            }
            return mModuleHandler.getViewController().getCurrentFragment().getActivity();
        }

        @Override
        public PluginRegistry.Registrar addActivityResultListener(PluginRegistry.ActivityResultListener listener) {
            return mRegistrar.addActivityResultListener(listener);
        }

        @Override
        public PluginRegistry.Registrar addNewIntentListener(PluginRegistry.NewIntentListener listener) {
            return mRegistrar.addNewIntentListener(listener);
        }

        @Override
        public PluginRegistry.Registrar addRequestPermissionsResultListener(PluginRegistry.RequestPermissionsResultListener listener) {
            return mRegistrar.addRequestPermissionsResultListener(listener);
        }

        @Override
        public PluginRegistry.Registrar addUserLeaveHintListener(PluginRegistry.UserLeaveHintListener listener) {
            return mRegistrar.addUserLeaveHintListener(listener);
        }

        @Override
        public PluginRegistry.Registrar addViewDestroyListener(PluginRegistry.ViewDestroyListener listener) {
            return mRegistrar.addViewDestroyListener(listener);
        }

        @Override
        public Context context() {
            return mRegistrar.context();
        }

        @Override
        public String lookupKeyForAsset(String asset) {
            return mRegistrar.lookupKeyForAsset(asset);
        }

        @Override
        public BinaryMessenger messenger() {
            // Messages go through the engine's Dart executor rather than the messenger of the
            // registrar the superclass made.
            return mEngine.getDartExecutor();
        }

        @Override
        public PlatformViewRegistry platformViewRegistry() {
            return mRegistrar.platformViewRegistry();
        }

        @Override
        public PluginRegistry.Registrar publish(Object value) {
            return mRegistrar.publish(value);
        }

        @Override
        public TextureRegistry textures() {
            return mEngine.getRenderer();
        }

        @Override
        public FlutterView view() {
            // Always throws, so any plugin that calls view() fails with this RuntimeException.
            throw new RuntimeException("should not used");
        }

        @Override
        public String lookupKeyForAsset(String asset, String packageName) {
            return mRegistrar.lookupKeyForAsset(asset, packageName);
        }
    }
}
