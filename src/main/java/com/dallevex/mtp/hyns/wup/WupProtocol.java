/*
 * Turns calls on an interface annotated @WupServant into WUP request packets, and turns reply
 * packets back into results. encode names the servant and function, stamps the request id and puts
 * each non-null argument under its key. decode parses the reply and reads its code, then either
 * fails the call or reads the result through readResult. An optional listener, which can be set at
 * any time, hears the outcome of each parsed reply, success or business error, before decode
 * returns or throws.
 */
package com.dallevex.mtp.hyns.wup;

import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSHttpProtocol;
import com.duowan.jce.wup.UniPacket;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Carries an interface's calls as WUP packets to the servant that @WupServant names: each argument
 * under its @WupReq key, the function named by @WupFunc or the method. The reply's code is under
 * the key ""; a code other than 0 fails the call with that code, otherwise the result is decoded
 * from the @WupRsp key (or "tRsp") into the declared class.
 */
public class WupProtocol extends NSHttpProtocol {

    public static final String CODE_KEY = "";
    public static final String DEFAULT_REQ_KEY = "tReq";
    public static final String DEFAULT_RSP_KEY = "tRsp";

    /**
     * Told from decode once a reply parses: onBizError just before the call fails with the code,
     * onBizSuccess just before the result is returned. Replies that fail to parse reach neither.
     */
    public interface OnRspListener {
        void onBizSuccess(String servantName, String funcName, Object rsp);

        void onBizError(String servantName, String funcName, int errorCode);
    }

    private volatile OnRspListener mOnRspListener;

    public void setOnRspListener(OnRspListener listener) {
        mOnRspListener = listener;
    }

    public static String servantName(Class<?> api) {
        WupServant servant = api.getAnnotation(WupServant.class);
        if (servant == null) {
            throw new IllegalArgumentException(api + " has no @WupServant");
        }
        return servant.value();
    }

    public static String funcName(Method method) {
        WupFunc func = method.getAnnotation(WupFunc.class);
        return func == null ? method.getName() : func.value();
    }

    @Override
    protected byte[] encode(Class<?> api, Method method, Object[] args, int requestId) {
        UniPacket packet = new UniPacket();
        packet.setServantName(servantName(api));
        packet.setFuncName(funcName(method));
        packet.setRequestId(requestId);
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; i < args.length; i++) {
            // A single argument goes under "tReq". With more, each key gets the argument's index,
            // so two unannotated arguments go under "tReq0" and "tReq1"; a @WupReq on either
            // replaces its key.
            String key = args.length == 1 ? DEFAULT_REQ_KEY : DEFAULT_REQ_KEY + i;
            for (Annotation annotation : annotations[i]) {
                if (annotation instanceof WupReq) {
                    key = ((WupReq) annotation).value();
                }
            }
            // Null arguments are left out of the packet, so the servant finds no value under that
            // key.
            if (args[i] != null) {
                packet.put(key, args[i]);
            }
        }
        return packet.encode();
    }

    @Override
    protected Object decode(Class<?> api, Method method, byte[] body) throws NSException {
        String servant = servantName(api);
        String func = funcName(method);
        UniPacket packet = new UniPacket();
        Object rsp;
        int code;
        try {
            packet.decode(body);
            code = WupUtil.getCode(packet, CODE_KEY);
            // The result is read only when the code is 0; any other code leaves rsp null and fails
            // the call below.
            rsp = code == 0 ? readResult(method, packet) : null;
        } catch (RuntimeException | ReflectiveOperationException e) {
            throw new NSException("bad reply to " + servant + "." + func, e);
        }
        // Read once into a local so both branches use the same listener even if setOnRspListener
        // runs meanwhile.
        OnRspListener listener = mOnRspListener;
        if (code != 0) {
            if (listener != null) {
                listener.onBizError(servant, func, code);
            }
            throw new NSException(servant + "." + func + " failed with code " + code, code);
        }
        if (listener != null) {
            listener.onBizSuccess(servant, func, rsp);
        }
        return rsp;
    }

    private static Object readResult(Method method, UniPacket packet) throws ReflectiveOperationException {
        WupRsp wupRsp = method.getAnnotation(WupRsp.class);
        Class<?> type;
        String key;
        if (wupRsp != null) {
            // Only the first class and the first key of @WupRsp are used.
            type = wupRsp.classes()[0];
            key = wupRsp.keys()[0];
        } else {
            Type result = resultType(method);
            type = (Class<?>) (result instanceof ParameterizedType ? ((ParameterizedType) result).getRawType() : result);
            key = DEFAULT_RSP_KEY;
        }
        // A Void result reads nothing from the packet.
        if (type == Void.class) {
            return null;
        }
        // getByClass is given a fresh instance of the class as the template to decode into.
        return packet.getByClass(key, type.getDeclaredConstructor().newInstance());
    }
}
