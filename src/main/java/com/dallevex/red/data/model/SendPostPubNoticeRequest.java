/*
 * Carries a request of a post id, a nick name string, a list of user ids and a short type, and
 * encodes it in the JCE tagged binary format under tags 0 to 3. readFrom expects all four tags and
 * reads them in the same ascending order that writeTo writes them. The Parcelable implementation
 * stores that JCE encoding as one byte array and decodes it back through readFrom. The user id
 * list is decoded against a single static template list shared by every instance.
 */
package com.dallevex.red.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class SendPostPubNoticeRequest
        extends JceStruct
        implements Cloneable, Parcelable {

    /**
     * Builds a default instance and fills it from the byte array in the parcel. This works only
     * with bytes written by writeToParcel.
     */
    public static final Parcelable.Creator<SendPostPubNoticeRequest> CREATOR =
            new Parcelable.Creator<SendPostPubNoticeRequest>() {
                @Override
                public SendPostPubNoticeRequest createFromParcel(final Parcel source) {
                    final byte[] data = source.createByteArray();
                    final JceInputStream jis = new JceInputStream();
                    jis.warp(data);
                    final SendPostPubNoticeRequest value = new SendPostPubNoticeRequest();
                    value.readFrom(jis);
                    return value;
                }

                @Override
                public SendPostPubNoticeRequest[] newArray(final int size) {
                    return new SendPostPubNoticeRequest[size];
                }
            };

    public long postId = 0;

    public String udbNickName = "";

    public ArrayList<Long> userIds = null;

    public short type = 0;

    /**
     * Sends the initial values through the setters, so a new request has a zero post id, an empty
     * nick name, a null list and zero type.
     */
    public SendPostPubNoticeRequest() {
        setPostId(this.postId);
        setUdbNickName(this.udbNickName);
        setUserIds(this.userIds);
        setType(this.type);
    }

    public SendPostPubNoticeRequest(final long postId, final String udbNickName,
                                    final ArrayList<Long> userIds, final short type) {
        setPostId(postId);
        setUdbNickName(udbNickName);
        setUserIds(userIds);
        setType(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Ignores the flags and writes the writeTo output as a single byte array.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        final JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    /**
     * Writes tags 0 to 3 in ascending order, which readFrom follows when it reads them back.
     */
    @Override
    public void writeTo(final JceOutputStream os) {

        os.write(this.postId, 0);

        os.write(this.udbNickName, 1);

        os.write(this.userIds, 2);

        os.write(this.type, 3);
    }

    /**
     * Every tag is read as required, so input that lacks any of tags 0 to 3 does not decode.
     */
    @Override
    public void readFrom(final JceInputStream is) {
        setPostId(is.read(this.postId, 0, true));

        setUdbNickName(is.readString(1, true));

        // Created once and seeded with one 0L, so the stream decodes tag 2 as a list of Long.
        if(cache_userIds == null) {
            cache_userIds = new ArrayList<Long>();
            cache_userIds.add(0L);
        }
        setUserIds((ArrayList<Long>) is.read(cache_userIds, 2, true));

        setType(is.read(this.type, 3, true));
    }

    public long getPostId() {
        return this.postId;
    }

    public void setPostId(final long postId) {
        this.postId = postId;
    }

    public String getUdbNickName() {
        return this.udbNickName;
    }

    public void setUdbNickName(final String udbNickName) {
        this.udbNickName = udbNickName;
    }

    public ArrayList<Long> getUserIds() {
        return this.userIds;
    }

    public void setUserIds(final ArrayList<Long> userIds) {
        this.userIds = userIds;
    }

    public short getType() {
        return this.type;
    }

    public void setType(final short type) {
        this.type = type;
    }

    /**
     * Requires the exact same class, then checks post id, nick name, list and type with
     * JceUtil.equals and stops at the first difference.
     */
    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (SendPostPubNoticeRequest.class != other.getClass()) {
            return false;
        }
        final SendPostPubNoticeRequest t = (SendPostPubNoticeRequest) other;

        if (!JceUtil.equals(getPostId(), t.getPostId())) {
            return false;
        }
        if (!JceUtil.equals(getUdbNickName(), t.getUdbNickName())) {
            return false;
        }
        //List
        if (!JceUtil.equals(getUserIds(), t.getUserIds())) {
            return false;
        }
        if (!JceUtil.equals(getType(), t.getType())) {
            return false;
        }
        return true;
    }

    /**
     * Uses the same four fields, in the same order as equals, so equal objects hash alike.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(getPostId()),
                JceUtil.hashCode(getUdbNickName()),
                JceUtil.hashCode(getUserIds()),
                JceUtil.hashCode(getType())
        });
    }

    /**
     * The shallow copy from super.clone shares this instance's user id list. The result is null if
     * the clone is refused.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (final CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void display(final StringBuilder sb, final int level) {
        final JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.postId, "postId");
        jd.display(this.udbNickName, "udbNickName");
        jd.display(this.userIds, "userIds");
        jd.display(this.type, "type");
    }

    public String className() {
        return "Red.SendPostPubNoticeRequest";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.SendPostPubNoticeRequest";
    }

    /**
     * Shared template for readFrom, not part of any request's data.
     */
    public static ArrayList<Long> cache_userIds;

}
