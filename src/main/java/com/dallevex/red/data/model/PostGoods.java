/*
 * Holds one outfit-list entry as a JCE struct, with a long id at tag 0 and five strings at tags 1
 * to 5: name, imgUrl, style, merchant and route. writeTo and readFrom define that tagged layout,
 * and the Parcelable methods reuse it. writeToParcel stores the encoded bytes as one array, and
 * CREATOR decodes that array into a new instance. equals and hashCode both cover all six fields,
 * so two entries are equal only when every field matches.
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

/**
 * 穿搭清单
 */
public class PostGoods extends JceStruct implements Cloneable, Parcelable {

    /**
     * 穿搭清单ID
     */
    public long      id        = 0;

    /**
     * 穿搭清单名称
     */
    public String    name      = "";

    /**
     * 图片地址
     */
    public String    imgUrl    = "";

    /**
     * 清单风格
     */
    public String    style     = "";

    /**
     * 品牌信息
     */
    public String    merchant  = "";

    /**
     * 跳转路径
     */
    public String    route     = "";

    /**
     * Passes each field's own initializer through its setter, so a new entry holds id 0 and empty
     * strings; the setters are plain assignments with no checks.
     */
    public PostGoods() {
        setId(id);
        setName(name);
        setImgUrl(imgUrl);
        setStyle(style);
        setMerchant(merchant);
        setRoute(route);
    }
    /**
     * Stores the arguments unchanged, nulls included; writeTo later leaves a null string out of
     * the stream instead of encoding it.
     */
    public PostGoods( long id, String name, String imgUrl, String style, String merchant, String route ) {
        setId(id);
        setName(name);
        setImgUrl(imgUrl);
        setStyle(style);
        setMerchant(merchant);
        setRoute(route);
    }

    /**
     * Parcelable
     */
    public static final Creator<PostGoods> CREATOR = new Creator<PostGoods>() {
        @Override
        public PostGoods createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            PostGoods jceStuct = new PostGoods();
            jceStuct.readFrom(jceInputStream);
            return jceStuct;
        }
        @Override
        public PostGoods[] newArray(int size) {
            return new PostGoods[size];
        }
    };
    @Override
    public int describeContents() {
        // Returns 0 because the entry travels as a plain byte array with no file descriptors.
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes the entry through writeTo into a fresh stream, then writes the resulting bytes
        // to the Parcel as a single array.
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "Red.PostGoods";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.PostGoods";
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The long id is always written at tag 0, which readFrom reads as required.
        _os.write(id, 0);
        // Each string is written only when it is non-null, so a null name leaves tag 1 out of the
        // stream instead of encoding an empty value.
        if (null != name) {
            _os.write(name, 1);
        }
        if (null != imgUrl) {
            _os.write(imgUrl, 2);
        }
        if (null != style) {
            _os.write(style, 3);
        }
        if (null != merchant) {
            _os.write(merchant, 4);
        }
        if (null != route) {
            _os.write(route, 5);
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends each field with its label to _os at nesting level _level, producing readable
        // debug text.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(id, "id");
        _ds.display(name, "name");
        _ds.display(imgUrl, "imgUrl");
        _ds.display(style, "style");
        _ds.display(merchant, "merchant");
        _ds.display(route, "route");
    }

    @Override
    public boolean equals(Object o) {
        if( this == o ) return true;
        if( null == o ) return false;
        // Requires the exact class, so an instance of a subclass never equals a PostGoods.
        if( PostGoods.class != o.getClass() ) return false;

        PostGoods other = (PostGoods) o;
        return (
                (JceUtil.equals(this.id, other.id)) &&
                        (JceUtil.equals(this.name, other.name)) &&
                        (JceUtil.equals(this.imgUrl, other.imgUrl)) &&
                        (JceUtil.equals(this.style, other.style)) &&
                        (JceUtil.equals(this.merchant, other.merchant)) &&
                        (JceUtil.equals(this.route, other.route))
        );
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, so equal entries always produce the
        // same hash.
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(this.id),
                JceUtil.hashCode(this.name),
                JceUtil.hashCode(this.imgUrl),
                JceUtil.hashCode(this.style),
                JceUtil.hashCode(this.merchant),
                JceUtil.hashCode(this.route),
        });
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone makes a shallow copy, so the clone and the original refer to the same
            // String objects.
            o = super.clone();
        } catch( CloneNotSupportedException ex ) {}
        return o;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Reads the same tags that writeTo writes. id is required and passes the current id as its
        // fallback, while each string is read as optional with no fallback argument.
        setId(_is.read(id, 0, true));
        setName(_is.readString(1, false));
        setImgUrl(_is.readString(2, false));
        setStyle(_is.readString(3, false));
        setMerchant(_is.readString(4, false));
        setRoute(_is.readString(5, false));
    }

    public long getId() {
        return id;
    }

    public void setId( long id ) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName( String name ) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl( String imgUrl ) {
        this.imgUrl = imgUrl;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle( String style ) {
        this.style = style;
    }

    public String getMerchant() {
        return merchant;
    }

    public void setMerchant( String merchant ) {
        this.merchant = merchant;
    }

    public String getRoute() {
        return route;
    }

    public void setRoute( String route ) {
        this.route = route;
    }
}
