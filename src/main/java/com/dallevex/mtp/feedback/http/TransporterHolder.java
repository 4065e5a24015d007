/*
 * A single shared holder that picks an HttpTransporter by a type code. Its constructor wraps one
 * MtpVolleyTransporter in ApiStatProxy and also makes that same proxy the only executor of a
 * MultiHttpTransporter, so both choices end in the same Volley transporter. ApiStatProxy forwards
 * cancel and read to the wrapped transporter. Read callbacks go through a per-request
 * ProxyListener that records the start time, the URL and the HttpFunction behind the params, then
 * passes each callback unchanged to the caller's listener.
 */
package com.dallevex.mtp.feedback.http;

import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.transporter.TransportRequestListener;
import com.dallevex.mtp.data.transporter.Transporter;
import com.dallevex.mtp.data.transporter.http.HttpTransporter;
import com.dallevex.mtp.data.transporter.param.HttpParams;
import com.dallevex.mtp.data.transporter.param.HttpResult;
import com.dallevex.mtp.http.HttpFunction;
import com.dallevex.mtp.hyns.volley.MtpVolleyTransporter;

public class TransporterHolder {

    public static final String TAG = "TransporterHolder";

    /**
     * Type codes for getTransporter. Only ONLY_HTTP and MULITI_HTTP have their own case; ONLY_MARS
     * and any other value fall to the default.
     */
    public static final int ONLY_MARS = 0x04;
    public static final int ONLY_HTTP = 0x02;
    public static final int MULITI_HTTP = 0x05;

    public HttpTransporter mVolleyRequestExecutor = null;
    public HttpTransporter mHysignal = null;
    public MultiHttpTransporter mVolleyTransporter;

    /**
     * The instance is created once, when Holder is first loaded by this call; JVM class
     * initialisation makes that creation thread-safe without locking.
     */
    public static TransporterHolder instance() {
        return Holder.INSTANCE;
    }

    private TransporterHolder() {
        mVolleyRequestExecutor = new ApiStatProxy(new MtpVolleyTransporter(), true);
        mVolleyTransporter = new MultiHttpTransporter(mVolleyRequestExecutor);
    }

    private static class Holder {
        public static final TransporterHolder INSTANCE = new TransporterHolder();
    }

    /**
     * Returns mVolleyTransporter for MULITI_HTTP and the single proxied Volley transporter for
     * every other code.
     */
    public HttpTransporter getTransporter(final int type) {
        switch (type) {
            case ONLY_HTTP:
                return mVolleyRequestExecutor;
            case MULITI_HTTP:
                return mVolleyTransporter;
            default:
                return mVolleyRequestExecutor;
        }
    }

    /**
     * Decorator around one HttpTransporter: toString, cancel and read all go to mRealTransporter,
     * and only read adds a listener wrapper.
     */
    public static class ApiStatProxy extends HttpTransporter {
        public HttpTransporter mRealTransporter;
        public boolean mIsWup = true;

        public ApiStatProxy(HttpTransporter transporter, boolean isWup) {
            mRealTransporter = transporter;
            mIsWup = isWup;
        }

        @Override
        public String toString() {
            return mRealTransporter.toString();
        }

        @Override
        public boolean cancel(final HttpParams httpParams) {
            return mRealTransporter.cancel(httpParams);
        }

        @Override
        public void read(final HttpParams httpParams, TransportRequestListener<HttpResult> listener) {
            // A new ProxyListener per read gives each request its own start time and captured
            // params.
            mRealTransporter.read(httpParams, new ApiStatProxy.ProxyListener(mRealTransporter, listener, httpParams, mIsWup));
        }

        private static class ProxyListener implements TransportRequestListener<HttpResult> {

            public long mStart = 0;
            public HttpResult mHttpResult;
            public String mService;
            public String mFunction;
            public String mUrl;
            public final HttpTransporter mTransporter;
            public TransportRequestListener<HttpResult> mRealListener;
            public boolean mIsWup;
            public HttpFunction mBaseFunction;

            public ProxyListener(final HttpTransporter transporter,
                                 TransportRequestListener<HttpResult> realListener,
                                 HttpParams requestParams,
                                 boolean isWup) {
                mTransporter = transporter;
                // Taken when the listener is built, just before the wrapped read starts, so later
                // elapsed times cover the whole request.
                mStart = System.currentTimeMillis();
                mRealListener = realListener;
                mIsWup = isWup;

                if (requestParams != null) {
                    // The URL is captured only when the wrapped transporter is an
                    // MtpVolleyTransporter.
                    if (mTransporter instanceof MtpVolleyTransporter) {
                        mUrl = requestParams.getUrl();
                    }
                    if (requestParams instanceof CustRetryTimeRequestDelegate) {
                        // A retry delegate is unwrapped first, so the HttpFunction check below
                        // sees the real function and not the delegate.
                        requestParams = ((CustRetryTimeRequestDelegate) requestParams).getRealParams();
                    }
                    if (requestParams instanceof HttpFunction) {
                        mBaseFunction = (HttpFunction) requestParams;
                    }
                }
            }

            @Override
            public void onProducerEvent(int what) {
                mRealListener.onProducerEvent(what);
            }

            @Override
            public void onResponse(final HttpResult httpResult, final Transporter<?, ?> transporter) throws DataException {

                long time = System.currentTimeMillis() - mStart;
                // The result is stored on the listener before forwarding; a DataException thrown
                // by the real listener propagates to the transporter.
                mHttpResult = httpResult;
                mRealListener.onResponse(httpResult, transporter);
            }

            @Override
            public void onError(final DataException ex, final Transporter<?, ?> transporter) {
                long time = System.currentTimeMillis() - mStart;

                mRealListener.onError(ex, transporter);
            }

            @Override
            public void onCancelled() {
                mRealListener.onCancelled();
            }
        }
    }
}
