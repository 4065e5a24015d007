package com.dallevex.red.model;

import java.util.List;

/**
 * A shape list response, with the first letters that head its groups.
 */
public class ShapeResponse<T> extends RedResponse<T> {
    public List<String> letterList;

    public List<String> getLetterList() {
        return letterList;
    }

    public void setLetterList(List<String> letterList) {
        this.letterList = letterList;
    }
}
