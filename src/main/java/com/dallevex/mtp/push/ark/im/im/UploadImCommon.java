/*
 * Builds HTTP upload and download URLs for a media file from the 32-character hex MD5 of its
 * contents. Both URLs take character 30 of the digest as a host prefix, and use character 31, read
 * as a hex digit modulo the server count, to pick a host from MEDIA_SERVER. The upload URL adds an
 * operator suffix, port 80 and a per-type script path. The download URL spreads digest characters
 * 24 to 29 over three directory levels and ends with a size-and-digest file name. The static
 * tables are keyed by MediaType.number(), so those numbers must stay 0, 1 and 2.
 */
package com.dallevex.mtp.push.ark.im.im;

import android.util.SparseArray;

import com.dallevex.mtp.push.ark.utils.BasicFileUtils;
import com.dallevex.mtp.push.ark.utils.IMLog;
import com.dallevex.mtp.push.ark.utils.Md5;

import java.io.File;

public class UploadImCommon {

    /**
     * number() is the key into the SparseArray path tables and also the index into SUB_FOLDER, so
     * constant order and numbers must match those arrays.
     */
    public enum MediaType {
        SCREEN_SHOT(0), SMILEY(1), AUDIO(2);

        public int mNumber;

        private MediaType(int number) {
            mNumber = number;
        }

        public int number() {
            return mNumber;
        }
    }


    public static final int CTL = 0;
    public static final int CNC = 1;

    public static final String HTTP_PREFIX = "http://";
    /**
     * The operator part is fixed to ".dx" here, so download URLs never use the OPERATORS lookup;
     * the %c slots take single digest characters.
     */
    public static final String DOWNLOAD_URL_FMT = "http://%c.dx%s/%s_%c%c/%c%c/%c%c/%s";

    /**
     * Maps CTL and CNC to the host suffix appended after the first digest character.
     */
    public static final SparseArray<String> OPERATORS = new SparseArray<String>();

    public static final String[] MEDIA_SERVER = new String[]{"media1.files-up.example",
            "media2.files-up.example",
            "media3.files-up.example",
            "media4.files-up.example",
            "media5.files-up.example",
            "media6.files-up.example",
            "media7.files-up.example",
            "media8.files-up.example"};

    public static final String MOBILE_MEDIA_SERVER = "media9.files-up.example";
    public static final int HTTP_PORT = 80;

    public static final SparseArray<String> MEDIA_UPLOAD_PHP_PATHS = new SparseArray<String>();
    public static final SparseArray<String> MEDIA_DOWNLOAD_PHP_PATHS = new SparseArray<String>();

    public static final String[] SUB_FOLDER = new String[]{"upl", "sml", "snd"};

    static {
        OPERATORS.put(UploadImCommon.CTL, ".dx");
        OPERATORS.put(UploadImCommon.CNC, ".wt");

        MEDIA_UPLOAD_PHP_PATHS.put(MediaType.SCREEN_SHOT.number(), "/user_upl.php");
        MEDIA_UPLOAD_PHP_PATHS.put(MediaType.SMILEY.number(), "/user_sml.php");
        MEDIA_UPLOAD_PHP_PATHS.put(MediaType.AUDIO.number(), "/user_snd.php");

        MEDIA_DOWNLOAD_PHP_PATHS.put(MediaType.SCREEN_SHOT.number(), "/upl");
        MEDIA_DOWNLOAD_PHP_PATHS.put(MediaType.SMILEY.number(), "/sml");
        MEDIA_DOWNLOAD_PHP_PATHS.put(MediaType.AUDIO.number(), "/snd");

    }

    /**
     * 根据 md5 获得服务器地址和端口
     */
    public static String getHostAndPort(String md5, int oper, boolean useServerList) {

        StringBuilder addr = new StringBuilder();

        // md5 must be at least 32 characters, or charAt throws StringIndexOutOfBoundsException.
        addr.append(HTTP_PREFIX).append(md5.charAt(30));
        // An oper other than CTL or CNC gets null from the SparseArray, and StringBuilder appends
        // it as the text "null".
        addr.append(OPERATORS.get(oper));

        if (useServerList) {
            int index = getServerIndex(md5.charAt(31));
            // The host name is appended straight after the operator suffix, with no separator
            // added.
            addr.append(MEDIA_SERVER[index]);
        } else {
            addr.append(MOBILE_MEDIA_SERVER);
        }

        addr.append(":").append(HTTP_PORT);

        return addr.toString();
    }

    /**
     * 根据 md5 的最后一个字符，模 8，找对应的服务器
     */
    public static int getServerIndex(char c) {
        // The character is parsed as hex, so 'f' gives 15 % 8 = 7 and 'a' gives 10 % 8 = 2; a
        // non-hex character throws NumberFormatException.
        return Integer.valueOf(String.valueOf(c), 16) % MEDIA_SERVER.length;
    }

    /**
     * 上传文件的完整URL
     *
     * @param filePath    文件路径
     * @param mediaType   上传文件的mediaType
     * @param useYYStatic 是否使用 media server list, 否则走移动IP段URL
     */
    public static String getUploadUrl(String filePath, MediaType mediaType, boolean useYYStatic) {
        String fileName = Md5.fileMd5(filePath);

        IMLog.info("UploadImCommon", "getUploadUrl: file path: %s", filePath);
        IMLog.info("UploadImCommon", "getUploadUrl: file md5 name: %s", fileName);

        // Upload always uses the CTL operator suffix.
        String hostAndPort = getHostAndPort(fileName, CTL, useYYStatic);
        return new StringBuilder(hostAndPort)
                .append(MEDIA_UPLOAD_PHP_PATHS.get(mediaType.number()))
                .toString();
    }

    /**
     * 下载文件的完整URL
     *
     * @param filePath    文件路径
     * @param mediaType   下载文件的mediaType
     * @param useYYStatic 未使用
     */
    public static String getDownloadUrl(String filePath, MediaType mediaType, boolean useYYStatic) {
        String fileName = Md5.fileMd5(filePath);
        int index = getServerIndex(fileName.charAt(31));
        String mediaServer = MEDIA_SERVER[index];
        // For a digest ending "…abcdef12", this yields the host prefix '1', server index 2 % 8 =
        // 2, and directories "ef/cd/ab" from characters 28–29, 26–27 and 24–25.
        return String.format(DOWNLOAD_URL_FMT, fileName.charAt(30), mediaServer.replace("files-up", "files-down"), SUB_FOLDER[mediaType.number()], fileName.charAt(28), fileName.charAt(29), fileName.charAt(26), fileName.charAt(27), fileName.charAt(24), fileName.charAt(25), getFileName(filePath, fileName));
    }

    /**
     * 获取上传文件名称，格式为【文件大小-文件MD5+扩展名】
     *
     * @param filePath 待上传文件路径
     */
    public static String getFileName(String filePath, String fileNameMd5) {
        // File.length() returns 0 for a missing file, so the name then starts with "0-".
        return String.valueOf(new File(filePath).length()) + "-" + fileNameMd5 + BasicFileUtils.getFileExt(filePath);
    }

}
