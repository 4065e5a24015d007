/*
 * Push channel identifiers, with lookups from channel name strings and from numeric channel codes.
 * Both lookups fall back to HUYA for unmatched input, and neither ever returns JIGUANG.
 */
package com.dallevex.mtp.push;

public enum  PushEnum {

    YY,
    HUAWEI,
    UMENG,
    MIX,
    GETUI,
    OPPO,
    MEIZU,
    XIAOMI,
    JIGUANG,
    VIVO,
    HUYA;


    /**
     * Matching is exact and case-sensitive, and the expected casing differs per channel: "Umeng"
     * gives UMENG but "UMENG" gives HUYA. A null type throws NullPointerException.
     */
    public static PushEnum pushTypeConvert(String type){
        switch (type){
            case "HUAWEI":
                return HUAWEI;
            case "Umeng":
                return UMENG;
            case "Mix":
                return MIX;
            case "Yypush":
                return YY;
            case "GeTui":
                return GETUI;
            case "OPPO":
                return OPPO;
            case "Meizu":
                return MEIZU;
            case "Xiaomi":
                return XIAOMI;
            case "Vivo":
                return VIVO;
            default:
                return  HUYA;
        }
    }

    /**
     * Codes are single bits except 0 for YY, for example 32 gives OPPO; a combined value such as 6
     * matches no case and gives HUYA.
     */
    public static PushEnum pushChannelConvert(int channel){
        switch (channel){

            case 0:
                return YY;
            case 2:
                return HUAWEI;
            case 4:
                return UMENG;
            case 32:
                return OPPO;
            case 8:
                return GETUI;
            case 16:
                return MEIZU;
            case 1:
                return XIAOMI;
            case 64:
                return VIVO;

            default:
                return  HUYA;
        }
    }
}
