/*
 * Uploads image batches to Alibaba OSS using STS credentials kept in shared preferences.
 * saveOssConfig stores the credentials and refreshes the client, and getOssInstance builds the
 * client lazily once the required keys exist. uploadImage hands each batch to enqueueUpload, which
 * starts one asynchronous put per image. Each batch has its own path-to-model map and counter, and
 * the success that completes the count reports the whole batch. A failure cancels the latest task
 * and reports at once, and a 403 service error clears the stored credentials.
 */
package com.dallevex.red.data.oss;

import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.dallevex.red.RedApplication;
import com.dallevex.red.data.local.SharedPrefUtil;
import com.dallevex.red.data.model.AssumeRole;
import com.dallevex.red.data.remote.UserApiService;
import com.dallevex.red.model.ImageModel;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.utils.FileUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class OssManager {

    /**
     * Built lazily by getOssInstance and reset to null there whenever the stored config is
     * incomplete.
     */
    public OSS mOss;
    /**
     * Holds only the most recently started request; each upload overwrites it.
     */
    public OSSAsyncTask mTask;

    @Inject
    public UserApiService mUserApiService;

    public static OssManager getInstance() {
        return OssManager.SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        public static final OssManager INSTANCE = new OssManager();
    }

    private OssManager() {
        // mUserApiService must be injected before use, since enqueueUpload calls it whenever no
        // client can be built.
        RedApplication.getRedComponent().inject(this);
        initConfig();
    }

    private void enqueueUpload(List<ImageModel> imageList, final OnUploadCallback callback) {
        OSS instance = getOssInstance();
        // Null means a required stored key is empty, for example after a 403 cleared them; new
        // credentials are requested and the batch fails with -2 before any request starts.
        if (instance == null) {
            mUserApiService.refreshUploadResource(2);
            if (callback != null) {
                callback.onFailure("-2", "please refresh oss token");
            }
            return;
        }
        final Map<String, ImageModel> uploadStatusMap = getUploadStatusModel(imageList);
        // One per batch, so batches running at once keep their own count; each matched success
        // increments it, from the SDK's worker threads, until it equals the map size.
        final AtomicInteger uploadedCount = new AtomicInteger();
        // Each put uses the crop path as its upload file path, which is how the success handler
        // finds the model in the map.
        for (final ImageModel image : imageList) {
            upload(uploadStatusMap, uploadedCount, getPutObjectRequest(image.getCropPath()), callback);
        }
    }

    @NotNull
    private PutObjectRequest getPutObjectRequest(String uploadFilePath) {

        PutObjectRequest put;

        String object = SharedPrefUtil.getString("oss_path");
        // With oss_path 'root/img', getRealPath yields 'img/', so the key is 'img/' followed by
        // the file name.
        String objectKey = OssManager.getRealPath(object) + FileUtils.getFileName(uploadFilePath);

        RedLog.d("objectKey:" + objectKey);

        String bucket = SharedPrefUtil.getString("bucket");
        put = new PutObjectRequest(bucket, objectKey, uploadFilePath);
        return put;
    }

    private boolean checkOssConfig() {

        String objectPath = SharedPrefUtil.getString("oss_path");
        String bucket = SharedPrefUtil.getString("bucket");
        String accessKeyId = SharedPrefUtil.getString("access_key_id");
        String accessKeySecret = SharedPrefUtil.getString("access_key_secret");

        // Only these four keys are required; end_point and security_token are not checked.
        return !TextUtils.isEmpty(objectPath)
                && !TextUtils.isEmpty(bucket)
                && !TextUtils.isEmpty(accessKeyId)
                && !TextUtils.isEmpty(accessKeySecret);
    }

    private Map<String, ImageModel> getUploadStatusModel(List<ImageModel> imageList) {

        // Keeps list order for the result; a repeated crop path replaces the earlier model, so the
        // map can be smaller than the list.
        Map<String, ImageModel> uploadStatusList = new LinkedHashMap<>();
        for (ImageModel imageModel : imageList) {
            uploadStatusList.put(imageModel.getCropPath(), imageModel);
        }

        return uploadStatusList;
    }

    private void upload(final Map<String, ImageModel> uploadStatusMap, final AtomicInteger uploadedCount, PutObjectRequest request, final OnUploadCallback callback) {
        // The SDK runs these callbacks on its own threads, so the shared map and counter are
        // reached concurrently.
        mTask = mOss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                String cdnHost = SharedPrefUtil.getString("cdn_host");
                String uploadFilePath = request.getUploadFilePath();
                String webUrl = cdnHost + "/" + request.getObjectKey();
                RedLog.d("上传成功, 图片访问地址为：" + webUrl);
                ImageModel imageModel = uploadStatusMap.get(uploadFilePath);
                // Stays 0 when no model matches, so such a success never completes the batch; for
                // list [a, a] the map has one entry, the first success counts 1 and fires
                // onSuccess, and the second counts 2 and fires nothing.
                int uploaded = 0;
                if (imageModel != null && !TextUtils.isEmpty(webUrl)) {
                    RedLog.i("上传成功 url != null, 图片访问地址为：" + webUrl);
                    imageModel.setUploaded(true);
                    imageModel.setWebUrl(webUrl);
                    uploaded = uploadedCount.incrementAndGet();
                }

                // onSuccess fires once every image in the map has uploaded, from the success that
                // completed the count.
                if (uploaded == uploadStatusMap.size()) {
                    List<ImageModel> list = new ArrayList<>(uploadStatusMap.values());
                    if (callback != null) {
                        callback.onSuccess(list);
                    }
                }

                RedLog.i("一共要上传 " + uploadStatusMap.size() + " 张图片，已上传：" + uploadedCount.get());
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                String resultCode;
                String resultResponse;
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                // Only a service exception supplies a code and message; a client-side failure
                // alone reports -1.
                if (serviceException != null) {
                    // 服务异常
                    resultCode = serviceException.getErrorCode();
                    resultResponse = serviceException.getMessage();
                    RedLog.e("ErrorCode", serviceException.getErrorCode());
                    RedLog.e("RequestId", serviceException.getRequestId());
                    RedLog.e("HostId", serviceException.getHostId());
                    RedLog.e("RawMessage", serviceException.getRawMessage());

                    // Clearing the credentials makes the next upload find no client and request a
                    // refresh instead.
                    if (resultCode.equals("-403")) {
                        clearOssConfig();
                    }
                } else {
                    resultCode = "-1";
                    resultResponse = "upload failure";
                }
                // Cancels only the latest started request; any other request of the batch keeps
                // running, and each later failure calls onFailure again.
                cancelTask();
                if (callback != null) {
                    callback.onFailure(resultCode, resultResponse);
                }
            }
        });
    }


    public void uploadImage(List<ImageModel> imageList, final OnUploadCallback callback) {
        // The callback is called here without a null check, so callers must pass one.
        if (imageList == null || imageList.isEmpty()) {
            callback.onFailure("-1", "image list can not be null");
            return;
        }
        enqueueUpload(imageList, callback);
    }

    public void uploadImage(String originalPath, final OnUploadCallback callback) {
        if (TextUtils.isEmpty(originalPath)) {
            callback.onFailure("-1", "image can not be null");
            return;
        }
        ImageModel model = new ImageModel(originalPath);
        List<ImageModel> list = new ArrayList<>();
        list.add(model);
        enqueueUpload(list, callback);
    }

    /**
     * Returns a new configuration each call; getOssInstance passes one to each client it builds.
     */
    private ClientConfiguration initConfig() {
        ClientConfiguration config = new ClientConfiguration();
        config.setConnectionTimeout(15 * 1000); // 连接超时15秒。
        config.setSocketTimeout(15 * 1000); // socket超时15秒。
        config.setMaxConcurrentRequest(5); // 最大并发请求数5。
        config.setMaxErrorRetry(2); // 失败后最大重试2次。
        OSSLog.disableLog();
        return config;
    }

    private OSSCredentialProvider initOssConfig() {

        // Endpoint and bucket are read only for logging; the client gets its endpoint in
        // getOssInstance.
        String endpoint = SharedPrefUtil.getString("end_point");
        String accessKeyId = SharedPrefUtil.getString("access_key_id");
        String accessSecret = SharedPrefUtil.getString("access_key_secret");
        String securityToken = SharedPrefUtil.getString("security_token");
        String bucket = SharedPrefUtil.getString("bucket");

        RedLog.d("endpoint:" + endpoint);
        RedLog.d("accessKeyId:" + accessKeyId);
        RedLog.d("bucket:" + bucket);

        // The provider's values are read once here; refreshAccessConfig installs a new provider
        // after credentials are saved.
        return new OSSStsTokenCredentialProvider(accessKeyId, accessSecret, securityToken);
    }

    private OSS getOssInstance() {
        boolean checkOssConfig = checkOssConfig();
        // Dropping the client lets a later complete config build a new one; otherwise the existing
        // client is reused and gets new credentials only through refreshAccessConfig.
        if (!checkOssConfig) {
            mOss = null;
        } else {
            String endpoint = SharedPrefUtil.getString("end_point");
            if (mOss == null) {
                mOss = new OSSClient(RedApplication.getRedApplication(), endpoint, initOssConfig(), initConfig());
            }
        }
        return mOss;
    }

    private void refreshAccessConfig() {
        // If no client exists yet, the first call builds one from the new values, and its provider
        // is then replaced with one built from the same values.
        if (getOssInstance() != null) {
            getOssInstance().updateCredentialProvider(initOssConfig());
        }
    }

    public void clearOssConfig() {
        // Removes all seven keys saveOssConfig writes, so checkOssConfig fails until new
        // credentials are saved.
        SharedPrefUtil.remove("access_key_id");
        SharedPrefUtil.remove("access_key_secret");
        SharedPrefUtil.remove("bucket");
        SharedPrefUtil.remove("cdn_host");
        SharedPrefUtil.remove("end_point");
        SharedPrefUtil.remove("oss_path");
        SharedPrefUtil.remove("security_token");
    }

    public void saveOssConfig(AssumeRole assumeRole, int flag) {
        // A null role leaves the stored config and client unchanged.
        if (assumeRole == null) {
            return;
        }
        SharedPrefUtil.putString("access_key_id", assumeRole.getAccessKeyId());
        SharedPrefUtil.putString("access_key_secret", assumeRole.getAccessKeySecret());
        SharedPrefUtil.putString("bucket", assumeRole.getBucket());
        SharedPrefUtil.putString("cdn_host", assumeRole.getCdnHost());
        SharedPrefUtil.putString("end_point", assumeRole.getEndpoint());
        SharedPrefUtil.putString("oss_path", assumeRole.getPath());
        SharedPrefUtil.putString("security_token", assumeRole.getSecurityToken());
        // Must follow the writes, since initOssConfig reads the new values back from shared
        // preferences.
        refreshAccessConfig();
    }

    public void cancelTask() {
        if (mTask != null) {
            mTask.cancel();
            mTask = null;
        }
    }

    /**
     * 去掉路径的第一段，其余各段以"/"结尾拼接
     */
    public static String getRealPath(String imgPath) {
        // Examples: 'root/img/head' gives 'img/head/', '/a/b' gives 'a/b/' because the first
        // segment is empty, 'root' or '' gives '', and '/' splits to no elements and returns null.
        String[] strArray = imgPath.split("/");
        if (strArray.length > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < strArray.length; i++) {
                if (i > 0) {
                    sb.append(strArray[i]).append("/");
                }
            }
            return sb.toString();
        }
        return null;
    }
}
