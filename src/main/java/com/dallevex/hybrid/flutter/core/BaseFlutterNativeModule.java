package com.dallevex.hybrid.flutter.core;

/**
 * A native module that Dart calls by its name: each of its @FlutterMethod methods answers one call.
 * The channel creates it, hands it the module handler, then calls onCreate; onDestroy when the
 * engine goes.
 */
public abstract class BaseFlutterNativeModule {

    public IFlutterModuleHandler mModuleHandler;

    public abstract String getName();

    public void setModuleHandler(IFlutterModuleHandler moduleHandler) {
        mModuleHandler = moduleHandler;
    }

    public IFlutterModuleHandler getModuleHandler() {
        return mModuleHandler;
    }

    /**
     * The page now shown on this module's engine, or null.
     */
    public IFlutterViewController getViewController() {
        return mModuleHandler == null ? null : mModuleHandler.getViewController();
    }

    public void onCreate() {
    }

    public void onDestroy() {
    }
}
