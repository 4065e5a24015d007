/*
 * Shared helpers for clipboard copy, screen-width-based image sizing, click debouncing and
 * finishing a login. The sizing methods chain together: getDefaultWidth calls getNewResolution
 * with zero columns, which takes its width from getItemWidth and scales the height to match.
 * PostUtils calls getDefaultWidth and getTwoItemWidth. mLastClickTime is shared by all callers of
 * isDoubleClick.
 */
package com.dallevex.red.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;

import com.dallevex.red.RedApplication;
import com.dallevex.red.aop.login.LoginInterceptor;
import com.dallevex.red.data.local.SharedPrefUtil;
import com.dallevex.red.event.LoginStatusEvent;
import com.dallevex.red.event.RefreshProfileEvent;
import com.dallevex.red.flutter.module.RedHFLLoginModule;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.ActivityLifecycle;
import com.dallevex.red.ui.HomeActivity;

import org.greenrobot.eventbus.EventBus;

public class RedUtils {

    //两次点击按钮之间的点击间隔不能少于500毫秒
    public static final int TIME = 500;
    public static long mLastClickTime;

    public static void copy(String str) {
        ClipboardManager cmb = (ClipboardManager) RedApplication.getRedApplication().getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", str);
        if (cmb != null) {
            try {
                // Failures from setPrimaryClip are logged and swallowed.
                cmb.setPrimaryClip(clip);
            }catch (Exception e){
                RedLog.e(e);

            }
        }
    }


    public static int[] getDefaultWidth(int originWidth, int originHeight) {
        int[] defaultRes = new int[2];
        int[] res = getNewResolution(originWidth, originHeight, 0, 0);
        defaultRes[0] = res[0];
        defaultRes[1] = res[1];
        return defaultRes;
    }

    public static int getTwoItemWidth(int margin) {
        return getItemWidth(2, margin);
    }

    public static int getItemWidth(int columns, int margin, int interval) {
        final int screenWidth = UiUtil.getScreenWidth(RedApplication.getRedApplication());
        if (columns == 0) return screenWidth;

        // Removes a margin on each side and one interval between neighbours: 1080 px, margin 20,
        // interval 10 and three columns give (1080 - 40 - 20) / 3 = 340.
        return (screenWidth - margin * 2 - (columns-1) * interval) / columns;
    }

    public static int getItemWidth(int columns, int margin) {
        final int screenWidth = UiUtil.getScreenWidth(RedApplication.getRedApplication());
        if (columns == 0) return screenWidth;

        // Here margin is the total to remove, not a per-side amount.
        return (screenWidth - margin) / columns;
    }

    public static int[] getNewResolution(int originWidth, int originHeight,int column, int margin) {
        // A zero dimension is treated as a square image as wide as the screen.
        if (originWidth==0||originHeight==0){
            originWidth = UiUtil.getScreenWidth(RedApplication.getRedApplication());
            originHeight = originWidth;
        }

        int newWidth = getItemWidth(column, margin);
        float or = (float)originWidth/(float)originHeight;

        RedLog.d( "origin resolution:"+originWidth+" * " + originHeight);
        RedLog.d( "origin ratio:"+or);

        // Scales the height by newWidth / originWidth and rounds: a 1000x500 image at width 720
        // gives 500 / 1.389 = 360.
        float ratio = (float)originHeight/((float)originWidth/(float)newWidth);
        int newHeight = Math.round(ratio);
        float nr = (float)newWidth/newHeight;
        RedLog.d( "new resolution:"+newWidth+" * " + ratio);
        RedLog.d( "new ratio:"+nr);

        return new int[]{newWidth, newHeight};
    }

    public static boolean isDoubleClick() {
        long currentTimeMillis = System.currentTimeMillis();
        long diff = currentTimeMillis - mLastClickTime;
        // Only accepted clicks update mLastClickTime, so a burst is measured from the last
        // accepted click. A zero or negative gap, as after a clock change, counts as a new click.
        if (0 < diff && diff < TIME) {
            return true;
        }
        mLastClickTime = currentTimeMillis;
        return false;
    }


    public static void main(String[] args) {
        int[] defaultWidth = getDefaultWidth(376, 375);
        System.out.println(defaultWidth.toString());
    }

    public static boolean isSoulMode(){
        return SharedPrefUtil.getBoolean("soul_material_design", false);
    }

    public static boolean isMainThread(){
        return Looper.getMainLooper() == Looper.myLooper();
    }


    public static void loginSuccess(Activity activity){
        // There are three outcomes. A pending intercepted action runs and the activity finishes.
        // Otherwise, when RedHFLLoginModule.isReceiveLoginStatus() is true, the events are sent
        // and the activity finishes. In all other cases HomeActivity starts with a cleared stack.
        if(LoginInterceptor.getInstance().hasAction()){
            ActivityLifecycle.getInstance().clearUselessActivity();
            LoginInterceptor.getInstance().doTask();
            sendLoginEvent();
            activity.finish();
        }else{
            if (RedHFLLoginModule.isReceiveLoginStatus()) {
                sendLoginEvent();
                ActivityLifecycle.getInstance().clearUselessActivity();
                activity.finish();
                return;
            }
            HomeActivity.startAndClear(activity);
        }
    }

    public static void sendLoginEvent(){
        // Sticky posts keep the latest events, so subscribers that register later still receive
        // them.
        EventBus.getDefault().postSticky(new LoginStatusEvent(true));
        EventBus.getDefault().postSticky(new RefreshProfileEvent(UserUtils.getUdbId()));
    }
}
