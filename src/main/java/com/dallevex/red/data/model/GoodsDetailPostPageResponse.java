/*
 * Holds a CommonResponse result, a page of Post entries and a total count, encoded as a JCE struct
 * that can also be parcelled. Only the result at tag 0 is required; the post list at tag 1 and
 * totalNum at tag 2 are optional on read. writeTo drops the list when it is null, so absent posts
 * and a null list encode the same way. Nested values are decoded against static prototypes built
 * lazily on the first readFrom, and parcel transfer carries the writeTo bytes as one byte array.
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

public class GoodsDetailPostPageResponse extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Prototype CommonResponse reused by every readFrom to decode tag 0.
     */
    public static CommonResponse cache_result;

    /**
     * Prototype list with one sample Post, describing the element type for tag 1.
     */
    public static ArrayList<Post> cache_post;

    public CommonResponse result = null;

    public ArrayList<Post> post = null;

    /**
     * Zero by default; readFrom passes this value as the fallback, so a response without tag 2,
     * decoded into a new instance, reports 0.
     */
    public long totalNum = 0L;

    public Object clone()
    {
        try
        {
            return super.clone();
        }
        catch (CloneNotSupportedException e) {}
        return null;
    }

    public void display(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.result, "result");
        displayer.display(this.post, "post");
        displayer.display(this.totalNum, "totalNum");
    }

    public boolean equals(Object other)
    {
        if (this == other) {
            return true;
        }
        if (null == other) {
            return false;
        }
        if (GoodsDetailPostPageResponse.class != other.getClass()) {
            return false;
        }
        GoodsDetailPostPageResponse response = (GoodsDetailPostPageResponse) other;
        return (JceUtil.equals(this.result, response.result)) && (JceUtil.equals(this.post, response.post)) && (JceUtil.equals(this.totalNum, response.totalNum));
    }

    public ArrayList<Post> getPost()
    {
        return this.post;
    }

    public CommonResponse getResult()
    {
        return this.result;
    }

    public long getTotalNum()
    {
        return this.totalNum;
    }

    public int hashCode()
    {
        return Arrays.hashCode(new int[] {JceUtil.hashCode(this.result), JceUtil.hashCode(this.post), JceUtil.hashCode(this.totalNum)});
    }

    public void readFrom(JceInputStream stream)
    {
        if (null == cache_result) {
            cache_result = new CommonResponse();
        }
        setResult((CommonResponse) stream.read(cache_result, 0, true));
        if (null == cache_post)
        {
            cache_post = new ArrayList();
            Post samplePost = new Post();
            cache_post.add(samplePost);
        }
        // Tag 1 is optional, so decoding continues past a response that carries no posts.
        setPost((ArrayList) stream.read(cache_post, 1, false));
        setTotalNum(stream.read(this.totalNum, 2, false));
    }

    public void setPost(ArrayList<Post> post)
    {
        this.post = post;
    }

    public void setResult(CommonResponse result)
    {
        this.result = result;
    }

    public void setTotalNum(long totalNum)
    {
        this.totalNum = totalNum;
    }

    public void writeTo(JceOutputStream stream)
    {
        stream.write(this.result, 0);
        // Skipping tag 1 for a null list matches the optional read in readFrom; for example, a
        // response with result set, post null and totalNum 5 encodes only tags 0 and 2.
        if (null != this.post) {
            stream.write(this.post, 1);
        }
        stream.write(this.totalNum, 2);
    }

    /**
     * Leaves result and post null and totalNum at 0 before CREATOR runs readFrom.
     */
    public GoodsDetailPostPageResponse()
    {
        setResult(this.result);
        setPost(this.post);
        setTotalNum(this.totalNum);
    }

    public GoodsDetailPostPageResponse(CommonResponse result, ArrayList<Post> post, long totalNum)
    {
        setResult(result);
        setPost(post);
        setTotalNum(totalNum);
    }

    public String className()
    {
        return "Red.GoodsDetailPostPageResponse";
    }

    public int describeContents()
    {
        return 0;
    }

    public String fullClassName()
    {
        return "com.dallevex.red.data.model.GoodsDetailPostPageResponse";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Parcelable.Creator<GoodsDetailPostPageResponse> CREATOR = new Parcelable.Creator<GoodsDetailPostPageResponse>()
    {
        // Decodes the parcel's byte array into a new response through readFrom, so the required
        // tag 0 must be present in the parcelled bytes.
        public GoodsDetailPostPageResponse createFromParcel(Parcel parcel)
        {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GoodsDetailPostPageResponse response = new GoodsDetailPostPageResponse();
            response.readFrom(stream);
            return response;
        }

        public GoodsDetailPostPageResponse[] newArray(int size)
        {
            return new GoodsDetailPostPageResponse[size];
        }
    };
}
