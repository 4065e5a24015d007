/*
 * Carries a userId, a goodsId, a list of resourceIds and an operator string, and encodes them to
 * and decodes them from JCE binary form at tags 0 to 3. writeTo skips the null reference fields
 * and always writes goodsId. readFrom treats goodsId as the only required tag. Static template
 * objects, created on the first decode and shared by every instance, tell the stream which types
 * to read at tags 0 and 2. The Parcelable path wraps the same JCE bytes in one byte array, and
 * equals, hashCode and display compare, hash and print all four fields in declaration order.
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

public class DeleteGoodsResourceRequest extends JceStruct implements Cloneable, Parcelable {

    public UserId userId = null;
    public long goodsId = 0;
    public ArrayList<Long> resourceIds = null;
    public String operator = "";

    public DeleteGoodsResourceRequest() {
        setUserId(userId);
        setGoodsId(goodsId);
        setResourceIds(resourceIds);
        setOperator(operator);
    }

    public DeleteGoodsResourceRequest(UserId userId, long goodsId, ArrayList<Long> resourceIds, String operator) {
        setUserId(userId);
        setGoodsId(goodsId);
        setResourceIds(resourceIds);
        setOperator(operator);
    }

    /**
     * Both templates are static and shared. readFrom creates them lazily and only passes them to
     * the stream, so readFrom must not be changed to leave them null.
     */
    public static UserId cache_userId;
    public static ArrayList<Long> cache_resourceIds;

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null userId, resourceIds or operator simply leaves its tag out of the output. The
        // decoder accepts this because it reads tags 0, 2 and 3 as optional.
        if (null != userId) {
            _os.write(userId, 0);
        }
        // goodsId is a primitive and is always written, which matters because readFrom reads tag 1
        // as required.
        _os.write(goodsId, 1);
        if (null != resourceIds) {
            _os.write(resourceIds, 2);
        }
        if (null != operator) {
            _os.write(operator, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_userId) {
            cache_userId = new UserId();
        }
        setUserId((UserId) _is.read(cache_userId, 0, false));
        // The only required read. Bytes produced by writeTo always contain tag 1, since writeTo
        // never skips it.
        setGoodsId(_is.read(goodsId, 1, true));
        if (null == cache_resourceIds) {
            cache_resourceIds = new ArrayList<Long>();
            // The single 0L element gives the stream a Long element to go by when it reads the
            // list at tag 2.
            cache_resourceIds.add(0L);
        }
        // The cast is unchecked. The list's element type rests on the template above.
        setResourceIds((ArrayList<Long>) _is.read(cache_resourceIds, 2, false));
        setOperator(_is.readString(3, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(userId, "userId");
        _ds.display(goodsId, "goodsId");
        _ds.display(resourceIds, "resourceIds");
        _ds.display(operator, "operator");
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;
        // The classes must match exactly, so a subclass instance never equals one of these.
        if (DeleteGoodsResourceRequest.class != o.getClass()) return false;
        DeleteGoodsResourceRequest t = (DeleteGoodsResourceRequest) o;
        return (JceUtil.equals(userId, t.userId)
                && JceUtil.equals(goodsId, t.goodsId)
                && JceUtil.equals(resourceIds, t.resourceIds)
                && JceUtil.equals(operator, t.operator));
    }

    @Override
    public int hashCode() {
        // With four field hashes a, b, c and d, Arrays.hashCode gives 29791+961a+31b... more
        // exactly 923521+29791a+961b+31c+d, so field order changes the result.
        return java.util.Arrays.hashCode(new int[]{
                JceUtil.hashCode(userId),
                JceUtil.hashCode(goodsId),
                JceUtil.hashCode(resourceIds),
                JceUtil.hashCode(operator),
        });

    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public UserId getUserId() {
        return userId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setResourceIds(ArrayList<Long> resourceIds) {
        this.resourceIds = resourceIds;
    }

    public ArrayList<Long> getResourceIds() {
        return resourceIds;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getOperator() {
        return operator;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Produces the byte array that createFromParcel turns back into an object through
        // readFrom. Both sides must use the same JCE tags.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<DeleteGoodsResourceRequest> CREATOR = new Creator<DeleteGoodsResourceRequest>() {
        @Override
        public DeleteGoodsResourceRequest createFromParcel(Parcel in) {
            byte[] arr = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(arr);
            // Starts from the no-argument constructor. readFrom then sets all four fields from the
            // bytes.
            DeleteGoodsResourceRequest _res = new DeleteGoodsResourceRequest();
            _res.readFrom(_is);
            return _res;
        }

        @Override
        public DeleteGoodsResourceRequest[] newArray(int size) {
            return new DeleteGoodsResourceRequest[size];
        }
    };

    public String fullClassName() {
        return "com.dallevex.red.data.model.DeleteGoodsResourceRequest";
    }

    /**
     * The dotted "Red." name, as opposed to the Java class path returned by fullClassName.
     */
    public String className() {
        return "Red.DeleteGoodsResourceRequest";
    }
}
