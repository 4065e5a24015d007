/*
 * Holds a flat record of two ints and five strings, and converts it between JCE binary form and
 * Android Parcels. writeTo and readFrom are the wire codec, keyed by tags 0 to 6 in field
 * declaration order. writeToParcel encodes through writeTo into a single byte array, and CREATOR
 * reverses that by wrapping the bytes in a JceInputStream and calling readFrom on a fresh
 * instance. equals, hashCode and display all walk the same seven fields, so an added field needs
 * an entry in each of them and a matching tag in both codec methods.
 */
package com.dallevex.red.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SimpleNotification extends JceStruct implements Cloneable, Parcelable {

    /**
     * Rebuilds an instance from a Parcel written by writeToParcel. The Parcel carries one byte
     * array decoded by readFrom, so the Parcel layout is exactly the JCE tag layout.
     */
    public static final Creator<SimpleNotification> CREATOR = new Creator<SimpleNotification>() {
        @Override
        public SimpleNotification createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(data);
            SimpleNotification rsp = new SimpleNotification();
            rsp.readFrom(inputStream);
            return rsp;
        }

        @Override
        public SimpleNotification[] newArray(int size) {
            return new SimpleNotification[size];
        }
    };

    public int iPushType = 0;
    public String sTitle = "";
    public String sSubtitle = "";
    public String sBody = "";
    public String sImage = "";
    public String sAction = "";
    public int iExpire = 0;

    /**
     * Passes each field's initializer back through its setter, so a new instance starts with both
     * ints at 0 and every string empty.
     */
    public SimpleNotification() {
        setIPushType(iPushType);
        setSTitle(sTitle);
        setSSubtitle(sSubtitle);
        setSBody(sBody);
        setSImage(sImage);
        setSAction(sAction);
        setIExpire(iExpire);
    }

    public SimpleNotification(int iPushType, java.lang.String sTitle, java.lang.String sSubtitle, java.lang.String sBody, java.lang.String sImage, java.lang.String sAction, int iExpire) {
        setIPushType(iPushType);
        setSTitle(sTitle);
        setSSubtitle(sSubtitle);
        setSBody(sBody);
        setSImage(sImage);
        setSAction(sAction);
        setIExpire(iExpire);
    }

    /**
     * Returns the result of super.clone() as Object; if that throws CloneNotSupportedException,
     * the exception is dropped and null is returned.
     */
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
        if (this == o) {
            return true;
        }

        if (null == o) {
            return false;
        }

        // Requires the exact class rather than instanceof, so a subclass instance never equals a
        // SimpleNotification and the comparison stays symmetric.
        Class<?> clazz = o.getClass();
        if (SimpleNotification.class != clazz) {
            return false;
        }

        SimpleNotification pojo = (SimpleNotification) o;
        return JceUtil.equals(this.iPushType, pojo.iPushType)
                && JceUtil.equals(this.sTitle, pojo.sTitle)
                && JceUtil.equals(this.sSubtitle, pojo.sSubtitle)
                && JceUtil.equals(this.sBody, pojo.sBody)
                && JceUtil.equals(this.sImage, pojo.sImage)
                && JceUtil.equals(this.sAction, pojo.sAction)
                && JceUtil.equals(this.iExpire, pojo.iExpire);
    }


    @Override
    public int hashCode() {
        // Feeds the per-field hashes of the same seven fields that equals compares into
        // Arrays.hashCode, so equal objects produce equal hashes.
        int ret = Arrays.hashCode(new int[] {
                JceUtil.hashCode(iPushType),
                JceUtil.hashCode(sTitle),
                JceUtil.hashCode(sSubtitle),
                JceUtil.hashCode(sBody),
                JceUtil.hashCode(sImage),
                JceUtil.hashCode(sAction),
                JceUtil.hashCode(iExpire)
        });
        return ret;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole struct goes into the Parcel as one byte array, so flags play no part and
        // describeContents can report 0.
        JceOutputStream outputStream = new JceOutputStream();
        this.writeTo(outputStream);
        dest.writeByteArray(outputStream.toByteArray());
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iPushType, "iPushType");
        _ds.display(this.sTitle, "sTitle");
        _ds.display(this.sSubtitle, "sSubtitle");
        _ds.display(this.sBody, "sBody");
        _ds.display(this.sImage, "sImage");
        _ds.display(this.sAction, "sAction");
        _ds.display(this.iExpire, "iExpire");
    }

    public int getIPushType() {
        return iPushType;
    }

    public void setIPushType(final int iPushType) {
        this.iPushType = iPushType;
    }

    public String getSTitle() {
        return sTitle;
    }

    public void setSTitle(final String sTitle) {
        this.sTitle = sTitle;
    }

    public String getSSubtitle() {
        return sSubtitle;
    }

    public void setSSubtitle(final String sSubtitle) {
        this.sSubtitle = sSubtitle;
    }

    public String getSBody() {
        return sBody;
    }

    public void setSBody(final String sBody) {
        this.sBody = sBody;
    }

    public String getSImage() {
        return sImage;
    }

    public void setSImage(final String sImage) {
        this.sImage = sImage;
    }

    public String getSAction() {
        return sAction;
    }

    public void setSAction(final String sAction) {
        this.sAction = sAction;
    }

    public int getIExpire() {
        return iExpire;
    }

    public void setIExpire(final int iExpire) {
        this.iExpire = iExpire;
    }

    /**
     * Every tag is optional (false). The int reads pass the current field value as the fallback,
     * so a missing tag 0 or 6 leaves that field unchanged, for example 0 on a fresh instance.
     */
    public void readFrom(JceInputStream _is) {
        this.setIPushType(_is.read(this.iPushType, 0, false));
        this.setSTitle(_is.readString(1, false));
        this.setSSubtitle(_is.readString(2, false));
        this.setSBody(_is.readString(3, false));
        this.setSImage(_is.readString(4, false));
        this.setSAction(_is.readString(5, false));
        this.setIExpire(_is.read(this.iExpire, 6, false));
    }

    /**
     * Strings are written only when non-null, so a null field is left out of the output rather
     * than encoded; the two ints are always written.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iPushType, 0);
        if(null != this.sTitle) {
            _os.write(this.sTitle, 1);
        }
        if(null != this.sSubtitle) {
            _os.write(this.sSubtitle, 2);
        }
        if(null != this.sBody) {
            _os.write(this.sBody, 3);
        }
        if(null != this.sImage) {
            _os.write(this.sImage, 4);
        }
        if(null != this.sAction) {
            _os.write(this.sAction, 5);
        }
        _os.write(this.iExpire, 6);
    }

    /**
     * Returns the struct name in the Red namespace, while fullClassName returns the Java class
     * name.
     */
    public String className() {
        return "Red.SimpleNotification";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.SimpleNotification";
    }

}
