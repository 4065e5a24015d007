/*
 * Builds Apache HttpClient instances set to HTTP 1.1 with UTF-8 content. They use a thread-safe
 * connection manager that sends http to port 80 over plain sockets and https to port 443 through a
 * TLS socket factory. That factory opens its sockets from its own SSLContext instead of the
 * keystore handed to the parent class. If any setup step throws, the message is logged and a
 * client built from the params alone is returned instead.
 */
package com.dallevex.mtp.push.ark.httpservice;

import com.dallevex.mtp.pushsvc.util.PushLog;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

public class YyHttpClientFactory {

	public static YyHttpClient getNewClient(HttpParams httpParams) {
		try {
			HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);
			HttpProtocolParams.setContentCharset(httpParams, "UTF-8");
			KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
			// Loading with a null stream and password yields an empty keystore. It only serves the
			// parent constructor, because both overridden createSocket methods use sslContext
			// instead.
			trustStore.load(null, null);
			YYSSLSocketFactory sf;
			sf = new YYSSLSocketFactory(trustStore);
			// Host names are checked with the browser-compatible rule from the Apache library.
			sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
			SchemeRegistry registry = new SchemeRegistry();
			registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
			registry.register(new Scheme("https", sf, 443));
			ThreadSafeClientConnManager ccm = new ThreadSafeClientConnManager(httpParams, registry);

			return new YyHttpClient(ccm, httpParams);
		} catch (Exception e) {
			PushLog.inst().log("HttpClientFactory Create new client fail " + e.getMessage());
			// The fallback client keeps the version and charset already written into httpParams
			// but uses the library's default connection manager and scheme registry.
			return new YyHttpClient(httpParams);
		}
	}

	public static class YyHttpClient extends DefaultHttpClient {
		public YyHttpClient(ClientConnectionManager conman, HttpParams params) {
			super(conman, params);
		}

		/**
		 * Delegates straight to execute, with no proxy handling of its own.
		 */
		public HttpResponse executeWithProxy(HttpUriRequest request) throws IOException {
			return super.execute(request);
		}

		public YyHttpClient(HttpParams params) {
			super(params);
		}
	}

	private static class YYSSLSocketFactory extends SSLSocketFactory {
		public SSLContext sslContext = SSLContext.getInstance("TLS");

		public YYSSLSocketFactory(KeyStore truststore) throws NoSuchAlgorithmException, KeyManagementException,
		KeyStoreException, UnrecoverableKeyException {
			super(truststore);

			// use the platform's default trust managers
			sslContext.init(null, null, null);
		}

		@Override
		public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
			// Layers TLS over an already connected socket. autoClose decides whether closing the
			// TLS socket also closes the underlying one.
			return sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
		}

		@Override
		public Socket createSocket() throws IOException {
			return sslContext.getSocketFactory().createSocket();
		}
	}
}
