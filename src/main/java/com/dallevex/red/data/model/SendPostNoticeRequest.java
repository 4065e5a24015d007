/*
 * Holds a request made of a post id, a nick name string, a list of user ids, a short type and a
 * string-to-string parameter map, and moves it to and from the JCE tagged binary format. writeTo
 * emits the five fields under tags 0 to 4, and readFrom requires and reads each of those tags back
 * in the same order. Parceling wraps the same JCE bytes in one byte array, so writeToParcel and
 * CREATOR rest entirely on writeTo and readFrom. The list and the map are decoded against static
 * template objects that are created lazily and shared by every instance.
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
import java.util.HashMap;
import java.util.Map;

public class SendPostNoticeRequest
        extends JceStruct
        implements Cloneable, Parcelable {

    /**
     * Unparcels by decoding the single byte array written by writeToParcel into a fresh default
     * instance through readFrom.
     */
    public static final Parcelable.Creator<SendPostNoticeRequest> CREATOR =
            new Parcelable.Creator<SendPostNoticeRequest>() {
                @Override
                public SendPostNoticeRequest createFromParcel(final Parcel source) {
                    final byte[] data = source.createByteArray();
                    final JceInputStream jis = new JceInputStream();
                    jis.warp(data);
                    final SendPostNoticeRequest value = new SendPostNoticeRequest();
                    value.readFrom(jis);
                    return value;
                }

                @Override
                public SendPostNoticeRequest[] newArray(final int size) {
                    return new SendPostNoticeRequest[size];
                }
            };

    public long postId = 0;

    public String udbNickName = "";

    public ArrayList<Long> userIds = null;

    public short type = 0;

    public Map<String, String> parameterMap = null;

    /**
     * Runs the field defaults through the setters. A new request therefore has a zero post id, an
     * empty nick name, zero type, and null list and map until a setter or readFrom replaces them.
     */
    public SendPostNoticeRequest() {
        setPostId(this.postId);
        setUdbNickName(this.udbNickName);
        setUserIds(this.userIds);
        setType(this.type);
        setParameterMap(this.parameterMap);
    }

    public SendPostNoticeRequest(final long postId, final String udbNickName,
                                 final ArrayList<Long> userIds, final short type,
                                 final Map<String, String> parameterMap) {
        setPostId(postId);
        setUdbNickName(udbNickName);
        setUserIds(userIds);
        setType(type);
        setParameterMap(parameterMap);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags are not used. The parcel carries only the JCE bytes produced by writeTo.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        final JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    /**
     * Tags 0 to 4 are written in ascending order, matching the order in which readFrom asks for
     * them. Changing a tag number changes the wire format both sides depend on.
     */
    @Override
    public void writeTo(final JceOutputStream os) {

        os.write(this.postId, 0);

        os.write(this.udbNickName, 1);

        os.write(this.userIds, 2);

        os.write(this.type, 3);

        os.write(this.parameterMap, 4);
    }

    /**
     * All five reads are marked required, so a stream that is missing any tag from 0 to 4 fails to
     * decode instead of leaving a default.
     */
    @Override
    public void readFrom(final JceInputStream is) {
        setPostId(is.read(this.postId, 0, true));

        // readString is called directly with required set, so no current value is needed to pick
        // the overload.
        setUdbNickName(is.readString(1, true));

        // Seeding the static list with one 0L gives the stream a Long element to use as the
        // element type for tag 2.
        if(cache_userIds == null) {
            cache_userIds = new ArrayList<Long>();
            cache_userIds.add(0L);
        }
        setUserIds((ArrayList<Long>) is.read(cache_userIds, 2, true));

        setType(is.read(this.type, 3, true));

        // The static map is seeded with one String-to-String entry, so the stream knows the key
        // and value types for tag 4.
        if(cache_parameterMap == null) {
            cache_parameterMap = new HashMap<String, String>();
            cache_parameterMap.put("", "");
        }
        setParameterMap((Map<String, String>) is.read(cache_parameterMap, 4, true));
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

    public Map<String, String> getParameterMap() {
        return this.parameterMap;
    }

    public void setParameterMap(final Map<String, String> parameterMap) {
        this.parameterMap = parameterMap;
    }

    /**
     * Classes must match exactly. The five fields are then compared one by one through
     * JceUtil.equals, and the first mismatch returns false.
     */
    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (SendPostNoticeRequest.class != other.getClass()) {
            return false;
        }
        final SendPostNoticeRequest t = (SendPostNoticeRequest) other;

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
        //Map
        if (!JceUtil.equals(getParameterMap(), t.getParameterMap())) {
            return false;
        }
        return true;
    }

    /**
     * Hashes the five fields in the same order that equals compares them, which keeps the two
     * methods consistent.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(getPostId()),
                JceUtil.hashCode(getUdbNickName()),
                JceUtil.hashCode(getUserIds()),
                JceUtil.hashCode(getType()),
                JceUtil.hashCode(getParameterMap())
        });
    }

    /**
     * The copy is shallow, so it shares the same user id list and parameter map with this
     * instance. If cloning is refused, the empty catch returns null.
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
        jd.display(this.parameterMap, "parameterMap");
    }

    public String className() {
        return "Red.SendPostNoticeRequest";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.SendPostNoticeRequest";
    }

    /**
     * Type templates that readFrom creates on first use. Every instance of the class reads through
     * these same two objects.
     */
    public static ArrayList<Long> cache_userIds;
    public static Map<String, String> cache_parameterMap;

}
