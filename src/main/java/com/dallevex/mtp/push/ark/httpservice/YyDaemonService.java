/*
 * Runs requests one at a time on a single background HandlerThread. request wraps an object in a
 * Message, and the handler passes it to the subclass's onHandleRequest on that thread. start
 * builds the thread once and then calls doStart, so subclasses can set up state on the shared
 * looper before they handle work.
 */
package com.dallevex.mtp.push.ark.httpservice;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

public abstract class YyDaemonService {
    public volatile ServiceHandler mServiceHandler;
    public volatile Looper mServiceLooper;
    public boolean mStart = false;

    private final class ServiceHandler extends Handler{
        public ServiceHandler(Looper looper) {
            super(looper);
        }
        @Override
        public void handleMessage(Message msg) {
            onHandleRequest(msg.obj);
        }
    }

    private void createServiceHandler() {
        // Only the first call creates the thread. request also calls this, so a request posted
        // before start still gets a looper, but doStart has not run yet at that point.
        if(mServiceHandler == null) {
            HandlerThread thread = new HandlerThread("YyDaemonService");
            thread.start();
    
            // HandlerThread.getLooper blocks until the new thread has prepared its looper, so the
            // handler can be built right after.
            mServiceLooper = thread.getLooper();
            mServiceHandler = new ServiceHandler(mServiceLooper);
        }
    }
    
    public synchronized void start() {
        if(mStart == false) {
            mStart = true;
            createServiceHandler();
            doStart();
        }
    }

    public abstract void doStart();

    public abstract void onHandleRequest(Object request);
    
    public void request(Object request) {
        createServiceHandler();
        
        Message msg = mServiceHandler.obtainMessage();
        msg.obj = request;
        mServiceHandler.sendMessage(msg);
    }
}
