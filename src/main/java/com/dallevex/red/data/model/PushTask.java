/*
 * Models a push task record as a JCE struct that can be sent through Android Parcels: an id,
 * texts, type and status codes, a terminal, a jump type, a schedule time, create and modify
 * timestamps and an operator. The thirteen fields map to JCE tags 0 to 12 in declaration order,
 * and writeTo and readFrom must keep the same tag and the same long, int or String type for each
 * field. Parceling wraps that JCE byte encoding, and equals, hashCode and display each cover all
 * thirteen fields.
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

public class PushTask extends JceStruct implements Cloneable, Parcelable {
    /**
     * Numbers start at 0 and strings at empty text rather than null, so a default task writes
     * every one of the thirteen tags.
     */
    public long id = 0;
    public String title = "";
    public String description = "";
    public int type = 0;
    public int status = 0;
    public String image = "";
    public int terminal = 0;
    public int jumpType = 0;
    public String content = "";
    public long executeTime = 0;
    public long gmtCreate = 0;
    public long gmtModified = 0;
    public String operator = "";

    /**
     * Each setter is given the field's own initializer value, so the default task is unchanged by
     * this body.
     */
    public PushTask() {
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
     * Arguments are stored as given; a null string is kept and later left out by writeTo, so its
     * tag is missing from the encoding.
     */
    public PushTask(long id, String title, String description, int type, int status, String image, int terminal, int jumpType, String content, long executeTime, long gmtCreate, long gmtModified, String operator) {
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
     * Every field is a primitive or an immutable String, so this shallow copy behaves like an
     * independent one; Cloneable is implemented, so o is never left null.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, l);
        jceDisplayer.display(this.id, "id");
        jceDisplayer.display(this.title, "title");
        jceDisplayer.display(this.description, "description");
        jceDisplayer.display(this.type, "type");
        jceDisplayer.display(this.status, "status");
        jceDisplayer.display(this.image, "image");
        jceDisplayer.display(this.terminal, "terminal");
        jceDisplayer.display(this.jumpType, "jumpType");
        jceDisplayer.display(this.content, "content");
        jceDisplayer.display(this.executeTime, "executeTime");
        jceDisplayer.display(this.gmtCreate, "gmtCreate");
        jceDisplayer.display(this.gmtModified, "gmtModified");
        jceDisplayer.display(this.operator, "operator");
    }

    /**
     * Equal only for the exact same runtime class with all thirteen fields matching through
     * JceUtil.equals, including the timestamps and the operator.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && PushTask.class == obj.getClass()) {
            PushTask pushTask = (PushTask) obj;
            return JceUtil.equals(this.id, pushTask.id) && JceUtil.equals(this.title, pushTask.title) && JceUtil.equals(this.description, pushTask.description) && JceUtil.equals(this.type, pushTask.type) && JceUtil.equals(this.status, pushTask.status) && JceUtil.equals(this.image, pushTask.image) && JceUtil.equals(this.terminal, pushTask.terminal) && JceUtil.equals(this.jumpType, pushTask.jumpType) && JceUtil.equals(this.content, pushTask.content) && JceUtil.equals(this.executeTime, pushTask.executeTime) && JceUtil.equals(this.gmtCreate, pushTask.gmtCreate) && JceUtil.equals(this.gmtModified, pushTask.gmtModified) && JceUtil.equals(this.operator, pushTask.operator);
        }
        return false;
    }

    public String className() {
        return "Red.PushTask";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.PushTask";
    }

    public String getContent() {
        return this.content;
    }

    public String getDescription() {
        return this.description;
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

    public long getId() {
        return this.id;
    }

    public String getImage() {
        return this.image;
    }

    public int getJumpType() {
        return this.jumpType;
    }

    public String getOperator() {
        return this.operator;
    }

    public int getStatus() {
        return this.status;
    }

    public int getTerminal() {
        return this.terminal;
    }

    public String getTitle() {
        return this.title;
    }

    public int getType() {
        return this.type;
    }

    /**
     * Each field's JceUtil hash goes into an int array in declaration order, and Arrays.hashCode
     * folds them together; these are the fields equals compares, so equal tasks hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.id), JceUtil.hashCode(this.title), JceUtil.hashCode(this.description), JceUtil.hashCode(this.type), JceUtil.hashCode(this.status), JceUtil.hashCode(this.image), JceUtil.hashCode(this.terminal), JceUtil.hashCode(this.jumpType), JceUtil.hashCode(this.content), JceUtil.hashCode(this.executeTime), JceUtil.hashCode(this.gmtCreate), JceUtil.hashCode(this.gmtModified), JceUtil.hashCode(this.operator)});
    }

    /**
     * Numeric reads pass the current field as the fallback for an absent tag, while string reads
     * take no fallback. For example, a stream holding only tags 0 and 1 sets id and title and
     * leaves type, status and the five other numbers at their current values.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setId(jceInputStream.read(this.id, 0, false));
        setTitle(jceInputStream.readString(1, false));
        setDescription(jceInputStream.readString(2, false));
        setType(jceInputStream.read(this.type, 3, false));
        setStatus(jceInputStream.read(this.status, 4, false));
        setImage(jceInputStream.readString(5, false));
        setTerminal(jceInputStream.read(this.terminal, 6, false));
        setJumpType(jceInputStream.read(this.jumpType, 7, false));
        setContent(jceInputStream.readString(8, false));
        setExecuteTime(jceInputStream.read(this.executeTime, 9, false));
        setGmtCreate(jceInputStream.read(this.gmtCreate, 10, false));
        setGmtModified(jceInputStream.read(this.gmtModified, 11, false));
        setOperator(jceInputStream.readString(12, false));
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public void setId(long id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTerminal(int terminal) {
        this.terminal = terminal;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The eight numeric fields are written unconditionally and the five strings only when
     * non-null. For example, a task whose image is null encodes tags 0 to 4 and 6 to 12, twelve
     * tags in all, and skips tag 5.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.id, 0);
        if (this.title != null) {
            jceOutputStream.write(this.title, 1);
        }
        if (this.description != null) {
            jceOutputStream.write(this.description, 2);
        }
        jceOutputStream.write(this.type, 3);
        jceOutputStream.write(this.status, 4);
        if (this.image != null) {
            jceOutputStream.write(this.image, 5);
        }
        jceOutputStream.write(this.terminal, 6);
        jceOutputStream.write(this.jumpType, 7);
        if (this.content != null) {
            jceOutputStream.write(this.content, 8);
        }
        jceOutputStream.write(this.executeTime, 9);
        jceOutputStream.write(this.gmtCreate, 10);
        jceOutputStream.write(this.gmtModified, 11);
        if (this.operator != null) {
            jceOutputStream.write(this.operator, 12);
        }
    }

    /**
     * Only a byte array goes into the parcel, with no file descriptors, so no content flags are
     * reported.
     */
    public int describeContents() {
        return 0;
    }

    public static final Creator<PushTask> CREATOR = new Creator<PushTask>() {

        @Override
        public PushTask createFromParcel(Parcel in) {

            // The array is the JCE encoding from writeToParcel, decoded here by readFrom into a
            // fresh default task, so absent numeric tags come back as 0.
            byte[] buf = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buf);

            PushTask pushTask = new PushTask();
            pushTask.readFrom(is);
            return pushTask;
        }

        @Override
        public PushTask[] newArray(int size) {
            return new PushTask[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {

        // The flags are not consulted; the whole task always goes out as one JCE byte array, which
        // createFromParcel reads back with createByteArray.
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);

        parcel.writeByteArray(os.toByteArray());
    }
}
