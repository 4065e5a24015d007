/*
 * Pages that host a Flutter route implement this. HYFPageInvokingModule forwards Dart's page calls
 * to invoke, and DartLifecycleObserver reads getIdentifier to name the page to Dart.
 */
package com.dallevex.hybrid.flutter.core;

import android.app.Fragment;

import com.dallevex.hybrid.flutter.HYFlutterConfig;
import com.dallevex.hybrid.flutter.page.invoke.PageInvokeArgument;

import java.util.HashMap;

/**
 * A page that shows a Flutter route.
 */
public interface IFlutterViewController {

    String getPageName();

    String getIdentifier();

    HashMap<String, Object> getLaunchProperties();

    Fragment getCurrentFragment();

    HYFlutterConfig getConfig();

    void runApp();

    void invoke(PageInvokeArgument arg);
}
