/*
 * Carries paging state as a JCE struct: pageSize, curPage and totalSize at tags 0 to 2 and
 * lastPageTargetId at tag 3. All four are optional when decoding and all are written by writeTo.
 * The Parcelable methods wrap the same JCE bytes in one parcel byte array. equals, hashCode and
 * display cover the same four fields.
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

public class Page extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reverses writeToParcel by wrapping the parcel's byte array in a JceInputStream and decoding
     * into a new Page, whose zero defaults fill any missing tag.
     */
    public static final Parcelable.Creator<Page> CREATOR = new Parcelable.Creator<Page>() {
        @Override
        public Page createFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();

            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(buf);

            Page _roundValue = new Page();
            _roundValue.readFrom(jceInputStream);

            return _roundValue;
        }

        @Override
        public Page[] newArray(int size) {
            return new Page[size];
        }
    };
    public int pageSize;
    public int curPage;
    public int totalSize;
    public long lastPageTargetId;

    /**
     * All four values start at 0. No range is enforced anywhere in the class, so negative sizes or
     * page numbers are stored and sent as given.
     */
    public Page() {
        setPageSize(0);
        setCurPage(0);
        setTotalSize(0);
        setLastPageTargetId(0L);
    }

    public Page(int pageSize, int curPage, int totalSize, long lastPageTargetId) {
        setPageSize(pageSize);
        setCurPage(curPage);
        setTotalSize(totalSize);
        setLastPageTargetId(lastPageTargetId);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.pageSize, "pageSize");
        _ds.display(this.curPage, "curPage");
        _ds.display(this.totalSize, "totalSize");
        _ds.display(this.lastPageTargetId, "lastPageTargetId");
    }

    /**
     * Requires the exact class and equal values in all four fields.
     */
    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (null == _o || _o.getClass() != Page.class) {
            return false;
        }

        Page _t = (Page) _o;
        return JceUtil.equals(this.pageSize, _t.pageSize) && JceUtil.equals(this.curPage, _t.curPage) && JceUtil.equals(this.totalSize, _t.totalSize) && JceUtil.equals(this.lastPageTargetId, _t.lastPageTargetId);
    }

    public int getCurPage() {
        return this.curPage;
    }

    public long getLastPageTargetId() {
        return this.lastPageTargetId;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public int getTotalSize() {
        return this.totalSize;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.pageSize), JceUtil.hashCode(this.curPage), JceUtil.hashCode(this.totalSize), JceUtil.hashCode(this.lastPageTargetId)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read passes the current value as the fallback. Decoding bytes that lack tag 1 into
        // a reused Page with curPage 3 leaves curPage at 3, while a fresh Page gets 0.
        setPageSize(_is.read(this.pageSize, 0, false));
        setCurPage(_is.read(this.curPage, 1, false));
        setTotalSize(_is.read(this.totalSize, 2, false));
        // The long overload is used here, matching the long that writeTo writes at tag 3.
        setLastPageTargetId(_is.read(this.lastPageTargetId, 3, false));
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    public void setLastPageTargetId(long lastPageTargetId) {
        this.lastPageTargetId = lastPageTargetId;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tag numbers must stay aligned with readFrom; renumbering one side alone would put
        // decoded values in the wrong field or leave them at their fallbacks.
        _os.write(this.pageSize, 0);
        _os.write(this.curPage, 1);
        _os.write(this.totalSize, 2);
        _os.write(this.lastPageTargetId, 3);
    }

    /**
     * Every field is a primitive, so the shallow copy shares no state with the original.
     */
    @Override
    public Object clone() {
        try {
            return (Page) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String className() {
        return "Red.Page";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.Page";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flags are ignored; the four fields travel as the single JCE byte array that CREATOR decodes.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

}
