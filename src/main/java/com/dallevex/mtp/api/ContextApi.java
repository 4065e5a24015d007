package com.dallevex.mtp.api;

import android.app.Application;
import android.content.Context;

/**
 * Hands the MTP modules the application and its context; set through MTPApi.setContextApi.
 */
public interface ContextApi {

    Application getApplication();

    Context getApplicationContext();
}
