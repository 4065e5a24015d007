/*
 * Uploads a multipart form by POST. setParams turns the request's form entries into an
 * HttpMultipartEntity and copies its proxy addresses into a set, so doSubmit needs setParams to
 * run first. doRun posts to the task URL when DnsUtils.isUrl accepts it, and otherwise to each
 * address from DnsUtils.translateToIpForm until one succeeds. After an HTTP response of any
 * status, the form's listed files are deleted from disk and dropped from UploadLog.mFileToRemove.
 */
package com.dallevex.mtp.push.ark.httpservice;

import android.os.Build;
import android.util.Log;

import com.duowan.base.FileUtils;
import com.dallevex.mtp.push.ark.utils.DnsUtils;
import com.dallevex.mtp.push.ark.utils.FP;
import com.dallevex.mtp.push.ark.utils.IMLog;
import com.dallevex.mtp.pushsvc.UploadLog;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpConnectionParams;

public class YyHttpTaskSubmitForm extends YyHttpTaskBase {
	public static final String tag = "jsmith";
	public static final String USER_AGENT = "Android" + Build.VERSION.RELEASE;

	///////////////////////////////////////////////////////////////////////////
	/// Data
	//////////////////////////////////////////////////////////////////////////
	public HttpMultipartEntity		mForm;
	/**
	 * A set, so duplicate addresses from the request collapse into a single attempt.
	 */
	public HashSet<String> mProxyList = new HashSet<>();
	public YyHttpRequestWrapper.FormSubmitResult mResult = new YyHttpRequestWrapper.FormSubmitResult();
	
	private HttpMultipartEntity getFormData(List<YyHttpRequestWrapper.FormEntry> data) {
		HttpMultipartEntity formData = new HttpMultipartEntity(Charset.forName("UTF-8"));
		for(YyHttpRequestWrapper.FormEntry entry : data) {
			IMLog.info(this, "type=%d, name=%s, value=%s", entry.type.ordinal(), entry.name, entry.value);
			switch(entry.type) {
				// default is written first, but the switch still matches the named cases, and
				// every other entry type becomes a plain string part.
				default:
					formData.addStringPart(entry.name, entry.value);
					break;
				case File:
					formData.addFileParts(entry.name, entry.value);
					break;
				case ZipData:
					formData.addZipData(entry.name, entry.value);
					break;
				case ZipFile:
					formData.addZipFile(entry.name, entry.value);
					break;
				case FileBlock:
					formData.addFileBlock(entry.name, entry.value, entry.startPos, entry.size, entry.index);
					break;
				case FileData:
					formData.addFileData(entry.name, entry.value);
					break;
			}
		}
		
		return formData;
	}

	@Override
	public void doRun() {
		final String url = this.getUrlString();

		if(DnsUtils.isUrl(url)) {
			doSubmit(url);
		}
		else {
			if(!FP.empty(mProxyList)) {
				// Each translated address is the whole POST target, and the task URL is not
				// appended. When the URL is not accepted and the set is empty, no request is sent
				// and mResult is left untouched.
				for(final String ip : DnsUtils.translateToIpForm(mProxyList)) {
					if(doSubmit(ip)) {
						break;
					}
				}
			}
		}
	}

	private boolean doSubmit(final String url) {
		// Reset on each attempt. An exception assigns nothing, so a failed connection leaves
		// Fail_Unknown, mStatusCode keeps any earlier attempt's value, and the files are kept.
		mResult.mResult = HttpResultBase.Result.Fail_Unknown;
		
		YyHttpClientFactory.YyHttpClient client = null;
		try {
			BasicHttpParams params = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(params, TIMEOUT_CONNECTION);
			HttpConnectionParams.setSoTimeout(params, TIMEOUT_SOCKET);

			client = YyHttpClientFactory.getNewClient(params);
			((DefaultHttpClient) client).getParams().setParameter(CoreProtocolPNames.USER_AGENT, USER_AGENT);

			IMLog.debug(this, "HttpMultipartPost, start to upload");

			HttpPost post = new HttpPost(url);
			post.setHeader("Accept", "*/*");
			post.setHeader("Cache-Control", "no-cache");
			post.setHeader("Keep-alive", "115");
			// The same mForm entity is posted on every attempt.
			post.setEntity(mForm);
			HttpResponse response = client.executeWithProxy(post);
			mResult.mStatusCode = response.getStatusLine().getStatusCode();

			if(!isSuccess(mResult.mStatusCode)) {
				mResult.mResult = HttpResultBase.Result.Fail_Server;

				//delete file from map file list
				Map<String, String> mapFile = mForm.getFiles();
				// The map keys are the paths passed for deletion, and the values are only logged.
				Set<Map.Entry<String, String>> entries = mapFile.entrySet();
				for (Iterator<Map.Entry<String, String>> it = entries.iterator(); it.hasNext();) {
					Map.Entry<String, String> entry = it.next();
					Log.i(tag, "mFiles: key=" + entry.getKey() + ", value=" + entry.getValue());
					removePushLogZipFile(entry.getKey());
				}
			} else {
				HttpEntity respEntity = response.getEntity();
				InputStream inputStream = respEntity.getContent();

				// inStream2String already closes the stream before the explicit close below.
				mResult.content = inStream2String(inputStream);
				Log.d(tag, "YyHttpTaskSubmitForm.doSubmit, mResult.content = " + mResult.content);
				inputStream.close();
				
				mResult.mResult = HttpResultBase.Result.Success;

				//delete file from map file list
				Map<String, String> mapFile = mForm.getFiles();
				Set<Map.Entry<String, String>> entries = mapFile.entrySet();
				for (Iterator<Map.Entry<String, String>> it = entries.iterator(); it.hasNext();) {
					Map.Entry<String, String> entry = it.next();
					Log.i(tag, "mFiles: key=" + entry.getKey() + ", value=" + entry.getValue());
					removePushLogZipFile(entry.getKey());
				}
			}
		} 
		catch (Exception e) {
			e.printStackTrace();
			IMLog.error(this, "post failed, %s", e.toString());
		} finally {
			if(null != client) {
				((DefaultHttpClient) client).getConnectionManager().shutdown();
			}
		}
		
		IMLog.debug(this, "YyHttpTaskSubmitForm, end to upload, result = %s, statusCode = %d", mResult.mResult, mResult.mStatusCode);

		// doRun stops trying addresses on the first true.
		return mResult.mResult == HttpResultBase.Result.Success;
	}

	private void removePushLogZipFile(String file) {
		FileUtils.deleteFile(file);
		// Deletes the file, then removes the same path from the static UploadLog.mFileToRemove
		// collection.
		UploadLog.mFileToRemove.remove(file);
	}

	@Override
	public HttpResultBase getResult() {
		return mResult;
	}
	
	@Override
	public void setParams(YyHttpRequestWrapper.ScheduleRequestBase ireq) {
		super.setParams(ireq);
		// Throws ClassCastException unless the request is a FormSubmitRequest.
		YyHttpRequestWrapper.FormSubmitRequest fls = (YyHttpRequestWrapper.FormSubmitRequest)ireq;
		
		mForm = getFormData(fls.mEntry);
		
		List<String> proxyList = fls.mProxyList;
		// A null proxy list leaves the set as it was, and entries are added to it rather than
		// replacing earlier ones.
		if(null != proxyList) {
			for(String item : proxyList) {
				mProxyList.add(item);
			}
		}
		
		IMLog.debug(tag, "YyHttpTaskSubmitForm, mUrl = " + getUrlString());
	}
}
