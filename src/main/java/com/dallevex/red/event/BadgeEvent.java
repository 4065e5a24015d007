/*
 * Describes a badge update as three plain ints: an event type, a badge style and a count. The
 * nested annotations only group the allowed constants, and the int fields accept any value.
 */
package com.dallevex.red.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BadgeEvent {
    /**
     * SOURCE retention means this grouping is dropped after compilation; FOLLOW = 0 is the only
     * type listed.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int FOLLOW = 0;
    }

    /**
     * Badge styles: NONE (0), NUMBER (1) shows count, RED_DOT (2) shows a dot.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface BadgeType {
        int NONE = 0;
        int NUMBER = 1;
        int RED_DOT = 2;
    }

    public int type;
    public int badgeType;
    public int count;

    public BadgeEvent(int type, int badgeType, int count) {
        this.type = type;
        this.badgeType = badgeType;
        this.count = count;
    }

    /**
     * Leaves count at its default 0, for example new BadgeEvent(Type.FOLLOW, BadgeType.RED_DOT)
     * has count 0.
     */
    public BadgeEvent(int type, int badgeType) {
        this.type = type;
        this.badgeType = badgeType;
    }

    public int getBadgeType() {
        return badgeType;
    }

    public void setBadgeType(int badgeType) {
        this.badgeType = badgeType;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
