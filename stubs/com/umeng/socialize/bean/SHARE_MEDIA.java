// Stand-in for the Umeng share SDK's platform list (com.umeng.socialize.bean), a sign-in and share
// service that can't be had.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, QZONE, WEIXIN, WEIXIN_CIRCLE, SINA
}
