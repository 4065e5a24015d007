/*
 * Wraps an HttpParams and forwards most calls unchanged. The timeout grows with the current retry
 * count up to three increments, and the maximum retry count is reported as zero.
 */
package com.dallevex.mtp.feedback.http;

import com.dallevex.mtp.data.transporter.param.HttpParams;
import com.dallevex.mtp.http.Request;

import java.util.Map;

public class CustRetryTimeRequestDelegate implements HttpParams {

  public HttpParams mHttpParams;
  public int mBaseTimeout;
  public int mCurrentRetryTimes = 0;
  public static final int MAX_TIMEOUT_INCREMENT_TIMES = 3;

  public CustRetryTimeRequestDelegate(HttpParams httpParams) {
    mHttpParams = httpParams;
    // The base timeout is read once here; later changes to the wrapped timeout are not picked up.
    mBaseTimeout = mHttpParams.getTimeout();
  }

  @Override
  public String getUrl() {
    return mHttpParams.getUrl();
  }

  @Override
  public String getCgi() {
    return mHttpParams.getCgi();
  }

  @Override
  public Map<String, String> getParams() {
    return mHttpParams.getParams();
  }

  @Override
  public Map<String, String> getHeaders() {
    return mHttpParams.getHeaders();
  }

  @Override
  public Request.Priority getPriority() {
    return mHttpParams.getPriority();
  }

  @Override
  public int getTimeout() {
    // The retry count is capped at three. With base 10000, increment 5000 and 5 retries, this
    // gives 10000 + 3 * 5000 = 25000.
    int currentTimes = mCurrentRetryTimes > MAX_TIMEOUT_INCREMENT_TIMES ?
        MAX_TIMEOUT_INCREMENT_TIMES : mCurrentRetryTimes;
    return mBaseTimeout + currentTimes * getTimeoutIncrement();
  }

  @Override
  public int getTimeoutIncrement() {
    return mHttpParams.getTimeoutIncrement();
  }

  @Override
  public int getMaxRetryTimes() {
    // Callers reading HttpParams see zero retries; the wrapped value stays reachable through
    // getRealMaxRetryTimes.
    return 0;
  }

  @Override
  public void updateCurrentRetryTimes(int times) {
    // The count is stored for getTimeout and also passed on to the wrapped params.
    mCurrentRetryTimes = times;
    mHttpParams.updateCurrentRetryTimes(mCurrentRetryTimes);
  }

  @Override
  public int getMethod() {
    return mHttpParams.getMethod();
  }

  @Override
  public byte[] getBody() {
    return mHttpParams.getBody();
  }

  @Override
  public String getBodyContentType() {
    return mHttpParams.getBodyContentType();
  }

  @Override
  public int getBackoffMultiplier() {
    return mHttpParams.getBackoffMultiplier();
  }

  @Override
  public String getCacheKey() {
    return mHttpParams.getCacheKey();
  }

  @Override
  public String getReportId() {
    return mHttpParams.getReportId();
  }

  public int getRealMaxRetryTimes() {
    return mHttpParams.getMaxRetryTimes();
  }

  public HttpParams getRealParams() {
    return mHttpParams;
  }
}
