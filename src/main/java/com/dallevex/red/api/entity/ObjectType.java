/*
 * Integer codes from 1 to 10 that name the kind of object a record refers to.
 */
package com.dallevex.red.api.entity;

public class ObjectType {
    public static final int TYPE_GAME     = 0x01;
    public static final int TYPE_ARTICLE  = 0x02;
    public static final int TYPE_ARTICLE_GROUP = 0x03;
    public static final int TYPE_GAME_GROUP    = 0x04;
    public static final int TYPE_GAME_TAG      = 0x05;
    public static final int TYPE_ARTICLE_TAG   = 0x06;
    public static final int TYPE_GAME_EVAL     = 0x07;
    public static final int TYPE_PRODUCER      = 0x08;
    public static final int TYPE_GAME_VIDEO    = 0x09;
    /**
     * 0x0A is decimal 10, the highest code.
     */
    public static final int TYPE_USER          = 0x0A;
}
