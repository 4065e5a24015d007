// Stand-in for the Umeng share SDK's WeChat callback screen (com.umeng.socialize.weixin.view), a
// sign-in and share service that can't be had. WeChat never calls back here, so the screen closes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
