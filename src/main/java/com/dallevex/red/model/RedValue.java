package com.dallevex.red.model;

import com.dallevex.red.data.model.Value;

/**
 * A sale type or phase value in a filter row, with whether it is the one selected.
 */
public class RedValue extends Value {
    public boolean isSelected;

    public RedValue(boolean isSelected, Value value) {
        super(value.getCode(), value.getLabel());
        this.isSelected = isSelected;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
