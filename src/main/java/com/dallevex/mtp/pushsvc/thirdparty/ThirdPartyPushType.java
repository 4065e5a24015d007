/*
 * Defines string constants that identify third-party push channel types, plus a mixed type; the
 * values differ in casing, so any comparison against them must use the exact strings.
 */
package com.dallevex.mtp.pushsvc.thirdparty;

public class ThirdPartyPushType {
    public static final String PUSH_TYPE_GETUI = "GeTui";
    public static final String PUSH_TYPE_XIAOMI = "Xiaomi";
    public static final String PUSH_TYPE_HUAWEI = "HUAWEI";
    public static final String PUSH_TYPE_OPPO = "OPPO";
    public static final String PUSH_TYPE_UMENG = "Umeng";
    public static final String PUSH_TYPE_VIVO = "Vivo";
    public static final String PUSH_TYPE_YYPUSH = "Yypush";
    public static final String PUSH_TYPE_MEIZU = "Meizu";
    public static final String PUSH_TYPE_MIX = "Mix";
}
