package com.dallevex.oss;

import com.dallevex.red.data.oss.OnUploadCallback;
import com.dallevex.red.data.oss.OssManager;
import com.dallevex.red.model.ImageModel;

import java.util.List;

/**
 * Uploads one image file of this version's pages (an avatar, a comment's picture); hands on to the
 * app's OssManager, which holds the storage credentials, and reports the stored image's url.
 */
public class ImageUploader {

    private static final ImageUploader INSTANCE = new ImageUploader();

    public interface UploadCallback {
        void onProgress(String objectKey, String bucketName, int currentSize, int totalSize);

        void onSuccess(String objectKey, String bucketName, String objectUrl, int code);

        void onFailure(String objectKey, String bucketName, String exceptionMessage, int code);
    }

    public static ImageUploader getInstance() {
        return INSTANCE;
    }

    /** objectKey names the upload to the callback; the code of a failure is OssManager's, -1 where it is none. */
    public void upload(final String objectKey, String filePath, final UploadCallback callback) {
        OssManager.getInstance().uploadImage(filePath, new OnUploadCallback() {
            @Override
            public void onSuccess(List<ImageModel> result) {
                callback.onSuccess(objectKey, null, result.get(0).getWebUrl(), 200);
            }

            @Override
            public void onFailure(String resultCode, String resultResponse) {
                int code;
                try {
                    code = Integer.parseInt(resultCode);
                } catch (NumberFormatException e) {
                    code = -1;
                }
                callback.onFailure(objectKey, null, resultResponse, code);
            }
        });
    }
}
