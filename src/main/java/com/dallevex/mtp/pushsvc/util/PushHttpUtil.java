/*
 * Sends a form-encoded HTTPS POST and packs the outcome into a small result object instead of
 * throwing for most failures. post opens the connection, optionally calls trustAllHosts to replace
 * the connection's socket factory and hostname verifier, writes the body as UTF-8, and reads the
 * reply body only when the status is 200. post is synchronized on the class, so concurrent callers
 * run one request at a time.
 */
package com.dallevex.mtp.pushsvc.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class PushHttpUtil {

	public static final String TAG = "PushHttpUtil";

	/**
	 * Milliseconds: 10 s to connect and 30 s for each read.
	 */
	public static final int CONNECT_TIMEOUT_LONG = 10000;
	public static final int READ_TIMEOUT_LONG = 30000;

	/**
	 * isSucceed and statusCode keep their defaults, false and -1, when an exception occurs before
	 * the response code is read; result stays null for any non-200 status.
	 */
	public static class PushHttpResp {
		public boolean isSucceed = false;
		public int statusCode = -1;
		public String reason = null;
		public String result = null;
	}

	public static synchronized PushHttpResp post(String url, String data, boolean trustAllHosts) throws IOException {
		HttpsURLConnection conn = null;
		InputStream is = null;
		InputStream inStream = null;
		PushLog.inst().log(TAG + ".post start " + "post data");

		PushHttpResp resp = new PushHttpResp();
		try {
			URL httpUrl = new URL(url);
			conn = (HttpsURLConnection) httpUrl.openConnection();
			// trustAllHosts has to run here, before connect(), because socket factory and verifier
			// settings only affect a connection that has not yet been opened.
			if (trustAllHosts) {
				trustAllHosts(conn);
			}
			conn.setRequestMethod("POST");
			conn.setConnectTimeout(CONNECT_TIMEOUT_LONG);
			conn.setReadTimeout(READ_TIMEOUT_LONG);
			conn.setDoOutput(true);
			conn.setUseCaches(false);
			conn.setRequestProperty("Content-type", "application/x-www-form-urlencoded");
			conn.setRequestProperty("User-Agent", "HttpUrlConnection/Android");
			conn.connect();
			OutputStream o = conn.getOutputStream();
			o.write(data.getBytes("UTF-8"));
			o.flush();
			o.close();
			// Any status other than 200, including other 2xx codes, leaves isSucceed false and
			// result null.
			resp.isSucceed = conn.getResponseCode() == 200;
			resp.statusCode = conn.getResponseCode();
			resp.reason = conn.getResponseMessage();
			if (conn.getResponseCode() == 200) {
				PushLog.inst().log(TAG + ".post " + "data succeed statusCode:" + conn.getResponseCode());
				is = conn.getInputStream();
				inStream = is;
				resp.result = StringUtil.inStream2String(is);
				is.close();
			} else {
				PushLog.inst().log(TAG + ".post " + "data failed statusCode:" + conn.getResponseCode());
			}
		} catch (Exception e) {
			PushLog.inst().log(TAG + ".post " + "data exception:" + e.toString());
			resp.reason += " " + e.toString();
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
			// inStream mirrors is so the finally block can close it even if reading fails partway.
			if (inStream != null) {
				inStream.close();
			}
		}
		return resp;
	}

	/**
	 * Gives this one connection a trust manager whose check methods return without throwing and a
	 * hostname verifier that returns true. A failure before setSSLSocketFactory is only printed,
	 * and the connection keeps its defaults.
	 */
	public static void trustAllHosts(HttpsURLConnection conn) {
		try {
			PushLog.inst().log(TAG + ".trustAllHosts");
			SSLContext sc = SSLContext.getInstance("TLS");

			sc.init(null, new TrustManager[]{new X509TrustManager() {
				public X509Certificate[] getAcceptedIssuers() {
					return new X509Certificate[0];
				}

				public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
				}

				public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
				}
			}}, new SecureRandom());
			conn.setSSLSocketFactory(sc.getSocketFactory());
			conn.setHostnameVerifier(new HostnameVerifier() {
				public boolean verify(String hostname, SSLSession session) {
					return true;
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
