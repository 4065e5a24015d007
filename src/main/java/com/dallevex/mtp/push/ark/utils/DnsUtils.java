package com.dallevex.mtp.push.ark.utils;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Pattern;

public class DnsUtils {
    public static final String REG_URL =
        "\\(?(http://|www[.])[-A-Za-z0-9+&@#/%?=~_()|!:,.;]*[-A-Za-z0-9+&@#/%=~_()|]";
    public static final String HTTP_HEAD = "http://";
    /**
     * Host-to-addresses cache, filled only by getIpsOfHostOrThrow; nothing in this file removes
     * entries, and failed lookups are never stored because the exception leaves before put.
     */
    public static HashMap<String, List<String>> sMap = new HashMap<>();

    public static List<String> getIpsOfHostOrThrow(final String host) throws UnknownHostException {
        List<String> cache = sMap.get(host);
        if (cache != null) {
            return cache;
        }
        List<String> addrStrings = new ArrayList<String>();

        InetAddress[] addresses = InetAddress.getAllByName(host);

        if (FP.empty(addresses)) {
            return null;
        }

        for (InetAddress address : addresses) {
            addrStrings.add(address.getHostAddress());
        }

        // The cache gets its own copy from FP.toList, so this first call returns a fresh list
        // while later calls return the cached list object itself, shared by every caller.
        sMap.put(host, FP.toList(addrStrings));

        return addrStrings;
    }

    public static int getPortPos(final String entry) {
        int i = (entry.startsWith("http://")) ? "http://".length() : 0;
        for (; i < entry.length(); i++) {
            if (entry.charAt(i) == ':') {
                return i;
            }
        }

        return -1;
    }

    public static boolean isUrl(String entry) {
        if (entry == null) {
            return false;
        }
        return Pattern.matches(REG_URL, entry);
    }

    public static Collection<String> translateToIpForm(Collection<String> urls) {
        try {
            List<String> calibratedUris = translateAllToIpFormOrThrow(
                urls == null ? new HashSet<String>() : new HashSet<>(urls));
            // An empty result falls back to the original entries, and so does a resolution failure
            // below; null urls gives an empty set, hence null back.
            return FP.empty(calibratedUris) ? urls : calibratedUris;
        } catch (UnknownHostException e) {
            IMLog.error(DnsUtils.class, e);
            return urls;
        }
    }

    public static List<String> translateToIpFormOrThrow() throws UnknownHostException {
        HashSet <String> hs = new HashSet<>();
        hs.addAll(hs);
        return translateAllToIpFormOrThrow(hs);
    }

    private static List<String> translateAllToIpFormOrThrow(HashSet<String> hs) throws UnknownHostException {
        List<String> result = new ArrayList<>();
        // Order follows HashSet iteration, not input order, and one unresolvable host aborts the
        // whole batch.
        for (String string : hs) {
            IMLog.debug("DnsUtils", "lcy url : %s", string);
            List<String> translateString = translateToIpFormOrThrow(string);
            if (translateString != null) {
                result.addAll(translateString);
            }
        }
        return result;
    }

    public static List<String> translateToIpFormOrThrow(final String uri) throws UnknownHostException {
        String prefix = "";
        boolean startsWithHttp = false;
        if (uri == null) {
            return null;
        }
        if (uri.startsWith(HTTP_HEAD)) {
            prefix = HTTP_HEAD;
            startsWithHttp = true;
        }

        String suffix = null;
        int portPos = DnsUtils.getPortPos(uri);
        if (portPos == -1 && !startsWithHttp) {
            // Bare host without scheme or port
            return getIpsOfHostOrThrow(uri);
        }
        else {
            if (startsWithHttp) {
                if (portPos == -1) {
                    portPos = uri.indexOf('/', prefix.length());
                    portPos = portPos == -1 ? uri.length() : portPos;
                }
                suffix = uri.substring(portPos);
            } else {
                // Without the scheme the entry must be host:port: "host:80" gives host "host" and
                // suffix ":80".
                suffix = uri.substring(portPos);
            }
            IMLog.verbose(DnsUtils.class, "lcy prefix %s, suffix %s", prefix, suffix);
            List<String> ips = getIpsOfHostOrThrow(uri.substring(prefix.length(),
                portPos));
            List<String> result = new ArrayList<>();
            for (String ip : ips) {
                IMLog.debug(DnsUtils.class, "lcy ip %s", ip);
                result.add(prefix + ip + suffix);
            }

            return result;
        }
    }
}
