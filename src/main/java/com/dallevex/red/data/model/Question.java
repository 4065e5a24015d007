/*
 * Models a question with scalar fields, an author record, a list of attached resources and a
 * counter, and encodes it in the JCE tagged binary format with tags 0 to 9. Title and content at
 * tags 1 and 2 are required when reading and are written unconditionally. The three nested objects
 * at tags 7 to 9 are optional and are written only when non-null. Decoding the nested structs
 * relies on the static cache_ prototypes, which are created on the first readFrom and shared by
 * all instances. Parceling wraps the JCE bytes in a single byte array.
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

public class Question extends JceStruct implements Cloneable, Parcelable {
    public long id = 0L;

    /**
     * Title and content default to empty strings; writeTo writes them with no null check, so
     * encoding assumes they are non-null.
     */
    public String title = "";

    public String content = "";

    public int status = 0;

    public long gmtCreate = 0L;

    public long gmtModified = 0L;

    public long auditTime = 0L;

    /**
     * The three nested members default to null, so a default-built Question leaves out tags 7, 8
     * and 9 when written.
     */
    public UserBase userBase = null;

    public ArrayList<QuestionResource> resources = null;

    public QuestionCounter counter = null;

    /**
     * Setters receive each field's own default, leaving zeros, empty strings and null nested
     * members in place.
     */
    public Question() {
        setId(this.id);
        setTitle(this.title);
        setContent(this.content);
        setStatus(this.status);
        setGmtCreate(this.gmtCreate);
        setGmtModified(this.gmtModified);
        setAuditTime(this.auditTime);
        setUserBase(this.userBase);
        setResources(this.resources);
        setCounter(this.counter);
    }

    public Question(long id, String title, String content, int status, long gmtCreate, long gmtModified,
                    long auditTime, UserBase userBase, ArrayList<QuestionResource> resources, QuestionCounter counter) {
        setId(id);
        setTitle(title);
        setContent(content);
        setStatus(status);
        setGmtCreate(gmtCreate);
        setGmtModified(gmtModified);
        setAuditTime(auditTime);
        setUserBase(userBase);
        setResources(resources);
        setCounter(counter);
    }

    /**
     * Returns null rather than throwing if super.clone reports CloneNotSupportedException.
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
        jd.display(this.content, "content");
        jd.display(this.status, "status");
        jd.display(this.gmtCreate, "gmtCreate");
        jd.display(this.gmtModified, "gmtModified");
        jd.display(this.auditTime, "auditTime");
        jd.display(this.userBase, "userBase");
        jd.display(this.resources, "resources");
        jd.display(this.counter, "counter");
    }

    /**
     * Requires an exact class match, then compares all ten fields with JceUtil.equals, including
     * the nested author, resource list and counter.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (Question.class != o.getClass()) {
            return false;
        }

        Question t = (Question) o;
        return (JceUtil.equals(this.id, t.id) && JceUtil.equals(this.title, t.title) && JceUtil
                .equals(this.content, t.content) && JceUtil.equals(this.status, t.status) && JceUtil
                .equals(this.gmtCreate, t.gmtCreate) && JceUtil.equals(this.gmtModified, t.gmtModified) && JceUtil
                .equals(this.auditTime, t.auditTime) && JceUtil.equals(this.userBase, t.userBase) && JceUtil
                .equals(this.resources, t.resources) && JceUtil.equals(this.counter, t.counter));
    }

    public long getId() {
        return this.id;
    }

    public String getTitle() {
        return this.title;
    }

    public String getContent() {
        return this.content;
    }

    public int getStatus() {
        return this.status;
    }

    public long getGmtCreate() {
        return this.gmtCreate;
    }

    public long getGmtModified() {
        return this.gmtModified;
    }

    public long getAuditTime() {
        return this.auditTime;
    }

    public UserBase getUserBase() {
        return this.userBase;
    }

    public ArrayList<QuestionResource> getResources() {
        return this.resources;
    }

    public QuestionCounter getCounter() {
        return this.counter;
    }

    /**
     * Folds the same ten field hashes that equals compares through Arrays.hashCode, so equal
     * questions hash alike; nested objects contribute through JceUtil.hashCode.
     */
    @Override
    public int hashCode() {
        int[] hashes = new int[10];
        hashes[0] = JceUtil.hashCode(this.id);
        hashes[1] = JceUtil.hashCode(this.title);
        hashes[2] = JceUtil.hashCode(this.content);
        hashes[3] = JceUtil.hashCode(this.status);
        hashes[4] = JceUtil.hashCode(this.gmtCreate);
        hashes[5] = JceUtil.hashCode(this.gmtModified);
        hashes[6] = JceUtil.hashCode(this.auditTime);
        hashes[7] = JceUtil.hashCode(this.userBase);
        hashes[8] = JceUtil.hashCode(this.resources);
        hashes[9] = JceUtil.hashCode(this.counter);
        return Arrays.hashCode(hashes);
    }

    /**
     * Tags are read in ascending order 0 to 9, matching writeTo; title and content are read as
     * required, so a stream lacking tag 1 or 2 does not decode as a Question.
     */
    @Override
    public void readFrom(JceInputStream jis) {
        setId(jis.read(this.id, 0, false));
        setTitle(jis.readString(1, true));
        setContent(jis.readString(2, true));
        setStatus(jis.read(this.status, 3, false));
        setGmtCreate(jis.read(this.gmtCreate, 4, false));
        setGmtModified(jis.read(this.gmtModified, 5, false));
        setAuditTime(jis.read(this.auditTime, 6, false));
        // The prototype is built on first use and kept in a static field, so later reads by any
        // Question reuse the same template instance.
        if (cache_userBase == null) {
            cache_userBase = new UserBase();
        }
        setUserBase((UserBase) jis.read(cache_userBase, 7, false));
        if (cache_resources == null) {
            cache_resources = new ArrayList<>();
            // a sample element tells the stream which element type to decode
            QuestionResource resource = new QuestionResource();
            cache_resources.add(resource);
        }
        // The stream returns Object, hence the unchecked cast to the list type that the template
        // describes.
        setResources((ArrayList<QuestionResource>) jis.read(cache_resources, 8, false));
        if (cache_counter == null) {
            cache_counter = new QuestionCounter();
        }
        setCounter((QuestionCounter) jis.read(cache_counter, 9, false));
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setGmtModified(long gmtModified) {
        this.gmtModified = gmtModified;
    }

    public void setAuditTime(long auditTime) {
        this.auditTime = auditTime;
    }

    public void setUserBase(UserBase userBase) {
        this.userBase = userBase;
    }

    public void setResources(ArrayList<QuestionResource> resources) {
        this.resources = resources;
    }

    public void setCounter(QuestionCounter counter) {
        this.counter = counter;
    }

    /**
     * Scalars and both strings are always written; the nested members are skipped when null, which
     * readFrom accepts because tags 7 to 9 are optional.
     */
    @Override
    public void writeTo(JceOutputStream jos) {
        jos.write(this.id, 0);
        jos.write(this.title, 1);
        jos.write(this.content, 2);
        jos.write(this.status, 3);
        jos.write(this.gmtCreate, 4);
        jos.write(this.gmtModified, 5);
        jos.write(this.auditTime, 6);
        if (userBase != null) {
            jos.write(this.userBase, 7);
        }
        if (resources != null) {
            jos.write(this.resources, 8);
        }
        if (counter != null) {
            jos.write(this.counter, 9);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo, so title and content must be non-null here as well.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        byte[] buf = jos.toByteArray();
        dest.writeByteArray(buf);
    }

    /**
     * Decodes the parcel's byte array through readFrom into a new Question; nested members are
     * read with the help of the static prototypes.
     */
    public static final Creator<Question> CREATOR = new Creator<Question>() {
        @Override
        public Question createFromParcel(Parcel in) {
            byte[] buf;
            buf = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            Question question = new Question();
            question.readFrom(jis);
            return question;
        }

        @Override
        public Question[] newArray(int size) {
            return new Question[size];
        }
    };

    /**
     * Static prototypes used as type templates for decoding tags 7, 8 and 9; they are shared by
     * every Question that decodes.
     */
    public static UserBase cache_userBase;

    public static ArrayList<QuestionResource> cache_resources;

    public static QuestionCounter cache_counter;

    /**
     * JCE-side struct name; fullClassName gives the Java name.
     */
    public String className() {
        return "Red.Question";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.Question";
    }
}
