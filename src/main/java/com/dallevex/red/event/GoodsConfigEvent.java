/*
 * Wraps a GoodsFilterConfiguration. The constructor and setter store the reference they are given,
 * so changes to that object are visible through the event.
 */
package com.dallevex.red.event;

import com.dallevex.red.model.GoodsFilterConfiguration;

public class GoodsConfigEvent {

    public GoodsFilterConfiguration config;

    public GoodsConfigEvent(GoodsFilterConfiguration config) {
        this.config = config;
    }

    public GoodsFilterConfiguration getConfig() {
        return config;
    }

    public void setConfig(GoodsFilterConfiguration config) {
        this.config = config;
    }
}
