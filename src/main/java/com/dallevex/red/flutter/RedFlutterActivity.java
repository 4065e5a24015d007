/*
 * Flutter host activity that RedFlutterManager sets as the SDK's Flutter activity class. Its
 * delegate switches the status bar to light mode, lifecycle callbacks only add debug logging, and
 * back presses go through RedFlutterManager.pop to decide where navigation lands.
 */
package com.dallevex.red.flutter;

import android.content.Intent;
import android.os.Bundle;

import com.dallevex.hybrid.flutter.base.FlutterActivityDelegate;
import com.dallevex.hybrid.flutter.ui.HYFlutterActivity;
import com.dallevex.red.sdk.RedLog;

import com.jaeger.library.StatusBarUtil;

public class RedFlutterActivity extends HYFlutterActivity {
    @Override
    public FlutterActivityDelegate createFlutterActivityDelegate() {
        return new FlutterActivityDelegate(this) {
            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);

                // Runs after the delegate's own onCreate, so light mode is applied on top of
                // whatever the base delegate configured.
                StatusBarUtil.setLightMode(RedFlutterActivity.this);
            }
        };
    }

    @Override
    public void onBackPressed() {
        // Default back handling runs first; pop then finishes the current activity on the UI
        // thread and may restart at Home or Splash.
        super.onBackPressed();
        RedFlutterManager.pop();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RedLog.d("flutter activity onCreate2, addr2:" + this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        RedLog.d("flutter activity onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        RedLog.d("flutter activity onResume");
    }

    @Override
    public void onStop() {
        super.onStop();
        RedLog.d("flutter activity onStop");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RedLog.d("flutter activity onDestroy");
    }
}
