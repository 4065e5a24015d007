/*
 * Holds one post record as a JCE struct and converts it between three forms: Java fields, the
 * tagged JCE binary stream, and an Android Parcel. writeTo encodes the fields under fixed tags 0
 * to 21, and readFrom decodes them in the same ascending order. The Parcel methods reuse both by
 * wrapping the encoded bytes, so that tag table is the contract every path depends on. equals,
 * hashCode and display each walk the same field list. Three static lists are built on the first
 * decode and then shared by every instance as element templates for the list tags.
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

public class PostDoc extends JceStruct implements Cloneable,Parcelable{

    /**
     * Field initializers run before this body, so each setter gets the declared default. The
     * object ends with empty strings, zeros and null lists, and readFrom later passes those values
     * as fallbacks for absent primitive tags.
     */
    public PostDoc() {
        setId(this.id);
        setUdbId(this.udbId);
        setNickName(this.nickName);
        setAvatar(this.avatar);
        setSystemId(this.systemId);
        setLayoutType(this.layoutType);
        setContent(this.content);
        setGoods(this.goods);
        setGoodsIds(this.goodsIds);
        setShapeIds(this.shapeIds);
        setStatus(this.status);
        setLikedCount(this.likedCount);
        setCommentCount(this.commentCount);
        setHotLevel(this.hotLevel);
        setOnlineStatus(this.onlineStatus);
        setSource(this.source);
        setReferee(this.referee);
        setGmtCreate(this.gmtCreate);
        setAuditTime(this.auditTime);
        setRecommendTime(this.recommendTime);
        setResources(this.resources);
        setTopicName(this.topicName);
    }

    /**
     * Stores each argument through its setter. The list arguments are kept by reference, not
     * copied, so later changes by the caller show through this object.
     */
    public PostDoc(long id, long udbId, String nickName, String avatar, String systemId, int layoutType,
                   String content, String goods, ArrayList<Long> goodsIds, ArrayList<Long> shapeIds, int status,
                   int likedCount, int commentCount, int hotLevel, int onlineStatus, int source,
                   String referee, long gmtCreate, long auditTime, long recommendTime, ArrayList<Resource> resources,
                   String topicName) {
        setId(id);
        setUdbId(udbId);
        setNickName(nickName);
        setAvatar(avatar);
        setSystemId(systemId);
        setLayoutType(layoutType);
        setContent(content);
        setGoods(goods);
        setGoodsIds(goodsIds);
        setShapeIds(shapeIds);
        setStatus(status);
        setLikedCount(likedCount);
        setCommentCount(commentCount);
        setHotLevel(hotLevel);
        setOnlineStatus(onlineStatus);
        setSource(source);
        setReferee(referee);
        setGmtCreate(gmtCreate);
        setAuditTime(auditTime);
        setRecommendTime(recommendTime);
        setResources(resources);
        setTopicName(topicName);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Writes each field with its label into the builder at the given nesting level, in tag
        // order, giving a readable dump of the whole struct.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.id,"id");
        _ds.display(this.udbId,"udbId");
        _ds.display(this.nickName,"nickName");
        _ds.display(this.avatar,"avatar");
        _ds.display(this.systemId,"systemId");
        _ds.display(this.layoutType,"layoutType");
        _ds.display(this.content,"content");
        _ds.display(this.goods,"goods");
        _ds.display(this.goodsIds,"goodsIds");
        _ds.display(this.shapeIds,"shapeIds");
        _ds.display(this.status,"status");
        _ds.display(this.likedCount,"likedCount");
        _ds.display(this.commentCount,"commentCount");
        _ds.display(this.hotLevel,"hotLevel");
        _ds.display(this.onlineStatus,"onlineStatus");
        _ds.display(this.source,"source");
        _ds.display(this.referee,"referee");
        _ds.display(this.gmtCreate,"gmtCreate");
        _ds.display(this.auditTime,"auditTime");
        _ds.display(this.recommendTime,"recommendTime");
        _ds.display(this.resources,"resources");
        _ds.display(this.topicName,"topicName");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact class, so a subclass instance is never equal to a PostDoc even when
        // all fields match; this keeps the relation symmetric.
        if (null == o || PostDoc.class != o.getClass()) {
            return false;
        }

        PostDoc t = (PostDoc) o;
        // Compares all 22 fields through JceUtil.equals. Any field added to the struct must also
        // be added here and in hashCode, or equal objects could end up with different hashes.
        return (JceUtil.equals(this.id,t.id))
                && (JceUtil.equals(this.udbId,t.udbId))
                && (JceUtil.equals(this.nickName,t.nickName))
                && (JceUtil.equals(this.avatar,t.avatar))
                && (JceUtil.equals(this.systemId,t.systemId))
                && (JceUtil.equals(this.layoutType,t.layoutType))
                && (JceUtil.equals(this.content,t.content))
                && (JceUtil.equals(this.goods,t.goods))
                && (JceUtil.equals(this.goodsIds,t.goodsIds))
                && (JceUtil.equals(this.shapeIds,t.shapeIds))
                && (JceUtil.equals(this.status,t.status))
                && (JceUtil.equals(this.likedCount,t.likedCount))
                && (JceUtil.equals(this.commentCount,t.commentCount))
                && (JceUtil.equals(this.hotLevel,t.hotLevel))
                && (JceUtil.equals(this.onlineStatus,t.onlineStatus))
                && (JceUtil.equals(this.source,t.source))
                && (JceUtil.equals(this.referee,t.referee))
                && (JceUtil.equals(this.gmtCreate,t.gmtCreate))
                && (JceUtil.equals(this.auditTime,t.auditTime))
                && (JceUtil.equals(this.recommendTime,t.recommendTime))
                && (JceUtil.equals(this.resources,t.resources))
                && (JceUtil.equals(this.topicName,t.topicName));
    }

    @Override
    public int hashCode() {
        // Collects one hash per field in the same order as equals. Arrays.hashCode then folds
        // them, starting from 1 and computing 31 times the running value plus the next entry, so
        // the result depends on this order.
        int[] i = {
                JceUtil.hashCode(this.id),
                JceUtil.hashCode(this.udbId),
                JceUtil.hashCode(this.nickName),
                JceUtil.hashCode(this.avatar),
                JceUtil.hashCode(this.systemId),
                JceUtil.hashCode(this.layoutType),
                JceUtil.hashCode(this.content),
                JceUtil.hashCode(this.goods),
                JceUtil.hashCode(this.goodsIds),
                JceUtil.hashCode(this.shapeIds),
                JceUtil.hashCode(this.status),
                JceUtil.hashCode(this.likedCount),
                JceUtil.hashCode(this.commentCount),
                JceUtil.hashCode(this.hotLevel),
                JceUtil.hashCode(this.onlineStatus),
                JceUtil.hashCode(this.source),
                JceUtil.hashCode(this.referee),
                JceUtil.hashCode(this.gmtCreate),
                JceUtil.hashCode(this.auditTime),
                JceUtil.hashCode(this.recommendTime),
                JceUtil.hashCode(this.resources),
                JceUtil.hashCode(this.topicName)
        };
        return Arrays.hashCode(i);
    }

    @Override
    public Object clone() {
        // If the superclass clone throws CloneNotSupportedException, the exception is swallowed
        // and this method returns null. Callers should be ready for a null result in that case.
        PostDoc o = null;
        try {
            o = (PostDoc) super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    @Override
    public int describeContents() {
        // No file descriptors are placed in the parcel, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes through writeTo rather than field by field, so the parcel form always matches
        // the JCE form. writeByteArray length-prefixes the bytes, and createByteArray in CREATOR
        // reads them back.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        byte[] b = _os.toByteArray();
        dest.writeByteArray(b);
    }

    public static final Parcelable.Creator<PostDoc> CREATOR = new Parcelable.Creator<PostDoc>() {
        @Override
        public PostDoc createFromParcel(Parcel source) {
            // Reverses writeToParcel by pulling out the same length-prefixed byte array.
            byte[] b = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(b);
            // Decodes into a fresh instance, so absent optional primitive tags fall back to the
            // constructor defaults rather than to values from another object.
            PostDoc _balanceRecord = new PostDoc();
            _balanceRecord.readFrom(_is);
            return _balanceRecord;
        }

        @Override
        public PostDoc[] newArray(int size) {
            return new PostDoc[size];
        }
    };

    /**
     * Returns the module-qualified struct name, which differs from the Java class name that
     * fullClassName returns.
     */
    public String className() {
        return "Red.PostDoc";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.PostDoc";
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags 0 and 1 are read as required, so a stream without them fails to decode; every other
        // tag is optional. Each primitive read passes the current field value, and that value is
        // returned when the tag is absent. Calling readFrom on an object that already holds data
        // therefore keeps its old values for any missing primitive tag.
        this.setId(_is.read(this.id, 0, true));
        this.setUdbId(_is.read(this.udbId, 1, true));
        this.setNickName(_is.readString(2, false));
        this.setAvatar(_is.readString(3, false));
        this.setSystemId(_is.readString(4, false));
        this.setLayoutType(_is.read(this.layoutType, 5, false));
        this.setContent(_is.readString(6, false));
        this.setGoods(_is.readString(7, false));
        // The list read needs a sample element to know how to decode the entries. A one-element
        // list holding a long 0 is built once, kept in a static field and shared by all instances.
        if (cache_goodsIds == null) {
            cache_goodsIds = new ArrayList<>();
            cache_goodsIds.add((long) (0));
        }
        this.setGoodsIds((ArrayList<Long>) _is.read(cache_goodsIds, 8, false));
        if (cache_shapeIds == null) {
            cache_shapeIds = new ArrayList<>();
            cache_shapeIds.add((long) (0));
        }
        this.setShapeIds((ArrayList<Long>) _is.read(cache_shapeIds, 9, false));
        this.setStatus(_is.read(this.status, 10, false));
        this.setLikedCount(_is.read(this.likedCount, 11, false));
        this.setCommentCount(_is.read(this.commentCount, 12, false));
        this.setHotLevel(_is.read(this.hotLevel, 13, false));
        this.setOnlineStatus(_is.read(this.onlineStatus, 14, false));
        this.setSource(_is.read(this.source, 15, false));
        this.setReferee(_is.readString(16, false));
        this.setGmtCreate(_is.read(this.gmtCreate, 17, false));
        this.setAuditTime(_is.read(this.auditTime, 18, false));
        this.setRecommendTime(_is.read(this.recommendTime, 19, false));
        // The nested struct list uses the same template scheme: a default Resource tells the
        // stream which struct type to decode for each entry of tag 20.
        if(cache_resources == null) {
            cache_resources = new ArrayList<>();
            Resource _resources = new Resource();
            cache_resources.add(_resources);
        }
        this.setResources((ArrayList<Resource>) _is.read(cache_resources, 20, false));
        this.setTopicName(_is.readString(21, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Primitive fields are always written, even when zero. Object fields are written only when
        // non-null, so a null leaves its tag absent from the stream. For example, a doc with a
        // null nickName is encoded with tag 1 followed directly by tag 3. Tags go out in ascending
        // order, matching the order readFrom reads them.
        _os.write(this.id, 0);
        _os.write(this.udbId, 1);
        if(this.nickName != null){
            _os.write(this.nickName, 2);
        }
        if(this.avatar != null) {
            _os.write(this.avatar, 3);
        }
        if(this.systemId != null) {
            _os.write(this.systemId, 4);
        }
        _os.write(this.layoutType, 5);
        if(this.content != null) {
            _os.write(this.content, 6);
        }
        if(this.goods != null) {
            _os.write(this.goods, 7);
        }
        if(this.goodsIds != null) {
            _os.write(this.goodsIds, 8);
        }
        if(this.shapeIds != null) {
            _os.write(this.shapeIds, 9);
        }
        _os.write(this.status, 10);
        _os.write(this.likedCount, 11);
        _os.write(this.commentCount, 12);
        _os.write(this.hotLevel, 13);
        _os.write(this.onlineStatus, 14);
        _os.write(this.source, 15);
        if(this.referee != null) {
            _os.write(this.referee, 16);
        }
        _os.write(this.gmtCreate, 17);
        _os.write(this.auditTime, 18);
        _os.write(this.recommendTime, 19);
        if(this.resources != null) {
            _os.write(this.resources, 20);
        }
        if(this.topicName != null) {
            _os.write(this.topicName, 21);
        }
    }
    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUdbId() {
        return this.udbId;
    }

    public void setUdbId(long udbId) {
        this.udbId = udbId;
    }

    public String getNickName() {
        return this.nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSystemId() {
        return this.systemId;
    }

    public void setSystemId(String systemId) {
        this.systemId = systemId;
    }

    public int getLayoutType() {
        return this.layoutType;
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getGoods() {
        return this.goods;
    }

    public void setGoods(String goods) {
        this.goods = goods;
    }

    public ArrayList<Long> getGoodsIds() {
        return this.goodsIds;
    }

    /**
     * Keeps the caller's list reference without copying; after readFrom this is the list the
     * stream produced.
     */
    public void setGoodsIds(ArrayList<Long> goodsIds) {
        this.goodsIds = goodsIds;
    }

    public ArrayList<Long> getShapeIds() {
        return this.shapeIds;
    }

    public void setShapeIds(ArrayList<Long> shapeIds) {
        this.shapeIds = shapeIds;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getLikedCount() {
        return this.likedCount;
    }

    public void setLikedCount(int likedCount) {
        this.likedCount = likedCount;
    }

    public int getCommentCount() { return this.commentCount; }

    public void setCommentCount(int commentCount) { this.commentCount = commentCount; }

    public int getHotLevel() {
        return this.hotLevel;
    }

    public void setHotLevel(int hotLevel) {
        this.hotLevel = hotLevel;
    }

    public int getOnlineStatus() {
        return this.onlineStatus;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public int getSource() {
        return this.source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getReferee() {
        return this.referee;
    }

    public void setReferee(String referee) {
        this.referee = referee;
    }

    public long getGmtCreate() {
        return this.gmtCreate;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public long getAuditTime() {
        return this.auditTime;
    }

    public void setAuditTime(long auditTime) {
        this.auditTime = auditTime;
    }

    public long getRecommendTime() { return this.recommendTime; }

    public void setRecommendTime(long recommendTime) {
        this.recommendTime = recommendTime;
    }

    public ArrayList<Resource> getResources() {
        return this.resources;
    }

    public void setResources(ArrayList<Resource> resources) {
        this.resources = resources;
    }

    public String getTopicName() {
        return this.topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    /**
     * Declared defaults are empty strings and zeros, with the three lists left null. writeTo omits
     * those null lists, and the constructors and readFrom replace values through the setters.
     */
    public long id = 0;
    public long udbId = 0;
    public String nickName = "";
    public String avatar = "";
    public String systemId = "";
    public int layoutType = 0;
    public String content = "";
    public String goods = "";
    public ArrayList<Long> goodsIds = null;
    public ArrayList<Long> shapeIds = null;
    public int status = 0;
    public int likedCount = 0;
    public int commentCount = 0;
    public int hotLevel = 0;
    public int onlineStatus = 0;
    public int source = 0;
    public String referee = "";
    public long gmtCreate = 0;
    public long auditTime = 0;
    public long recommendTime = 0;
    public ArrayList<Resource> resources = null;
    public String topicName = "";
    /**
     * Element templates for decoding, created on the first readFrom call and then reused by every
     * PostDoc instance.
     */
    public static ArrayList<Long> cache_goodsIds;
    public static ArrayList<Long> cache_shapeIds;
    public static ArrayList<Resource> cache_resources;
}
