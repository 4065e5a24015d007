/*
 * Pairs a user id with a comment and converts the pair to and from JCE bytes. userId is tag 0 and
 * comment is tag 1; both are written unconditionally and read back as required. The Parcelable
 * methods reuse that encoding: they write it as a byte array and decode it into a new instance in
 * createFromParcel. The two static cache fields are shared across all instances and only give
 * readFrom the struct types to decode.
 */
package com.dallevex.red.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 添加评论请求
 * 
 */
public class AddCommentRequest extends JceStruct implements Cloneable, Parcelable {

	/**
	 *用户id
	 * 
	 */
	public UserId userId = null;

	/**
	 *评论
	 * 
	 */
	public Comment comment = null;

	/**
	 * Both fields start null, and the setters simply reassign that value.
	 */
	public AddCommentRequest() {
		setUserId(userId);
		setComment(comment);
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	public void display(StringBuilder sb, int level) {
		com.duowan.taf.jce.JceDisplayer _os_ = new com.duowan.taf.jce.JceDisplayer(sb, level);
		_os_.display(this.userId, "userId");
		_os_.display(this.comment, "comment");
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (null == o || AddCommentRequest.class != o.getClass()) {
			return false;
		}
		AddCommentRequest t = (AddCommentRequest) o;
		// Equality covers both fields and requires the exact same class, and hashCode uses the
		// same two fields.
		return (JceUtil.equals(this.userId, t.userId)
				&& JceUtil.equals(this.comment, t.comment));
	}

	public Comment getComment() {
		return comment;
	}

	public UserId getUserId() {
		return userId;
	}

	public int hashCode() {
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.userId), JceUtil.hashCode(this.comment)});
	}

	public void readFrom(com.duowan.taf.jce.JceInputStream _is_) {
		// Lazily builds the shared template the first time any instance decodes, then reuses it.
		if (null == cache_userId) {
			cache_userId = new UserId();
		}
		this.userId = (UserId) _is_.read(cache_userId, 0, true);
		if (null == cache_comment) {
			cache_comment = new Comment();
		}
		this.comment = (Comment) _is_.read(cache_comment, 1, true);
	}

	public void setComment(Comment comment) {
		this.comment = comment;
	}

	public void setUserId(UserId userId) {
		this.userId = userId;
	}

	public void writeTo(com.duowan.taf.jce.JceOutputStream _os_) {
		_os_.write(this.userId, 0);
		_os_.write(this.comment, 1);
	}

	public AddCommentRequest(
			UserId userId,
			Comment comment) {
		setUserId(userId);
		setComment(comment);
	}

	public static UserId cache_userId;
	public static Comment cache_comment;

	public String fullClassName() {
		return "com.dallevex.red.data.model.AddCommentRequest";
	}

	public String className() {
		return "Red.AddCommentRequest";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream jos = new JceOutputStream();
		this.writeTo(jos);
		dest.writeByteArray(jos.toByteArray());
	}

	public static final Parcelable.Creator<AddCommentRequest> CREATOR = new Creator<AddCommentRequest>() {
		public AddCommentRequest createFromParcel(Parcel source) {
			byte[] byteArray = source.createByteArray();
			JceInputStream jis = new JceInputStream();
			// Points the stream at the parcel's bytes before readFrom, which then decodes tags 0
			// and 1 in writeTo's order.
			jis.warp(byteArray);
			AddCommentRequest result = new AddCommentRequest();
			result.readFrom(jis);
			return result;
		}

		public AddCommentRequest[] newArray(int size) {
			return new AddCommentRequest[size];
		}
	};
}
