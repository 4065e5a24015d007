package com.dallevex.mtp.hyns.rx;

import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.NSCallAdapter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Callable;

import io.reactivex.Observable;

/**
 * Lets an NS interface's method return an RxJava Observable: the call runs when it is subscribed
 * and emits its result once (a call without a result completes empty); a failed call emits its
 * NSException.
 */
public class NSRxCallAdapterFactory implements NSCallAdapter.Factory {

    @Override
    public NSCallAdapter get(Type returnType) {
        Type raw = returnType instanceof ParameterizedType ? ((ParameterizedType) returnType).getRawType() : returnType;
        if (raw != Observable.class) {
            return null;
        }
        return new NSCallAdapter() {
            @Override
            public Object adapt(final NSCall<?> call) {
                return Observable.defer(new Callable<Observable<Object>>() {
                    @Override
                    public Observable<Object> call() throws Exception {
                        Object data = call.execute().getData();
                        return data == null ? Observable.empty() : Observable.just(data);
                    }
                });
            }
        };
    }
}
