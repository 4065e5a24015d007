/*
 * Registration result decoded as a count-prefixed list of app keys, a result code and, when bytes
 * remain, an int-to-int map keyed by app key; marshall writes only the list and the code.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class RegCaredAppRes extends Marshallable {
    public List<Integer> appKeys;
    public int resCode;
    public Map<Integer, Integer> mAppkeyResauthRes;

    public RegCaredAppRes() {
        appKeys = new LinkedList<Integer>();
        mAppkeyResauthRes = new TreeMap<Integer, Integer>();
    }

    @Override
    public byte[] marshall() {
        marshallInit();
        pushInt(appKeys.size());
        for (Integer appKey : appKeys) {
            pushInt(appKey);
        }
        pushInt(resCode);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] buff) {
        super.unmarshall(buff);
        // Keys are appended without clearing, so decoding twice into one object accumulates them.
        for (int i = popInt(); i > 0; i--) {
            appKeys.add(popInt());
        }
        resCode = popInt();
        // 旧版服务端不带该字段
        if (hasRemainingBuffer()) {
            // Without remaining bytes the map keeps the empty TreeMap from the constructor.
            mAppkeyResauthRes = popMap(Integer.class, Integer.class);
        }
    }
}
