/*
 * Describes one post (author, text, layout, attached resources, shapes, goods, counters, topic,
 * status and timing fields) and maps each of its sixteen fields to a JCE tag from 0 to 15. writeTo
 * emits the fields in ascending tag order, and readFrom reads the same tags back through the
 * setters, so changing a tag in one method means changing it in the other. Nested structs and
 * lists are decoded with the help of static prototype objects that every Post shares and that
 * readFrom creates on first use. Parcelable support wraps the whole JCE encoding in a single byte
 * array.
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

public class Post extends JceStruct implements Cloneable, Parcelable {
    //唯一id
    public long id = 0L;

    //用户信息
    public UserBase userBase = null;

    //时间提示
    public String timeTip = "";

    //发布时间的时间戳
    public long postTimestamp = 0L;

    //内容
    public String content = "";

    //布局类型
    public int layoutType = 0;

    //资源信息
    public ArrayList<Resource> resources = null;

    //形象
    public ArrayList<PostShape> relatedShapes = null;

    //魅品
    public ArrayList<PostGoods> relatedGoods = null;

    //计数项
    public PostCounter postCounter = null;

    //当前UID是否点赞
    public boolean isLiked = false;

    //命中方式类型
    public int recommendType = 0;

    //命中推荐时间
    public long recommendTime = 0L;

    //关联话题
    public PostTopic postTopic = null;

    //帖子的审核状态
    public int status = 0;

    //审核日期
    public long auditTime = 0L;

    /**
     * Feeds each field's declared initial value back through its setter, so a new Post has zero
     * numbers, false for isLiked, empty timeTip and content, and null for every object or list
     * field.
     */
    public Post() {
        setId(this.id);
        setUserBase(this.userBase);
        setTimeTip(this.timeTip);
        setPostTimestamp(this.postTimestamp);
        setContent(this.content);
        setLayoutType(this.layoutType);
        setResources(this.resources);
        setRelatedShapes(this.relatedShapes);
        setRelatedGoods(this.relatedGoods);
        setPostCounter(this.postCounter);
        setIsLiked(this.isLiked);
        setRecommendType(this.recommendType);
        setRecommendTime(this.recommendTime);
        setPostTopic(this.postTopic);
        setStatus(this.status);
        setAuditTime(this.auditTime);
    }

    /**
     * Assigns all sixteen values through the setters with no checks, so null lists or strings are
     * stored as given.
     */
    public Post(long id, UserBase userBase, String timeTip, long postTimestamp, String content, int layoutType, ArrayList<Resource> resources, ArrayList<PostShape> relatedShapes, ArrayList<PostGoods> relatedGoods, PostCounter postCounter, boolean isLiked, int recommendType, long recommendTime, PostTopic postTopic, int status, long auditTime) {
        setId(id);
        setUserBase(userBase);
        setTimeTip(timeTip);
        setPostTimestamp(postTimestamp);
        setContent(content);
        setLayoutType(layoutType);
        setResources(resources);
        setRelatedShapes(relatedShapes);
        setRelatedGoods(relatedGoods);
        setPostCounter(postCounter);
        setIsLiked(isLiked);
        setRecommendType(recommendType);
        setRecommendTime(recommendTime);
        setPostTopic(postTopic);
        setStatus(status);
        setAuditTime(auditTime);
    }

    public String className() {
        return "Red.Post";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.Post";
    }

    /**
     * Delegates to super.clone(); a CloneNotSupportedException is swallowed and null is returned
     * instead.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * Appends every field with its label to sb at the given indent level, in declaration order,
     * which matches tag order.
     */
    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer disPlayer = new JceDisplayer(sb, level);
        disPlayer.display(this.id, "id");
        disPlayer.display(this.userBase, "userBase");
        disPlayer.display(this.timeTip, "timeTip");
        disPlayer.display(this.postTimestamp, "postTimestamp");
        disPlayer.display(this.content, "content");
        disPlayer.display(this.layoutType, "layoutType");
        disPlayer.display(this.resources, "resources");
        disPlayer.display(this.relatedShapes, "relatedShapes");
        disPlayer.display(this.relatedGoods, "relatedGoods");
        disPlayer.display(this.postCounter, "postCounter");
        disPlayer.display(this.isLiked, "isLiked");
        disPlayer.display(this.recommendType, "recommendType");
        disPlayer.display(this.recommendTime, "recommendTime");
        disPlayer.display(this.postTopic, "postTopic");
        disPlayer.display(this.status, "status");
        disPlayer.display(this.auditTime, "auditTime");

    }

    /**
     * Only an object of exactly the Post class can be equal; all sixteen fields must match through
     * JceUtil.equals, including nested structs and lists.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;
        if (Post.class != o.getClass()) return false;
        Post other = (Post) o;
        return (true
                && JceUtil.equals(this.id, other.id)
                && JceUtil.equals(this.userBase, other.userBase)
                && JceUtil.equals(this.timeTip, other.timeTip)
                && JceUtil.equals(this.postTimestamp, other.postTimestamp)
                && JceUtil.equals(this.content, other.content)
                && JceUtil.equals(this.layoutType, other.layoutType)
                && JceUtil.equals(this.resources, other.resources)
                && JceUtil.equals(this.relatedShapes, other.relatedShapes)
                && JceUtil.equals(this.relatedGoods, other.relatedGoods)
                && JceUtil.equals(this.postCounter, other.postCounter)
                && JceUtil.equals(this.isLiked, other.isLiked)
                && JceUtil.equals(this.recommendType, other.recommendType)
                && JceUtil.equals(this.recommendTime, other.recommendTime)
                && JceUtil.equals(this.postTopic, other.postTopic)
                && JceUtil.equals(this.status, other.status)
                && JceUtil.equals(this.auditTime, other.auditTime));
    }


    public long getAuditTime() {
        return this.auditTime;
    }


    public String getContent() {
        return this.content;
    }


    public long getId() {
        return this.id;
    }


    public boolean getIsLiked() {
        return this.isLiked;
    }


    public int getLayoutType() {
        return this.layoutType;
    }


    public PostCounter getPostCounter() {
        return this.postCounter;
    }


    public long getPostTimestamp() {
        return this.postTimestamp;
    }


    public PostTopic getPostTopic() {
        return this.postTopic;
    }


    public long getRecommendTime() {
        return this.recommendTime;
    }


    public int getRecommendType() {
        return this.recommendType;
    }


    public ArrayList<PostGoods> getRelatedGoods() {
        return this.relatedGoods;
    }


    public ArrayList<PostShape> getRelatedShapes() {
        return this.relatedShapes;
    }


    public ArrayList<Resource> getResources() {
        return this.resources;
    }


    public int getStatus() {
        return this.status;
    }


    public String getTimeTip() {
        return this.timeTip;
    }


    public UserBase getUserBase() {
        return this.userBase;
    }

    /**
     * Hashes the same sixteen fields that equals compares, in the same order, so posts that are
     * equal by equals get equal hash codes.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(id),
                JceUtil.hashCode(userBase),
                JceUtil.hashCode(timeTip),
                JceUtil.hashCode(postTimestamp),
                JceUtil.hashCode(content),
                JceUtil.hashCode(layoutType),
                JceUtil.hashCode(resources),
                JceUtil.hashCode(relatedShapes),
                JceUtil.hashCode(relatedGoods),
                JceUtil.hashCode(postCounter),
                JceUtil.hashCode(isLiked),
                JceUtil.hashCode(recommendType),
                JceUtil.hashCode(recommendTime),
                JceUtil.hashCode(postTopic),
                JceUtil.hashCode(status),
                JceUtil.hashCode(auditTime)
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Primitive reads pass the current field value along with the tag and a required flag of
        // false; the current value is what a freshly constructed Post holds.
        setId(_is.read(this.id, 0x0, false));

        // The prototype UserBase tells the reader which struct to decode at tag 1; it is built
        // once and shared by all posts.
        if (null == cache_userBase)
            cache_userBase = new UserBase();
        setUserBase((UserBase) _is.read(cache_userBase, 0x1, false));

        // timeTip at tag 2 is optional, while content at tag 4 is read with the required flag set
        // to true, the only field read that way.
        setTimeTip(_is.readString(0x2, false));
        setPostTimestamp(_is.read(this.postTimestamp, 0x3, false));
        setContent(_is.readString(0x4, true));
        setLayoutType(_is.read(this.layoutType, 0x5, false));

        // Each list needs a one-element prototype so the reader knows which element type to
        // decode; the same pattern repeats for tags 7 and 8.
        if (null == cache_resources) {
            cache_resources = new ArrayList<>();
            Resource tmp = new Resource();
            cache_resources.add(tmp);
        }
        setResources((ArrayList<Resource>) _is.read(cache_resources, 0x6, false));

        if (null == cache_relatedShapes) {
            cache_relatedShapes = new ArrayList<>();
            PostShape tmp = new PostShape();
            cache_relatedShapes.add(tmp);
        }
        setRelatedShapes((ArrayList<PostShape>) _is.read(cache_relatedShapes, 0x7, false));

        if (null == cache_relatedGoods) {
            cache_relatedGoods = new ArrayList<>();
            PostGoods tmp = new PostGoods();
            cache_relatedGoods.add(tmp);
        }
        setRelatedGoods((ArrayList<PostGoods>) _is.read(cache_relatedGoods, 0x8, false));

        // Same lazy prototype setup as cache_userBase, here for the counter struct at tag 9 and
        // the topic struct at tag 13.
        if (null == cache_postCounter)
            cache_postCounter = new PostCounter();
        setPostCounter((PostCounter) _is.read(cache_postCounter, 0x9, false));

        // isLiked, recommendType and recommendTime occupy tags 10, 11 and 12, written as 0xa to
        // 0xc; writeTo must use the same numbers.
        setIsLiked(_is.read(this.isLiked, 0xa, false));
        setRecommendType(_is.read(this.recommendType, 0xb, false));
        setRecommendTime(_is.read(this.recommendTime, 0xc, false));

        if (null == cache_postTopic)
            cache_postTopic = new PostTopic();
        setPostTopic((PostTopic) _is.read(cache_postTopic, 0xd, false));

        // status and auditTime close the struct at tags 14 and 15; adding a field means picking
        // tag 16 or higher in both readFrom and writeTo.
        setStatus(_is.read(this.status, 0xe, false));
        setAuditTime(_is.read(this.auditTime, 0xf, false));
    }

    public void setAuditTime(long auditTime) {
        this.auditTime = auditTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsLiked(boolean isLiked) {
        this.isLiked = isLiked;
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    public void setPostCounter(PostCounter postCounter) {
        this.postCounter = postCounter;
    }

    public void setPostTimestamp(long postTimestamp) {
        this.postTimestamp = postTimestamp;
    }

    public void setPostTopic(PostTopic postTopic) {
        this.postTopic = postTopic;
    }

    public void setRecommendTime(long recommendTime) {
        this.recommendTime = recommendTime;
    }

    public void setRecommendType(int recommendType) {
        this.recommendType = recommendType;
    }

    public void setRelatedGoods(ArrayList<PostGoods> relatedGoods) {
        this.relatedGoods = relatedGoods;
    }

    public void setRelatedShapes(ArrayList<PostShape> relatedShapes) {
        this.relatedShapes = relatedShapes;
    }

    public void setResources(ArrayList<Resource> resources) {
        this.resources = resources;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTimeTip(String timeTip) {
        this.timeTip = timeTip;
    }

    public void setUserBase(UserBase userBase) {
        this.userBase = userBase;
    }

    @Override
    public void writeTo(JceOutputStream ops) {
        // Primitive fields are always written, so their tags are present in every encoding even
        // when the value is zero or false.
        ops.write(this.id, 0x0);
        // Object and list fields are written only when non-null; a null userBase, resources,
        // relatedShapes, relatedGoods, postCounter or postTopic leaves its tag out of the output.
        if (null != this.userBase) {
            ops.write(this.userBase, 0x1);
        }
        // timeTip is null-checked because it is optional at tag 2, whereas content is written
        // unconditionally to pair with the required read at tag 4.
        if (null != this.timeTip) {
            ops.write(this.timeTip, 0x2);
        }
        ops.write(this.postTimestamp, 0x3);
        ops.write(this.content, 0x4);
        ops.write(this.layoutType, 0x5);
        if (null != this.resources) {
            ops.write(this.resources, 0x6);
        }
        if (null != this.relatedShapes) {
            ops.write(this.relatedShapes, 0x7);
        }
        if (null != this.relatedGoods) {
            ops.write(this.relatedGoods, 0x8);
        }
        if (null != this.postCounter) {
            ops.write(this.postCounter, 0x9);
        }
        ops.write(this.isLiked, 0xa);
        ops.write(this.recommendType, 0xb);
        ops.write(this.recommendTime, 0xc);
        if (null != this.postTopic) {
            ops.write(this.postTopic, 0xd);
        }
        ops.write(this.status, 0xe);
        ops.write(this.auditTime, 0xf);
    }

    /**
     * Static prototypes shared across all Post instances; readFrom fills each one the first time
     * it is null and never clears it.
     */
    public static UserBase cache_userBase;

    public static ArrayList<Resource> cache_resources;

    public static ArrayList<PostShape> cache_relatedShapes;

    public static ArrayList<PostGoods> cache_relatedGoods;

    public static PostCounter cache_postCounter;

    public static PostTopic cache_postTopic;

    /**
     * Decodes the byte array written by writeToParcel into a new Post via readFrom; the byte-array
     * framing on both sides must match.
     */
    public static final Creator<Post> CREATOR = new Creator<Post>() {
        @Override
        public Post createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(bytes);
            Post create = new Post();
            create.readFrom(inputStream);
            return create;
        }

        @Override
        public Post[] newArray(int size) {
            return new Post[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes the post with writeTo and writes the bytes as one byte array; flags are not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        dest.writeByteArray(stream.toByteArray());
    }
}
