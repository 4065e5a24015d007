/*
 * Process-wide HTTP service built on the daemon thread. The first getInstance starts it, and
 * doStart creates three workers on the same looper: one for downloads, one for queries and one for
 * form submits. Every posted request is offered to all three workers in turn, and a worker acts
 * only when the request's class is one of the two it was built for.
 */
package com.dallevex.mtp.push.ark.httpservice;

import android.util.Log;

import com.dallevex.mtp.push.ark.utils.FP;

public class YyHttpService extends YyDaemonService {
    public final static String TAG = "YyHttpService";
    static public final YyHttpService singleHttpService = new YyHttpService();

    public YyHttpServiceImpl mDownloadService = null;
    public YyHttpServiceImpl mQueryService = null;
    public YyHttpServiceImpl mFormSubmitService = null;

    public static YyHttpService getInstance() {
        // start is synchronized and guarded by a flag, so repeated calls here create the thread
        // and the workers only once.
        singleHttpService.start();

        return singleHttpService;
    }

    @Override
    public void doStart() {
        Log.v(TAG, "doStart");

        mDownloadService = new YyHttpServiceImpl(mServiceLooper, YyHttpRequestWrapper.ScheduleDownloadRequest.class, YyHttpRequestWrapper.CancelDownloadRequest.class);
        mDownloadService.onStart();

        mQueryService = new YyHttpServiceImpl(mServiceLooper, YyHttpRequestWrapper.ScheduleQueryRequest.class, YyHttpRequestWrapper.CancelQueryRequest.class);
        mQueryService.onStart();
        
        mFormSubmitService = new YyHttpServiceImpl(mServiceLooper, YyHttpRequestWrapper.FormSubmitRequest.class, YyHttpRequestWrapper.CancelFormSubmitRequest.class);
        mFormSubmitService.onStart();
    }

    @Override
    public void onHandleRequest(Object request) {
        try{
			// If one worker throws, the workers after it are skipped for this request, and the
			// exception is only logged.
			mDownloadService.onHandleRequest(request);
			mQueryService.onHandleRequest(request);
			mFormSubmitService.onHandleRequest(request);        	
        }catch(Exception e){
        	Log.e(TAG, "onHandleRequest exception:" + e);
        }
    }

    static public String getDownloadTempPath(String path) {
        // Appends .tmp, so a/b.apk becomes a/b.apk.tmp. When FP.empty reports the path empty, this
        // returns null.
        if(!FP.empty(path)){
    		return path + ".tmp";
    	}else{
    		return null;	
    	}
    }

}
