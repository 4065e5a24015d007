/*
 * Encodes a goods notice as a JCE struct with four fields at tags 0 to 3: a goods id, a text
 * content, a list of user ids and a short type. Every tag is written and every tag is required
 * when read back, so writeTo and readFrom must stay in step field for field. Parceling reuses the
 * same encoding: writeToParcel stores the JCE bytes as a byte array, and CREATOR decodes them into
 * a new instance. cache_userIds is shared by all instances and only serves as a type sample for
 * the list decoder.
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

/**
 * 推送商品给的用户请求
 */
public class SendGoodsNoticeRequest extends JceStruct implements Cloneable, Parcelable {
    /**
     * Created once on the first readFrom and shared afterwards.
     */
    public static ArrayList<Long> cache_userIds;
    public static final Creator<SendGoodsNoticeRequest> CREATOR = new Creator<SendGoodsNoticeRequest>() {
        public SendGoodsNoticeRequest[] newArray(int size) {
            return new SendGoodsNoticeRequest[size];
        }

        public SendGoodsNoticeRequest createFromParcel(Parcel source) {
            // Gets back the byte array written by writeToParcel, then decodes it with readFrom.
            byte[] jceByte = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(jceByte);
            SendGoodsNoticeRequest model = new SendGoodsNoticeRequest();
            model.readFrom(jceInputStream);
            return model;
        }
    };
    public long goodsId = 0L;
    /**
     * Defaults to an empty string, not null.
     */
    public String content = "";
    /**
     * Stays null until set or decoded.
     */
    public ArrayList<Long> userIds = null;
    public short type = 0;

    /**
     * Reapplies the defaults, giving goodsId 0, content "", userIds null and type 0.
     */
    public SendGoodsNoticeRequest() {
        setGoodsId(this.goodsId);
        setContent(this.content);
        setUserIds(this.userIds);
        setType(this.type);
    }

    public SendGoodsNoticeRequest(long goodsId, String content, ArrayList<Long> userIds, short type) {
        setGoodsId(goodsId);
        setContent(content);
        setUserIds(userIds);
        setType(type);
    }

    public String className() {
        return "Red.SendGoodsNoticeRequest";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.SendGoodsNoticeRequest";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument plays no part; only the JCE bytes are stored.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setUserIds(ArrayList<Long> userIds) {
        this.userIds = userIds;
    }

    public ArrayList<Long> getUserIds() {
        return userIds;
    }

    public void setType(short type) {
        this.type = type;
    }

    public short getType() {
        return type;
    }

    /**
     * Writes all four tags in order with no condition, so each encoded request carries every field
     * that readFrom requires.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(goodsId, 0);
        jceOutputStream.write(content, 1);
        jceOutputStream.write(userIds, 2);
        jceOutputStream.write(type, 3);
    }

    /**
     * Each read passes true, so input missing any of tags 0 to 3 fails to decode instead of
     * keeping a default.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setGoodsId(jceInputStream.read(goodsId, 0, true));
        setContent(jceInputStream.readString(1, true));
        if (cache_userIds == null) {
            cache_userIds = new ArrayList<>();
            // A boxed zero that only tells the decoder the list holds long values.
            Long tmp = (long) 0;
            cache_userIds.add(tmp);
        }
        setUserIds((ArrayList<Long>) jceInputStream.read(cache_userIds, 2, true));
        setType(jceInputStream.read(type, 3, true));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer dis = new JceDisplayer(sb, level);
        dis.display(goodsId, "goodsId");
        dis.display(content, "content");
        dis.display(userIds, "userIds");
        dis.display(type, "type");
    }

    /**
     * Object.clone copies field references, so the clone and the original share one userIds list.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException E) {
            // should not happen
        }
        return obj;
    }

    /**
     * Exact class match first, then all four fields are compared with JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (o == null || o.getClass() != SendGoodsNoticeRequest.class)
            return false;

        SendGoodsNoticeRequest other = (SendGoodsNoticeRequest) o;
        return JceUtil.equals(goodsId, other.goodsId)
                && JceUtil.equals(content, other.content)
                && JceUtil.equals(userIds, other.userIds)
                && JceUtil.equals(type, other.type);
    }

    /**
     * Combines the four field hashes in declaration order, matching the fields used by equals.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(goodsId), JceUtil.hashCode(content), JceUtil.hashCode(userIds), JceUtil.hashCode(type)});
    }
}
