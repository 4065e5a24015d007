/*
 * Carries a record of 22 fields (ids, strings, int counters, longs and a list of tag ids) and
 * encodes them under JCE tags 0 to 21 in declaration order. writeTo and readFrom must keep the
 * same tag for each field. Only tags 0 and 1 are required on read, and writeTo skips null strings
 * and a null tag list. Parcel transport wraps the whole encoding in one byte array. Decoding the
 * list relies on a static template list that every instance shares.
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

public class UserDoc extends JceStruct implements Cloneable, Parcelable {

	/**
	 * Template list for decoding tag 21. readFrom fills it once with a single 0L so the stream has
	 * a Long element type, and it is then shared across every UserDoc.
	 */
	public static ArrayList<Long> cache_tagIds;

	public long id = 0L;
	public long udbId = 0L;
	public String systemId = "";
	public String type = "";
	public String nickName = "";
	public String avatar = "";
	public String signature = "";
	public String phone = "";
	public int sex = 0;
	public String email = "";
	public int status = 0;
	public long birthday = 0L;
	public long gmtCreate = 0L;
	public long gmtModified = 0L;
	public long operatorId = 0L;
	public String operator = "";
	public int followeeCount = 0;
	public int followerCount = 0;
	public int postCount = 0;
	public int commentCount = 0;
	public int goodCount = 0;
	/**
	 * Unlike the string fields, this starts null, so a fresh instance writes no tag 21.
	 */
	public ArrayList<Long> tagIds = null;

	/**
	 * Pushes each declared default through its setter, leaving strings empty, numbers zero and
	 * tagIds null.
	 */
	public UserDoc() {
		setId(id);
		setUdbId(udbId);
		setSystemId(systemId);
		setType(type);
		setNickName(nickName);
		setAvatar(avatar);
		setSignature(signature);
		setPhone(phone);
		setSex(sex);
		setEmail(email);
		setStatus(status);
		setBirthday(birthday);
		setGmtCreate(gmtCreate);
		setGmtModified(gmtModified);
		setOperatorId(operatorId);
		setOperator(operator);
		setFolloweeCount(followeeCount);
		setFollowerCount(followerCount);
		setPostCount(postCount);
		setCommentCount(commentCount);
		setGoodCount(goodCount);
		setTagIds(tagIds);
	}

	/**
	 * Takes all 22 values in tag order. Keep the argument order aligned with the fields: many
	 * adjacent parameters share a type, so a swapped pair would still compile.
	 */
	public UserDoc(long id, long udbId, String systemId, String type, String nickName, String avatar, String signature, String phone, int sex, String email, int status, long birthday, long gmtCreate, long gmtModified, long operatorId, String operator, int followeeCount, int followerCount, int postCount, int commentCount, int goodCount, ArrayList<Long> tagIds) {
		setId(id);
		setUdbId(udbId);
		setSystemId(systemId);
		setType(type);
		setNickName(nickName);
		setAvatar(avatar);
		setSignature(signature);
		setPhone(phone);
		setSex(sex);
		setEmail(email);
		setStatus(status);
		setBirthday(birthday);
		setGmtCreate(gmtCreate);
		setGmtModified(gmtModified);
		setOperatorId(operatorId);
		setOperator(operator);
		setFolloweeCount(followeeCount);
		setFollowerCount(followerCount);
		setPostCount(postCount);
		setCommentCount(commentCount);
		setGoodCount(goodCount);
		setTagIds(tagIds);
	}

	/**
	 * Returns the JCE struct name, which differs from the Java name returned by fullClassName.
	 */
	public String className() {
		return "Red.UserDoc";
	}

	public String fullClassName() {
		return "com.dallevex.red.data.model.UserDoc";
	}

	/**
	 * Returns null, not an exception, if super.clone fails.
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
	public void display(StringBuilder sb, int level) {
		JceDisplayer _ds = new JceDisplayer(sb, level);
		_ds.display(id, "id");
		_ds.display(udbId, "udbId");
		_ds.display(systemId, "systemId");
		_ds.display(type, "type");
		_ds.display(nickName, "nickName");
		_ds.display(avatar, "avatar");
		_ds.display(signature, "signature");
		_ds.display(phone, "phone");
		_ds.display(sex, "sex");
		_ds.display(email, "email");
		_ds.display(status, "status");
		_ds.display(birthday, "birthday");
		_ds.display(gmtCreate, "gmtCreate");
		_ds.display(gmtModified, "gmtModified");
		_ds.display(operatorId, "operatorId");
		_ds.display(operator, "operator");
		_ds.display(followeeCount, "followeeCount");
		_ds.display(followerCount, "followerCount");
		_ds.display(postCount, "postCount");
		_ds.display(commentCount, "commentCount");
		_ds.display(goodCount, "goodCount");
		_ds.display(tagIds, "tagIds");
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// Requires an exact class match, so subclasses never compare equal.
		if (null == o || UserDoc.class != o.getClass()) {
			return false;
		}

		UserDoc t = (UserDoc) o;
		// Compares all 22 fields through JceUtil.equals, including the tag list.
		return (JceUtil.equals(id, t.id)
				&& JceUtil.equals(udbId, t.udbId)
				&& JceUtil.equals(systemId, t.systemId)
				&& JceUtil.equals(type, t.type)
				&& JceUtil.equals(nickName, t.nickName)
				&& JceUtil.equals(avatar, t.avatar)
				&& JceUtil.equals(signature, t.signature)
				&& JceUtil.equals(phone, t.phone)
				&& JceUtil.equals(sex, t.sex)
				&& JceUtil.equals(email, t.email)
				&& JceUtil.equals(status, t.status)
				&& JceUtil.equals(birthday, t.birthday)
				&& JceUtil.equals(gmtCreate, t.gmtCreate)
				&& JceUtil.equals(gmtModified, t.gmtModified)
				&& JceUtil.equals(operatorId, t.operatorId)
				&& JceUtil.equals(operator, t.operator)
				&& JceUtil.equals(followeeCount, t.followeeCount)
				&& JceUtil.equals(followerCount, t.followerCount)
				&& JceUtil.equals(postCount, t.postCount)
				&& JceUtil.equals(commentCount, t.commentCount)
				&& JceUtil.equals(goodCount, t.goodCount)
				&& JceUtil.equals(tagIds, t.tagIds));
	}

	public String getAvatar() {
		return avatar;
	}

	public long getBirthday() {
		return birthday;
	}

	public int getCommentCount() {
		return commentCount;
	}

	public String getEmail() {
		return email;
	}

	public int getFolloweeCount() {
		return followeeCount;
	}

	public int getFollowerCount() {
		return followerCount;
	}

	public long getGmtCreate() {
		return gmtCreate;
	}

	public long getGmtModified() {
		return gmtModified;
	}

	public int getGoodCount() {
		return goodCount;
	}

	public long getId() {
		return id;
	}

	public String getNickName() {
		return nickName;
	}

	public String getOperator() {
		return operator;
	}

	public long getOperatorId() {
		return operatorId;
	}

	public String getPhone() {
		return phone;
	}

	public int getPostCount() {
		return postCount;
	}

	public int getSex() {
		return sex;
	}

	public String getSignature() {
		return signature;
	}

	public int getStatus() {
		return status;
	}

	public String getSystemId() {
		return systemId;
	}

	/**
	 * Returns the held list itself, so changes made through it change what writeTo later emits.
	 */
	public ArrayList<Long> getTagIds() {
		return tagIds;
	}

	public String getType() {
		return type;
	}

	public long getUdbId() {
		return udbId;
	}

	@Override
	public int hashCode() {
		// Hashes the same 22 values that equals compares, combined by Arrays.hashCode in tag
		// order. A new field must be added to equals, hashCode, display, readFrom and writeTo
		// together.
		int[] _seed = new int[] {JceUtil.hashCode(id), JceUtil.hashCode(udbId), JceUtil.hashCode(systemId), JceUtil.hashCode(type), JceUtil.hashCode(nickName), JceUtil.hashCode(avatar), JceUtil.hashCode(signature), JceUtil.hashCode(phone), JceUtil.hashCode(sex), JceUtil.hashCode(email), JceUtil.hashCode(status), JceUtil.hashCode(birthday), JceUtil.hashCode(gmtCreate), JceUtil.hashCode(gmtModified), JceUtil.hashCode(operatorId), JceUtil.hashCode(operator), JceUtil.hashCode(followeeCount), JceUtil.hashCode(followerCount), JceUtil.hashCode(postCount), JceUtil.hashCode(commentCount), JceUtil.hashCode(goodCount), JceUtil.hashCode(tagIds)};
		return Arrays.hashCode(_seed);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// id and udbId (tags 0 and 1) are the only required reads. Every later read is optional
		// and passes in the field's current value where one is given.
		setId(_is.read(id, 0, true));
		setUdbId(_is.read(udbId, 1, true));
		// Strings are read by tag alone, with no current value passed in.
		setSystemId(_is.readString(2, false));
		setType(_is.readString(3, false));
		setNickName(_is.readString(4, false));
		setAvatar(_is.readString(5, false));
		setSignature(_is.readString(6, false));
		setPhone(_is.readString(7, false));
		// Numeric reads pass the field's current value, so the field's Java type picks which read
		// overload handles tag 8 and onward.
		setSex(_is.read(sex, 8, false));
		setEmail(_is.readString(9, false));
		setStatus(_is.read(status, 10, false));
		setBirthday(_is.read(birthday, 11, false));
		setGmtCreate(_is.read(gmtCreate, 12, false));
		setGmtModified(_is.read(gmtModified, 13, false));
		setOperatorId(_is.read(operatorId, 14, false));
		setOperator(_is.readString(15, false));
		setFolloweeCount(_is.read(followeeCount, 16, false));
		setFollowerCount(_is.read(followerCount, 17, false));
		setPostCount(_is.read(postCount, 18, false));
		setCommentCount(_is.read(commentCount, 19, false));
		setGoodCount(_is.read(goodCount, 20, false));
		// The template is built on the first decode and reused afterwards. Its one 0L entry acts
		// as a sample element of type Long.
		if (null == cache_tagIds) {
			cache_tagIds = new ArrayList<Long>();
			cache_tagIds.add((Long) 0L);
		}
		// The result needs a cast because the stream hands back a general object, which is taken
		// here as the Long list for tag 21.
		setTagIds((ArrayList<Long>) _is.read(cache_tagIds, 21, false));
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setBirthday(long birthday) {
		this.birthday = birthday;
	}

	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setFolloweeCount(int followeeCount) {
		this.followeeCount = followeeCount;
	}

	public void setFollowerCount(int followerCount) {
		this.followerCount = followerCount;
	}

	public void setGmtCreate(long gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public void setGmtModified(long gmtModified) {
		this.gmtModified = gmtModified;
	}

	public void setGoodCount(int goodCount) {
		this.goodCount = goodCount;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public void setOperatorId(long operatorId) {
		this.operatorId = operatorId;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPostCount(int postCount) {
		this.postCount = postCount;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setSystemId(String systemId) {
		this.systemId = systemId;
	}

	/**
	 * Stores the list reference as given. writeTo later serializes whatever the list holds at that
	 * time.
	 */
	public void setTagIds(ArrayList<Long> tagIds) {
		this.tagIds = tagIds;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUdbId(long udbId) {
		this.udbId = udbId;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// Tags 0 and 1 are always written, matching the required reads. Each string tag and tag 21
		// is written only when non-null, while every int and long tag is written unconditionally.
		_os.write(this.id, 0);
		_os.write(this.udbId, 1);
		if (null != this.systemId) {
			_os.write(this.systemId, 2);
		}
		if (null != this.type) {
			_os.write(this.type, 3);
		}
		if (null != this.nickName) {
			_os.write(this.nickName, 4);
		}
		if (null != this.avatar) {
			_os.write(this.avatar, 5);
		}
		if (null != this.signature) {
			_os.write(this.signature, 6);
		}
		if (null != this.phone) {
			_os.write(this.phone, 7);
		}
		_os.write(this.sex, 8);
		if (null != this.email) {
			_os.write(this.email, 9);
		}
		_os.write(this.status, 10);
		_os.write(this.birthday, 11);
		_os.write(this.gmtCreate, 12);
		_os.write(this.gmtModified, 13);
		_os.write(this.operatorId, 14);
		if (null != this.operator) {
			_os.write(this.operator, 15);
		}
		_os.write(this.followeeCount, 16);
		_os.write(this.followerCount, 17);
		_os.write(this.postCount, 18);
		_os.write(this.commentCount, 19);
		_os.write(this.goodCount, 20);
		// A null list is omitted, but an empty, non-null list is still written under tag 21.
		if (null != this.tagIds) {
			_os.write(this.tagIds, 21);
		}
	}

	public static final Parcelable.Creator<UserDoc> CREATOR = new Parcelable.Creator<UserDoc>() {
		@Override
		public UserDoc[] newArray(int size) {
			return new UserDoc[size];
		}

		@Override
		public UserDoc createFromParcel(Parcel source) {
			// Reads back the single byte array written by writeToParcel and decodes it with
			// readFrom into a new default instance, so the parcel must have been written by this
			// class.
			byte[] data = source.createByteArray();
			JceInputStream os = new JceInputStream();
			os.warp(data);
			UserDoc t = new UserDoc();
			t.readFrom(os);
			return t;
		}
	};

	/**
	 * Encodes through writeTo, so parcel contents follow the same tags and null-skipping rules as
	 * the stream form.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream os = new JceOutputStream();
		writeTo(os);
		dest.writeByteArray(os.toByteArray());
	}

	@Override
	public int describeContents() {
		// Zero, because no file descriptors or other special contents are written.
		return 0;
	}
}
