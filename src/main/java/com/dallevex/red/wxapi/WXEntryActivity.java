/*
 * Adds no code of its own; all of its behavior is inherited from the Umeng social library's
 * callback activity.
 */
package com.dallevex.red.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
