/*
 * Carries a RedGoods reference. The constructor and setter store the object as passed, with no
 * copy.
 */
package com.dallevex.red.event;

import com.dallevex.red.model.RedGoods;

public class PublishParamsEvent {

    public RedGoods redGoods;

    public PublishParamsEvent(RedGoods redGoods) {
        this.redGoods = redGoods;
    }

    public RedGoods getRedGoods() {
        return redGoods;
    }

    public void setRedGoods(RedGoods redGoods) {
        this.redGoods = redGoods;
    }
}
