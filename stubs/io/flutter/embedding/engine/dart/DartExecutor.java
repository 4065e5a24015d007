// Stand-in for Flutter's io.flutter.embedding.engine.dart.DartExecutor (no Dart VM is served).
// It is the messenger of an engine: native handlers register per channel; what Dart would do is
// played by whoever drives the stand-in (a test or the start command) through callNative, and a
// DartSide set per channel answers the calls that native code sends to Dart.
package io.flutter.embedding.engine.dart;

import android.os.Handler;
import android.os.Looper;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DartExecutor implements BinaryMessenger {

    /** What the Dart side does with a call from native code. */
    public interface DartSide {
        void onCallFromNative(MethodCall call, MethodChannel.Result result);
    }

    private final Map<String, MethodChannel.MethodCallHandler> nativeHandlers = new ConcurrentHashMap<>();
    private final Map<String, DartSide> dartSides = new ConcurrentHashMap<>();
    private final List<String> sentToDart = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            nativeHandlers.remove(channel);
        } else {
            nativeHandlers.put(channel, handler);
        }
    }

    @Override
    public void sendToDart(String channel, MethodCall call, MethodChannel.Result result) {
        synchronized (sentToDart) {
            sentToDart.add(channel + "#" + call.method);
        }
        DartSide side = dartSides.get(channel);
        if (side != null) {
            side.onCallFromNative(call, result);
        } else if (result != null) {
            result.notImplemented();
        }
    }

    /** Plays Dart: sends call to the native handler of channel, on the main thread. */
    public void callNative(String channel, MethodCall call, MethodChannel.Result result) {
        Runnable deliver = () -> {
            MethodChannel.MethodCallHandler handler = nativeHandlers.get(channel);
            if (handler == null) {
                result.notImplemented();
            } else {
                handler.onMethodCall(call, result);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver.run();
        } else {
            mainHandler.post(deliver);
        }
    }

    public void setDartSide(String channel, DartSide side) {
        if (side == null) {
            dartSides.remove(channel);
        } else {
            dartSides.put(channel, side);
        }
    }

    /** The calls native code has sent to Dart so far, as "channel#method". */
    public List<String> getCallsSentToDart() {
        synchronized (sentToDart) {
            return new ArrayList<>(sentToDart);
        }
    }
}
