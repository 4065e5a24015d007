/*
 * Registration request of type 0x0b listing app keys and a per-key ticket map; it is only
 * marshalled, as unmarshall reads nothing.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class RegCaredApp extends Marshallable {

    public List<Integer> appKeys;
    public Map<Integer, byte[]> appkeyTicket;

    public RegCaredApp() {
        appKeys = new LinkedList<>();
        appkeyTicket = new TreeMap<>();
        setType(0x0b);
    }

    @Override
    public byte[] marshall() {
        marshallInit();
        // Keys are written as a count followed by each int in list order; the ticket map is a
        // TreeMap, so its entries iterate sorted by key.
        pushInt(appKeys.size());
        for (int i = 0; i < appKeys.size(); i++)
            pushInt(appKeys.get(i));
        pushMap(appkeyTicket, byte[].class);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] buff) {

    }
}
