/*
 * Keeps one RedUI instance, fetched once at construction, which subclasses reach through getApi to
 * build calls.
 */
package com.dallevex.red.data.remote;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.red.data.model.rxapi.RedUI;

public abstract class BaseApiService {
    public RedUI mApiService;

    public BaseApiService() {
        mApiService = NS.get(RedUI.class);
    }

    public RedUI getApi() {
        return mApiService;
    }
}
