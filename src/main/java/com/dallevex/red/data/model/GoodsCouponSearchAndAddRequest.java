/*
 * Wraps a list of GoodsCouponSearchAndAdd entries as a single-field JCE struct with Android parcel
 * support. The list is written at tag 0 and read back as required. Decoding uses a shared static
 * prototype list to tell the reader which element type to build. writeToParcel and CREATOR carry
 * the encoded bytes inside one parcel byte array.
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

public class GoodsCouponSearchAndAddRequest extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Prototype list shared by all instances, created on the first readFrom and holding one sample
     * element; it describes the element type to the decoder, while the decoded list is the value
     * stream.read returns.
     */
    public static ArrayList<GoodsCouponSearchAndAdd> cache_list;

    /**
     * Starts as null, and the default constructor keeps it null, so a new instance has no list
     * until setList or readFrom supplies one.
     */
    public ArrayList<GoodsCouponSearchAndAdd> list = null;

    public Object clone()
    {
        try
        {
            return super.clone();
        }
        catch (CloneNotSupportedException e) {}
        return null;
    }

    public void display(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.list, "list");
    }

    public boolean equals(Object other)
    {
        if (this == other) {
            return true;
        }
        if (null == other) {
            return false;
        }
        if (GoodsCouponSearchAndAddRequest.class != other.getClass()) {
            return false;
        }
        GoodsCouponSearchAndAddRequest request = (GoodsCouponSearchAndAddRequest) other;
        return JceUtil.equals(this.list, request.list);
    }

    public ArrayList<GoodsCouponSearchAndAdd> getList()
    {
        return this.list;
    }

    public int hashCode()
    {
        return Arrays.hashCode(new int[] {JceUtil.hashCode(this.list)});
    }

    /**
     * Builds the prototype only while cache_list is still null, so later reads reuse it; the list
     * at tag 0 is required, and the decoded ArrayList replaces the field through setList.
     */
    public void readFrom(JceInputStream stream)
    {
        if (null == cache_list)
        {
            cache_list = new ArrayList();
            GoodsCouponSearchAndAdd searchAndAdd = new GoodsCouponSearchAndAdd();
            cache_list.add(searchAndAdd);
        }
        setList((ArrayList) stream.read(cache_list, 0, true));
    }

    public void setList(ArrayList<GoodsCouponSearchAndAdd> list)
    {
        this.list = list;
    }

    /**
     * The list is written on every call at tag 0, the tag readFrom requires.
     */
    public void writeTo(JceOutputStream stream)
    {
        stream.write(this.list, 0);
    }

    public GoodsCouponSearchAndAddRequest()
    {
        setList(this.list);
    }

    public GoodsCouponSearchAndAddRequest(ArrayList<GoodsCouponSearchAndAdd> list)
    {
        setList(list);
    }

    public String className()
    {
        return "Red.GoodsCouponSearchAndAddRequest";
    }

    public int describeContents()
    {
        return 0;
    }

    public String fullClassName()
    {
        return "com.dallevex.red.data.model.GoodsCouponSearchAndAddRequest";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Parcelable.Creator<GoodsCouponSearchAndAddRequest> CREATOR = new Parcelable.Creator<GoodsCouponSearchAndAddRequest>()
    {
        // Decodes the parcel's byte array into a new request, whose list then comes entirely from
        // tag 0.
        public GoodsCouponSearchAndAddRequest createFromParcel(Parcel parcel)
        {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GoodsCouponSearchAndAddRequest request = new GoodsCouponSearchAndAddRequest();
            request.readFrom(stream);
            return request;
        }

        public GoodsCouponSearchAndAddRequest[] newArray(int size)
        {
            return new GoodsCouponSearchAndAddRequest[size];
        }
    };
}
