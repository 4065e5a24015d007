/*
 * Helpers for the feedback module: MD5 hex of a file, zipping a set of files, JSON parsing through
 * one shared Gson, deciding whether a pushed log request applies to this app, and reading
 * settings. Server addresses and the app, device and log-path values come from the init callback
 * held by FeedbackTransfer, so those getters throw until it is set; a system property overrides
 * both server addresses. Version code and name are read from the package manager and cached in
 * static fields.
 */
package com.dallevex.mtp.feedback.utils;

import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.feedback.protocol.rsp.CollectLogPushMsg;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collection;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * feedback工具类
 */
public class FeedbackUtils {

    public static final Gson sGson = new Gson();
    /**
     * -1 means not read yet; a successful lookup in getVersionCode replaces it.
     */
    public static int sVersionCode = -1;
    /**
     * Empty means not cached, so getVersionName repeats the lookup while it stays empty.
     */
    public static String sVersionName = "";

    public static String bytesToHexString(byte[] bytes)throws  UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        if (bytes != null) {
            for (int i = 0; i < bytes.length; i++) {
                // Masking with 0xFF maps a negative byte into 0..255, and adding 0x100 forces
                // three hex digits so substring(1) keeps exactly two with any leading zero; e.g.
                // 0x0A becomes 0x10A, "10a", then "0a", and (byte)-1 becomes 0x1FF, "1ff", then
                // "ff". Null input gives an empty string.
                sb.append(Integer.toString((bytes[i] & 0xFF) + 0x100, 16)
                        .substring(1));
            }
        }
        return sb.toString();
    }

    /**
     * MD5 Encrypt file
     */
    public static String encryptFileMD5(File f) {
        int bufferSize = 1024 * 256;
        FileInputStream inputStream = null;
        DigestInputStream digestInputStream = null;
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            inputStream = new FileInputStream(f);
            digestInputStream = new DigestInputStream(inputStream, md5);

            byte[] buffer = new byte[bufferSize];
            while (digestInputStream.read(buffer) > 0) ;

            md5 = digestInputStream.getMessageDigest();
            //将文件结果值存储
            byte[] resultByteArray = md5.digest();

            //转换字节码的
            return FeedbackUtils.bytesToHexString(resultByteArray);

        } catch (IOException | NoSuchAlgorithmException e) {
            // A missing or unreadable file, or no MD5 provider, yields an empty string instead of
            // an exception, so callers must check for it.
            return "";
        } finally {
            try {
                if (digestInputStream != null) {
                    // Closing the wrapper also closes the file stream it wraps; the separate close
                    // below covers the case where the wrapper was never built.
                    digestInputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static <T> T fromJson(String jsonString, Type type) throws JsonSyntaxException {
        return sGson.fromJson(jsonString, type);
    }

    /**
     * 安全关闭集合里的所有流.
     */
    public static void close(Closeable... closeables) {
        // A null array is ignored, null elements are skipped and an IOException from one close is
        // swallowed so the remaining streams still get closed.
        if (closeables == null) {
            return;
        }
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * 压缩文件
     *
     * @param files          压缩文件集合
     * @param targetFileName 压缩后的文件名字
     * @return 文件
     */
    public static File zipFiles(Collection<File> files, String targetFileName) {
        // An empty collection or a null target name returns null without touching the disk.
        if (files == null || files.size() <= 0) {
            return null;
        }
        if (targetFileName == null) {
            return null;
        }
        byte[] buf = new byte[1024 * 32];

        try {
            MTPApi.LOGGER.verbose("feedback","zipPath = " + targetFileName);
            File zipFile = new File(targetFileName);
            // An existing archive at the target path is deleted so it is rebuilt from scratch; if
            // it can't be deleted or recreated, null is returned.
            if (zipFile.exists()) {
                if (!zipFile.delete()) {
                    MTPApi.LOGGER.error("can not delete a exists file : " + targetFileName);
                    return null;
                }
            }
            if (!zipFile.createNewFile()) {
                MTPApi.LOGGER.error("can not create a new zip file : " + targetFileName);
                return null;
            }

            FileOutputStream fos = new FileOutputStream(targetFileName);
            ZipOutputStream zos = new ZipOutputStream(fos);
            for (File file : files) {
                // Null or missing entries are skipped silently, so the archive may hold fewer
                // entries than the collection, even none.
                if (file == null || !file.exists()) {//文件不存在忽略
                    continue;
                }

                FileInputStream in = null;
                try {
                    in = new FileInputStream(file);
                    // Entries are named by base name only; a second file with the same name makes
                    // ZipOutputStream throw for a duplicate entry, which is caught below and that
                    // file is left out.
                    zos.putNextEntry(new ZipEntry(file.getName()));
                    int len;
                    while ((len = in.read(buf)) > 0) {
                        zos.write(buf, 0, len);
                    }
                } catch (Exception e) {
                    // A failure on one file is logged and the loop moves on to the next file,
                    // keeping whatever was already written.
                    MTPApi.LOGGER.error("feedback","compress logs file error msg=" + e.toString());
                } finally {
                    close(in);
                }
            }
            try {
                // close writes the zip's central directory; the finally block closes the file
                // stream even if that step fails.
                zos.closeEntry();
                zos.close();
            } finally {
                close(fos);
            }
            return zipFile;
        } catch (Exception e) {
            // Any failure creating or writing the archive ends in null, though the file created
            // above may stay on disk.
            MTPApi.LOGGER.error("feedback","compress logs file error = " + e.getMessage());
        }
        return null;
    }

    /**
     * 检查是否需要上传
     */
    public static boolean isNeedUploadLog(CollectLogPushMsg.Detail detail) {
        if (detail == null) {
            return false;
        }
        // All three must hold: the deadline in milliseconds has not passed, the request targets
        // Android, and its version is empty or equals this app's version name ignoring case; e.g.
        // app "1.2.0" matches "1.2.0" and "" but not "1.2.1".
        boolean isNotExpired = System.currentTimeMillis() <= detail.getLogDeadlineTime();
        boolean isAndroidVersion = detail.isAndroidDevice();
        boolean isTheVersion = TextUtils.isEmpty(detail.getAppVersion()) || getVersionName().equalsIgnoreCase(detail.getAppVersion());

        return isNotExpired && isAndroidVersion && isTheVersion;
    }

    /**
     * 安全的转化为Long型，出现异常就返回默认值
     * @param text 目标字符串
     * @param defult 默认值
     * @return long类型
     */
    public static long safelyParseLong(String text, int defult) {
        // Null, empty or unparseable text such as "12a" or a number beyond the long range returns
        // the default.
        if(TextUtils.isEmpty(text)) {
            return defult;
        }
        try {
            return Long.valueOf(text);
        }catch (Exception e) {
            return defult;
        }
    }

    /**
     * Points both feedback servers at one address instead (a stand-in on this machine).
     */
    public static final String SERVER_URL_PROPERTY = "red.feedback.url";

    /** 获取日志上传地址 */
    public static String getServerAnalyzeUrl() {
        // The property wins whenever it is set, with any value, even empty, and applies to both
        // server addresses.
        if (System.getProperty(SERVER_URL_PROPERTY) != null) {
            return System.getProperty(SERVER_URL_PROPERTY);
        }
        // Otherwise the international or domestic host is picked by isInter; this throws if the
        // init callback was never set.
        if(FeedbackTransfer.getInstance().getInitCallback().isInter()) {
            return "https://log-upload-intl.example";
        }else {
            return "https://log-upload.example";
        }
    }

    /** 获取GM服务地址 */
    public static String getServerGMUrl() {
        if (System.getProperty(SERVER_URL_PROPERTY) != null) {
            return System.getProperty(SERVER_URL_PROPERTY);
        }
        if(FeedbackTransfer.getInstance().getInitCallback().isInter()) {
            return "https://log-app-intl.example";
        }else {
            return "https://log-app.example";
        }
    }

    /**
     *
     * @return versionCode in build.gradle
     */
    public static String getVersionCode() {
        // A cached value is returned directly; on a failed lookup "1" is returned but not cached,
        // so the next call tries again.
        if (sVersionCode != -1) {
            return "" + sVersionCode;
        }
        String pn = MTPApi.CONTEXT.getApplication().getPackageName();
        int versionCode;
        try {
            PackageInfo pinfo = MTPApi.CONTEXT.getApplication().getPackageManager().getPackageInfo(pn, 0);
            versionCode = pinfo.versionCode;
            sVersionCode = versionCode;
        } catch (Exception e) {
            versionCode = 1;
            e.printStackTrace();
        }

        return "" + versionCode;
    }

    /**
     *
     * @return versionName in build.gradle
     */
    public static String getVersionName() {
        // The cache is used only when non-empty; a failed lookup leaves it unchanged and the next
        // call retries.
        if (!TextUtils.isEmpty(sVersionName)) {
            return sVersionName;
        }
        try {
            String pn = MTPApi.CONTEXT.getApplication().getPackageName();
            PackageInfo pinfo = MTPApi.CONTEXT.getApplication().getPackageManager().getPackageInfo(pn, 0);
            sVersionName = pinfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sVersionName;
    }

    /**
     * 获取设备ID
     */
    public static String getDeviceId() {
        return FeedbackTransfer.getInstance().getInitCallback().getDeviceId();
    }

    /**
     * 获取用户ID
     */
    public static String getUid() {
        // Concatenating with an empty string turns the callback's uid into a String whatever its
        // type.
        return "" + FeedbackTransfer.getInstance().getInitCallback().getUid();
    }

    public static String getAppId() {
        // These getters read the init info from the callback on every call, with nothing cached
        // here.
        return FeedbackTransfer.getInstance().getInitCallback().getInitInfo().appId;
    }

    public static String getDeviceType() {
        return FeedbackTransfer.getInstance().getInitCallback().getInitInfo().deviceType;
    }

    public static String getLogDirectory() {
        return FeedbackTransfer.getInstance().getInitCallback().getInitInfo().logDirectory;
    }

    public static String getLogNamePrefix() {
        return FeedbackTransfer.getInstance().getInitCallback().getInitInfo().logNamePrefix;
    }

    public static String getLogNameSuffix() {
        return FeedbackTransfer.getInstance().getInitCallback().getInitInfo().logNameSuffix;
    }

    public static String getCrashDirectory() {
        return FeedbackTransfer.getInstance().getInitCallback().getInitInfo().crashDirectory;
    }
}
