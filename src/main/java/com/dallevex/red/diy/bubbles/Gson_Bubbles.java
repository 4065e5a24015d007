/*
 * Serializable wrapper holding a list of bubbles; toString reports the list size, counting a null
 * list as zero.
 */
package com.dallevex.red.diy.bubbles;

import java.io.Serializable;
import java.util.List;

public class Gson_Bubbles implements Serializable {
    public List<Gson_Bubble> bubbles;

    @Override
    public String toString() {
        return "{ bubbles size:" + (bubbles == null ? 0 : bubbles.size()) + " }";
    }
}
