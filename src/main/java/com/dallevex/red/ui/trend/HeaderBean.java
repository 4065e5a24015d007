/*
 * Adds no fields or behavior to BaseBean; only its type tells it apart.
 */
package com.dallevex.red.ui.trend;

import com.dallevex.red.api.entity.BaseBean;

public class HeaderBean extends BaseBean {
    public HeaderBean() {

    }
}
