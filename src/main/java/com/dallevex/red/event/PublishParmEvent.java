/*
 * Wraps one RedGoods as an event payload. The field is public, so it can be replaced directly as
 * well as through the setter.
 */
package com.dallevex.red.event;

import com.dallevex.red.model.RedGoods;

/**
 * 添加红皮书时的参数
 */
public class PublishParmEvent {

    public RedGoods redGoods;

    public PublishParmEvent(RedGoods redGoods) {
        this.redGoods = redGoods;
    }

    public RedGoods getRedGoods() {
        return redGoods;
    }

    public void setRedGoods(RedGoods redGoods) {
        this.redGoods = redGoods;
    }
}
