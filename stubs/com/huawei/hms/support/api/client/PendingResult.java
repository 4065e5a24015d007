// Stand-in for Huawei Mobile Services' PendingResult (com.huawei.hms.support.api.client), which no registry serves: a result that is already there.
package com.huawei.hms.support.api.client;

public class PendingResult<R> {

    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public R await() {
        return result;
    }
}
