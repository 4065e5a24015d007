// Stand-in for the Alibaba network library's AppLifecycle (anet.channel.util), which no registry serves: records that the app came to the front.
package anet.channel.util;

public class AppLifecycle {

    public static volatile boolean isForeground;

    public static void onForeground() {
        isForeground = true;
    }
}
