package com.dallevex.hybrid.flutter.core;

/**
 * What a native module reaches of its engine: the page shown and the Dart side's modules.
 */
public interface IFlutterModuleHandler {

    IFlutterViewController getViewController();

    <T extends DartModule> T getDartModule(Class<T> cls);
}
