package com.dallevex.red.flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dallevex.hybrid.flutter.R;
import com.dallevex.hybrid.flutter.channel.HYFlutterChannelManager;
import com.dallevex.hybrid.flutter.channel.HYFlutterMethodChannel;
import com.dallevex.hybrid.flutter.event.BaseFlutterEvent;
import com.dallevex.hybrid.flutter.event.HYFlutterEventCenter;
import com.dallevex.hybrid.flutter.modules.HYFNativeEventCenterModule;
import com.dallevex.red.utils.UserUtils;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** A flutter route opened as the app opens one, and its channel played from the Dart side. */
@RunWith(RobolectricTestRunner.class)
public class FlutterPageTest {

    private RedFlutterActivity activity;
    private HYFlutterMethodChannel channel;

    /** What the Dart side got back for one call. */
    private static class Answer implements MethodChannel.Result {
        Object value;
        String errorCode;
        boolean notImplemented;

        @Override
        public void success(Object result) {
            value = result;
        }

        @Override
        public void error(String code, String message, Object details) {
            errorCode = code;
        }

        @Override
        public void notImplemented() {
            notImplemented = true;
        }
    }

    @Before
    public void openPage() {
        FlutterRouter.openPage("Settings");
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RedFlutterActivity.class.getName(), intent.getComponent().getClassName());
        activity = Robolectric.buildActivity(RedFlutterActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        channel = HYFlutterChannelManager.singleton().getMethodChannel(activity.mFlutterFragment.mEngine);
    }

    private Answer call(String method, Object... args) {
        Answer answer = new Answer();
        channel.mEngine.getDartExecutor().callNative(HYFlutterMethodChannel.CHANNEL_NAME,
                new MethodCall(method, Arrays.asList(args)), answer);
        shadowOf(Looper.getMainLooper()).idle();
        return answer;
    }

    @Test
    public void routeShowsTheFlutterScreenWithItsActionBar() {
        assertNotNull(activity.mFlutterFragment);
        View bar = activity.findViewById(R.id.hy_flutter_action_bar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("Settings", activity.mFlutterFragment.getPageName());
    }

    @Test
    public void nativeModulesAnswerChannelCalls() {
        Answer run = call("DartLifeCycle.runApp");
        assertTrue(run.errorCode == null && !run.notImplemented);
        assertTrue(channel.mEngine.getDartExecutor().getCallsSentToDart()
                .contains(HYFlutterMethodChannel.CHANNEL_NAME + "#LifeCycleModule.willAppear"));

        UserUtils.setUdbId(77L);
        UserUtils.setUserType(-1);
        Answer login = call("HFLLoginModule.isLogined");
        assertEquals(Collections.singletonMap("isLogined", false), login.value);

        Answer user = call("HFLUserModule.getLoginInfo");
        assertEquals("77", ((Map<?, ?>) user.value).get("uid"));

        assertEquals("Hello World From Android", call("SendMessage.sendMessageToDart").value);
        assertTrue(call("NoSuchModule.call").notImplemented);
    }

    public static class CountEvent extends BaseFlutterEvent {
        public CountEvent(HYFlutterEventCenter center) {
            super(center);
        }

        @Override
        public String getEventName() {
            return "count";
        }
    }

    @Test
    public void aNativeEventReachesDartOnlyWhenDartListens() {
        HYFNativeEventCenterModule module = (HYFNativeEventCenterModule) channel.getModule("NativeEventCenter");
        CountEvent event = new CountEvent(module.mFlutterEventCenter);
        HashMap<String, Object> args = new HashMap<>();
        args.put("n", 1);
        String toDart = HYFlutterMethodChannel.CHANNEL_NAME + "#DartEventCenter.postEventToDart";

        event.post(args);
        assertTrue(!channel.mEngine.getDartExecutor().getCallsSentToDart().contains(toDart));

        call("NativeEventCenter.addEventListener", "count");
        event.post(args);
        assertTrue(channel.mEngine.getDartExecutor().getCallsSentToDart().contains(toDart));
    }
}
