package com.dallevex.mtp.pushsvc.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * String helpers of the push service.
 */
public class StringUtil {

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * The exception with its stack trace, for the push log.
     */
    public static String exception2String(Throwable e) {
        if (e == null) {
            return "";
        }
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        return sw.toString();
    }

    /**
     * Reads the stream to its end as UTF-8 text.
     */
    public static String inStream2String(InputStream is) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int len;
        while ((len = is.read(buf)) != -1) {
            out.write(buf, 0, len);
        }
        return out.toString("UTF-8");
    }

    /**
     * Hex text (two digits a byte) back to its bytes; text that is not hex is returned as it is.
     */
    public static byte[] hexStringConvert(byte[] hexText) {
        if (hexText.length % 2 != 0) {
            return hexText;
        }
        byte[] out = new byte[hexText.length / 2];
        for (int i = 0; i < out.length; i++) {
            int hi = Character.digit(hexText[2 * i], 16);
            int lo = Character.digit(hexText[2 * i + 1], 16);
            if (hi < 0 || lo < 0) {
                return hexText;
            }
            out[i] = (byte) ((hi << 4) | lo);
        }
        return out;
    }

    /**
     * True for a dotted IPv4 address such as "10.0.0.2".
     */
    public static boolean isIp(String s) {
        if (s == null) {
            return false;
        }
        String[] parts = s.split("\\.", -1);
        if (parts.length != 4) {
            return false;
        }
        for (String p : parts) {
            if (!p.matches("\\d{1,3}") || Integer.parseInt(p) > 255) {
                return false;
            }
        }
        return true;
    }
}
