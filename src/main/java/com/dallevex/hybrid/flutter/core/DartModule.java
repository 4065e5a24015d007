package com.dallevex.hybrid.flutter.core;

/**
 * A module on the Dart side. Native code calls it through IFlutterModuleHandler.getDartModule: each
 * method call goes to Dart as "simple interface name.method" with the arguments as a list.
 */
public interface DartModule {
}
