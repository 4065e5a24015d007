package com.dallevex.hybrid.flutter.oak;

/**
 * The app's log for the Flutter SDK; tag is an android.util.Log priority.
 */
public interface LogHandler {
    void log(int tag, String log);
}
