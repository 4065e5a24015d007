/*
 * Holds one advertisement record as a Jce struct that can also be passed through Android Parcels.
 * writeTo encodes each field under a fixed tag number and readFrom decodes it from the same tags.
 * writeToParcel stores that Jce encoding as a single byte array, and CREATOR reverses it by
 * wrapping the bytes in a JceInputStream and calling readFrom on a fresh default instance. equals,
 * hashCode and display all cover the same eleven fields, so any field added must be added to all
 * of them and to both tag methods.
 */
package com.dallevex.red.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class Advertisement extends JceStruct implements Cloneable, Parcelable {

    public long id;
    public String title;
    public int type;
    public int status;
    public int position;
    public int terminal;
    public int jumpType;
    public String content;
    public long gmtCreate;
    public long gmtModified;
    public String operator;

    /**
     * Gives every field a zero or empty-string starting value. CREATOR builds its result through
     * this constructor before readFrom runs, so these are the values a decoded object starts from.
     */
    public Advertisement() {
        this.id = 0L;
        this.title = "";
        this.type = 0;
        this.status = 0;
        this.position = 0;
        this.terminal = 0;
        this.jumpType = 0;
        this.content = "";
        this.gmtCreate = 0L;
        this.gmtModified = 0L;
        this.operator = "";
    }

    /**
     * Every field is first reset to its default and then overwritten by the argument. Null strings
     * are kept as passed; writeTo copes with them by leaving out their tags.
     */
    public Advertisement(long id, String title, int type, int status, int position, int terminal, int jumpType, String content, long gmtCreate, long gmtModified, String operator) {
        this.id = 0L;
        this.title = "";
        this.type = 0;
        this.status = 0;
        this.position = 0;
        this.terminal = 0;
        this.jumpType = 0;
        this.content = "";
        this.gmtCreate = 0L;
        this.gmtModified = 0L;
        this.operator = "";
        this.id = id;
        this.title = title;
        this.type = type;
        this.status = status;
        this.position = position;
        this.terminal = terminal;
        this.jumpType = jumpType;
        this.content = content;
        this.gmtCreate = gmtCreate;
        this.gmtModified = gmtModified;
        this.operator = operator;
    }

    /**
     * Jce-level struct name, which differs from the Java class name returned by fullClassName.
     */
    public String className() {
        return "Red.Advertisement";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.Advertisement";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The parcel holds only one length-prefixed byte array, so the field layout inside it is fixed
     * by the tags in writeTo, not by parcel write order. The flags argument is not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Creator<Advertisement> CREATOR =
            new Creator<Advertisement>() {

                // createByteArray reads back the array written by writeToParcel, and warp points
                // the stream at that buffer before readFrom decodes it.
                public Advertisement createFromParcel(Parcel source) {
                    byte[] buf = source.createByteArray();
                    JceInputStream jis = new JceInputStream();
                    jis.warp(buf);
                    Advertisement result = new Advertisement();
                    result.readFrom(jis);
                    return result;
                }

                public Advertisement[] newArray(int size) {
                    return new Advertisement[size];
                }
            };

    /**
     * Makes a shallow copy through the superclass clone. If that call throws
     * CloneNotSupportedException, the exception is swallowed and null is returned.
     */
    public Object clone() {

        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }
    /**
     * Writes each field with its name through JceDisplayer at the given indent level, in the same
     * order as the tags.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer _jd = new JceDisplayer(sb, level);
        _jd.display(this.id, "id");
        _jd.display(this.title, "title");
        _jd.display(this.type, "type");
        _jd.display(this.status, "status");
        _jd.display(this.position, "position");
        _jd.display(this.terminal, "terminal");
        _jd.display(this.jumpType, "jumpType");
        _jd.display(this.content, "content");
        _jd.display(this.gmtCreate, "gmtCreate");
        _jd.display(this.gmtModified, "gmtModified");
        _jd.display(this.operator, "operator");
    }

    public boolean equals(Object o) {

        if (this == o) {
            return true;
        }

        if (null == o) {
            return false;
        }

        // Compares exact classes rather than using instanceof, so an instance of a subclass is
        // never equal to an Advertisement. This keeps equals symmetric.
        if (Advertisement.class != o.getClass()) {
            return false;
        }

        Advertisement t = (Advertisement) o;
        // Compares all eleven fields through the JceUtil.equals overloads for long, int and String
        // values.
        return (
                JceUtil.equals(this.id, t.id) &&
                        JceUtil.equals(this.title, t.title) &&
                        JceUtil.equals(this.type, t.type) &&
                        JceUtil.equals(this.status, t.status) &&
                        JceUtil.equals(this.position, t.position) &&
                        JceUtil.equals(this.terminal, t.terminal) &&
                        JceUtil.equals(this.jumpType, t.jumpType) &&
                        JceUtil.equals(this.content, t.content) &&
                        JceUtil.equals(this.gmtCreate, t.gmtCreate) &&
                        JceUtil.equals(this.gmtModified, t.gmtModified) &&
                        JceUtil.equals(this.operator, t.operator) );
    }

    /**
     * Folds the same fields as equals with the usual multiply-by-31 scheme, so equal objects hash
     * alike. The result starts at 1; after id it is 31 + hash(id), then that value times 31 plus
     * hash(title), and so on.
     */
    public int hashCode() {

        int result = 1;
        result = 31 * result + JceUtil.hashCode(this.id);
        result = 31 * result + JceUtil.hashCode(this.title);
        result = 31 * result + JceUtil.hashCode(this.type);
        result = 31 * result + JceUtil.hashCode(this.status);
        result = 31 * result + JceUtil.hashCode(this.position);
        result = 31 * result + JceUtil.hashCode(this.terminal);
        result = 31 * result + JceUtil.hashCode(this.jumpType);
        result = 31 * result + JceUtil.hashCode(this.content);
        result = 31 * result + JceUtil.hashCode(this.gmtCreate);
        result = 31 * result + JceUtil.hashCode(this.gmtModified);
        result = 31 * result + JceUtil.hashCode(this.operator);
        return result;
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPosition() {
        return this.position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getTerminal() {
        return this.terminal;
    }

    public void setTerminal(int terminal) {
        this.terminal = terminal;
    }

    public int getJumpType() {
        return this.jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getGmtCreate() {
        return this.gmtCreate;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public long getGmtModified() {
        return this.gmtModified;
    }

    public void setGmtModified(long gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getOperator() {
        return this.operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    /**
     * Reads tags 0 to 10 in ascending order, each marked not required. Numeric reads pass the
     * current field value as their first argument. The string reads take only the tag and the
     * flag.
     */
    public void readFrom(JceInputStream _is) {
        this.setId(_is.read(this.id, 0, false));
        this.setTitle(_is.readString(1, false));
        this.setType(_is.read(this.type, 2, false));
        this.setStatus(_is.read(this.status, 3, false));
        this.setPosition(_is.read(this.position, 4, false));
        this.setTerminal(_is.read(this.terminal, 5, false));
        this.setJumpType(_is.read(this.jumpType, 6, false));
        this.setContent(_is.readString(7, false));
        this.setGmtCreate(_is.read(this.gmtCreate, 8, false));
        this.setGmtModified(_is.read(this.gmtModified, 9, false));
        this.setOperator(_is.readString(10, false));
    }

    /**
     * Numeric fields are always written. A string field is written only when it is non-null, so a
     * null title, content or operator leaves its tag out of the encoding. Tag numbers here must
     * match those in readFrom, or decoded fields land in the wrong place.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.id, 0);
        if (null != this.title) {
            _os.write(this.title, 1);
        }
        _os.write(this.type, 2);
        _os.write(this.status, 3);
        _os.write(this.position, 4);
        _os.write(this.terminal, 5);
        _os.write(this.jumpType, 6);
        if (null != this.content) {
            _os.write(this.content, 7);
        }
        _os.write(this.gmtCreate, 8);
        _os.write(this.gmtModified, 9);
        if (null != this.operator) {
            _os.write(this.operator, 10);
        }
    }

}
