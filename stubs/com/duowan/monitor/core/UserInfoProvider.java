// Stand-in for the monitoring SDK's user hook (com.duowan.monitor.core.UserInfoProvider).
package com.duowan.monitor.core;

import com.duowan.monitor.jce.UserId;

public interface UserInfoProvider {
    UserId getUserId();
}
