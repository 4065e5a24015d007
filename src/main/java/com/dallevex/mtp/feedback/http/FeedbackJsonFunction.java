package com.dallevex.mtp.feedback.http;

import com.dallevex.mtp.data.transporter.http.HttpTransporter;

import java.util.Map;

/**
 * A feedback server call with form parameters and a JSON answer, sent over plain HTTP.
 */
public abstract class FeedbackJsonFunction<T> extends JsonFunction<T> {

    public FeedbackJsonFunction(Map<String, String> requestParams) {
        super(requestParams);
        setFunctionExecutor(TransporterHolder.instance().getTransporter(TransporterHolder.ONLY_HTTP));
    }

    /**
     * T is bound where a request class extends this one, so it is looked up here rather than at
     * JsonFunction.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Class<T> getResponseType() {
        return (Class<T>) getSuperclassTypeParameter(getClass(), FeedbackJsonFunction.class);
    }

    @Override
    public HttpTransporter initDefaultTransporter() {
        return TransporterHolder.instance().getTransporter(TransporterHolder.ONLY_HTTP);
    }
}
