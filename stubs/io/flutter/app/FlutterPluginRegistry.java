// Stand-in for Flutter's io.flutter.app.FlutterPluginRegistry (no Flutter engine is served): hands
// out a registrar per plugin and passes the host's results and intents to what plugins added.
package io.flutter.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.PluginRegistry;
import io.flutter.plugin.platform.PlatformViewRegistry;
import io.flutter.view.FlutterMain;
import io.flutter.view.FlutterView;
import io.flutter.view.TextureRegistry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stub-only difference: unlike Flutter's registry, the plugins' view-destroy listeners are dropped
 * and two registrar calls always return null.
 */
public class FlutterPluginRegistry implements PluginRegistry {
    private final FlutterEngine engine;
    private final Context context;
    private final Map<String, Object> published = new LinkedHashMap<>();
    private final List<RequestPermissionsResultListener> permissionListeners = new ArrayList<>();
    private final List<ActivityResultListener> activityResultListeners = new ArrayList<>();
    private final List<NewIntentListener> newIntentListeners = new ArrayList<>();
    private final List<UserLeaveHintListener> userLeaveHintListeners = new ArrayList<>();

    public FlutterPluginRegistry(FlutterEngine engine, Context context) {
        this.engine = engine;
        this.context = context;
    }

    @Override
    public Registrar registrarFor(String pluginKey) {
        if (published.containsKey(pluginKey)) {
            throw new IllegalStateException("Plugin key " + pluginKey + " is already in use");
        }
        published.put(pluginKey, null);
        return new RegistrarImpl(pluginKey);
    }

    public boolean hasPlugin(String key) {
        return published.containsKey(key);
    }

    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (RequestPermissionsResultListener listener : permissionListeners) {
            if (listener.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
                return true;
            }
        }
        return false;
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        for (ActivityResultListener listener : activityResultListeners) {
            if (listener.onActivityResult(requestCode, resultCode, data)) {
                return true;
            }
        }
        return false;
    }

    public boolean onNewIntent(Intent intent) {
        for (NewIntentListener listener : newIntentListeners) {
            if (listener.onNewIntent(intent)) {
                return true;
            }
        }
        return false;
    }

    public void onUserLeaveHint() {
        for (UserLeaveHintListener listener : userLeaveHintListeners) {
            listener.onUserLeaveHint();
        }
    }

    private class RegistrarImpl implements Registrar {
        private final String pluginKey;

        RegistrarImpl(String pluginKey) {
            this.pluginKey = pluginKey;
        }

        @Override
        public Activity activity() {
            // Flutter returns the activity the registry is attached to; this stub returns the
            // context only when it is itself an Activity, else null.
            return context instanceof Activity ? (Activity) context : null;
        }

        @Override
        public Context context() {
            return context;
        }

        @Override
        public Context activeContext() {
            return context;
        }

        @Override
        public BinaryMessenger messenger() {
            return engine.getDartExecutor();
        }

        @Override
        public TextureRegistry textures() {
            return engine.getRenderer();
        }

        @Override
        public PlatformViewRegistry platformViewRegistry() {
            // Always null in this stub, unlike Flutter, whose registrar returns the registry of
            // its platform views controller.
            return null;
        }

        @Override
        public FlutterView view() {
            // Always null in this stub; Flutter returns the FlutterView the registry is attached
            // to.
            return null;
        }

        @Override
        public String lookupKeyForAsset(String asset) {
            return FlutterMain.getLookupKeyForAsset(asset);
        }

        @Override
        public String lookupKeyForAsset(String asset, String packageName) {
            return FlutterMain.getLookupKeyForAsset("packages/" + packageName + "/" + asset);
        }

        @Override
        public Registrar publish(Object value) {
            published.put(pluginKey, value);
            return this;
        }

        @Override
        public Registrar addRequestPermissionsResultListener(RequestPermissionsResultListener listener) {
            permissionListeners.add(listener);
            return this;
        }

        @Override
        public Registrar addActivityResultListener(ActivityResultListener listener) {
            activityResultListeners.add(listener);
            return this;
        }

        @Override
        public Registrar addNewIntentListener(NewIntentListener listener) {
            newIntentListeners.add(listener);
            return this;
        }

        @Override
        public Registrar addUserLeaveHintListener(UserLeaveHintListener listener) {
            userLeaveHintListeners.add(listener);
            return this;
        }

        @Override
        public Registrar addViewDestroyListener(ViewDestroyListener listener) {
            // The listener is dropped, so it is never called; Flutter keeps it and calls it when
            // the view is destroyed.
            return this;
        }
    }
}
