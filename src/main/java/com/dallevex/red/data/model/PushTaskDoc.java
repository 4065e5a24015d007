/*
 * Holds one push task record as thirteen scalar and string fields and converts it to and from the
 * JCE tagged binary format. Each field is tagged 0 to 12 in declaration order, and writeTo and
 * readFrom must use the same tag for each field. Every field is optional in both directions, so a
 * stream missing a tag still decodes. Android parceling reuses that encoding: writeToParcel stores
 * the JCE bytes as one byte array, and CREATOR decodes them into a fresh instance. equals,
 * hashCode and display all walk the same thirteen fields.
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

public class PushTaskDoc extends JceStruct implements Cloneable, Parcelable {
    public long id = 0L;

    /**
     * String fields start as empty strings rather than null, so a default instance writes all five
     * string tags; a null set later makes writeTo drop that tag.
     */
    public String title = "";

    public String description = "";

    public int type = 0;

    public int status = 0;

    public String image = "";

    public int terminal = 0;

    public int jumpType = 0;

    public String content = "";

    public long executeTime = 0L;

    public long gmtCreate = 0L;

    public long gmtModified = 0L;

    public String operator = "";

    /**
     * Each setter receives the field's own initializer value, so the instance keeps its zeros and
     * empty strings and nothing is changed by these calls.
     */
    public PushTaskDoc() {
        setId(this.id);
        setTitle(this.title);
        setDescription(this.description);
        setType(this.type);
        setStatus(this.status);
        setImage(this.image);
        setTerminal(this.terminal);
        setJumpType(this.jumpType);
        setContent(this.content);
        setExecuteTime(this.executeTime);
        setGmtCreate(this.gmtCreate);
        setGmtModified(this.gmtModified);
        setOperator(this.operator);
    }

    /**
     * Values pass through unchecked, including null strings, which writeTo later leaves out of the
     * stream.
     */
    public PushTaskDoc(long id, String title, String description, int type, int status, String image, int terminal,
                       int jumpType, String content, long executeTime, long gmtCreate, long gmtModified,
                       String operator) {
        setId(id);
        setTitle(title);
        setDescription(description);
        setType(type);
        setStatus(status);
        setImage(image);
        setTerminal(terminal);
        setJumpType(jumpType);
        setContent(content);
        setExecuteTime(executeTime);
        setGmtCreate(gmtCreate);
        setGmtModified(gmtModified);
        setOperator(operator);
    }

    /**
     * Returns null instead of throwing if super.clone reports CloneNotSupportedException; callers
     * must cast the Object result.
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
    public void display(StringBuilder sb, int l) {
        JceDisplayer jd = new JceDisplayer(sb, l);
        jd.display(this.id, "id");
        jd.display(this.title, "title");
        jd.display(this.description, "description");
        jd.display(this.type, "type");
        jd.display(this.status, "status");
        jd.display(this.image, "image");
        jd.display(this.terminal, "terminal");
        jd.display(this.jumpType, "jumpType");
        jd.display(this.content, "content");
        jd.display(this.executeTime, "executeTime");
        jd.display(this.gmtCreate, "gmtCreate");
        jd.display(this.gmtModified, "gmtModified");
        jd.display(this.operator, "operator");
    }

    /**
     * Requires the exact class, so a subclass instance never equals a PushTaskDoc; the thirteen
     * fields are then compared with JceUtil.equals, stopping at the first mismatch.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (PushTaskDoc.class != o.getClass()) {
            return false;
        }

        PushTaskDoc t = (PushTaskDoc) o;
        return (JceUtil.equals(this.id, t.id) && JceUtil.equals(this.title, t.title) && JceUtil
                .equals(this.description, t.description) && JceUtil.equals(this.type, t.type) && JceUtil
                .equals(this.status, t.status) && JceUtil.equals(this.image, t.image) && JceUtil
                .equals(this.terminal, t.terminal) && JceUtil.equals(this.jumpType, t.jumpType) && JceUtil
                .equals(this.content, t.content) && JceUtil.equals(this.executeTime, t.executeTime) && JceUtil
                .equals(this.gmtCreate, t.gmtCreate) && JceUtil.equals(this.gmtModified, t.gmtModified) && JceUtil
                .equals(this.operator, t.operator));
    }

    public long getId() {
        return this.id;
    }

    public String getTitle() {
        return this.title;
    }

    public String getDescription() {
        return this.description;
    }

    public int getType() {
        return this.type;
    }

    public int getStatus() {
        return this.status;
    }

    public String getImage() {
        return this.image;
    }

    public int getTerminal() {
        return this.terminal;
    }

    public int getJumpType() {
        return this.jumpType;
    }

    public String getContent() {
        return this.content;
    }

    public long getExecuteTime() {
        return this.executeTime;
    }

    public long getGmtCreate() {
        return this.gmtCreate;
    }

    public long getGmtModified() {
        return this.gmtModified;
    }

    public String getOperator() {
        return this.operator;
    }

    /**
     * Hashes the same thirteen fields that equals compares, so equal objects get equal codes;
     * Arrays.hashCode folds them as result = 31 * result + hash, starting from 1.
     */
    @Override
    public int hashCode() {
        int[] hashes = new int[13];
        hashes[0] = JceUtil.hashCode(this.id);
        hashes[1] = JceUtil.hashCode(this.title);
        hashes[2] = JceUtil.hashCode(this.description);
        hashes[3] = JceUtil.hashCode(this.type);
        hashes[4] = JceUtil.hashCode(this.status);
        hashes[5] = JceUtil.hashCode(this.image);
        hashes[6] = JceUtil.hashCode(this.terminal);
        hashes[7] = JceUtil.hashCode(this.jumpType);
        hashes[8] = JceUtil.hashCode(this.content);
        hashes[9] = JceUtil.hashCode(this.executeTime);
        hashes[10] = JceUtil.hashCode(this.gmtCreate);
        hashes[11] = JceUtil.hashCode(this.gmtModified);
        hashes[12] = JceUtil.hashCode(this.operator);
        return Arrays.hashCode(hashes);
    }

    /**
     * For numeric fields the current value is passed in as the fallback for an absent tag, and the
     * false flag marks every tag optional, so decoding never demands a field; string reads take no
     * fallback argument.
     */
    @Override
    public void readFrom(JceInputStream jis) {
        setId(jis.read(this.id, 0, false));
        setTitle(jis.readString(1, false));
        setDescription(jis.readString(2, false));
        setType(jis.read(this.type, 3, false));
        setStatus(jis.read(this.status, 4, false));
        setImage(jis.readString(5, false));
        setTerminal(jis.read(this.terminal, 6, false));
        setJumpType(jis.read(this.jumpType, 7, false));
        setContent(jis.readString(8, false));
        setExecuteTime(jis.read(this.executeTime, 9, false));
        setGmtCreate(jis.read(this.gmtCreate, 10, false));
        setGmtModified(jis.read(this.gmtModified, 11, false));
        setOperator(jis.readString(12, false));
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setTerminal(int terminal) {
        this.terminal = terminal;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExecuteTime(long executeTime) {
        this.executeTime = executeTime;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setGmtModified(long gmtModified) {
        this.gmtModified = gmtModified;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    /**
     * Numeric fields are always written, while string fields are written only when non-null,
     * leaving a gap in the tag sequence that readFrom accepts because every tag is read as
     * optional.
     */
    @Override
    public void writeTo(JceOutputStream jos) {
        jos.write(this.id, 0);
        if (title != null) {
            jos.write(this.title, 1);
        }
        if (description != null) {
            jos.write(this.description, 2);
        }
        jos.write(this.type, 3);
        jos.write(this.status, 4);
        if (image != null) {
            jos.write(this.image, 5);
        }
        jos.write(this.terminal, 6);
        jos.write(this.jumpType, 7);
        if (content != null) {
            jos.write(this.content, 8);
        }
        jos.write(this.executeTime, 9);
        jos.write(this.gmtCreate, 10);
        jos.write(this.gmtModified, 11);
        if (operator != null) {
            jos.write(this.operator, 12);
        }
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The whole object travels as one JCE-encoded byte array, so the parcel layout follows writeTo
     * and flags are not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        byte[] buf = jos.toByteArray();
        dest.writeByteArray(buf);
    }

    /**
     * Reverses writeToParcel by reading the byte array, wrapping it in a JceInputStream and
     * letting readFrom fill a default-built instance, so numeric fields absent from the bytes keep
     * their defaults.
     */
    public static final Parcelable.Creator<PushTaskDoc> CREATOR = new Parcelable.Creator<PushTaskDoc>() {
        @Override
        public PushTaskDoc createFromParcel(Parcel in) {
            byte[] buf;
            buf = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            PushTaskDoc doc = new PushTaskDoc();
            doc.readFrom(jis);
            return doc;
        }

        @Override
        public PushTaskDoc[] newArray(int size) {
            // Lets Android allocate typed arrays when unparceling several of these records.
            return new PushTaskDoc[size];
        }
    };

    /**
     * JCE-side name of this struct, distinct from the Java name returned by fullClassName.
     */
    public String className() {
        return "Red.PushTaskDoc";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.PushTaskDoc";
    }
}
