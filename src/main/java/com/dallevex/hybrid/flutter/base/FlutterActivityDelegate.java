package com.dallevex.hybrid.flutter.base;

import android.app.Activity;
import android.os.Bundle;

/**
 * What a Flutter host activity does beside its page; subclasses add to onCreate.
 */
public class FlutterActivityDelegate {

    public final Activity mActivity;

    public FlutterActivityDelegate(Activity activity) {
        mActivity = activity;
    }

    public void onCreate(Bundle savedInstanceState) {
    }
}
