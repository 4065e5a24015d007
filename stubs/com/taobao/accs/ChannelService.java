// Stand-in for Taobao ACCS's ChannelService (com.taobao.accs), which no registry serves: the service of the Umeng push channel's own process; it does nothing here.
package com.taobao.accs;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class ChannelService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
