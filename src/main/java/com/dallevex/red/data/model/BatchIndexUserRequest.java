/*
 * Carries a list of UserDoc entries as a JCE struct that encodes the list under tag 0, and lets
 * the same request cross Android process boundaries as a Parcelable by wrapping those JCE bytes.
 * writeToParcel encodes through writeTo, and CREATOR decodes through readFrom into a fresh
 * instance, so both paths depend on writeTo and readFrom using the same tag. readFrom needs the
 * shared static cache_users prototype to know what element type the list holds.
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

public class BatchIndexUserRequest extends JceStruct implements Cloneable, Parcelable {

    public ArrayList<UserDoc> users = null;

    public BatchIndexUserRequest() {
        this.setUsers(users);
    }

    public BatchIndexUserRequest(ArrayList<UserDoc> users) {
        this.setUsers(users);
    }

    public String className() {
        return "Red.BatchIndexUserRequest";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.BatchIndexUserRequest";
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
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.users, "users");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact same class, so a subclass instance never compares equal even with an
        // equal list.
        if (null != o && BatchIndexUserRequest.class == o.getClass()) {
            BatchIndexUserRequest other = (BatchIndexUserRequest) o;
            return JceUtil.equals(this.users, other.users);
        }
        return false;
    }

    public ArrayList<UserDoc> getUsers() {
        return this.users;
    }

    @Override
    public int hashCode() {
        int values[] = new int[1];
        values[0] = JceUtil.hashCode(this.users);
        return Arrays.hashCode(values);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Built once and kept in the static field; its single UserDoc element tells the stream
        // which type to decode each list entry as, and the prototype itself is not handed back as
        // the result.
        if (cache_users == null) {
            cache_users = new ArrayList<UserDoc>();
            UserDoc tmp_cache_users_0 = new UserDoc();
            cache_users.add(tmp_cache_users_0);
        }
        // Tag 0 is passed as required, matching the one tag writeTo emits.
        this.setUsers((ArrayList<UserDoc>) _is.read(cache_users, 0, true));
    }

    public void setUsers(ArrayList<UserDoc> users) {
        this.users = users;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.users, 0);
    }

    public static final Creator<BatchIndexUserRequest> CREATOR = new Creator<BatchIndexUserRequest>() {
        @Override
        public BatchIndexUserRequest createFromParcel(Parcel in) {
            // Reverses writeToParcel: the parcel holds one byte array of JCE data, which is
            // decoded into a new instance.
            byte[] data = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            BatchIndexUserRequest jceStruct = new BatchIndexUserRequest();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public BatchIndexUserRequest[] newArray(int size) {
            return new BatchIndexUserRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    /**
     * Shared by every instance and created lazily by the first readFrom call.
     */
    public static ArrayList<UserDoc> cache_users;
}
