/*
 * Serializable video item whose equality and hash both follow videoUrl. New items start silent at
 * second 0.0.
 */
package com.dallevex.red.api.entity.recommend;

import java.io.Serializable;

public class ItemVideo implements Serializable {
    public long id;
    public String videoUrl;
    public String icon;
    public boolean isActive;
    public boolean isSilent = true;
    public float startSecond = 0.0f;

    public ItemVideo() {}

    public static ItemVideo build(ApiTie apiTie) {
        return new ItemVideo();
    }

    public static ItemVideo build(String url, boolean active) {
        ItemVideo ret = new ItemVideo();
        ret.videoUrl = url;
        ret.isActive = active;
        return ret;
    }

    /**
     * Matches when the other item has a non-null URL equal to this one. Otherwise it falls back to
     * Object identity, so two null-URL items are equal only when they are the same instance.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ItemVideo) {
            ItemVideo v = (ItemVideo)obj;
            if (v.videoUrl != null && v.videoUrl.equals(this.videoUrl)) {
                return true;
            }
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        return videoUrl == null ? 0 : videoUrl.hashCode();
    }
}
