package com.dallevex.mtp.hyns;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The entry to the app's server calls. NS.get(Api.class) hands out one implementation of an
 * interface marked @NSApi(Protocol.class), made by the protocol that NS.initProtocol registered
 * under that class; the long link's own interfaces (NSLongLinkApi, NSUserInfoApi, NSVerifyApi,
 * NSPushControlApi) come from the link that the transporter set up.
 */
public class NS {

    private static final Map<Class<?>, NSHttpProtocol> sProtocols = new ConcurrentHashMap<>();
    private static final Map<Class<?>, Object> sApis = new ConcurrentHashMap<>();
    private static volatile Object sLongLink;

    public static void initProtocol(Class<? extends NSHttpProtocol> protocolClass, NSHttpProtocol protocol) {
        sProtocols.put(protocolClass, protocol);
        sApis.clear();
    }

    @SuppressWarnings("unchecked")
    public static <P extends NSHttpProtocol> P getProtocolImpl(Class<P> protocolClass) {
        P protocol = (P) sProtocols.get(protocolClass);
        if (protocol == null) {
            throw new IllegalStateException(protocolClass.getSimpleName() + " was not initialised");
        }
        return protocol;
    }

    static void setLongLink(Object link) {
        sLongLink = link;
    }

    static Object getLongLink() {
        return sLongLink;
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Class<T> api) {
        NSApi nsApi = api.getAnnotation(NSApi.class);
        if (nsApi == null) {
            Object link = sLongLink;
            if (api.isInstance(link)) {
                return (T) link;
            }
            throw new IllegalStateException(api.getSimpleName() + " needs the long link, which is not set up");
        }
        Object impl = sApis.get(api);
        if (impl == null) {
            impl = getProtocolImpl((Class<? extends NSHttpProtocol>) nsApi.value()).create(api);
            sApis.put(api, impl);
        }
        return (T) impl;
    }
}
