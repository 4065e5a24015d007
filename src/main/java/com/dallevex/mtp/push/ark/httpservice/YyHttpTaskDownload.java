/*
 * Downloads one URL to a file, trying each proxy prefix in turn and then the plain URL until an
 * attempt succeeds. With resume on, it measures the existing temp file and asks for the rest with
 * a Range header, keeping the old bytes only if the server answers 206. The body goes through
 * GZipImpl or DefaultImpl from YyHttpTaskDownloadImpl, which write the temp file, send progress
 * events and rename it onto the target. The outcome is left in mResult for getResult.
 */
package com.dallevex.mtp.push.ark.httpservice;

import android.os.Build;
import android.util.Log;

import com.dallevex.mtp.push.ark.utils.FP;
import com.dallevex.mtp.push.ark.utils.IMLog;

import java.io.File;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpConnectionParams;

public class YyHttpTaskDownload extends YyHttpTaskBase {
	public static final String TAG = "YyHttpTaskDownload";
	public static final String USER_AGENT = "Android" + Build.VERSION.RELEASE;
	public YyHttpTaskDownloadImpl.GZipImpl gZipImpl = new YyHttpTaskDownloadImpl.GZipImpl();
	public YyHttpTaskDownloadImpl.DefaultImpl defaultImpl = new YyHttpTaskDownloadImpl.DefaultImpl();

	/**
	 * Each entry is prepended directly to the task URL, with no separator added.
	 */
	public List<String> mProxyList;
	public String mFilePathString = null;
	public boolean mContinue;
	public YyHttpRequestWrapper.DownloadResult mResult = new YyHttpRequestWrapper.DownloadResult();

	public void setFilePathString(String path) {
		mFilePathString = path;
	}
	
	@Override
	public void setParams(YyHttpRequestWrapper.ScheduleRequestBase ireq) {
		super.setParams(ireq);
		// Throws ClassCastException unless the request is a ScheduleDownloadRequest.
		YyHttpRequestWrapper.ScheduleDownloadRequest downRequest = (YyHttpRequestWrapper.ScheduleDownloadRequest) ireq;

		this.setFilePathString(downRequest.mDownloadPath);
		this.mContinue = downRequest.mContinue;

		mResult.mDownloadPath = downRequest.mDownloadPath;
		this.mProxyList = downRequest.mProxyList;
	}

	public void doDownload(String url) {
		// Reset on each attempt so that doRun's success check sees only this attempt.
		mResult.mResult = HttpResultBase.Result.Fail_Unknown;
		
		Log.d("jsmith", "YyHttpTaskDownload.doDownload, mFilePathString = " + mFilePathString + ", mContinue = " + mContinue);
		YyHttpClientFactory.YyHttpClient client = null;
		try {
			BasicHttpParams params = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(params, TIMEOUT_CONNECTION);
			HttpConnectionParams.setSoTimeout(params, TIMEOUT_SOCKET);

			client = YyHttpClientFactory.getNewClient(params);
			((DefaultHttpClient) client).getParams().setParameter(CoreProtocolPNames.USER_AGENT, USER_AGENT);
			HttpGet httpGet = new HttpGet(url);

			HttpProgress progress = new HttpProgress();
			progress.contextObj = mResult.mContextObject;
			progress.url = mResult.mUrl;

			if(mContinue) {
				File tmpFile = new File(YyHttpService.getDownloadTempPath(mFilePathString));
				Log.d("jsmith", "YyHttpTaskDownload.doDownload, tmpFile = " + tmpFile.getPath() + ", exist = " + tmpFile.exists() + ", length = " + tmpFile.length());
				if (tmpFile.exists()) {
					progress.downloadBytes = tmpFile.length();
				}
				// A temp file of 5000 bytes gives the header "bytes=5000-", while a missing or
				// empty file sends no Range and the download starts from zero.
				if(progress.downloadBytes > 0) {
					String range = String.format("bytes=%d-", progress.downloadBytes);
					Log.d("jsmith", "YyHttpTaskDownload.doDownload, add range header, range = " + range);
					httpGet.setHeader("RANGE", range);
				}
			}
	
			HttpResponse response = client.executeWithProxy(httpGet);
			mResult.mStatusCode = response.getStatusLine().getStatusCode();

			if(isSuccess(mResult.mStatusCode)) {
				HttpEntity entity = response.getEntity();
				Header encoding = entity.getContentEncoding();
				progress.totalBytes = entity.getContentLength();

				// A 200 means the server sent the whole file, so the count drops to 0 and the
				// transfer overwrites the temp file instead of appending to it. On 206 the body
				// holds only the remainder: 3000 remaining plus 5000 kept gives a total of 8000,
				// which is reported once before the transfer starts.
				if (mResult.mStatusCode != 206) {
					progress.downloadBytes = 0;
				} else {
					progress.totalBytes += progress.downloadBytes;
					YyHttpServiceNotifier.notifyProgress(progress);
				}
				Log.d("jsmith", "YyHttpTaskDownload.doDownload, progress = " + progress);

				long metadataContentLength = entity.getContentLength();
				// An unknown length (-1) fails before anything is written, so the temp file is
				// left as it was.
				if (metadataContentLength < 0) {
					mResult.mResult = HttpResultBase.Result.Fail_InvalidContent;
				} else if(null != encoding && encoding.getValue().equals("gzip")) {
					mResult.mResult = gZipImpl.transfer(entity.getContent(), mFilePathString, progress);
				}
				else {
					mResult.mResult = defaultImpl.transfer(entity.getContent(), mFilePathString, progress);
				}
			} else {
				Log.e("jsmith", "YyHttpTaskDownload.doDownload fail, statusCode = " + mResult.mStatusCode);
				IMLog.error(this, "fail url = %s", url);
				mResult.mResult = HttpResultBase.Result.Fail_Server;
			}
		} 
		catch(Exception e) {
			// IOExceptions from the transfer also end here, including those thrown while opening
			// the gzip stream.
			mResult.mResult = HttpResultBase.Result.Fail_Exception;
			mResult.mException = e;
			IMLog.error(TAG, "download fail, url = %s, %s",mResult.mUrl, e);
		}
		finally {
			// Each attempt builds its own client, so its connections are shut down whatever the
			// outcome.
			if(null != client) {
				((DefaultHttpClient) client).getConnectionManager().shutdown();	
			}
		}
		IMLog.debug(TAG, "doDownload mResult.mUrl = %s, mResult.mResult = %s", mResult.mUrl, mResult.mResult);
	}

	@Override
	public void doRun() {
		if(!FP.empty(mProxyList)) {
			for(String ip : mProxyList) {
				String fullUrl = ip + getUrlString();
				doDownload(fullUrl);

				if(mResult.mResult == HttpResultBase.Result.Success)
					break;
			}
		}
		// Runs once more against the bare URL when the list is empty or every proxy failed, so if
		// proxies a and b both fail there are three attempts.
		if(mResult.mResult != HttpResultBase.Result.Success)
			doDownload(getUrlString());
	}
	
	@Override
	public HttpResultBase getResult() {
		return mResult;
	}
}
