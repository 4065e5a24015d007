/*
 * Encodes a request to favour a goods album, or to take the favour back, in the JCE tagged binary
 * format. writeTo puts userId, albumId and actionType under tags 0, 1 and 2, and readFrom reads
 * them back from the same tags. equals, hashCode and display each cover all three fields.
 */
package com.dallevex.red.data.model;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Favours a goods album or takes the favour back: the user (tag 0), the album (tag 1) and
 * actionType (tag 2), 1 to favour and 0 to take back, as FollowType counts them.
 */
public class FavorGoodsAlbumRequest extends JceStruct implements Cloneable {

    /**
     * Shared template for decoding the tag-0 user struct. readFrom creates it on first use, and
     * later reads on any instance reuse it.
     */
    public static UserId cache_userId;

    public UserId userId = null;

    public long albumId = 0L;

    public int actionType = 0;

    public String className() {
        return "Red.FavorGoodsAlbumRequest";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.FavorGoodsAlbumRequest";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(userId, "userId");
        _ds.display(albumId, "albumId");
        _ds.display(actionType, "actionType");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || FavorGoodsAlbumRequest.class != o.getClass()) return false;
        FavorGoodsAlbumRequest that = (FavorGoodsAlbumRequest) o;
        return JceUtil.equals(userId, that.userId)
                && JceUtil.equals(albumId, that.albumId)
                && JceUtil.equals(actionType, that.actionType);
    }

    @Override
    public int hashCode() {
        // Combines the three per-field hashes, so two objects that equals treats alike get the
        // same hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(userId), JceUtil.hashCode(albumId), JceUtil.hashCode(actionType)});
    }

    /**
     * Tag 0 is read with the required flag set. Tags 1 and 2 pass the current field values as
     * defaults, so on a fresh object an absent albumId or actionType stays 0.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_userId) {
            cache_userId = new UserId();
        }
        this.userId = (UserId) _is.read(cache_userId, 0, true);
        this.albumId = _is.read(albumId, 1, false);
        this.actionType = _is.read(actionType, 2, false);
    }

    /**
     * The tag numbers must match readFrom's, because they, not the field order, tie each value to
     * its field on the wire.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.userId, 0);
        _os.write(this.albumId, 1);
        _os.write(this.actionType, 2);
    }
}
