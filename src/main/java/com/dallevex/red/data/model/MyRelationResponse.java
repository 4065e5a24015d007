/*
 * Wraps a CommonResponse at JCE tag 0 and a list of UserRelation entries at tag 1, and moves it
 * between JCE bytes and an Android Parcel. writeToParcel encodes it through writeTo into one byte
 * array, and CREATOR rebuilds a new instance from that array through readFrom. Tag 0 is always
 * written and is read as required. The list is written only when set and is read as optional.
 * readFrom relies on two static samples, shared by all instances and built on first call, to tell
 * the reader which types to decode.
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

public class MyRelationResponse extends JceStruct implements Cloneable, Parcelable {

    /**
     * Shallow copy: the clone shares the same CommonResponse and the same list object. If cloning
     * throws, null is returned.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public static final Parcelable.Creator<MyRelationResponse> CREATOR = new Parcelable.Creator<MyRelationResponse>() {

        @Override
        public MyRelationResponse createFromParcel(Parcel src) {
            byte[] data = src.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            // A fresh instance receives the decoded fields, so the parcel data never touches an
            // existing object.
            MyRelationResponse j = new MyRelationResponse();
            j.readFrom(jis);
            return j;
        }

        @Override
        public MyRelationResponse[] newArray(int size) {
            return new MyRelationResponse[size];
        }
    };


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        byte[] data = jos.toByteArray();
        dest.writeByteArray(data);
    }


    @Override
    public int describeContents() {
        return 0;
    }




    public String className() {
        return "Red.MyRelationResponse";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.MyRelationResponse";
    }


    public CommonResponse commonResult = null;

    public ArrayList<UserRelation> myRelation = null;

    /**
     * Passes the declared nulls through the setters, so both fields start null.
     */
    public MyRelationResponse() {
        setCommonResult(this.commonResult);
        setMyRelation(this.myRelation);
    }


    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || MyRelationResponse.class != o.getClass())
            return false;

        MyRelationResponse t = (MyRelationResponse) o;
        return (JceUtil.equals(this.commonResult, t.commonResult))
                && (JceUtil.equals(this.myRelation, t.myRelation));
    }

    /**
     * Uses the same two fields as equals, so equal objects get equal hashes. The two slots are
     * folded as 31*(31+h0)+h1.
     */
    public int hashCode() {
        int[] result = new int[2];
        result[0] = JceUtil.hashCode(this.commonResult);
        result[1] = JceUtil.hashCode(this.myRelation);
        return Arrays.hashCode(result);
    }


    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.commonResult, "commonResult");
        _ds.display(this.myRelation, "myRelation");
    }



    public void writeTo(JceOutputStream _os) {
        // commonResult is written even when null, while a null myRelation is left out of the
        // stream.
        _os.write(this.commonResult, 0);

        if (null != this.myRelation) {
            _os.write(this.myRelation, 1);
        }
    }

    public static CommonResponse cache_commonResult;

    public static ArrayList<UserRelation> cache_myRelation;

    public void readFrom(JceInputStream _is) {
        if (cache_commonResult == null) {
            cache_commonResult = new CommonResponse();
        }
        setCommonResult((CommonResponse) _is.read(cache_commonResult, 0, true));

        if (cache_myRelation == null) {
            // The sample list holds one empty UserRelation so the reader can tell what type each
            // decoded element should be.
            cache_myRelation = new ArrayList();

            UserRelation relation = new UserRelation();
            cache_myRelation.add(relation);
        }
        // false lets tag 1 be absent. The raw ArrayList cast drops the generic type, so the
        // element type rests on the sample list.
        setMyRelation((ArrayList) _is.read(cache_myRelation, 1, false));
    }


    /**
     * Stores the given references directly, so the caller's list is shared, not copied.
     */
    public MyRelationResponse(CommonResponse commonResult, ArrayList<UserRelation> myRelation) {
        setCommonResult(commonResult);
        setMyRelation(myRelation);
    }



    public CommonResponse getCommonResult() {
        return this.commonResult;
    }

    public void setCommonResult(CommonResponse commonResult) {
        this.commonResult = commonResult;
    }

    public ArrayList<UserRelation> getMyRelation() {
        return this.myRelation;
    }

    public void setMyRelation(ArrayList<UserRelation> myRelation) {
        this.myRelation = myRelation;
    }

}
