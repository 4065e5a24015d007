/*
 * Holds one topic record in ten public fields and converts it to and from the JCE tagged binary
 * format. Each field has a fixed tag from 0 to 9, and writeTo and readFrom must use the same tag
 * for it. Parcelable support reuses that encoding: writeToParcel stores the JCE bytes in the
 * parcel, and CREATOR decodes them into a new instance through readFrom. A field added to writeTo
 * therefore has to be read back in readFrom under the same tag. equals and hashCode cover the same
 * ten fields.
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

// 话题类
public class Topic extends JceStruct implements Cloneable, Parcelable {
    //主键ID
    public long id = 0L;
    //话题名
    public String name = "";
    //话题别名
    public String displayName = "";
    //话题描述
    public String description = "";
    //状态
    public int status = 0;
    //帖子数量
    public long postCount = 0L;
    //封面图地址
    public String imgUrl = "";
    //操作人
    public String operator = "";
    //排序序号
    public long seqNo = 0L;
    //创建时间
    public long gmtCreate = 0L;

    public String getDescription() {
        return description;
    }

    public String getDisplayName() {
        return displayName;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public long getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }

    public String getOperator() {
        return operator;
    }

    public long getPostCount() {
        return postCount;
    }

    public long getSeqNo() {
        return seqNo;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Setters assign without any check, so a null string is stored as is, and writeTo then leaves
     * that field's tag out of the encoding.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setPostCount(long postCount) {
        this.postCount = postCount;
    }

    public void setSeqNo(long seqNo) {
        this.seqNo = seqNo;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
       * Initialize
    */
    public Topic() {
        // Each setter gets the value its field initializer already set, so a new Topic has every
        // number at 0 and all five strings empty, not null.
        setId(this.id);
        setName(this.name);
        setDisplayName(this.displayName);
        setDescription(this.description);
        setStatus(this.status);
        setPostCount(this.postCount);
        setImgUrl(this.imgUrl);
        setOperator(this.operator);
        setSeqNo(this.seqNo);
        setGmtCreate(this.gmtCreate);
    }
    
    /**
       * Initialize
    */
    public Topic(long id, String name, String displayName, String description, int status, long postCount, String imgUrl, String operator, long seqNo, long gmtCreate) {
        // Parameters follow the wire tag order, from id at tag 0 through gmtCreate at tag 9.
        setId(id);
        setName(name);
        setDisplayName(displayName);
        setDescription(description);
        setStatus(status);
        setPostCount(postCount);
        setImgUrl(imgUrl);
        setOperator(operator);
        setSeqNo(seqNo);
        setGmtCreate(gmtCreate);
    }

    
    /**
     * Only an object of exactly the same runtime class can be equal, so a subclass instance is
     * never equal to a Topic; after that check, all ten fields must match through JceUtil.equals.
     */
    @Override
    public boolean equals(Object o) {
        if(this == o) {

            return true;
        }

        if(null == o || getClass() != o.getClass()) {

            return false;
        }

        Topic t = (Topic) o;

        return (JceUtil.equals(id, t.id) && 
                JceUtil.equals(name, t.name) && 
                JceUtil.equals(displayName, t.displayName) && 
                JceUtil.equals(description, t.description) && 
                JceUtil.equals(status, t.status) && 
                JceUtil.equals(postCount, t.postCount) && 
                JceUtil.equals(imgUrl, t.imgUrl) && 
                JceUtil.equals(operator, t.operator) && 
                JceUtil.equals(seqNo, t.seqNo) && 
                JceUtil.equals(gmtCreate, t.gmtCreate));
    }
    
    /**
     * Hashes the same ten fields that equals compares, so equal topics get equal hashes;
     * Arrays.hashCode folds the per-field values together in this fixed order.
     */
    @Override
    public int hashCode() {
        int[] hc = {
            JceUtil.hashCode(id), 
            JceUtil.hashCode(name), 
            JceUtil.hashCode(displayName), 
            JceUtil.hashCode(description), 
            JceUtil.hashCode(status), 
            JceUtil.hashCode(postCount), 
            JceUtil.hashCode(imgUrl), 
            JceUtil.hashCode(operator), 
            JceUtil.hashCode(seqNo), 
            JceUtil.hashCode(gmtCreate)
        };

        return Arrays.hashCode(hc);
    }
    
    /**
     * If super.clone throws CloneNotSupportedException, the catch leaves o null and null is
     * returned.
     */
    @Override
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (java.lang.CloneNotSupportedException ex) {

        }

        return o;
    }
    
    /**
      * className 
      * @return 类名
     */
    public String className() {

        // Differs from fullClassName, which returns the Java package path instead.
        return "Red.Topic";
    }
    
    /**
      * fullClassName 
      * @return 全类名
    */
    public String fullClassName() {

        return "com.dallevex.red.data.model.Topic";
    }

    /**
      * writeTo 
      * @param _os 
    */
    public void writeTo(JceOutputStream _os) {
        // Numeric fields are written every time, even when they are 0, while a string is written
        // only when it is non-null; a null name, for example, gives an encoding with no tag 1.
        _os.write(id, 0);

        if (null != name) {
            _os.write(name, 1);
        }

        if (null != displayName) {
            _os.write(displayName, 2);
        }

        if (null != description) {
            _os.write(description, 3);
        }

        _os.write(status, 4);

        _os.write(postCount, 5);

        if (null != imgUrl) {
            _os.write(imgUrl, 6);
        }

        if (null != operator) {
            _os.write(operator, 7);
        }

        _os.write(seqNo, 8);

        _os.write(gmtCreate, 9);
    }
    
    /**
      * readFrom 
      * @param _is 
    */
    public void readFrom(JceInputStream _is) {
        // Every tag is optional here. Each numeric read passes the field's current value as the
        // fallback for an absent tag, so decoding into a fresh Topic leaves a missing postCount at
        // 0. Strings come from readString, which takes no fallback argument.
        setId(_is.read(id, 0, false));
        setName(_is.readString(1, false));
        setDisplayName(_is.readString(2, false));
        setDescription(_is.readString(3, false));
        setStatus(_is.read(status, 4, false));
        setPostCount(_is.read(postCount, 5, false));
        setImgUrl(_is.readString(6, false));
        setOperator(_is.readString(7, false));
        setSeqNo(_is.read(seqNo, 8, false));
        setGmtCreate(_is.read(gmtCreate, 9, false));
    }

    /**
      * display 
      * @param _os 
      * @param _level 
    */
    public void display(StringBuilder _os, int _level) {
        // Appends every field, labelled with its Java name, to the caller's builder at the given
        // nesting level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(id, "id");
        _ds.display(name, "name");
        _ds.display(displayName, "displayName");
        _ds.display(description, "description");
        _ds.display(status, "status");
        _ds.display(postCount, "postCount");
        _ds.display(imgUrl, "imgUrl");
        _ds.display(operator, "operator");
        _ds.display(seqNo, "seqNo");
        _ds.display(gmtCreate, "gmtCreate");
    }

    /**
     * Runs writeTo against a new stream and returns the resulting bytes; writeToParcel is its only
     * caller in this class.
     */
    private byte[] jceSerialize() {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        return jos.toByteArray();
    }

    // Parcelable产生器
    public static final Parcelable.Creator<Topic> CREATOR = new Parcelable.Creator<Topic>() {
        // 读取Parcel里面的数据
        @Override
        public Topic createFromParcel(Parcel source) {
            // Reads back the single byte array written by writeToParcel, hands it to the stream
            // through warp, and decodes it into a fresh default Topic, so numeric fields absent
            // from the bytes stay at 0.
            byte[] src = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(src);
            Topic msg = new Topic();
            msg.readFrom(jis);
            return msg;
        }

        // 指定长度的数组
        @Override
        public Topic[] newArray(int size) {
            return new Topic[size];
        }
    };

    // 内容描述, 默认直接返回0
    @Override
    public int describeContents() {
        return 0;
    }
    // 把参数写进Parcel
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole object is written as one byte array and flags are ignored, so createFromParcel
        // must read it back with createByteArray at the same parcel position.
        dest.writeByteArray(jceSerialize());
    }
}
