/*
 * Describes a push notice or message made of five fields: an OperatePushContent at JCE tag 0, a
 * list of user ids at tag 1, and int type, long groupId and int businessType at tags 2 to 4.
 * writeTo emits all five tags in order, and readFrom reads them back in the same order, each as
 * required. Parcel support wraps those two methods: writeToParcel stores the encoded bytes as one
 * byte array, and CREATOR decodes them into a new instance. Two static samples, shared by all
 * instances and built on first read, tell the reader which types to decode for the struct and list
 * fields.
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

public class NoticeOrMsgContent extends JceStruct implements Cloneable, Parcelable {

    /**
     * Shallow copy: the clone shares the same OperatePushContent and userIds list. If cloning
     * throws, null is returned.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public static final Parcelable.Creator<NoticeOrMsgContent> CREATOR = new Parcelable.Creator<NoticeOrMsgContent>() {

        @Override
        public NoticeOrMsgContent createFromParcel(Parcel src) {
            // The parcel carries exactly the bytes writeTo produced, so this decode depends on
            // readFrom keeping the same tag numbers.
            byte[] data = src.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            NoticeOrMsgContent j = new NoticeOrMsgContent();
            j.readFrom(jis);
            return j;
        }

        @Override
        public NoticeOrMsgContent[] newArray(int size) {
            return new NoticeOrMsgContent[size];
        }
    };


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        byte[] data = jos.toByteArray();
        dest.writeByteArray(data);
    }


    @Override
    public int describeContents() {
        return 0;
    }




    public String className() {
        return "Red.NoticeOrMsgContent";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.NoticeOrMsgContent";
    }


    public OperatePushContent operatePushContent = null;

    public ArrayList<Long> userIds = null;

    public int type = 0;

    public long groupId = 0L;

    public int businessType = 0;

    /**
     * Re-applies the declared defaults through the setters: both objects null and all three
     * numbers 0.
     */
    public NoticeOrMsgContent() {
        setOperatePushContent(this.operatePushContent);
        setUserIds(this.userIds);
        setType(this.type);
        setGroupId(this.groupId);
        setBusinessType(this.businessType);
    }


    /**
     * Equal only for exactly this class with all five fields equal through JceUtil.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || NoticeOrMsgContent.class != o.getClass())
            return false;

        NoticeOrMsgContent t = (NoticeOrMsgContent) o;
        return (JceUtil.equals(this.operatePushContent, t.operatePushContent))
                && (JceUtil.equals(this.userIds, t.userIds))
                && (JceUtil.equals(this.type, t.type))
                && (JceUtil.equals(this.groupId, t.groupId))
                && (JceUtil.equals(this.businessType, t.businessType));
    }

    /**
     * Five slots are folded by Arrays.hashCode in declared order. If every slot were 0, the result
     * would be 31^5 = 28629151.
     */
    public int hashCode() {
        int[] result = new int[5];
        result[0] = JceUtil.hashCode(this.operatePushContent);
        result[1] = JceUtil.hashCode(this.userIds);
        result[2] = JceUtil.hashCode(this.type);
        result[3] = JceUtil.hashCode(this.groupId);
        result[4] = JceUtil.hashCode(this.businessType);
        return Arrays.hashCode(result);
    }


    /**
     * Prints the fields in tag order, each labelled with its field name at the given indent level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.operatePushContent, "operatePushContent");
        _ds.display(this.userIds, "userIds");
        _ds.display(this.type, "type");
        _ds.display(this.groupId, "groupId");
        _ds.display(this.businessType, "businessType");
    }



    public void writeTo(JceOutputStream _os) {
        // All five fields are written without null checks, in tag order 0 to 4, and readFrom must
        // use the same tags.
        _os.write(this.operatePushContent, 0);
        _os.write(this.userIds, 1);
        _os.write(this.type, 2);
        _os.write(this.groupId, 3);
        _os.write(this.businessType, 4);
    }

    public static OperatePushContent cache_operatePushContent;

    public static ArrayList<Long> cache_userIds;

    public void readFrom(JceInputStream _is) {
        if (cache_operatePushContent == null) {
            cache_operatePushContent = new OperatePushContent();
        }
        setOperatePushContent((OperatePushContent) _is.read(cache_operatePushContent, 0, true));

        if (cache_userIds == null) {
            // The sample list gets one Long with value 0 only so the reader knows the list
            // elements are longs.
            cache_userIds = new ArrayList();

            long defaultId = (long) 0;
            cache_userIds.add(defaultId);
        }
        // true makes the list tag required, so a stream without tag 1 is rejected.
        setUserIds((ArrayList) _is.read(cache_userIds, 1, true));

        // The current field value is passed in to give the reader the int type to decode.
        setType(_is.read(this.type, 2, true));

        setGroupId(_is.read(this.groupId, 3, true));

        setBusinessType(_is.read(this.businessType, 4, true));
    }


    /**
     * Stores the given references directly, so the userIds list stays shared with the caller.
     */
    public NoticeOrMsgContent(OperatePushContent operatePushContent, ArrayList<Long> userIds, int type, long groupId, int businessType) {
        setOperatePushContent(operatePushContent);
        setUserIds(userIds);
        setType(type);
        setGroupId(groupId);
        setBusinessType(businessType);
    }


    public OperatePushContent getOperatePushContent() {
        return this.operatePushContent;
    }

    public void setOperatePushContent(OperatePushContent operatePushContent) {
        this.operatePushContent = operatePushContent;
    }

    public ArrayList<Long> getUserIds() {
        return this.userIds;
    }

    public void setUserIds(ArrayList<Long> userIds) {
        this.userIds = userIds;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getGroupId() {
        return this.groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public int getBusinessType() {
        return this.businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

}
