/*
 * Computes a file's MD5 digest by streaming it in 4 KiB chunks and renders it as lowercase hex;
 * failures are logged and yield an empty string.
 */
package com.dallevex.mtp.push.ark.utils;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;

public class Md5 {
    public static String fileMd5(File file) {
        // A null File returns null, unlike an open or read failure, which leaves digest null and
        // so returns "".
        if (file == null) {
            return null;
        }
        FileInputStream fileInputStream = null;
        byte[] buffer = new byte[1024 * 4];
        int length;
        MessageDigest messageDigest = null;
        byte[] digest = null;
        try {
            fileInputStream = new FileInputStream(file);
            messageDigest = MessageDigest.getInstance("MD5");
            while ((length = fileInputStream.read(buffer)) > 0) {
                messageDigest.update(buffer, 0, length);
            }
            digest = messageDigest.digest();
        } catch (Exception e) {
            IMLog.error(Md5.class, e);
        } finally {
            try {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
            } catch (IOException e) {
                Log.e("Md5", "fileMd5 exception:" + e);
            }
        }

        return bytesToHexString(digest);
    }

    public static String fileMd5(String fileUrl) {
        File file = new File(fileUrl);
        return fileMd5(file);
    }

    public static String bytesToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        if (bytes == null) {
            return sb.toString();
        }
        for (byte aByte : bytes) {
            // Adding 0x100 forces three hex digits so substring(1) keeps a leading zero: 0x0a
            // gives "10a", then "0a"; & 0xff turns byte -1 into 255, giving "ff".
            sb.append(Integer.toString((aByte & 0xff) + 0x100, 16).substring(1));
        }
        return sb.toString();
    }
}
