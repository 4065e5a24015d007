/*
 * Multipart function for feedback requests that binds every instance to transporter 2 from
 * TransporterHolder and logs each error after the default error handling.
 */
package com.dallevex.mtp.feedback.http;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.data.exception.DataException;

public abstract class FeedbackBoundaryFunction extends BoundaryFunction {

  public static final String TAG = "FeedbackBoundaryFunction";

  public FeedbackBoundaryFunction(RequestParams params) {
    super(params);

    setFunctionExecutor(TransporterHolder.instance().getTransporter(2));
  }

  @Override
  public void onError(DataException msg, boolean isFromCache) {
    super.onError(msg, isFromCache);
    MTPApi.LOGGER.error(TAG, "AddDeviceDetails onFail msg=" + msg.getMessage());
  }
}
