/*
 * Receives a batch's uploaded image models, or an error code and message.
 */
package com.dallevex.red.data.oss;

import com.dallevex.red.model.ImageModel;

import java.util.List;

public interface OnUploadCallback {
    void onSuccess(List<ImageModel> result);

    void onFailure(String resultCode, String resultResponse);
}
