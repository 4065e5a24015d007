/*
 * Hosts a Flutter page inside a platform Fragment by binding an engine, fetched by name from
 * HYFlutterEngineManager, to an HYFlutterView and to a method channel from
 * HYFlutterChannelManager. onCreateView restores a saved config if none was given, reuses or
 * re-fetches the engine and channel, registers with the engine, and returns a FrameLayout holding
 * the view plus, in debuggable builds, a dev-info layer. onViewCreated adds lifecycle observers
 * and page-controller registration. onResume and onPause attach and detach the view and notify the
 * channel, and onDestroyView undoes all of this. When the engine's unregister returns true,
 * onDestroyView drops the engine and channel from their managers so the next onCreateView fetches
 * new ones. Activity callbacks are forwarded to the channel's plugin registry or the engine's
 * system channel, and the config collects timing profile marks from creation to first frame.
 */
package com.dallevex.hybrid.flutter.ui;

import android.app.Fragment;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.hybrid.flutter.HYFLog;
import com.dallevex.hybrid.flutter.HYFlutter;
import com.dallevex.hybrid.flutter.HYFlutterConfig;
import com.dallevex.hybrid.flutter.channel.HYFlutterChannelManager;
import com.dallevex.hybrid.flutter.channel.HYFlutterMethodChannel;
import com.dallevex.hybrid.flutter.core.BaseLifecycleFragment;
import com.dallevex.hybrid.flutter.core.IFlutterViewController;
import com.dallevex.hybrid.flutter.dev.DebugOverlayController;
import com.dallevex.hybrid.flutter.dev.FlutterDevInfoFloatingView;
import com.dallevex.hybrid.flutter.engine.HYFlutterEngine;
import com.dallevex.hybrid.flutter.engine.HYFlutterEngineManager;
import com.dallevex.hybrid.flutter.lifecycle.AppLifecycleStateObserver;
import com.dallevex.hybrid.flutter.lifecycle.DartLifecycleObserver;
import com.dallevex.hybrid.flutter.page.invoke.FlutterPageController;
import com.dallevex.hybrid.flutter.page.invoke.PageInvokeArgument;
import com.dallevex.hybrid.flutter.page.invoke.PageInvokeDelegate;
import com.dallevex.hybrid.flutter.utils.FlutterColorHelper;
import com.dallevex.hybrid.flutter.utils.ObservatoryHelper;
import com.dallevex.mtp.api.MTPApi;

import io.flutter.embedding.engine.renderer.OnFirstFrameRenderedListener;

import java.util.HashMap;
import java.util.Map;

/**
 * The fragment expects mConfig to be set through create, or restored from saved state, before
 * onCreateView, which reads mConfig.getEngineName() with no null check.
 */
public class HYFlutterFragment extends BaseLifecycleFragment implements IFlutterViewController {

    public static final String TAG = "HYFlutterFragment";
    /**
     * Bundle key under which onSaveInstanceState stores the Serializable config and from which
     * restoreState reads it back.
     */
    public static final String KEY_SAVED_CONFIG = "key_saved_config";

    public HYFlutterConfig mConfig = null;
    public HYFlutterEngine mEngine = null;
    public HYFlutterView mFlutterView = null;
    public HYFlutterMethodChannel mFlutterMethodChannel = null;
    public PageInvokeDelegate mPageInvokeDelegate = null;
    /**
     * Set when onDestroyView finds unregister true and has removed the engine and channel from
     * their managers. It makes the next onCreateView fetch fresh ones instead of reusing the held
     * references, and is cleared once both are refreshed.
     */
    private boolean mEngineRemoved = false;
    /**
     * The hasReport flag lives in this single listener instance, so the view-appear mark and the
     * report happen once per fragment object. Later first frames, such as after the view is
     * recreated, are ignored.
     */
    public final OnFirstFrameRenderedListener mOnFirstFrameRenderedListener = new OnFirstFrameRenderedListener() {

        private boolean hasReport = false;

        @Override
        public void onFirstFrameRendered() {
            if (hasReport) {
                return;
            }

            if (mConfig != null) {
                mConfig.setProfile("kHFLProfileKeyViewAppear", SystemClock.elapsedRealtime());
            }

            // reportWhiteScreen sends the whole profile, so the view-appear mark has to be set
            // before this call.
            reportWhiteScreen();
            hasReport = true;
        }
    };
    public AppLifecycleStateObserver mAppLifecycleStateObserver = null;
    public DartLifecycleObserver mDartLifecycleObserver = null;
    public DebugOverlayController mDebugOverlayController = null;

    /**
     * The Dart lifecycle observer is added only when the engine is already marked running and a
     * view lifecycle exists. runApp calls this again after marking the engine running, which
     * covers an engine that was not yet running at onViewCreated.
     */
    private void addEngineLifecycleAware() {
        if (mEngine.isRunning()) {
            if (getViewLifecycle() != null) {
                mDartLifecycleObserver = new DartLifecycleObserver(mFlutterMethodChannel, this);
                getViewLifecycle().addObserver(mDartLifecycleObserver);
            }
        }
    }

    private void removeEngineLifecycleAware() {
        if (getViewLifecycle() != null && mDartLifecycleObserver != null) {
            getViewLifecycle().removeObserver(mDartLifecycleObserver);
        }
    }

    /**
     * Paired with removeLifecycleAware in onDestroyView. The app lifecycle observer is bound to
     * the fragment's own lifecycle, while the Dart observer is bound to the view lifecycle.
     */
    private void addLifecycleAware() {
        ObservatoryHelper.start();
        FlutterPageController.addController(this);
        mAppLifecycleStateObserver = new AppLifecycleStateObserver(mEngine);
        getLifecycle().addObserver(mAppLifecycleStateObserver);
    }

    private void removeLifecycleAware() {
        ObservatoryHelper.stop();
        FlutterPageController.removeController(this);
        if (mAppLifecycleStateObserver != null) {
            getLifecycle().removeObserver(mAppLifecycleStateObserver);
        }
    }

    private void addFpsOverlay() {
        DebugOverlayController.addFpsOverlay(getActivity());
    }

    private void removeFpsOverlay() {
        DebugOverlayController.removeFpsOverlay();
    }

    private void reportWhiteScreen() {
        if (mConfig != null) {
            HYFlutter.getFlutterStatisticsReport().reportWhiteScreen(mConfig.getProfile());
        }
    }

    /**
     * Assumes mConfig is set; a fragment with no config throws NullPointerException here.
     */
    @Override
    public String getPageName() {
        return mConfig.getPageName();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        HYFLog.debug(TAG, "onViewCreated:" + getIdentifier());
        addLifecycleAware();
        addEngineLifecycleAware();
        addFpsOverlay();
        // The background comes from the "backgroundColor" route parameter and is skipped when
        // there is no config or no params.
        setReactBackgroundColor(mConfig != null ? mConfig.getParams() : null);
    }

    @SuppressWarnings("all")
    private void setReactBackgroundColor(Map<String, Object> params) {
        View view = getView();
        if (view != null && params != null) {
            // The cast assumes the value, if present, is a String; 0 is passed to safelyParseColor
            // as the fallback.
            view.setBackgroundColor(FlutterColorHelper.safelyParseColor((String)params.get("backgroundColor"), 0));
        }
    }

    /**
     * Acts only when no config was supplied, as when the system recreates the fragment. The
     * restored profile is cleared and the create mark re-stamped, so timings measure this
     * recreation rather than the earlier launch.
     */
    private void restoreState(Bundle savedInstanceState) {
        if (mConfig == null && savedInstanceState != null) {
            if (savedInstanceState.containsKey(KEY_SAVED_CONFIG)) {
                mConfig = (HYFlutterConfig)savedInstanceState.getSerializable(KEY_SAVED_CONFIG);
                //reset timestamp
                if (mConfig != null) {
                    mConfig.resetProfile();
                    mConfig.setProfile("kHFLProfileKeyVCCreate", SystemClock.elapsedRealtime());
                }
            }
        }
    }

    private void saveState(Bundle outState) {
        if (mConfig != null) {
            outState.putSerializable(KEY_SAVED_CONFIG, mConfig);
        }
    }

    /**
     * Stamps the create mark on the caller's config and keeps that same instance, so later profile
     * marks are visible through any other reference to it.
     */
    public static HYFlutterFragment create(@NonNull HYFlutterConfig config) {
        HYFlutterFragment fragment = new HYFlutterFragment();
        config.setProfile("kHFLProfileKeyVCCreate", SystemClock.elapsedRealtime());
        fragment.mConfig = config;
        return fragment;
    }

    public void setPageInvokeDelegate(PageInvokeDelegate delegate) {
        mPageInvokeDelegate = delegate;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        HYFLog.debug(TAG, "onCreateView:" + getIdentifier());
        restoreState(savedInstanceState);
        // The engine is reused across view recreations unless onDestroyView removed it from the
        // manager.
        if (mEngine == null || mEngineRemoved) {
            mEngine = HYFlutterEngineManager.singleton().getFlutterEngine(getActivity(), mConfig.getEngineName());
        }
        // A true result from register is logged as this view being the engine's first.
        if (mEngine.register()) {
            HYFLog.debug(TAG, "register to the first view");
        }
        if (mFlutterMethodChannel == null || mEngineRemoved) {
            mFlutterMethodChannel = HYFlutterChannelManager.singleton().getMethodChannel(mEngine);
        }
        // Cleared only after both the engine and channel checks above have read it.
        mEngineRemoved = false;

        FrameLayout layout = new FrameLayout(inflater.getContext());
        // A new view is built each time because onDestroyView destroyed the previous one.
        mFlutterView = createFlutterView(mEngine);
        layout.addView(mFlutterView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT));
        mFlutterView.addOnFirstFrameRenderedListener(mOnFirstFrameRenderedListener);

        // The dev-info layer is added after the Flutter view so it draws on top of it.
        createDevInfo(layout);
        return layout;
    }

    public HYFlutterView createFlutterView(@NonNull HYFlutterEngine engine) {
        HYFLog.info(TAG, "createFlutterView with engine [%s]", engine.getEngineName());
        return new HYFlutterView(getActivity(), engine, HYFlutter.getRenderingProgressCoverCreator());
    }

    @Override
    public void onResume() {
        super.onResume();
        HYFLog.debug(TAG, "onResume:" + getIdentifier());
        // The inner FlutterView is attached to the engine only between onResume and onPause. The
        // channel is told of the resume after the attach, and of the pause before the detach.
        mFlutterView.onAttach();
        mFlutterMethodChannel.onHostResume(this);
    }

    @Override
    public void onPause() {
        HYFLog.debug(TAG, "onPause:" + getIdentifier());
        super.onPause();
        mFlutterMethodChannel.onHostPause(this);
        mFlutterView.onDetach();
    }

    @Override
    public void onStop() {
        HYFLog.debug(TAG, "onStop:" + getIdentifier());
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        HYFLog.debug(TAG, "onDestroyView:" + getIdentifier());
        // The listener is removed and the view destroyed before super.onDestroyView, while the
        // view is still held.
        mFlutterView.removeOnFirstFrameRenderedListener(mOnFirstFrameRenderedListener);
        mFlutterView.destroy();
        super.onDestroyView();
        removeFpsOverlay();
        removeEngineLifecycleAware();
        removeLifecycleAware();
        // A true result from unregister is logged as the last view. The channel and engine are
        // then removed from their managers, and the flag makes a later onCreateView fetch new
        // ones.
        if (mEngine.unregister()) {
            HYFLog.debug(TAG, "unregister from the last view");
            HYFlutterChannelManager.singleton().removeMethodChannel(mEngine);
            HYFlutterEngineManager.singleton().removeFlutterEngine(mEngine.getEngineName());
            mEngineRemoved = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        HYFLog.debug(TAG, "onDestroy:" + getIdentifier());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        HYFLog.debug(TAG, "onSaveInstanceState");
        saveState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        HYFLog.debug(TAG, "onStart:" + getIdentifier());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        HYFLog.debug(TAG, "onRequestPermissionsResult req=%d", requestCode);
        // This and the following forwarders assume onCreateView has run, so the channel is not
        // null.
        mFlutterMethodChannel.getPluginRegistry().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        HYFLog.debug(TAG, "onActivityResult,req=%d,res=%d", requestCode, resultCode);
        mFlutterMethodChannel.getPluginRegistry().onActivityResult(requestCode, resultCode, data);
    }

    public void onNewIntent(Intent intent) {
        HYFLog.debug(TAG, "onNewIntent");
        mFlutterMethodChannel.getPluginRegistry().onNewIntent(intent);
    }

    public void onUserLeaveHint() {
        HYFLog.debug(TAG, "onUserLeaveHint");
        mFlutterMethodChannel.getPluginRegistry().onUserLeaveHint();
    }

    public void onBackPressed() {
        HYFLog.debug(TAG, "onBackPressed");
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        HYFLog.debug(TAG, "onLowMemory");
        mEngine.getSystemChannel().sendMemoryPressureWarning();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        HYFLog.debug(TAG, "onTrimMemory level=%d", level);
        // Only TRIM_MEMORY_RUNNING_LOW sends a memory pressure warning here, and other levels are
        // just logged; onLowMemory always sends one.
        if (level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW) {
            mEngine.getSystemChannel().sendMemoryPressureWarning();
        }
    }

    @Override
    public String getIdentifier() {
        // The identifier is this object's toString(); it tags the log lines and appears in the
        // launch properties.
        return toString();
    }

    /**
     * Bundles the test-environment flag, identifier and route parameters; mConfig must be set.
     */
    @Override
    public HashMap<String, Object> getLaunchProperties() {
        final HashMap<String, Object> props = new HashMap<>();
        props.put("isTestEnv", MTPApi.ENVVAR.isTestEnv());
        props.put("identifier", getIdentifier());
        props.put("routerParams", mConfig.getParams());
        return props;
    }

    @Override
    public Fragment getCurrentFragment() {
        return this;
    }

    @Override
    public HYFlutterConfig getConfig() {
        return mConfig;
    }

    /**
     * Marks the engine running and then adds the Dart lifecycle observer, which
     * addEngineLifecycleAware skips while the engine is not running.
     */
    @Override
    public void runApp() {
        if (mEngine != null) {
            mEngine.markRunning(true);
        }
        addEngineLifecycleAware();
    }

    @Override
    public void invoke(PageInvokeArgument arg) {
        // The delegate gets the first chance; when it returns true the call stops, otherwise
        // FlutterPageController.invokeMethod is tried.
        if (mPageInvokeDelegate != null && mPageInvokeDelegate.invoke(arg)) {
            HYFLog.debug(TAG, "invoke by mPageInvokeDelegate %s", arg.toString());
            return;
        }
        if (FlutterPageController.invokeMethod(this, arg)){
            HYFLog.debug(TAG, "invoke by fragment %s", arg.toString());
        }
    }

    /**
     * Only in debuggable environments. The floating view's Getter calls generateDevInfo each time
     * it is asked, so the text reflects the current config and profile.
     */
    private void createDevInfo(FrameLayout container) {
        if (!MTPApi.ENVVAR.isDebuggable()) {
            return;
        }

        FrameLayout layout = new FrameLayout(container.getContext());
        FlutterDevInfoFloatingView.create(layout, new FlutterDevInfoFloatingView.Getter() {
            @Override
            public String getInfo() {
                return generateDevInfo();
            }
        });
        container.addView(layout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT));
    }

    private String generateDevInfo() {
        return generatedProfileInfo();
    }

    /**
     * Each field prints "null" when there is no config.
     */
    private String generatedProfileInfo() {
        return "pageName=" + (mConfig == null ? "null" : mConfig.getPageName()) +
                "\nengineName=" + (mConfig == null ? "null" : mConfig.getEngineName()) +
                "\ntitle=" + (mConfig == null ? "null" : mConfig.getTitle()) +
                "\nparams=\n" + (mConfig == null ? "null" : mConfig.getParams()) +
                "\nprofile=\n" + (mConfig == null ? "null" : mConfig.printProfile()) + "\n";
    }
}
