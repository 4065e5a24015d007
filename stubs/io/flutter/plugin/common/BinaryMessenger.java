// Stand-in for Flutter's io.flutter.plugin.common.BinaryMessenger (no Flutter engine is served).
// With no Dart VM behind it, calls travel as MethodCall objects between the native handlers and
// the Dart side that a test or the start command plays (see DartExecutor).
package io.flutter.plugin.common;

public interface BinaryMessenger {

    /** Native side: the handler that answers calls arriving on channel (null removes it). */
    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);

    /** Native side: a call to the Dart side of channel. */
    void sendToDart(String channel, MethodCall call, MethodChannel.Result result);
}
