/*
 * Carries an integer type and an arbitrary data object as a reusable event. Instances come only
 * from obtain, which takes the most recently freed event from a synchronized pool or creates a new
 * one. set fills both fields and returns the same object for chaining, and recycle pushes the
 * event back. A recycled event keeps its old type and data until set is called again, and another
 * caller may receive it at once.
 */
package com.jy.base.event;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 定义消息类,用于框架通知消息和传递数据
 */
public class OXEvent {
    private int type; /* 消息标识 */
    private Object data; /* 消息数据，通常用来传递指定Model的数据 */

    private OXEvent() {
    }

    /**
     * 设置消息数据
     *
     * @param type event类型
     * @param data event 数据
     * @return OXEvent
     */
    public OXEvent set(int type, Object data) {
        this.type = type;
        this.data = data;
        return this;
    }

    /**
     * 初始化消息类，通过obtain方式可以实现消息的重用
     *
     * @return OXEvent
     */
    public static OXEvent obtain() {
        return EventPool.getInstance().get();
    }

    /**
     * 获取消息类型
     *
     * @return 消息类型
     */
    public int getType() {
        return type;
    }

    /**
     * 获取消息数据
     *
     * @return 消息数据
     */
    public Object getData() {
        return data;
    }

    /**
     * 消息回收，消息回收后，不再可用
     */
    public void recycle() {
        //回收OXEvent
        EventPool.getInstance().free(this);
    }

    public static class EventPool implements Serializable{
        private static final long serialVersionUID = -8519013691669936643L;
        private static EventPool INSTANCE = new EventPool();
        private ArrayList<OXEvent> freeStack;

        private EventPool() {
            freeStack = new ArrayList<>();
        }

        public synchronized static EventPool getInstance() {
            return INSTANCE;
        }

        public synchronized OXEvent get() {
            if (null == freeStack || 0 == freeStack.size()) {
                return new OXEvent();
            } else {
                // The last freed event is handed out first, so the pool works as a stack.
                OXEvent event = freeStack.remove(freeStack.size() - 1);
                return event;
            }
        }

        public synchronized void free(OXEvent event) {
            freeStack.add(event);
        }
    }
}
