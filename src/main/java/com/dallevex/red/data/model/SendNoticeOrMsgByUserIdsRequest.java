/*
 * Holds a request made of a push content struct, a list of user ids, a business type and a group
 * id, and converts it to and from the JCE tagged binary format. writeTo puts the four fields under
 * tags 0 to 3, and readFrom reads the same tags back, each one required. The Parcelable side
 * reuses that encoding as a single byte array, so writeToParcel goes through writeTo and CREATOR
 * goes through readFrom. readFrom uses two static prototype objects, built once per class, to tell
 * the stream which types it is decoding.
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

public class SendNoticeOrMsgByUserIdsRequest
        extends JceStruct
        implements Cloneable, Parcelable {

    /**
     * Reverses writeToParcel: it takes the one byte array from the parcel, wraps it in a
     * JceInputStream and fills a new default instance through readFrom. The parcel must therefore
     * hold exactly what writeToParcel wrote.
     */
    public static final Parcelable.Creator<SendNoticeOrMsgByUserIdsRequest> CREATOR =
            new Parcelable.Creator<SendNoticeOrMsgByUserIdsRequest>() {
                @Override
                public SendNoticeOrMsgByUserIdsRequest createFromParcel(final Parcel source) {
                    final byte[] data = source.createByteArray();
                    final JceInputStream jis = new JceInputStream();
                    jis.warp(data);
                    final SendNoticeOrMsgByUserIdsRequest value = new SendNoticeOrMsgByUserIdsRequest();
                    value.readFrom(jis);
                    return value;
                }

                @Override
                public SendNoticeOrMsgByUserIdsRequest[] newArray(final int size) {
                    return new SendNoticeOrMsgByUserIdsRequest[size];
                }
            };

    public OperatePushContent operatePushContent = null;

    public ArrayList<Long> userIds = null;

    public int businessType = 0;

    public long groupId = 0;

    /**
     * Passes each field's initial value through its setter, so a new instance starts with null
     * content, a null list and zero for both numbers.
     */
    public SendNoticeOrMsgByUserIdsRequest() {
        setOperatePushContent(this.operatePushContent);
        setUserIds(this.userIds);
        setBusinessType(this.businessType);
        setGroupId(this.groupId);
    }

    public SendNoticeOrMsgByUserIdsRequest(final OperatePushContent operatePushContent,
                                           final ArrayList<Long> userIds,
                                           final int businessType, final long groupId) {
        setOperatePushContent(operatePushContent);
        setUserIds(userIds);
        setBusinessType(businessType);
        setGroupId(groupId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags are ignored. The whole struct is encoded by writeTo and stored as one byte array,
     * which CREATOR reads back.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        final JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    /**
     * Writes the fields in ascending tag order, the same order readFrom reads them. The other side
     * matches on these tag numbers, not on the field names.
     */
    @Override
    public void writeTo(final JceOutputStream os) {

        os.write(this.operatePushContent, 0);

        os.write(this.userIds, 1);

        os.write(this.businessType, 2);

        os.write(this.groupId, 3);
    }

    /**
     * Every read passes true as the required flag, so a stream that lacks any of tags 0 to 3 does
     * not decode into this struct.
     */
    @Override
    public void readFrom(final JceInputStream is) {
        // The prototype is made on first use and kept in a static field shared by every instance.
        // It gives the stream the struct type expected under tag 0.
        if(cache_operatePushContent == null) {
            cache_operatePushContent = new OperatePushContent();
        }
        setOperatePushContent((OperatePushContent) is.read(cache_operatePushContent, 0, true));

        // The list is seeded with one 0L so the stream has an element of the expected Long type to
        // go by when it decodes tag 1.
        if(cache_userIds == null) {
            cache_userIds = new ArrayList<Long>();
            cache_userIds.add(0L);
        }
        setUserIds((ArrayList<Long>) is.read(cache_userIds, 1, true));

        setBusinessType(is.read(this.businessType, 2, true));

        setGroupId(is.read(this.groupId, 3, true));
    }

    public OperatePushContent getOperatePushContent() {
        return this.operatePushContent;
    }

    public void setOperatePushContent(final OperatePushContent operatePushContent) {
        this.operatePushContent = operatePushContent;
    }

    public ArrayList<Long> getUserIds() {
        return this.userIds;
    }

    public void setUserIds(final ArrayList<Long> userIds) {
        this.userIds = userIds;
    }

    public int getBusinessType() {
        return this.businessType;
    }

    public void setBusinessType(final int businessType) {
        this.businessType = businessType;
    }

    public long getGroupId() {
        return this.groupId;
    }

    public void setGroupId(final long groupId) {
        this.groupId = groupId;
    }

    /**
     * Returns true only when the classes match exactly and all four fields match through
     * JceUtil.equals, so an instance of a subclass is never equal to this class.
     */
    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (SendNoticeOrMsgByUserIdsRequest.class != other.getClass()) {
            return false;
        }
        final SendNoticeOrMsgByUserIdsRequest t = (SendNoticeOrMsgByUserIdsRequest) other;

        //OperatePushContent
        if (!JceUtil.equals(getOperatePushContent(), t.getOperatePushContent())) {
            return false;
        }
        //List
        if (!JceUtil.equals(getUserIds(), t.getUserIds())) {
            return false;
        }
        if (!JceUtil.equals(getBusinessType(), t.getBusinessType())) {
            return false;
        }
        if (!JceUtil.equals(getGroupId(), t.getGroupId())) {
            return false;
        }
        return true;
    }

    /**
     * Combines the JceUtil hash of each field in the same order that equals checks them, so equal
     * requests give equal hashes.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(getOperatePushContent()),
                JceUtil.hashCode(getUserIds()),
                JceUtil.hashCode(getBusinessType()),
                JceUtil.hashCode(getGroupId())
        });
    }

    /**
     * super.clone makes a shallow copy, so the copy shares the same push content object and user
     * id list. The empty catch leaves the result null if cloning is refused.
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
        jd.display(this.operatePushContent, "operatePushContent");
        jd.display(this.userIds, "userIds");
        jd.display(this.businessType, "businessType");
        jd.display(this.groupId, "groupId");
    }

    public String className() {
        return "Red.SendNoticeOrMsgByUserIdsRequest";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.SendNoticeOrMsgByUserIdsRequest";
    }

    /**
     * These are type templates used by readFrom. They are shared across all instances and are not
     * part of any instance's data.
     */
    public static OperatePushContent cache_operatePushContent;
    public static ArrayList<Long> cache_userIds;

}
