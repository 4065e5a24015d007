/*
 * Holds one post record and converts it to and from the Jce tagged binary format, with field tags
 * 0 through 20 fixed by readFrom and writeTo. The Parcelable path reuses that same encoding:
 * writeToParcel calls writeTo and stores the bytes as one array, and CREATOR builds a default
 * PostDO and calls readFrom on those bytes. display, equals and hashCode each walk all 21 fields
 * in tag order. The three static cache lists are built on the first readFrom and then shared by
 * every instance as element-type templates for list fields.
 */
package com.dallevex.red.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class PostDO extends JceStruct implements Cloneable, Parcelable {

	public long udbId = 0L;
	public String nickName = "";
	public String avatar = "";
	public String systemId = "";
	public int layoutType = 0;
	public String content = "";
	public String goods = "";
	/**
	 * Null by default, and writeTo skips null lists, so a default post encodes no tag 7 at all.
	 */
	public java.util.ArrayList<Long> goodsIds = null;
	public java.util.ArrayList<Long> shapeIds = null;
	public int status = 0;
	public long likedCount = 0L;
	public long commentCount = 0L;
	public int hotLevel = 0;
	public String referee = "";
	public long recommendTime = 0L;
	public long gmtCreate = 0L;
	public long auditTime = 0L;
	public java.util.ArrayList<Resource> resources = null;
	public int onlineStatus = 0;
	public int source = 0;
	public long id = 0L;

	/**
	 * Each setter receives the field's own initializer value, so afterwards strings are "",
	 * numbers are 0 and the three lists are null.
	 */
	public PostDO() {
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
		setReferee(this.referee);
		setRecommendTime(this.recommendTime);
		setGmtCreate(this.gmtCreate);
		setAuditTime(this.auditTime);
		setResources(this.resources);
		setOnlineStatus(this.onlineStatus);
		setSource(this.source);
		setId(this.id);
	}

	/**
	 * Setters assign references, so the three lists passed in are shared with the caller, not
	 * copied.
	 */
	public PostDO(long udbId, String nickName, String avatar, String systemId, int layoutType,
				  String content, String goods, java.util.ArrayList<Long> goodsIds,
				  java.util.ArrayList<Long> shapeIds, int status, long likedCount, long commentCount,
				  int hotLevel, String referee, long recommendTime, long gmtCreate, long auditTime,
				  java.util.ArrayList<Resource> resources, int onlineStatus, int source, long id) {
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
		setReferee(referee);
		setRecommendTime(recommendTime);
		setGmtCreate(gmtCreate);
		setAuditTime(auditTime);
		setResources(resources);
		setOnlineStatus(onlineStatus);
		setSource(source);
		setId(id);
	}

	/**
	 * The clone is shallow: super.clone copies field references, so the clone and the original
	 * share the same goodsIds, shapeIds and resources lists. Object.clone throws
	 * CloneNotSupportedException only for classes that are not Cloneable, and this class
	 * implements Cloneable.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		}
		catch(CloneNotSupportedException e) {
		}
		return o;
	}

	/**
	 * Appends each field under its name, in tag order, at the indent depth _level, for debug text.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.udbId, "udbId");
		_ds.display(this.nickName, "nickName");
		_ds.display(this.avatar, "avatar");
		_ds.display(this.systemId, "systemId");
		_ds.display(this.layoutType, "layoutType");
		_ds.display(this.content, "content");
		_ds.display(this.goods, "goods");
		_ds.display(this.goodsIds, "goodsIds");
		_ds.display(this.shapeIds, "shapeIds");
		_ds.display(this.status, "status");
		_ds.display(this.likedCount, "likedCount");
		_ds.display(this.commentCount, "commentCount");
		_ds.display(this.hotLevel, "hotLevel");
		_ds.display(this.referee, "referee");
		_ds.display(this.recommendTime, "recommendTime");
		_ds.display(this.gmtCreate, "gmtCreate");
		_ds.display(this.auditTime, "auditTime");
		_ds.display(this.resources, "resources");
		_ds.display(this.onlineStatus, "onlineStatus");
		_ds.display(this.source, "source");
		_ds.display(this.id, "id");
	}

	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null) return false;
		// Comparing exact classes means a subclass instance never equals a plain PostDO, which
		// keeps equals symmetric.
		if (getClass() != o.getClass()) return false;

		com.dallevex.red.data.model.PostDO t = (com.dallevex.red.data.model.PostDO) o;
		// All 21 fields must match. Lists are compared through JceUtil, so two posts with equal
		// list contents are equal even when they hold different list objects.
		return (
				JceUtil.equals(this.udbId, t.udbId) && JceUtil.equals(this.nickName, t.nickName) && JceUtil.equals(this.avatar, t.avatar) && JceUtil.equals(this.systemId, t.systemId) && JceUtil.equals(this.layoutType, t.layoutType) && JceUtil.equals(this.content, t.content) && JceUtil.equals(this.goods, t.goods) && JceUtil.equals(this.goodsIds, t.goodsIds) && JceUtil.equals(this.shapeIds, t.shapeIds) && JceUtil.equals(this.status, t.status) && JceUtil.equals(this.likedCount, t.likedCount) && JceUtil.equals(this.commentCount, t.commentCount) && JceUtil.equals(this.hotLevel, t.hotLevel) && JceUtil.equals(this.referee, t.referee) && JceUtil.equals(this.recommendTime, t.recommendTime) && JceUtil.equals(this.gmtCreate, t.gmtCreate) && JceUtil.equals(this.auditTime, t.auditTime) && JceUtil.equals(this.resources, t.resources) && JceUtil.equals(this.onlineStatus, t.onlineStatus) && JceUtil.equals(this.source, t.source) && JceUtil.equals(this.id, t.id)
		);
	}

	/**
	 * Folds the same 21 fields, in the same order equals uses, with multiplier 31. The first step
	 * gives 31 * 1 + hash(udbId), and each later field multiplies the running value by 31 again.
	 * Posts that are equal therefore hash alike.
	 */
	public int hashCode() {
		int _result = 1;
		_result = 31 * _result + JceUtil.hashCode(this.udbId);
		_result = 31 * _result + JceUtil.hashCode(this.nickName);
		_result = 31 * _result + JceUtil.hashCode(this.avatar);
		_result = 31 * _result + JceUtil.hashCode(this.systemId);
		_result = 31 * _result + JceUtil.hashCode(this.layoutType);
		_result = 31 * _result + JceUtil.hashCode(this.content);
		_result = 31 * _result + JceUtil.hashCode(this.goods);
		_result = 31 * _result + JceUtil.hashCode(this.goodsIds);
		_result = 31 * _result + JceUtil.hashCode(this.shapeIds);
		_result = 31 * _result + JceUtil.hashCode(this.status);
		_result = 31 * _result + JceUtil.hashCode(this.likedCount);
		_result = 31 * _result + JceUtil.hashCode(this.commentCount);
		_result = 31 * _result + JceUtil.hashCode(this.hotLevel);
		_result = 31 * _result + JceUtil.hashCode(this.referee);
		_result = 31 * _result + JceUtil.hashCode(this.recommendTime);
		_result = 31 * _result + JceUtil.hashCode(this.gmtCreate);
		_result = 31 * _result + JceUtil.hashCode(this.auditTime);
		_result = 31 * _result + JceUtil.hashCode(this.resources);
		_result = 31 * _result + JceUtil.hashCode(this.onlineStatus);
		_result = 31 * _result + JceUtil.hashCode(this.source);
		_result = 31 * _result + JceUtil.hashCode(this.id);
		return _result;
	}

	/**
	 * Tags and types here must match writeTo exactly. Every read passes false for isRequire, so a
	 * missing tag is not an error. For primitive fields the current value is passed as the
	 * default, so an absent tag leaves that field as it was.
	 */
	public void readFrom(JceInputStream _is) {
		this.setUdbId(_is.read(this.udbId, 0, false));
		this.setNickName(_is.readString(1, false));
		this.setAvatar(_is.readString(2, false));
		this.setSystemId(_is.readString(3, false));
		this.setLayoutType(_is.read(this.layoutType, 4, false));
		this.setContent(_is.readString(5, false));
		this.setGoods(_is.readString(6, false));
		// The stream learns the element type of a list from a sample element; a one-item list
		// holding 0L marks tag 7 as a list of Long. It is built on the first read and reused after
		// that.
		if (cache_goodsIds == null) {
			cache_goodsIds = new java.util.ArrayList<Long>();
			cache_goodsIds.add(0L);
		}
		this.setGoodsIds((java.util.ArrayList<Long>) _is.read((java.util.ArrayList) cache_goodsIds, 7, false));
		if (cache_shapeIds == null) {
			cache_shapeIds = new java.util.ArrayList<Long>();
			cache_shapeIds.add(0L);
		}
		this.setShapeIds((java.util.ArrayList<Long>) _is.read((java.util.ArrayList) cache_shapeIds, 8, false));
		this.setStatus(_is.read(this.status, 9, false));
		this.setLikedCount(_is.read(this.likedCount, 10, false));
		this.setCommentCount(_is.read(this.commentCount, 11, false));
		this.setHotLevel(_is.read(this.hotLevel, 12, false));
		this.setReferee(_is.readString(13, false));
		this.setRecommendTime(_is.read(this.recommendTime, 14, false));
		this.setGmtCreate(_is.read(this.gmtCreate, 15, false));
		this.setAuditTime(_is.read(this.auditTime, 16, false));
		// One default Resource serves as the sample element, so tag 17 is decoded as a list of
		// Resource structs.
		if (cache_resources == null) {
			cache_resources = new java.util.ArrayList<Resource>();
			Resource _o = new Resource();
			cache_resources.add(_o);
		}
		this.setResources((java.util.ArrayList<Resource>) _is.read((java.util.ArrayList) cache_resources, 17, false));
		this.setOnlineStatus(_is.read(this.onlineStatus, 18, false));
		this.setSource(_is.read(this.source, 19, false));
		this.setId(_is.read(this.id, 20, false));
	}

	/**
	 * Primitives are always written, even when zero. Strings and lists are written only when
	 * non-null, so a null field produces no tag, and readFrom then takes its no-tag path for that
	 * field.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.udbId, 0);
		if (null != this.nickName) {
			_os.write(this.nickName, 1);
		}
		if (null != this.avatar) {
			_os.write(this.avatar, 2);
		}
		if (null != this.systemId) {
			_os.write(this.systemId, 3);
		}
		_os.write(this.layoutType, 4);
		if (null != this.content) {
			_os.write(this.content, 5);
		}
		if (null != this.goods) {
			_os.write(this.goods, 6);
		}
		if (null != this.goodsIds) {
			_os.write(this.goodsIds, 7);
		}
		if (null != this.shapeIds) {
			_os.write(this.shapeIds, 8);
		}
		_os.write(this.status, 9);
		_os.write(this.likedCount, 10);
		_os.write(this.commentCount, 11);
		_os.write(this.hotLevel, 12);
		if (null != this.referee) {
			_os.write(this.referee, 13);
		}
		_os.write(this.recommendTime, 14);
		_os.write(this.gmtCreate, 15);
		_os.write(this.auditTime, 16);
		if (null != this.resources) {
			_os.write(this.resources, 17);
		}
		_os.write(this.onlineStatus, 18);
		_os.write(this.source, 19);
		_os.write(this.id, 20);
	}

	/**
	 * These hold only sample elements for readFrom. Being static, each is created once per class
	 * and shared by all instances.
	 */
	public static java.util.ArrayList<Long> cache_goodsIds = null;
	public static java.util.ArrayList<Long> cache_shapeIds = null;
	public static java.util.ArrayList<Resource> cache_resources = null;

	/**
	 * Returns the name of the Jce struct, not the Java class; fullClassName gives the Java class
	 * name.
	 */
	public String className() {
		return "Red.PostDO";
	}

	public String fullClassName() {
		return "com.dallevex.red.data.model.PostDO";
	}

	/**
	 * Parcelable
	 */

	@Override
	public void writeToParcel(Parcel parcel, int flag) {
		// The Parcel carries a single byte array holding the whole Jce encoding, so adding or
		// changing a field only needs matching changes in writeTo and readFrom.
		JceOutputStream os = new JceOutputStream();
		this.writeTo(os);
		parcel.writeByteArray(os.toByteArray());
	}

	@Override
	public int describeContents() {
		// Returns 0 because the parcel holds only a byte array and no file descriptors.
		return 0;
	}

	public static final Creator<PostDO> CREATOR = new Creator<PostDO>() {
		@Override
		public PostDO createFromParcel(Parcel parcel) {
			// Reads back the array that writeToParcel wrote with writeByteArray; it must be the
			// next item in the parcel.
			byte[] bytes = parcel.createByteArray();
			JceInputStream input = new JceInputStream();
			input.warp(bytes);
			// A fresh default object means any primitive tag missing from the bytes keeps its
			// declared default.
			PostDO obj = new PostDO();
			obj.readFrom(input);
			return obj;
		}

		@Override
		public PostDO[] newArray(int size) {
			// Returns an array of nulls of the requested size, as Parcelable creators must.
			return new PostDO[size];
		}
	};
	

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
	

	public java.util.ArrayList<Long> getGoodsIds() {
		return this.goodsIds;
	}
	

	/**
	 * The list is stored by reference, so later changes made by the caller show up in this post,
	 * in equals and hashCode, and in the next writeTo.
	 */
	public void setGoodsIds(java.util.ArrayList<Long> goodsIds) {
		this.goodsIds = goodsIds;
	}
	

	public java.util.ArrayList<Long> getShapeIds() {
		return this.shapeIds;
	}
	

	public void setShapeIds(java.util.ArrayList<Long> shapeIds) {
		this.shapeIds = shapeIds;
	}
	

	public int getStatus() {
		return this.status;
	}
	

	public void setStatus(int status) {
		this.status = status;
	}
	

	public long getLikedCount() {
		return this.likedCount;
	}
	

	public void setLikedCount(long likedCount) {
		this.likedCount = likedCount;
	}
	

	public long getCommentCount() {
		return this.commentCount;
	}
	

	public void setCommentCount(long commentCount) {
		this.commentCount = commentCount;
	}
	

	public int getHotLevel() {
		return this.hotLevel;
	}
	

	public void setHotLevel(int hotLevel) {
		this.hotLevel = hotLevel;
	}
	

	public String getReferee() {
		return this.referee;
	}
	

	public void setReferee(String referee) {
		this.referee = referee;
	}
	

	public long getRecommendTime() {
		return this.recommendTime;
	}
	

	public void setRecommendTime(long recommendTime) {
		this.recommendTime = recommendTime;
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
	

	public java.util.ArrayList<Resource> getResources() {
		return this.resources;
	}
	

	/**
	 * Stored by reference like the other lists. A null value here means tag 17 is left out when
	 * this post is written.
	 */
	public void setResources(java.util.ArrayList<Resource> resources) {
		this.resources = resources;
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
	

	public long getId() {
		return this.id;
	}
	

	/**
	 * The id is tag 20, the last field written by writeTo and the last one read by readFrom.
	 */
	public void setId(long id) {
		this.id = id;
	}
	

}
