package com.dallevex.red.api.entity;

/**
 * Search category: an object name and type code together with a result count.
 */
public class SearchSchema {
    public String objectName;
    public int    objectType;
    public int    count;
}
