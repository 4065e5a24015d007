/*
 * Builds a dynamic proxy for an NS interface, where each method invocation makes an HttpCall. That
 * call is returned as is when the method returns NSCall; otherwise the first added adapter factory
 * that accepts the return type wraps it. Executing a call encodes it through the subclass with a
 * fresh request id, hands it to the transporter as a POST, blocks until the transporter reports
 * back, then checks the status and decodes the body through the subclass. The transporter and
 * UrlGetter are read when a call executes, so setting them later still reaches proxies made
 * earlier.
 */
package com.dallevex.mtp.hyns;

import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.transporter.TransportRequestListener;
import com.dallevex.mtp.data.transporter.Transporter;
import com.dallevex.mtp.data.transporter.http.HttpTransporter;
import com.dallevex.mtp.data.transporter.param.HttpResult;
import com.dallevex.mtp.data.transporter.param.NetworkResult;
import com.dallevex.mtp.http.HttpFunction;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A protocol that carries an NS interface's calls as HTTP requests through its transporter. A
 * subclass says how a method's call becomes a request body and how a reply body becomes the
 * method's result; the return type is an NSCall, or whatever an added call adapter makes of one.
 */
public abstract class NSHttpProtocol {

    /**
     * Cached pool: each enqueued call holds its own thread for the whole blocking execute, so
     * calls never wait for a free thread.
     */
    private static final ExecutorService CALLBACK_EXECUTOR = Executors.newCachedThreadPool();
    /**
     * Static, so every protocol instance shares it; the first executed call anywhere gets id 1,
     * the next 2, and so on.
     */
    private static final AtomicInteger REQUEST_IDS = new AtomicInteger();

    private NSTransporter mTransporter;
    private UrlGetter mUrlGetter;
    /**
     * Tried in the order added. Copy-on-write lets a factory be added while proxies are iterating
     * the list.
     */
    private final List<NSCallAdapter.Factory> mCallAdapterFactories = new CopyOnWriteArrayList<>();

    /**
     * Called here only with a null host and a null default URL, so an implementation must produce
     * the full URL on its own.
     */
    public interface UrlGetter {
        String getUrl(String host, String defaultUrl);
    }

    public void setTransporter(NSTransporter transporter) {
        mTransporter = transporter;
    }

    public NSTransporter getTransporter() {
        return mTransporter;
    }

    public void setUrlGetter(UrlGetter urlGetter) {
        mUrlGetter = urlGetter;
    }

    public void addCallAdapterFactory(NSCallAdapter.Factory factory) {
        mCallAdapterFactories.add(factory);
    }

    /** The body of the request for one call of the interface's method. */
    protected abstract byte[] encode(Class<?> api, Method method, Object[] args, int requestId) throws NSException;

    /** The method's result from the reply body; throws for an error that the reply reports. */
    protected abstract Object decode(Class<?> api, Method method, byte[] body) throws NSException;

    @SuppressWarnings("unchecked")
    public <T> T create(final Class<T> api) {
        return (T) Proxy.newProxyInstance(api.getClassLoader(), new Class<?>[]{api}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                // equals, hashCode and toString run on this handler object and are never sent to
                // the transporter.
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(this, args);
                }
                // Proxy passes null args for a method without parameters; the empty array spares
                // encode that case. Each invocation gets its own HttpCall, so each can be executed
                // or canceled separately.
                NSCall<Object> call = new HttpCall(api, method, args == null ? new Object[0] : args);
                if (method.getReturnType() == NSCall.class) {
                    return call;
                }
                // A factory gets the generic type, for example Observable<User>. A return type
                // that no factory accepts fails on each invocation, not when the proxy is created.
                for (NSCallAdapter.Factory factory : mCallAdapterFactories) {
                    NSCallAdapter adapter = factory.get(method.getGenericReturnType());
                    if (adapter != null) {
                        return adapter.adapt(call);
                    }
                }
                throw new IllegalStateException("no call adapter for " + method);
            }
        });
    }

    /** The type argument of an NSCall or other one-argument return type, or Void. */
    protected static Type resultType(Method method) {
        // For NSCall<String> this gives String, and for Observable<List<User>> it gives
        // List<User>. With several type arguments, only the first is taken.
        Type type = method.getGenericReturnType();
        if (type instanceof ParameterizedType) {
            return ((ParameterizedType) type).getActualTypeArguments()[0];
        }
        // A raw return type, such as plain NSCall, counts as having no result.
        return Void.class;
    }

    /**
     * One method invocation with its arguments. mParams holds the request of the latest execute,
     * so cancel can reach it from another thread.
     */
    private class HttpCall implements NSCall<Object> {
        private final Class<?> mApi;
        private final Method mMethod;
        private final Object[] mArgs;
        private volatile boolean mCanceled;
        private volatile Params mParams;

        HttpCall(Class<?> api, Method method, Object[] args) {
            mApi = api;
            mMethod = method;
            mArgs = args;
        }

        @Override
        public NSResponse<Object> execute() throws NSException {
            // Checked before encoding, so a protocol without a transporter fails without using up
            // a request id.
            if (mTransporter == null) {
                throw new NSException("no transporter for " + getClass().getSimpleName(), (Throwable) null);
            }
            // Each execute encodes anew with the next id, so executing one call twice sends two
            // requests.
            mParams = new Params(encode(mApi, mMethod, mArgs, REQUEST_IDS.incrementAndGet()));
            // The one-slot arrays let the anonymous listener hand back its outcome. The latch of
            // one is released by whichever outcome the transporter reports, and onProducerEvent is
            // ignored.
            final HttpResult[] result = new HttpResult[1];
            final DataException[] error = new DataException[1];
            final CountDownLatch done = new CountDownLatch(1);
            mTransporter.read(mParams, new TransportRequestListener<HttpResult>() {
                @Override
                public void onProducerEvent(int what) {
                }

                @Override
                public void onResponse(HttpResult httpResult, Transporter<?, ?> transporter) {
                    result[0] = httpResult;
                    done.countDown();
                }

                @Override
                public void onError(DataException ex, Transporter<?, ?> transporter) {
                    error[0] = ex;
                    done.countDown();
                }

                @Override
                public void onCancelled() {
                    mCanceled = true;
                    done.countDown();
                }
            });
            try {
                // Waits with no timeout, until the transporter reports an outcome.
                done.await();
            } catch (InterruptedException e) {
                // Restores the interrupt flag that await cleared, so the caller still sees the
                // interruption.
                Thread.currentThread().interrupt();
                throw new NSException("interrupted", e);
            }
            // Errors are checked before the cancel flag, so a canceled call that also got a
            // transport error reports that error. Any other DataException, such as
            // NoAvailableNetworkException, becomes the cause of a new NSException with code 0.
            if (error[0] instanceof NSException) {
                throw (NSException) error[0];
            }
            if (error[0] != null) {
                throw new NSException(error[0].getMessage(), error[0]);
            }
            // Also true when cancel ran before execute. The request is still sent, but a success
            // is then reported as canceled.
            if (mCanceled) {
                throw new NSException("canceled", (Throwable) null);
            }
            // Only 200 passes here, so a 204 that the transporter delivers as a response still
            // fails.
            if (result[0].mRsp.statusCode != 200) {
                throw new NSException("http status " + result[0].mRsp.statusCode, (Throwable) null);
            }
            // NSResponse wraps whatever decode returns, null included. The Rx adapter turns a null
            // into an empty Observable.
            return new NSResponse<>(decode(mApi, mMethod, result[0].mRsp.data));
        }

        @Override
        public void enqueue(final NSCallback<Object> callback) {
            // Runs the blocking execute on the shared pool, so the callback comes on that pool's
            // thread, not the caller's.
            CALLBACK_EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    NSResponse<Object> response;
                    try {
                        response = execute();
                    } catch (NSException e) {
                        // A failure counts as a cancellation only if the flag is set by then. A
                        // call canceled after execute returned still gets onResponse.
                        if (mCanceled) {
                            callback.onCancelled();
                        } else {
                            callback.onError(e);
                        }
                        return;
                    }
                    callback.onResponse(response);
                }
            });
        }

        @Override
        public void cancel() {
            // The flag is set first, so an execute already under way reports canceled even if the
            // transporter finishes normally. Before any execute there is no Params yet, and
            // nothing reaches the transporter.
            mCanceled = true;
            Params params = mParams;
            if (params != null && mTransporter != null) {
                mTransporter.cancel(params);
            }
        }

        @Override
        public boolean isCanceled() {
            return mCanceled;
        }
    }

    /**
     * A POST of the encoded call. It has a URL only where a UrlGetter gives one: a long-link
     * transporter carries it to its own server.
     */
    private class Params extends HttpFunction<Object> {
        private final byte[] mBody;

        Params(byte[] body) {
            mBody = body;
        }

        @Override
        public HttpTransporter initDefaultTransporter() {
            // The request goes through this protocol's own transporter.
            return mTransporter;
        }

        @Override
        public Object onReadResponse(NetworkResult result) {
            // Returns the network result unchanged; execute reads the status and body from the
            // HttpResult itself.
            return result;
        }

        @Override
        public byte[] encodeBody() {
            return mBody;
        }

        @Override
        public String getUrl() {
            // Null when no UrlGetter is set.
            return mUrlGetter == null ? null : mUrlGetter.getUrl(null, null);
        }

        @Override
        public int getMethod() {
            // MtpVolleyTransporter sends any non-zero method as a POST.
            return 1;
        }

        @Override
        public String getBodyContentType() {
            return "application/multipart-formdata";
        }
    }
}
