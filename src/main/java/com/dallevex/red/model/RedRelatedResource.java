/*
 * Describes one item of a three-column grid, built either from a UserRelatedResource or from a
 * Question. The UserRelatedResource path computes a square pixel size from the screen, and the
 * Question path copies the title, creation time and answer count. It is Parcelable: writeToParcel
 * and the Parcel constructor exchange id, imgUrl, count, newWidth, newHeight, type and status in
 * that order, and CREATOR rebuilds it.
 */
package com.dallevex.red.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dallevex.red.Constants;
import com.dallevex.red.data.model.Question;
import com.dallevex.red.data.model.UserRelatedResource;
import com.dallevex.red.utils.RedUtils;
import com.dallevex.red.utils.StringUtils;
import com.dallevex.red.utils.UiUtil;

public class RedRelatedResource implements Parcelable {

    public long id;
    public String imgUrl;
    public long count;
    /**
     * The UserRelatedResource constructor always gives these the same pixel value; the Question
     * constructor leaves both at 0.
     */
    public int newWidth, newHeight;
    // 相关资源的类型
    public int type;
    // 文章状态
    public int status;
    public String title;
    public long createTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public int getNewWidth() {
        return newWidth;
    }

    public void setNewWidth(int newWidth) {
        this.newWidth = newWidth;
    }

    public int getNewHeight() {
        return newHeight;
    }

    public void setNewHeight(int newHeight) {
        this.newHeight = newHeight;
    }


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public RedRelatedResource() {

    }

    /**
     * type is not set on this path and stays 0; relateType only chooses which spacing goes into
     * the width calculation.
     */
    public RedRelatedResource(UserRelatedResource resource, int relateType) {
        id = resource.getId();
        // Stored after passing through StringUtils.convertUrl2Https rather than as received.
        imgUrl = StringUtils.convertUrl2Https(resource.getImgUrl());
        count = resource.getCount();
        status = resource.getStatus();
        title = resource.getTitle();
        // 三列图片，两侧留 15dp 边距
        if (relateType == Constants.RelateType.COLLECTION) {
            int itemWidth = RedUtils.getItemWidth(3, UiUtil.dipToPixels(15), UiUtil.dipToPixels(15));
            // Assigning one value to both dimensions makes each item square.
            newHeight = newWidth = itemWidth;

        } else {
            // Any relateType other than COLLECTION uses the profile spacing constant instead of
            // fixed 15dp side margins.
            int itemWidth = RedUtils.getItemWidth(3, UiUtil.dipToPixels(Constants.Value.PROFILE_INTERVAL_DP));
            // The same square rule as the COLLECTION branch; only the spacing argument passed to
            // getItemWidth differs.
            newHeight = newWidth = itemWidth;
        }
    }

    /**
     * This path leaves imgUrl, newWidth, newHeight and status at their defaults. It stores
     * relateType in type.
     */
    public RedRelatedResource(Question q, int relateType) {
        id = q.getId();
        title = q.getTitle();
        createTime = q.getGmtCreate();
        type = relateType;
        // A null counter gives a count of 0 instead of an exception, so questions without counter
        // data still build.
        count = q.getCounter() != null ? q.getCounter().getAnswerCount() : 0;
    }

    @Override
    public String toString() {
        // Lists id, imgUrl, count, size and title; type, status and createTime are not included.
        return "RedRelatedResource{" +
                "id=" + id +
                ", imgUrl='" + imgUrl + '\'' +
                ", count=" + count +
                ", newWidth=" + newWidth +
                ", newHeight=" + newHeight +
                ", title=" + title +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the seven values in the order writeToParcel writes them; title and createTime stay
     * null and 0 after this constructor.
     */
    public RedRelatedResource(Parcel in) {
        this.id = in.readLong();
        this.imgUrl = in.readString();
        this.count = in.readLong();
        this.newWidth = in.readInt();
        this.newHeight = in.readInt();
        this.type = in.readInt();
        this.status = in.readInt();

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.imgUrl);
        dest.writeLong(this.count);
        dest.writeInt(this.newWidth);
        dest.writeInt(this.newHeight);
        dest.writeInt(this.type);
        dest.writeInt(this.status);
    }

    /**
     * createFromParcel delegates to the Parcel constructor, so any change to the field order must
     * be made there and in writeToParcel together.
     */
    public static final Parcelable.Creator<RedRelatedResource> CREATOR = new Parcelable.Creator<RedRelatedResource>() {
        @Override
        public RedRelatedResource createFromParcel(Parcel source) {
            return new RedRelatedResource(source);
        }

        @Override
        public RedRelatedResource[] newArray(int size) {
            return new RedRelatedResource[size];
        }
    };
}
