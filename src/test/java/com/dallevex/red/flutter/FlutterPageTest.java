/*
 * Exercises the app's flutter integration. Before each test FlutterRouter opens the Settings page,
 * the started RedFlutterActivity is set up, and the method channel of its fragment's engine is
 * fetched. call() hands a MethodCall to that channel through the engine's DartExecutor, as Dart
 * would, idles the main looper and returns an Answer recording success, error or not-implemented.
 * Calls that finish on other threads are waited for with await. Two local servers, one for data
 * requests and one for statistics, start once for the class, and their URLs go into system
 * properties before any page opens.
 */
package com.dallevex.red.flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.brisaria.share.HYShareHelper;
import com.dallevex.hybrid.flutter.HYFlutter;
import com.dallevex.hybrid.flutter.R;
import com.dallevex.hybrid.flutter.channel.HYFlutterChannelManager;
import com.dallevex.hybrid.flutter.channel.HYFlutterMethodChannel;
import com.dallevex.hybrid.flutter.core.IFlutterRequestHandler;
import com.dallevex.hybrid.flutter.event.BaseFlutterEvent;
import com.dallevex.hybrid.flutter.event.HYFlutterEventCenter;
import com.dallevex.hybrid.flutter.modules.HYFNativeEventCenterModule;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.sdk.SdkManager;
import com.dallevex.red.utils.UserUtils;
import com.dallevex.statistics.LiveStaticsicsSdk;
import com.duowan.HYMP.AddPushTokenBindingReq;
import com.duowan.HYMP.AddPushTokenBindingRsp;
import com.duowan.HYMP.BizUserId;
import com.duowan.HYMP.PushToken;
import com.duowan.jce.wup.UniPacket;
import com.umeng.socialize.UMShareAPI;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import mtpserver.StatisticsServer;
import redserver.RedServer;

/** A flutter route opened as the app opens one, and its channel played from the Dart side. */
@RunWith(RobolectricTestRunner.class)
public class FlutterPageTest {

    /**
     * Class-wide: started before the first test and stopped after the last one.
     */
    private static RedServer server;
    private static StatisticsServer statistics;
    /**
     * Kept so the page can be recreated; activity and channel are fetched again afterwards.
     */
    private ActivityController<RedFlutterActivity> controller;
    private RedFlutterActivity activity;
    private HYFlutterMethodChannel channel;

    /** The servers that the app finds at its start (the data center's and the statistics' one). */
    @BeforeClass
    public static void startServers() throws Exception {
        server = RedServer.start(0);
        // The data center's URL goes in under "red.ns.url" before any test opens a page.
        System.setProperty("red.ns.url", server.getUrl());
        statistics = StatisticsServer.start(0);
        System.setProperty(LiveStaticsicsSdk.REPORT_URL_PROPERTY, statistics.getUrl());
    }

    @AfterClass
    public static void stopServers() {
        // The properties are cleared before the servers stop, so nothing in this JVM is pointed at
        // a server that is gone.
        System.clearProperty("red.ns.url");
        System.clearProperty(LiveStaticsicsSdk.REPORT_URL_PROPERTY);
        server.stop();
        statistics.stop();
    }

    /** What the Dart side got back for one call. */
    public static class Answer implements MethodChannel.Result {
        /**
         * Stays null until success; a success that carries null looks the same as no answer yet.
         */
        public Object value;
        public String errorCode;
        public boolean notImplemented;

        @Override
        public void success(Object result) {
            value = result;
        }

        @Override
        public void error(String code, String message, Object details) {
            // Only the code is kept; message and details are dropped, and the tests check only
            // whether a code came.
            errorCode = code;
        }

        @Override
        public void notImplemented() {
            notImplemented = true;
        }
    }

    @Before
    public void openPage() {
        // Opening the page only records an activity start; the intent is then taken and the
        // activity built from it by hand.
        FlutterRouter.openPage("Settings");
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RedFlutterActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(RedFlutterActivity.class, intent).setup();
        activity = controller.get();
        // Idled again, so the fragment's engine and its channel are set up before the channel is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        channel = HYFlutterChannelManager.singleton().getMethodChannel(activity.mFlutterFragment.mEngine);
    }

    /**
     * The arguments reach the module as one list; one idle lets answers posted to the main thread
     * arrive, but not those from other threads.
     */
    private Answer call(String method, Object... args) {
        Answer answer = new Answer();
        channel.mEngine.getDartExecutor().callNative(HYFlutterMethodChannel.CHANNEL_NAME,
                new MethodCall(method, Arrays.asList(args)), answer);
        shadowOf(Looper.getMainLooper()).idle();
        return answer;
    }

    /** Idles the main looper until the answer came (or ten seconds passed). */
    private static Answer await(Answer answer) throws InterruptedException {
        // Stops at a value or an error code, after at most 400 rounds of 25 ms; a not-implemented
        // answer alone does not end it.
        for (int i = 0; i < 400 && answer.value == null && answer.errorCode == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return answer;
    }

    @Test
    public void routeShowsTheFlutterScreenWithItsActionBar() {
        assertNotNull(activity.mFlutterFragment);
        View bar = activity.findViewById(R.id.hy_flutter_action_bar);
        // The action bar has to be visible on a page opened by the router, and the fragment must
        // carry the route's name.
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("Settings", activity.mFlutterFragment.getPageName());
    }

    @Test
    public void nativeModulesAnswerChannelCalls() {
        // Besides answering runApp, the channel must send the LifeCycleModule.willAppear call back
        // to Dart, recorded as "channel#method".
        Answer run = call("DartLifeCycle.runApp");
        assertTrue(run.errorCode == null && !run.notImplemented);
        assertTrue(channel.mEngine.getDartExecutor().getCallsSentToDart()
                .contains(HYFlutterMethodChannel.CHANNEL_NAME + "#LifeCycleModule.willAppear"));

        UserUtils.setUdbId(77L);
        // With user type -1 the user counts as not logged in although a uid is set, yet
        // getLoginInfo still gives the uid, as the string "77".
        UserUtils.setUserType(-1);
        Answer login = call("HFLLoginModule.isLogined");
        assertEquals(Collections.singletonMap("isLogined", false), login.value);

        Answer user = call("HFLUserModule.getLoginInfo");
        assertEquals("77", ((Map<?, ?>) user.value).get("uid"));

        assertEquals("Hello World From Android", call("SendMessage.sendMessageToDart").value);
        // An unknown module comes back not-implemented rather than as an error.
        assertTrue(call("NoSuchModule.call").notImplemented);
    }

    @Test
    public void aNumberPastTenThousandComesBackInChineseWithOneUnitAGroup() {
        // 12345678 splits into the groups 1234 and 5678 from the right; each group is written with
        // its thousand, hundred and ten units, and the first group takes the ten-thousand unit
        // after it.
        assertEquals("一千二百三十四万五千六百七十八", call("SendMessage.numberToChinese", 12345678).value);
    }

    /**
     * An event named "count", the name that addEventListener is given in
     * aNativeEventReachesDartOnlyWhenDartListens.
     */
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
        // The module is looked up by name on the channel and cast to reach its event center, which
        // the event is built on.
        HYFNativeEventCenterModule module = (HYFNativeEventCenterModule) channel.getModule("NativeEventCenter");
        CountEvent event = new CountEvent(module.mFlutterEventCenter);
        HashMap<String, Object> args = new HashMap<>();
        args.put("n", 1);
        String toDart = HYFlutterMethodChannel.CHANNEL_NAME + "#DartEventCenter.postEventToDart";

        // Posted before Dart listens, the event must send nothing to Dart.
        event.post(args);
        assertTrue(!channel.mEngine.getDartExecutor().getCallsSentToDart().contains(toDart));

        // Once Dart adds a listener for "count", the same post goes to Dart through
        // DartEventCenter.postEventToDart.
        call("NativeEventCenter.addEventListener", "count");
        event.post(args);
        assertTrue(channel.mEngine.getDartExecutor().getCallsSentToDart().contains(toDart));
    }

    @Test
    public void dataCenterCarriesAWupRequestToTheServerAndItsAnswerBack() throws Exception {
        AddPushTokenBindingReq req = new AddPushTokenBindingReq();
        req.tId = new BizUserId();
        req.tId.lUid = 7L;
        PushToken token = new PushToken();
        token.iType = 1;
        token.sToken = "tok";
        // Wrapped in an ArrayList, since a singleton list cannot be changed.
        req.vToken = new ArrayList<>(Collections.singletonList(token));
        UniPacket packet = new UniPacket();
        packet.setServantName("wupui");
        packet.setFuncName("addPushTokenBinding");
        packet.put("tReq", req);
        // NO_WRAP keeps the encoded packet on one line, inside a single string argument.
        Map<String, Object> args = Collections.singletonMap("unitPacket",
                Base64.encodeToString(packet.encode(), Base64.NO_WRAP));

        // The second argument is the request id; await is needed because the answer waits for a
        // round trip to the server.
        Answer answer = await(call("DataCenter.sendRequest", args, 1));
        UniPacket reply = new UniPacket();
        reply.decode(Base64.decode((String) answer.value, Base64.DEFAULT));
        // The server answers with the number of bound tokens and the uid: one token bound to 7.
        assertEquals("1 token(s) bound to 7", reply.getByClass("tRsp", new AddPushTokenBindingRsp()).sMessage);

        // The same packet with a function the server does not serve must come back as an error,
        // not as a success.
        packet.setFuncName("noSuchFunction");
        Answer refused = await(call("DataCenter.sendRequest", Collections.singletonMap("unitPacket",
                Base64.encodeToString(packet.encode(), Base64.NO_WRAP)), 2));
        assertNotNull("an unserved call is no success", refused.errorCode);
    }

    @Test
    public void dataCenterAnswersAnErrorWhenTheResponseBodyIsEmpty() {
        // The app's handler is kept and put back in finally, so later tests use it again even when
        // this one fails.
        IFlutterRequestHandler served = HYFlutter.getFlutterRequestHandler();
        // A request handler that hands back an empty body, on the UI thread as handlers do.
        HYFlutter.setFlutterRequestHandler((params, requestId, callback) ->
                new Handler(Looper.getMainLooper()).post(() -> callback.onResponse(new byte[0])));
        try {
            // An empty body must give the error code "-1".
            assertEquals("-1", call("DataCenter.sendRequest", Collections.emptyMap(), 3).errorCode);
        } finally {
            HYFlutter.setFlutterRequestHandler(served);
        }
    }

    @Test
    public void logModuleWritesDartsLinesToTheAppLog() throws Exception {
        RedLog.setup(); // the app's log, opened in this test's files
        // DEBUG lets info lines through to the log file.
        KLog.setLogLevel(Log.DEBUG);
        Answer answer = call("Log.info", "Dart", "the page was built");
        assertTrue(answer.errorCode == null && !answer.notImplemented);
        // A line with a percent sign is written as it is, not read as a format.
        assertTrue(call("Log.info", "Dart", "100% loaded").errorCode == null);
        // Flushed before the files are read, so buffered lines are on disk.
        RedLog.flush();
        StringBuilder log = new StringBuilder();
        // Every file in the log directory is read, since which file holds the lines is not fixed
        // here.
        for (File file : new File(RedLog.getLogFileDir(), "log").listFiles()) {
            log.append(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        }
        assertTrue(log.toString().contains("the page was built"));
        assertTrue(log.toString().contains("100% loaded"));
    }

    @Test
    public void routerModuleOpensTheFlutterPageThatItsUrlNamesAndPopsThisOne() {
        // The URL names the flutter page BrandList; its second argument is null.
        call("HXHFLRouter.openUrl", "hyaction://flutter/BrandList?brandId=3", null);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RedFlutterActivity.class.getName(), opened.getComponent().getClassName());
        RedFlutterActivity brands = Robolectric.buildActivity(RedFlutterActivity.class, opened).setup().get();
        assertEquals("BrandList", brands.mFlutterFragment.getPageName());

        call("HXHFLRouter.pop", true);
        // pop on the new page's channel must finish that page.
        assertTrue(brands.isFinishing());
    }

    @Test
    public void shareModuleSharesToThePlatformAndCopiesToTheClipboard() {
        // The user has WeChat and shares in it; the app set its share SDK up as its home does.
        PackageInfo weixin = new PackageInfo();
        // An installed package with this name makes the platform look present to the share helper.
        weixin.packageName = HYShareHelper.PACKAGE_NAME_WEIXIN;
        shadowOf(activity.getPackageManager()).installPackage(weixin);
        SdkManager.getInstance().initLoginSdk();
        // With this flag set the share counts as done, so the module ends it with the app's
        // success toast.
        UMShareAPI.sShareDone = true;
        Answer shared = call("HFLShareModule.share", "Look", 0, "a new look", "http://127.0.0.1/look.png",
                "http://127.0.0.1/post/1", 5);
        assertTrue(shared.errorCode == null && !shared.notImplemented);
        // Idled once more so the toast posted after the share is shown.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(com.dallevex.red.R.string.share_success), ShadowToast.getTextOfLatestToast());

        call("HFLShareModule.copyToClipboard", "red-code-1");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text must be the first item of the clipboard's primary clip.
        assertEquals("red-code-1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void statisticsModuleReportsDartsEventToTheStatisticsServer() throws Exception {
        Answer answer = call("HFLStatisticsModule.report", "usr/click/flutter_tab",
                new HashMap<>(Collections.singletonMap("tab", "brand")));
        assertTrue(answer.errorCode == null && !answer.notImplemented);
        JSONObject event = null;
        // Polls up to 200 times at 25 ms, keeping an event whose id matches; if none comes, event
        // stays null and the test fails below.
        for (int i = 0; i < 200 && event == null; i++) {
            Thread.sleep(25);
            for (JSONObject each : statistics.getEvents()) {
                event = "usr/click/flutter_tab".equals(each.getString("eventId")) ? each : event;
            }
        }
        assertEquals("brand", event.getJSONObject("props").getString("tab"));
    }

    @Test
    public void pageInvokingModuleSetsTheActionBarOfItsPage() {
        HashMap<String, Object> title = new HashMap<>();
        title.put("text", "Brands");
        title.put("color", "#FF000000");
        // PageInvoking forwards "setupTitle" to the page's "NavigationBar", which writes the text
        // into its action bar title.
        Answer answer = call("PageInvoking.invoke", "NavigationBar", "setupTitle", title);
        assertTrue(answer.errorCode == null && !answer.notImplemented);
        assertEquals("Brands", ((TextView) activity.findViewById(R.id.actionbar_title)).getText().toString());

        // Turned, the page is made anew with the fragment that it had; Dart's calls still reach its bar.
        activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        channel = HYFlutterChannelManager.singleton().getMethodChannel(activity.mFlutterFragment.mEngine);
        title.put("text", "Looks");
        call("PageInvoking.invoke", "NavigationBar", "setupTitle", title);
        assertEquals("Looks", ((TextView) activity.findViewById(R.id.actionbar_title)).getText().toString());
    }
}
