/*
 * Carries a paged message query: a user id at tag 0, a page at tag 1, a flag asking for
 * new-message counts at tag 2 and an optional list of client message offsets at tag 3. writeTo and
 * readFrom map these fields to JCE tagged data, with the first three read as required and the
 * offsets as optional. writeToParcel and CREATOR reuse that encoding as one byte array in an
 * Android Parcel. The static caches are shared decode prototypes used only by readFrom. equals,
 * hashCode and display handle all four fields.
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

/**
 * 分页请求，获取账户下的消息。
 * */
public class GetMessagesRequest extends JceStruct implements Cloneable, Parcelable {
    // 账号
    public UserId userId = null;

    // 分页
    public Page page = null;

    // 是否需要返回新消息数
    public boolean needNewMsgCount = false;

    // 客户端消息偏移
    public ArrayList<ClientMessageOffset> clientOffsets = null;

    /**
     * Shared across instances and built on the first readFrom; cache_clientOffsets holds one
     * ClientMessageOffset so the list read knows the element type.
     */
    public static UserId cache_userId;
    public static Page cache_page;
    public static ArrayList<ClientMessageOffset> cache_clientOffsets;

    /**
     * Leaves userId, page and clientOffsets null and needNewMsgCount false until set.
     */
    public GetMessagesRequest() {
        setUserId(userId);
        setPage(page);
        setNeedNewMsgCount(needNewMsgCount);
        setClientOffsets(clientOffsets);
    }
    public GetMessagesRequest(UserId userId, Page page, boolean needNewMsgCount, ArrayList<ClientMessageOffset> clientOffsets) {
        setUserId(userId);
        setPage(page);
        setNeedNewMsgCount(needNewMsgCount);
        setClientOffsets(clientOffsets);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Stores the JCE encoding from writeTo as a single byte array, the only thing
        // createFromParcel expects to find.
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public static final Creator<GetMessagesRequest> CREATOR = new Creator<GetMessagesRequest>() {
        @Override
        public GetMessagesRequest createFromParcel(Parcel in) {
            // Rebuilds the request by wrapping the parcel's byte array with warp and decoding it
            // with readFrom into a new default instance.
            byte[] bytes = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            GetMessagesRequest obj = new GetMessagesRequest();
            obj.readFrom(is);
            return obj;
        }

        @Override
        public GetMessagesRequest[] newArray(int size) {
            return new GetMessagesRequest[size];
        }
    };

    @Override
    public Object clone() {
        // Gives back null rather than throwing if the superclass refuses to clone.
        Object o = null;
        try {
            o = super.clone();
        }
        catch(CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.userId, "userId");
        _os.display(this.page, "page");
        _os.display(this.needNewMsgCount, "needNewMsgCount");
        _os.display(this.clientOffsets, "clientOffsets");
    }

    @Override
    public  boolean equals(Object o) {
        if(this == o)
            return true;
        // Demands the exact same class, so instances of subclasses never compare equal.
        if(null == o || GetMessagesRequest.class != o.getClass())
            return false;

        GetMessagesRequest t = (GetMessagesRequest) o;
        return (
                JceUtil.equals(this.userId, t.userId) &&
                        JceUtil.equals(this.page, t.page) &&
                        JceUtil.equals(this.needNewMsgCount, t.needNewMsgCount) &&
                        JceUtil.equals(this.clientOffsets, t.clientOffsets)
        );
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.GetMessagesRequest";
    }

    public String className() {
        return "Red.GetMessagesRequest";
    }

    public ArrayList<ClientMessageOffset> getClientOffsets() {
        return this.clientOffsets;
    }

    public boolean getNeedNewMsgCount() {
        return this.needNewMsgCount;
    }

    public Page getPage() {
        return this.page;
    }

    public UserId getUserId() {
        return this.userId;
    }

    @Override
    public int hashCode() {
        // Hashes the four fields equals compares, with the boolean going through JceUtil.hashCode
        // like the rest.
        int[] a = new int[4];
        a[0] = JceUtil.hashCode(this.userId);
        a[1] = JceUtil.hashCode(this.page);
        a[2] = JceUtil.hashCode(this.needNewMsgCount);
        a[3] = JceUtil.hashCode(this.clientOffsets);
        return Arrays.hashCode(a);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags 0 and 1 are read with the flag true, as writeTo writes userId and page with no null
        // check.
        if(null == cache_userId) {
            cache_userId = new UserId();
        }
        this.setUserId((UserId)(_is.read(cache_userId, 0, true)) );

        if(null == cache_page) {
            cache_page = new Page();
        }
        this.setPage((Page)(_is.read(cache_page, 1, true)) );

        // The boolean at tag 2 is also read as required, since writeTo always writes it.
        this.setNeedNewMsgCount(_is.read(this.needNewMsgCount, 2, true));

        // Built once and shared; the single element is the prototype used to decode each entry of
        // the offsets list.
        if(null == cache_clientOffsets) {
            cache_clientOffsets = new ArrayList<ClientMessageOffset>();
            ClientMessageOffset _tmp_cache_clientOffsets = new ClientMessageOffset();
            cache_clientOffsets.add(_tmp_cache_clientOffsets);
        }
        this.setClientOffsets((ArrayList<ClientMessageOffset>)(_is.read(cache_clientOffsets, 3, false)) );
    }

    public void setClientOffsets(ArrayList<ClientMessageOffset> clientOffsets) {
        this.clientOffsets = clientOffsets;
    }

    public void setNeedNewMsgCount(boolean needNewMsgCount) {
        this.needNewMsgCount = needNewMsgCount;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tags 0 to 2 are always written; tag 3 is left out when clientOffsets is null, which is
        // why readFrom reads it with the flag false. Keep these tag numbers in step with readFrom.
        _os.write(this.userId, 0);
        _os.write(this.page, 1);
        _os.write(this.needNewMsgCount, 2);
        if(null != this.clientOffsets) {
            _os.write(this.clientOffsets, 3);
        }
    }
}
