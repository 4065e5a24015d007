/*
 * Runs one GET and keeps the response as text. The status decides the outcome: non-2xx is
 * Fail_Server, 204 is No_Content with no body read, and any other 2xx reads the body into
 * mResult.content as Success, gunzipping it first when Content-Encoding is gzip. Any exception
 * gives Fail_Exception with the exception kept. There is no proxy loop, and each run builds and
 * shuts down its own client.
 */
package com.dallevex.mtp.push.ark.httpservice;

import android.os.Build;
import android.util.Log;

import com.dallevex.mtp.push.ark.utils.IMLog;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpConnectionParams;

public class YyHttpTaskQuery extends YyHttpTaskBase {
	public static final String TAG = "YyHttpTaskQuery";
	public static final String USER_AGENT = "Android" + Build.VERSION.RELEASE;
	
	public YyHttpRequestWrapper.QueryResult mResult = new YyHttpRequestWrapper.QueryResult();
	/**
	 * Both are 10000 ms, shorter than the base class's 60-second read timeout. doRun reads these
	 * fields, so a change made before run takes effect.
	 */
	public int timeoutConnection = (int) TimeUnit.SECONDS.toMillis(10);
	public int timeoutSocket = (int) TimeUnit.SECONDS.toMillis(10);
	
	@Override
	public void doRun() {
		IMLog.debug(TAG, "YyHttpTaskQuery.begin, url = %s timeout_connection:%d timeout_socket:%d", getUrlString(), timeoutConnection, timeoutSocket);
		
		YyHttpClientFactory.YyHttpClient client = null;
		
		try {
			BasicHttpParams params = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(params, timeoutConnection);
			HttpConnectionParams.setSoTimeout(params, timeoutSocket);
			
			client = YyHttpClientFactory.getNewClient(params);
			((DefaultHttpClient) client).getParams().setParameter(CoreProtocolPNames.USER_AGENT, USER_AGENT);
			HttpGet httpGet = new HttpGet(getUrlString());
	
			HttpResponse response = client.executeWithProxy(httpGet);
			mResult.mStatusCode = response.getStatusLine().getStatusCode();
			
			// Checked before 204, so 204 is only reached within 2xx: 302 gives 3 and fails, 204
			// skips the entity, and 200 reads it.
			if((mResult.mStatusCode / 100) != 2) {
				mResult.mResult = HttpResultBase.Result.Fail_Server;
			}			
			else if (mResult.mStatusCode == 204) {
				mResult.mResult = HttpResultBase.Result.No_Content;
			}
			else {
				HttpEntity entity = response.getEntity();
				Header encoding = entity.getContentEncoding();
				// Only the exact value "gzip" triggers decompression, and other encodings are read
				// as raw bytes.
				if(null != encoding && encoding.getValue().equals("gzip")) {
					mResult.content = inGZipStream2String(entity.getContent());
				}
				else {
					mResult.content = inStream2String(entity.getContent());
				}
				mResult.mResult = HttpResultBase.Result.Success;
			}
		}
		catch(Exception e) {
			mResult.mResult = HttpResultBase.Result.Fail_Exception;
			mResult.mException = e;
			IMLog.error(TAG, "YyHttpTaskQuery fail, url = %s, e = %s", getUrlString(), e);
		}
		finally {
			if(null != client) {
				((DefaultHttpClient) client).getConnectionManager().shutdown();
			}
		}
		
		IMLog.debug(TAG, "YyHttpQuery complete, statusCode = %d, result = %s", mResult.mStatusCode, mResult.mResult);
	}
	
	private String inGZipStream2String(InputStream inStream) throws Exception {
		Log.d(TAG, "Query result is GZip mode");
		// inStream2String closes the gzip wrapper, which also closes the wrapped entity stream.
		GZIPInputStream gzipStream = new GZIPInputStream(inStream); 
		return inStream2String(gzipStream);
	}
	
	@Override
	public HttpResultBase getResult() {
		return mResult;
	}
}
