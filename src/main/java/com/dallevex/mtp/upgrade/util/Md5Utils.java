package com.dallevex.mtp.upgrade.util;

import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * MD5 of a file, as 32 lower-case hex digits.
 */
public class Md5Utils {

    /**
     * Null when the file can't be read.
     */
    public static String encryptFileMD5(String path) {
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                digest.update(buf, 0, n);
            }
            return String.format("%032x", new BigInteger(1, digest.digest()));
        } catch (Exception e) {
            return null;
        }
    }
}
