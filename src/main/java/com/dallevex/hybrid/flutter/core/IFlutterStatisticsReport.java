package com.dallevex.hybrid.flutter.core;

import com.dallevex.hybrid.flutter.FlutterWhiteScreenEntry;

/**
 * Reports how long a Flutter page took to show its first frame.
 */
public interface IFlutterStatisticsReport {

    void reportWhiteScreen(FlutterWhiteScreenEntry entry);
}
