package com.dallevex.hybrid.flutter.core;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * The app's own native modules, created for each engine beside the core ones.
 */
public interface IFlutterModuleRegistry {

    @Nullable
    List<Class<? extends BaseFlutterNativeModule>> modules();
}
