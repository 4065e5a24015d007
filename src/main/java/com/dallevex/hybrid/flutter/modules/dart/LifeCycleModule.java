/*
 * Calls into Dart for one page's life cycle. willAppear carries the name and launch properties,
 * and the others carry only the identifier.
 */
package com.dallevex.hybrid.flutter.modules.dart;

import com.dallevex.hybrid.flutter.core.DartModule;

import java.util.HashMap;

/**
 * The Dart side's page life cycle.
 */
public interface LifeCycleModule extends DartModule {

    void willAppear(String pageName, HashMap<String, Object> launchProperties, String identifier);

    void didAppear(String identifier);

    void didDisappear(String identifier);
}
