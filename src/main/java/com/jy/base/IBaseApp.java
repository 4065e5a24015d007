package com.jy.base;

import android.content.Context;

/**
 * What the pages of this version ask of the application beyond BaseApp's own members.
 */
public interface IBaseApp {

    String getWebHost();

    boolean isLargeImage(int width, int height);

    boolean isLongImage(int width, int height);

    void openWebPage(Context context, String url);

    void reportEvent(String eventId);

    void reportShare(String shareId, String channel, String platform);
}
