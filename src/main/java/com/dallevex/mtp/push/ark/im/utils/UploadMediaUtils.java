/*
 * Uploads an existing local file over HTTP as a multipart form field named "file", then returns
 * the file's download URL. UploadImCommon derives both URLs from the file's MD5. The request is
 * built with High priority and carries the path as its context object.
 */
package com.dallevex.mtp.push.ark.im.utils;

import android.util.Log;

import com.dallevex.mtp.push.ark.httpservice.YyHttpRequestWrapper;
import com.dallevex.mtp.push.ark.im.im.UploadImCommon;
import com.dallevex.mtp.push.ark.utils.BasicFileUtils;
import com.dallevex.mtp.push.ark.utils.IMLog;
import com.dallevex.mtp.push.ark.utils.Md5;

import java.util.ArrayList;
import java.util.List;

public class UploadMediaUtils {

    /**
     * 通过 http 上传文件
     *
     * @return 文件的下载url，文件不存在时返回null
     */
    public static String uploadByHttp(String path, UploadImCommon.MediaType mediaType, boolean useYYStatic) {
        // The upload URL is built before the existence check below, so the file is hashed even
        // when the method returns null.
        String postUrl = UploadImCommon.getUploadUrl(path, mediaType, useYYStatic);
        Log.i("UploadMediaUtils", "uploadByHttp postUrl=" + postUrl);

        if (BasicFileUtils.isFileExisted(path)) {
            List<YyHttpRequestWrapper.FormEntry> formEntries = new ArrayList<YyHttpRequestWrapper.FormEntry>();

            IMLog.info("UploadMediaUtils", "md5 filename: %s", UploadImCommon.getFileName(path, Md5.fileMd5(path)));
            formEntries.add(new YyHttpRequestWrapper.FormEntry(YyHttpRequestWrapper.FormEntry.Type.File, "file", path));

            YyHttpRequestWrapper.FormSubmitRequest req = new YyHttpRequestWrapper.FormSubmitRequest(postUrl, formEntries,
                    null, YyHttpRequestWrapper.YyHttpRequestPriority.High, 1);
            req.mContextObject = path;

            // The returned URL is computed locally from the file's digest and type, and is not
            // read from any server response.
            req.perform();

            return UploadImCommon.getDownloadUrl(path, mediaType, useYYStatic);
        }

        return null;
    }
}
