/*
 * Bundles a user id, a page and an optional advertisement filter into one request, encoded as JCE
 * under tags 0, 1 and 2. readFrom treats the user id and page as required and the filter as
 * optional. Each is read through a static prototype object that tells the stream which struct type
 * to build. Parcel transport wraps the same encoding in one byte array, and equals and hashCode
 * compare the three nested structs.
 */
package com.dallevex.red.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AdvertisementPageRequest extends JceStruct implements Cloneable, Parcelable{

    public UserId userId = null;

    public Page page = null;

    public AdvertisementFilter filter = null;

    /**
     * All three references start null; the setters only reassign them.
     */
    public AdvertisementPageRequest() {
        setUserId(this.userId);
        setPage(this.page);
        setFilter(this.filter);
    }


    /**
     * Stores the given references as they are, so the request shares these objects with the
     * caller.
     */
    public AdvertisementPageRequest(UserId userId, Page page, AdvertisementFilter filter) {
        setUserId(userId);
        setPage(page);
        setFilter(filter);
    }


    public String className() {
        return "Red.AdvertisementPageRequest";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.AdvertisementPageRequest";
    }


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
        JceDisplayer _out = new JceDisplayer(sb, level);
        _out.display(this.userId, "userId");
        _out.display(this.page, "page");
        _out.display(this.filter, "filter");
    }

    @Override
    public boolean equals(Object myObj) {
        if (this == myObj) {
            return true;
        }
        if (null == myObj) {
            return false;
        }

        if (AdvertisementPageRequest.class != myObj.getClass()) {
            return false;
        }

        AdvertisementPageRequest myClass = (AdvertisementPageRequest) myObj;

        if (!JceUtil.equals(this.userId, myClass.userId)) {
            return false;
        }

        if (!JceUtil.equals(this.page, myClass.page)) {
            return false;
        }

        if (!JceUtil.equals(this.filter, myClass.filter)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the three nested structs in field order, the same fields that equals compares.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.userId),
                JceUtil.hashCode(this.page),
                JceUtil.hashCode(this.filter),
        });
    }


    public AdvertisementFilter getFilter() {
        return this.filter;
    }

    public Page getPage() {
        return this.page;
    }

    public UserId getUserId() {
        return this.userId;
    }

    /**
     * These static prototypes are shared by every instance. They are created on the first readFrom
     * and then passed to every later read, so the stream knows which struct type to decode at each
     * tag.
     */
    public static UserId cache_userId;
    public static Page cache_page;
    public static AdvertisementFilter cache_filter;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_userId) {
            cache_userId = new UserId();
        }
        // The flag true marks tags 0 and 1 as required, so the incoming stream is expected to
        // carry a user id and a page.
        setUserId((UserId) _is.read(cache_userId, 0, true));
        if (null == cache_page) {
            cache_page = new Page();
        }
        setPage((Page) _is.read(cache_page, 1, true));
        if (null == cache_filter) {
            cache_filter = new AdvertisementFilter();
        }
        // The filter is read with the required flag false, so a request encoded without tag 2 is
        // still accepted.
        setFilter((AdvertisementFilter) _is.read(cache_filter, 2, false));
    }


    public void setFilter(AdvertisementFilter advertisementFilter) {
        this.filter = advertisementFilter;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // userId and page are written without a null check, matching their required status on
        // read. The filter is written only when set.
        _os.write(this.userId, 0);
        _os.write(this.page, 1);

        if (null != this.filter) {
            _os.write(this.filter, 2);
        }
    }



    /**
     * Parcelable接口
     * */

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AdvertisementPageRequest> CREATOR = new Creator<AdvertisementPageRequest>() {
        @Override
        public AdvertisementPageRequest createFromParcel(Parcel source) {
            // Reads the one byte array produced by writeToParcel and decodes it through readFrom
            // into a fresh instance.
            byte[] bytes = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);

            AdvertisementPageRequest newDemo = new AdvertisementPageRequest();
            newDemo.readFrom(is);

            return newDemo;
        }

        @Override
        public AdvertisementPageRequest[] newArray(int size) {
            return new AdvertisementPageRequest[size];
        }
    };



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is ignored; the Parcel receives only the JCE bytes.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }
}
