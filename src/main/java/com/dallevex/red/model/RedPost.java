/*
 * Holds one row of a mixed RecyclerView list. getItemType returns itemType, which the adapter
 * library's MultiItemEntity contract uses to pick a layout. The other fields are payload slots,
 * and each constructor fills itemType plus at most one of them. The ItemType constants name the
 * row kinds. The object also passes between Android components as a Parcelable: writeToParcel and
 * the Parcel constructor walk the same twenty-one fields in the same order, and CREATOR rebuilds
 * instances from that stream.
 */
package com.dallevex.red.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallevex.red.data.model.Comment;
import com.dallevex.red.data.model.GoodsAlbum;
import com.dallevex.red.data.model.GoodsResource;
import com.dallevex.red.data.model.Post;
import com.dallevex.red.data.model.PostGoods;
import com.dallevex.red.data.model.Question;
import com.dallevex.red.data.model.RecommendUser;
import com.dallevex.red.data.model.SimplePost;
import com.dallevex.red.data.model.TipsConfiguration;
import com.dallevex.red.utils.PostUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class RedPost implements MultiItemEntity, Parcelable {
    /**
     * The annotation has SOURCE retention, so it is gone at runtime and nothing there restricts
     * the value; setItemType accepts any int.
     */
    @ItemType
    public int itemType;
    public long time;//更新时间
    public Post post;
    /**
     * No constructor fills the cover size; it comes only from the setters or from a Parcel.
     */
    public int coverWidth;
    public int coverHeight;
    public String shareUrl;
    // 图片路由
    public List<TipsConfiguration> tipsConfigurations;
    // 评论
    public Comment comment;
    // 评论列表
    public List<Comment> commentList;
    // 商品，买手
    public List<PostGoods> relateGoods;
    // 图片比例
    public String aspectRatio;
    // 瀑布流样式使用
    public int staggeredWidth;
    public int staggeredHeight;
    // 个人主页商品
    public RedGoods redGoods;
    public List<RecommendUser> recommendUsers;
    public boolean hot; // 是否是热点
    public GoodsAlbum goodsAlbum;
    /**
     * Declared as ArrayList rather than List, which matches the getter, the setter and the
     * ArrayList that createTypedArrayList returns in the Parcel constructor.
     */
    public ArrayList<GoodsAlbum> goodsAlbums;
    // 该帖所相关的商品集的数量
    public int goodsAlbumSize;
    public GoodsResource resource;
    public Question question;

    /**
     * Leaves every field at its Java default, including itemType 0, which no ItemType constant
     * uses; callers set the fields afterwards.
     */
    public RedPost() {
    }

    public RedPost(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through this
     * row.
     */
    public RedPost(List<TipsConfiguration> tipsConfigurations, int itemType) {
        this.itemType = itemType;
        this.tipsConfigurations = tipsConfigurations;
    }

    public RedPost(Post post, @ItemType int itemType) {
        this.itemType = itemType;
        this.post = post;
    }

    /**
     * Converts through PostUtils.simplePost2Post, so rows built from a Post and rows built from a
     * SimplePost both end up with their data in the same post field.
     */
    public RedPost(SimplePost simplePost, @ItemType int itemType) {
        this.itemType = itemType;
        this.post = PostUtils.simplePost2Post(simplePost);
    }

    public RedPost(Comment comment, @ItemType int itemType) {
        this.itemType = itemType;
        this.comment = comment;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public Post getPost() {
        return post;
    }

    public void setPost(Post post) {
        this.post = post;
    }

    public int getCoverWidth() {
        return coverWidth;
    }

    public void setCoverWidth(int coverWidth) {
        this.coverWidth = coverWidth;
    }

    public int getCoverHeight() {
        return coverHeight;
    }

    public void setCoverHeight(int coverHeight) {
        this.coverHeight = coverHeight;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public List<TipsConfiguration> getTipsConfigurations() {
        return tipsConfigurations;
    }

    public void setTipsConfigurations(List<TipsConfiguration> tipsConfigurations) {
        this.tipsConfigurations = tipsConfigurations;
    }

    public Comment getComment() {
        return comment;
    }

    public void setComment(Comment comment) {
        this.comment = comment;
    }

    public List<Comment> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<Comment> commentList) {
        this.commentList = commentList;
    }

    public List<PostGoods> getRelateGoods() {
        return relateGoods;
    }

    public void setRelateGoods(List<PostGoods> relateGoods) {
        this.relateGoods = relateGoods;
    }

    public String getAspectRatio() {
        return aspectRatio;
    }

    public void setAspectRatio(String aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public int getStaggeredWidth() {
        return staggeredWidth;
    }

    public void setStaggeredWidth(int staggeredWidth) {
        this.staggeredWidth = staggeredWidth;
    }

    public int getStaggeredHeight() {
        return staggeredHeight;
    }

    public void setStaggeredHeight(int staggeredHeight) {
        this.staggeredHeight = staggeredHeight;
    }

    public RedGoods getRedGoods() {
        return redGoods;
    }

    public void setRedGoods(RedGoods redGoods) {
        this.redGoods = redGoods;
    }

    public List<RecommendUser> getRecommendUsers() {
        return recommendUsers;
    }

    public void setRecommendUsers(List<RecommendUser> recommendUsers) {
        this.recommendUsers = recommendUsers;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
    public boolean isHot() {
        return hot;
    }

    public void setHot(boolean hot) {
        this.hot = hot;
    }

    public GoodsAlbum getGoodsAlbum() {
        return goodsAlbum;
    }

    public void setGoodsAlbum(GoodsAlbum goodsAlbum) {
        this.goodsAlbum = goodsAlbum;
    }

    public int getGoodsAlbumSize() {
        return goodsAlbumSize;
    }

    public void setGoodsAlbumSize(int goodsAlbumSize) {
        this.goodsAlbumSize = goodsAlbumSize;
    }

    public ArrayList<GoodsAlbum> getGoodsAlbums() {
        return goodsAlbums;
    }

    public void setGoodsAlbums(ArrayList<GoodsAlbum> goodsAlbums) {
        this.goodsAlbums = goodsAlbums;
    }

    public GoodsResource getResource() {
        return resource;
    }

    public void setResource(GoodsResource resource) {
        this.resource = resource;
    }

    public Question getQuestion() {
        return question;
    }

    public void setQuestion(Question question) {
        this.question = question;
    }

    /**
     * The constants are compile-time ints inlined at each use, and the annotation is absent from
     * class files; the chosen value is also the first int that writeToParcel stores.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ItemType {
        int TYPE_STAGGERED = 1;
        int TYPE_BIG_IMAGE = 2;
        int TYPE_TIPS = 3;
        int TYPE_COMMENT = 4;
        int TYPE_RELATE_GOODS = 5;
        int TYPE_POST_COMMENT_EMPTY = 6;
        int TYPE_LIBRARY_DETAIL = 7;
        int TYPE_LIBRARY_DETAIL_COMMENT_TITLE = 8;
        int TYPE_LIBRARY_DETAIL_COMMENT_EMPTY = 9;
        int TYPE_LIBRARY_DETAIL_COMMENT_MORE = 10;
        int TYPE_LIBRARY_DETAIL_POST_TITLE = 11;
        int TYPE_LIBRARY_DETAIL_POST_EMPTY = 12;
        int TYPE_FOLLOW_RECOMMEND_USER = 13;
        int TYPE_FOLLOW_FOLLOWEE_EMPTY = 14;
        int TYPE_FOLLOW_POST_EMPTY = 15;
        int TYPE_FOLLOW_RECOMMEND_POST_TITLE = 16;
        int TYPE_LIBRARY_DETAIL_GOODS_ALBUM = 17;
        int TYPE_LIBRARY_DETAIL_COVER = 18;
        int TYPE_LIBRARY_DETAIL_PARAMS = 19;
        int TYPE_LIBRARY_DETAIL_IMAGE_TITLE = 20;
        int TYPE_LIBRARY_DETAIL_IMAGE = 21;
        int TYPE_LIBRARY_DETAIL_IMAGE_EMPTY = 22;
        int TYPE_QUESTION = 24;
        int TYPE_QUESTION_DETAIL = 25;
    }

    @Override
    public int describeContents() {
        // Returns 0, declaring no special objects such as file descriptors in the flattened form.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the stream format: the Parcel constructor must read the same types
        // in the same sequence, so adding or moving a field means editing both places together.
        dest.writeInt(this.itemType);
        dest.writeLong(this.time);
        // writeParcelable records the concrete class name before the object, and a null reference
        // round-trips as null.
        dest.writeParcelable(this.post, flags);
        dest.writeInt(this.coverWidth);
        dest.writeInt(this.coverHeight);
        dest.writeString(this.shareUrl);
        // writeTypedList writes a -1 length for a null list, and createTypedArrayList turns that
        // back into null, so null and empty lists stay distinct after a round trip.
        dest.writeTypedList(this.tipsConfigurations);
        dest.writeParcelable(this.comment, flags);
        dest.writeTypedList(this.commentList);
        dest.writeTypedList(this.relateGoods);
        dest.writeString(this.aspectRatio);
        dest.writeInt(this.staggeredWidth);
        dest.writeInt(this.staggeredHeight);
        dest.writeParcelable(this.redGoods, flags);
        dest.writeTypedList(this.recommendUsers);
        // hot travels as one byte, 1 for true and 0 for false; the reader maps any nonzero byte to
        // true.
        dest.writeByte(this.hot ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.goodsAlbum, flags);
        dest.writeTypedList(this.goodsAlbums);
        dest.writeInt(this.goodsAlbumSize);
        dest.writeParcelable(this.resource, flags);
        dest.writeParcelable(this.question, flags);
    }

    /**
     * Mirrors writeToParcel field by field; a read of the wrong type or size shifts every later
     * read and corrupts the rest of the object.
     */
    public RedPost(Parcel in) {
        this.itemType = in.readInt();
        this.time = in.readLong();
        // Each nested Parcelable is read with its own class's loader, so the class name stored in
        // the stream can be resolved.
        this.post = in.readParcelable(Post.class.getClassLoader());
        this.coverWidth = in.readInt();
        this.coverHeight = in.readInt();
        this.shareUrl = in.readString();
        this.tipsConfigurations = in.createTypedArrayList(TipsConfiguration.CREATOR);
        this.comment = in.readParcelable(Comment.class.getClassLoader());
        this.commentList = in.createTypedArrayList(Comment.CREATOR);
        this.relateGoods = in.createTypedArrayList(PostGoods.CREATOR);
        this.aspectRatio = in.readString();
        this.staggeredWidth = in.readInt();
        this.staggeredHeight = in.readInt();
        this.redGoods = in.readParcelable(RedGoods.class.getClassLoader());
        this.recommendUsers = in.createTypedArrayList(RecommendUser.CREATOR);
        this.hot = in.readByte() != 0;
        this.goodsAlbum = in.readParcelable(GoodsAlbum.class.getClassLoader());
        this.goodsAlbums = in.createTypedArrayList(GoodsAlbum.CREATOR);
        this.goodsAlbumSize = in.readInt();
        this.resource = in.readParcelable(GoodsResource.class.getClassLoader());
        this.question = in.readParcelable(Question.class.getClassLoader());
    }

    /**
     * Android looks up this static field by name when unparcelling; createFromParcel delegates to
     * the Parcel constructor, and newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<RedPost> CREATOR = new Parcelable.Creator<RedPost>() {
        @Override
        public RedPost createFromParcel(Parcel source) {
            return new RedPost(source);
        }

        @Override
        public RedPost[] newArray(int size) {
            return new RedPost[size];
        }
    };
}
