/*
 * Holds a user id, a push task and an operator string as one request message and encodes them with
 * JCE under tags 0, 1 and 2. writeTo and readFrom are the two halves of that encoding. The
 * Parcelable methods reuse them, so a Parcel carries only the encoded bytes. readFrom uses static
 * template objects that are created on the first read and then shared by every instance.
 */
package com.dallevex.red.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class AddOrUpdatePushTaskRequest extends JceStruct implements Cloneable, Parcelable {

    /**
     * Each setter gets the field's own current value, so userId and pushTask stay null and
     * operator keeps its empty-string initializer. CREATOR builds with this constructor and then
     * lets readFrom fill the fields.
     */
    public AddOrUpdatePushTaskRequest() {
        setUserId(userId);
        setPushTask(pushTask);
        setOperator(operator);
    }

    public AddOrUpdatePushTaskRequest(UserId userId, PushTask pushTask, String operator) {
        setUserId(userId);
        setPushTask(pushTask);
        setOperator(operator);
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public void setPushTask(PushTask pushTask) {
        this.pushTask = pushTask;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public UserId userId;

    public UserId getUserId() {
        return this.userId;
    }

    public PushTask pushTask;

    public PushTask getPushTask() {
        return this.pushTask;
    }

    public String operator = "";

    public String getOperator() {
        return this.operator;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {

        }
        return o;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Compares exact classes, so a subclass instance is never equal to this one, even with the
        // same fields.
        if (AddOrUpdatePushTaskRequest.class != o.getClass()) {
            return false;
        }
        AddOrUpdatePushTaskRequest other = (AddOrUpdatePushTaskRequest) o;
        return (JceUtil.equals(this.userId, other.userId) &&
                JceUtil.equals(this.pushTask, other.pushTask) &&
                JceUtil.equals(this.operator, other.operator));
    }

    /**
     * Folds the three field hashes with multiplier 31 from a start of 1; if every field hash is 0,
     * the result is 31*31*31 = 29791.
     */
    public int hashCode() {
        int ret = 1;
        ret = 31 * ret + JceUtil.hashCode(this.userId);
        ret = 31 * ret + JceUtil.hashCode(this.pushTask);
        ret = 31 * ret + JceUtil.hashCode(this.operator);
        return ret;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.userId, 0);
        _os.write(this.pushTask, 1);
        // A null operator writes nothing for tag 2, which readFrom tolerates because it reads that
        // tag as optional.
        if (null != this.operator) {
            _os.write(this.operator, 2);
        }
    }

    /**
     * These are shared across all instances and created lazily in readFrom. They only tell the
     * stream which struct type to decode for tags 0 and 1.
     */
    public static UserId cache_userId;
    public static PushTask cache_pushTask;

    public void readFrom(JceInputStream _is) {
        if (null == cache_userId) {
            cache_userId = new UserId();
        }
        // The true flag makes tag 0 required, unlike tag 2 further down.
        setUserId(((UserId) _is.read(cache_userId, 0, true)));
        if (null == cache_pushTask) {
            cache_pushTask = new PushTask();
        }
        setPushTask(((PushTask) _is.read(cache_pushTask, 1, true)));
        setOperator(_is.readString(2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.userId, "userId");
        _ds.display(this.pushTask, "pushTask");
        _ds.display(this.operator, "operator");
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.AddOrUpdatePushTaskRequest";
    }

    public String className() {
        return "Red.AddOrUpdatePushTaskRequest";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and stores the result as a single byte array; flag is ignored, and
     * createFromParcel must read back exactly this array.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        byte[] data = os.toByteArray();
        parcel.writeByteArray(data);
    }

    public static final Parcelable.Creator<AddOrUpdatePushTaskRequest> CREATOR = new Parcelable.Creator<AddOrUpdatePushTaskRequest>() {
        public AddOrUpdatePushTaskRequest createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            AddOrUpdatePushTaskRequest msg = new AddOrUpdatePushTaskRequest();
            msg.readFrom(is);
            return msg;
        }

        public AddOrUpdatePushTaskRequest[] newArray(int size) {
            return new AddOrUpdatePushTaskRequest[size];
        }
    };

}
