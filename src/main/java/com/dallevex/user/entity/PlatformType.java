/*
 * Enumerates five platform constants, WEIXIN through SINA_WB, in declaration order.
 */
package com.dallevex.user.entity;

public enum PlatformType {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE,
    SINA_WB;

}
