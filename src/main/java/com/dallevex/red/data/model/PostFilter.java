/*
 * Carries a set of post query criteria as a JCE struct that can also travel through an Android
 * Parcel. writeTo encodes the fields under tags 0 to 12, and readFrom decodes them in the same
 * ascending order with no tag required, so an empty stream leaves every primitive field at its
 * current value. writeToParcel and CREATOR wrap that same binary form, while equals, hashCode and
 * display walk the same thirteen fields. One static list is built on the first decode as the
 * element template for the integer list at tag 11.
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

public class PostFilter extends JceStruct implements Cloneable,Parcelable{

    /**
     * Field initializers have already run, so each setter receives its declared default. The
     * filter starts with empty strings, zeros and a null hotLevels list.
     */
    public PostFilter() {
            setSystemId(this.systemId);
            setNickName(this.nickName);
            setPostId(this.postId);
            setRecommended(this.recommended);
            setStatus(this.status);
            setSource(this.source);
            setShape(this.shape);
            setOperatorId(this.operatorId);
            setStartTimestamp(this.startTimestamp);
            setEndTimestamp(this.endTimestamp);
            setTimeType(this.timeType);
            setHotLevels(this.hotLevels);
            setOnlineStatus(this.onlineStatus);
    }

    /**
     * Stores each argument through its setter; hotLevels is kept by reference, so the caller's
     * later edits to that list show through.
     */
    public PostFilter(String systemId, String nickName, long postId, int recommended, int status, int source,
                      String shape, long operatorId, long startTimestamp, long endTimestamp, int timeType,
                      ArrayList<Integer> hotLevels, int onlineStatus) {
            setSystemId(systemId);
            setNickName(nickName);
            setPostId(postId);
            setRecommended(recommended);
            setStatus(status);
            setSource(source);
            setShape(shape);
            setOperatorId(operatorId);
            setStartTimestamp(startTimestamp);
            setEndTimestamp(endTimestamp);
            setTimeType(timeType);
            setHotLevels(hotLevels);
            setOnlineStatus(onlineStatus);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
            // Writes each criterion with its label at the given nesting level, in tag order, for a
            // readable dump.
            JceDisplayer _ds = new JceDisplayer(_os, _level);
            _ds.display(this.systemId,"systemId");
            _ds.display(this.nickName,"nickName");
            _ds.display(this.postId,"postId");
            _ds.display(this.recommended,"recommended");
            _ds.display(this.status,"status");
            _ds.display(this.source,"source");
            _ds.display(this.shape,"shape");
            _ds.display(this.operatorId,"operatorId");
            _ds.display(this.startTimestamp,"startTimestamp");
            _ds.display(this.endTimestamp,"endTimestamp");
            _ds.display(this.timeType,"timeType");
            _ds.display(this.hotLevels,"hotLevels");
            _ds.display(this.onlineStatus,"onlineStatus");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Only the exact class matches, so subclass instances are never equal to a PostFilter.
        if (null == o || PostFilter.class != o.getClass()) {
            return false;
        }

        PostFilter t = (PostFilter)o;
        // Compares all thirteen fields through JceUtil.equals. A new field must be added here, in
        // hashCode and in both stream methods together.
        return (JceUtil.equals(this.systemId,t.systemId))
                && (JceUtil.equals(this.nickName,t.nickName))
                && (JceUtil.equals(this.postId,t.postId))
                && (JceUtil.equals(this.recommended,t.recommended))
                && (JceUtil.equals(this.status,t.status))
                && (JceUtil.equals(this.source,t.source))
                && (JceUtil.equals(this.shape,t.shape))
                && (JceUtil.equals(this.operatorId,t.operatorId))
                && (JceUtil.equals(this.startTimestamp,t.startTimestamp))
                && (JceUtil.equals(this.endTimestamp,t.endTimestamp))
                && (JceUtil.equals(this.timeType, t.timeType))
                && (JceUtil.equals(this.hotLevels,t.hotLevels))
                && (JceUtil.equals(this.onlineStatus,t.onlineStatus));
    }

    @Override
    public int hashCode() {
            // Gathers per-field hashes in the same order as equals. Arrays.hashCode combines them
            // as 31 times the running value plus the next entry, starting from 1.
            int[] i = {
                    JceUtil.hashCode(this.systemId),
                    JceUtil.hashCode(this.nickName),
                    JceUtil.hashCode(this.postId),
                    JceUtil.hashCode(this.recommended),
                    JceUtil.hashCode(this.status),
                    JceUtil.hashCode(this.source),
                    JceUtil.hashCode(this.shape),
                    JceUtil.hashCode(this.operatorId),
                    JceUtil.hashCode(this.startTimestamp),
                    JceUtil.hashCode(this.endTimestamp),
                    JceUtil.hashCode(this.timeType),
                    JceUtil.hashCode(this.hotLevels),
                    JceUtil.hashCode(this.onlineStatus)
            };
            return Arrays.hashCode(i);
    }

    @Override
    public Object clone() {
            // If the superclass clone throws CloneNotSupportedException, it is swallowed and null
            // is returned.
            PostFilter o = null;
            try {
                    o = (PostFilter) super.clone();
            } catch (CloneNotSupportedException e) {
            }

        return o;
    }

    @Override
    public int describeContents() {
        // Nothing in the parcel needs special handling such as file descriptors, so no flags are
        // reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
            // Puts the full JCE encoding into the parcel as a single byte array, so both
            // transports share one format.
            JceOutputStream _os = new JceOutputStream();
            this.writeTo(_os);
            byte[] b = _os.toByteArray();
            dest.writeByteArray(b);
    }

    public static final Creator<PostFilter> CREATOR = new Creator<PostFilter>() {
        @Override
        public PostFilter createFromParcel(Parcel source) {
            // Reads back the byte array written by writeToParcel and decodes it into a new filter,
            // whose defaults cover any absent tag.
            byte[] b = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(b);
            PostFilter _balanceRecord = new PostFilter();
            _balanceRecord.readFrom(_is);
            return _balanceRecord;
        }

        @Override
        public PostFilter[] newArray(int size) {
            return new PostFilter[size];
        }
    };

    /**
     * Returns the module-qualified struct name rather than the Java class name given by
     * fullClassName.
     */
    public String className() {
        return "Red.PostFilter";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.PostFilter";
    }

    @Override
    public void readFrom(JceInputStream _is) {
            // Unlike PostDoc, every tag here is optional. Each primitive read passes the current
            // value as the fallback for an absent tag, so decoding a stream that lacks tag 2
            // leaves postId as it was, 0 on a fresh instance.
            this.setSystemId(_is.readString(0, false));
            this.setNickName(_is.readString(1, false));
            this.setPostId(_is.read(this.postId, 2, false));
            this.setRecommended(_is.read(this.recommended, 3, false));
            this.setStatus(_is.read(this.status, 4, false));
            this.setSource(_is.read(this.source, 5, false));
            this.setShape(_is.readString(6, false));
            this.setOperatorId(_is.read(this.operatorId, 7, false));
            this.setStartTimestamp(_is.read(this.startTimestamp, 8, false));
            this.setEndTimestamp(_is.read(this.endTimestamp, 9, false));
            this.setTimeType(_is.read(this.timeType, 10, false));
            // The list read needs a sample element to decode the entries. A one-element Integer
            // list is built once and shared by all instances as that template.
            if(cache_hotLevels == null){
                cache_hotLevels = new ArrayList<>();
                cache_hotLevels.add(0);
            }
            this.setHotLevels((ArrayList<Integer>) _is.read(cache_hotLevels, 11, false));
            this.setOnlineStatus(_is.read(this.onlineStatus, 12, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
            // The string fields and hotLevels are written only when non-null, while the numeric
            // fields are always written. For example, a filter with a null shape goes from tag 5
            // straight to tag 7, and readFrom then leaves shape to whatever the stream returns for
            // a missing tag.
            if(this.systemId != null) {
                _os.write(this.systemId, 0);
            }
            if(this.nickName != null){
                _os.write(this.nickName, 1);
            }
            _os.write(this.postId, 2);
            _os.write(this.recommended, 3);
            _os.write(this.status, 4);
            _os.write(this.source, 5);
            if(this.shape != null) {
                _os.write(this.shape, 6);
            }
            _os.write(this.operatorId, 7);
            _os.write(this.startTimestamp, 8);
            _os.write(this.endTimestamp, 9);
            _os.write(this.timeType, 10);
            if(this.hotLevels != null) {
                _os.write(this.hotLevels, 11);
            }
            _os.write(this.onlineStatus, 12);
    }
    public String getSystemId() {
        return this.systemId;
    }

    public void setSystemId(String systemId) {
        this.systemId = systemId;
    }

    public String getNickName() {
        return this.nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public long getPostId() {
        return this.postId;
    }

    public void setPostId(long postId) {
        this.postId = postId;
    }

    public int getRecommended() {
        return this.recommended;
    }

    public void setRecommended(int recommended) {
        this.recommended = recommended;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSource() {
        return this.source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getShape() {
        return this.shape;
    }

    public void setShape(String shape) {
            this.shape = shape;
    }

    public long getOperatorId(){
            return this.operatorId;
    }

    public void setOperatorId(long operatorId){
            this.operatorId = operatorId;
    }

    public long getStartTimestamp() {
            return this.startTimestamp;
    }

    public void setStartTimestamp(long startTimestamp) {
            this.startTimestamp = startTimestamp;
    }

    public long getEndTimestamp() {
            return this.endTimestamp;
    }

    public void setEndTimestamp(long endTimestamp) {
            this.endTimestamp = endTimestamp;
    }

    public int getTimeType() {
            return this.timeType;
    }

    public void setTimeType(int timeType) {
            this.timeType = timeType;
    }

    public ArrayList<Integer> getHotLevels() {
            return this.hotLevels;
    }

    public void setHotLevels(ArrayList<Integer> hotLevels) {
            this.hotLevels = hotLevels;
    }

    public int getOnlineStatus() {
            return this.onlineStatus;
    }

    public void setOnlineStatus(int onlineStatus) {
            this.onlineStatus = onlineStatus;
    }

    /**
     * Defaults are empty strings and zeros, with hotLevels null; writeTo omits hotLevels while it
     * stays null.
     */
    public String systemId = "";
    public String nickName = "";
    public long postId = 0;
    public int recommended = 0;
    public int status = 0;
    public int source = 0;
    public String shape = "";
    public long operatorId = 0;
    public long startTimestamp = 0;
    public long endTimestamp = 0;
    public int timeType =  0;
    public ArrayList<Integer> hotLevels = null;
    public int onlineStatus = 0;
    /**
     * Element template created on the first readFrom call and reused by every PostFilter instance.
     */
    public static ArrayList<Integer> cache_hotLevels;
}
