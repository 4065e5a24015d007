package com.sydarel.util;

/**
 * Hosts and the servant name of the account server. The long link reaches it by cgi
 * ("/" + constServName + "/" + function); the HTTP hosts are kept for the message classes' URLs.
 */
public class HuyaUrlUtil {

    public static String constServName = "udb";

    public static String constUrlLgn = "https://udblgn.example";
    public static String constUrlLgnDev = "https://udblgn-test.example";
    public static String constUrlLgnThird = "https://udblgn-third.example";
    public static String constUrlLgnThirdDev = "https://udblgn-third-test.example";
    public static String constUrlReg = "https://udbreg.example";
    public static String constUrlRegDev = "https://udbreg-test.example";

    public static String getCgi(String function) {
        return "/" + constServName + "/" + function;
    }
}
