// Stand-in for the Umeng analytics agent (com.umeng.analytics), an analytics service that can't be
// had. Events are counted here and sent nowhere.
package com.umeng.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class MobclickAgent {

    public enum PageMode {
        AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL
    }

    public static PageMode sPageMode = PageMode.AUTO;
    public static final Map<String, Integer> sEvents = new HashMap<>();

    public static void setPageCollectionMode(PageMode mode) {
        sPageMode = mode;
    }

    public static synchronized void onEvent(Context context, String eventId) {
        Integer count = sEvents.get(eventId);
        sEvents.put(eventId, count == null ? 1 : count + 1);
    }
}
