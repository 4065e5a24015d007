package com.dallevex.red.event;

/**
 * 滚动到顶部事件
 */

public class ScrollUpEvent {

    /**
     * No fields; posting the instance is the whole signal.
     */
    public ScrollUpEvent() {
    }
}
