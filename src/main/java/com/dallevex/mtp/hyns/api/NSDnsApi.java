/*
 * Declares single and batched host lookups, each with a timeout and an HTTP flag, plus removeIps
 * over a host list. The annotation binds the interface to NSDnsProtocol.
 */
package com.dallevex.mtp.hyns.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.protocol.NSDnsProtocol;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@NSApi(NSDnsProtocol.class)
public interface NSDnsApi {
    String[] getHostByName(String host, long timeout, boolean isHttp);

    Map<String, String[]> getHostByNames(ArrayList<String> hosts, long timeout, boolean isHttp);

    boolean removeIps(List<String> host);
}
