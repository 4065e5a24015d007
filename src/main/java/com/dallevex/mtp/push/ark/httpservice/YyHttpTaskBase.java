/*
 * Base for queued HTTP jobs: newHttpTask picks a subclass by the request's exact class and returns
 * null for anything else. setParams fills the result that each subclass returns from getResult,
 * and run calls doRun. A task points at one YyTaskQueue and edits its list directly: enqueue puts
 * it at the head, retry at the tail, and dequeue removes it.
 */
package com.dallevex.mtp.push.ark.httpservice;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

public abstract class YyHttpTaskBase implements Runnable {
	public static final String TAG = "YyHttpTaskBase";
	public static final int TIMEOUT_CONNECTION = (int) TimeUnit.SECONDS.toMillis(10);
	public static final int TIMEOUT_SOCKET = (int) TimeUnit.SECONDS.toMillis(60);
	
	public YyTaskQueue mBindQueue = null;
	public int mRetryCount = 0;
	public String mUrlString = null;
	
	public void setUrlString(String url) {
		mUrlString = url;
	}
	
	public String getUrlString() {
		return mUrlString;
	}
	
	public void setRetryCount(int count) {
		mRetryCount = count;
	}
	
	public int getRetryCount() {
		return mRetryCount;
	}

	//Tell task which queue it runs
	public void bindQueue(YyTaskQueue queue) {
		// Unbinding only drops the reference, so the task stays in the old queue's list.
		unbindQueue();
		mBindQueue = queue;
	}
	
	//unbind task from queue
	public void unbindQueue() {
		if(null != mBindQueue) {
			mBindQueue = null;
		}
	}
	
	//Move task to Queue's head
	public void enqueue() {
		if(null == mBindQueue)
			return;
		// There is no duplicate check, so calling this twice adds two entries, and dequeue's
		// remove(Object) takes out only the first one.
		mBindQueue.getTaskList().add(0, this);
	}
	
	//Remove from queue
	public void dequeue() {
		if(null == mBindQueue)
			return;
		mBindQueue.getTaskList().remove(this);
	}
	
	public static String inStream2String(InputStream inStream) throws Exception {
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len = 0;
		
		while ((len = inStream.read(buffer)) != -1) {
			outStream.write(buffer, 0, len);
		}
		
		// Closes the caller's stream and decodes the bytes with the platform default charset.
		inStream.close();
		byte[] data = outStream.toByteArray();
		outStream.close();
		
		return new String(data);
	}
	
	public void retry() {
		Log.v(TAG, "backToQueue Enter:");
		// With mRetryCount 2, two calls append the task and leave 0, and a third call does
		// nothing. A bound queue is needed while retries remain.
		if(mRetryCount > 0) {
			mBindQueue.getTaskList().add(this);
			mRetryCount--;
		}
		Log.v(TAG, "backToQueue Exit:");
	}
	
	public static YyHttpTaskBase newHttpTask(YyHttpRequestWrapper.ScheduleRequestBase ireq) {
		if(ireq.getClass().equals(YyHttpRequestWrapper.ScheduleDownloadRequest.class)) {
			return new YyHttpTaskDownload();
		}
		else if(ireq.getClass().equals(YyHttpRequestWrapper.ScheduleQueryRequest.class)) {
			return new YyHttpTaskQuery();
		}
		else if(ireq.getClass().equals(YyHttpRequestWrapper.FormSubmitRequest.class)) {
			return new YyHttpTaskSubmitForm();			
		}
		return null;
	}
	
	public boolean isSuccess(int statusCode) {
		// Integer division keeps the hundreds digit: 206 gives 2 and passes, while 304 gives 3 and
		// fails.
		return (statusCode / 100) == 2;
	}
	
	@Override
	public void run() {
		doRun();
	}
	
	abstract public void doRun();	//Abstract func
	abstract public HttpResultBase getResult();	//Abstract func
	
	public void setParams(YyHttpRequestWrapper.ScheduleRequestBase ireq) {
		// Subclasses create their result in a field initializer, so getResult is already non-null
		// here.
		getResult().mUrl = ireq.mUrl;
		getResult().mContextObject = ireq.mContextObject;
	}
}
