/*
 * Login callback: success carries no data, and failure carries an ErrorModel.
 */
package com.dallevex.red.data.callback;

import com.dallevex.red.model.ErrorModel;

public interface LoginCallback {

    void onSuccess();

    void onFailure(ErrorModel errorModel);
}
