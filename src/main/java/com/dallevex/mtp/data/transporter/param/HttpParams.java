package com.dallevex.mtp.data.transporter.param;

import com.dallevex.mtp.http.Request;

import java.util.Map;

/**
 * One HTTP request: where it goes, what it carries and how often it is tried. Method 0 is GET,
 * 1 is POST.
 */
public interface HttpParams {

    String getUrl();

    String getCgi();

    Map<String, String> getParams();

    Map<String, String> getHeaders();

    Request.Priority getPriority();

    int getTimeout();

    int getTimeoutIncrement();

    int getMaxRetryTimes();

    void updateCurrentRetryTimes(int times);

    int getMethod();

    byte[] getBody();

    String getBodyContentType();

    int getBackoffMultiplier();

    String getCacheKey();

    String getReportId();
}
