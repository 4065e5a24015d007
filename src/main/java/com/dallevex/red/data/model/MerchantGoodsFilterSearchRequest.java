/*
 * Holds the filter criteria for a merchant goods search (user, paging, name, two integer code
 * lists, merchant id, sale type and phase, a list of long values and sort) and converts them to
 * and from the JCE tagged binary format. writeTo encodes each field under a fixed tag from 0 to 8,
 * and readFrom decodes the same tags back through the setters, so both must keep the same
 * numbering. Android parceling reuses that path: writeToParcel stores the encoded bytes as one
 * byte array, and CREATOR rebuilds an instance by wrapping those bytes and calling readFrom on a
 * new object. The static cache_ prototypes are shared by all instances and are created lazily the
 * first time any instance decodes.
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

public class MerchantGoodsFilterSearchRequest extends JceStruct implements Cloneable, Parcelable {
    /**
     * userId (tag 0) and page (tag 1) are the only fields readFrom reads as required; every other
     * field is optional on the wire.
     */
    public UserId userId = null;
    public Page page = null;
    public String name = "";
    public ArrayList<Integer> saleStatuses = null;
    public ArrayList<Integer> status = null;
    public long merchantId = 0;
    public SaleTypeAndPhase saleTypeAndPhase = null;
    public ArrayList<Long> gmtCreate = null;
    public Sort sort = null;

    /**
     * Passing each field's own initial value through its setter keeps the defaults declared above.
     * readFrom relies on them for primitive fallbacks: merchantId stays 0 when tag 5 is absent.
     */
    public MerchantGoodsFilterSearchRequest() {
        setUserId(this.userId);
        setPage(this.page);
        setName(this.name);
        setSaleStatuses(this.saleStatuses);
        setStatus(this.status);
        setMerchantId(this.merchantId);
        setSaleTypeAndPhase(this.saleTypeAndPhase);
        setGmtCreate(this.gmtCreate);
        setSort(this.sort);
    }

    /**
     * Returns null instead of propagating CloneNotSupportedException, so callers must check the
     * result.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Appends each field and its name through JceDisplayer at the given indent level, following
     * tag order.
     */
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.userId, "userId");
        jceDisplayer.display(this.page, "page");
        jceDisplayer.display(this.name, "name");
        jceDisplayer.display(this.saleStatuses, "saleStatuses");
        jceDisplayer.display(this.status, "status");
        jceDisplayer.display(this.merchantId, "merchantId");
        jceDisplayer.display(this.saleTypeAndPhase, "saleTypeAndPhase");
        jceDisplayer.display(this.gmtCreate, "gmtCreate");
        jceDisplayer.display(this.sort, "sort");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing exact classes means an instance of a subclass never equals this type, even
        // when every field matches.
        if (obj == null || MerchantGoodsFilterSearchRequest.class != obj.getClass()) {
            return false;
        }
        MerchantGoodsFilterSearchRequest merchantGoodsFilterSearchRequest = (MerchantGoodsFilterSearchRequest) obj;
        // All nine fields must match under JceUtil.equals. hashCode below combines the same nine
        // fields, so equal objects hash alike.
        return JceUtil.equals(this.userId, merchantGoodsFilterSearchRequest.userId) && JceUtil.equals(this.page, merchantGoodsFilterSearchRequest.page) && JceUtil.equals(this.name, merchantGoodsFilterSearchRequest.name) && JceUtil.equals(this.saleStatuses, merchantGoodsFilterSearchRequest.saleStatuses) && JceUtil.equals(this.status, merchantGoodsFilterSearchRequest.status) && JceUtil.equals(this.merchantId, merchantGoodsFilterSearchRequest.merchantId) && JceUtil.equals(this.saleTypeAndPhase, merchantGoodsFilterSearchRequest.saleTypeAndPhase) && JceUtil.equals(this.gmtCreate, merchantGoodsFilterSearchRequest.gmtCreate) && JceUtil.equals(this.sort, merchantGoodsFilterSearchRequest.sort);
    }

    public ArrayList<Long> getGmtCreate() {
        return this.gmtCreate;
    }

    public long getMerchantId() {
        return this.merchantId;
    }

    public String getName() {
        return this.name;
    }

    public Page getPage() {
        return this.page;
    }

    public ArrayList<Integer> getSaleStatuses() {
        return this.saleStatuses;
    }

    public SaleTypeAndPhase getSaleTypeAndPhase() {
        return this.saleTypeAndPhase;
    }

    public Sort getSort() {
        return this.sort;
    }

    public ArrayList<Integer> getStatus() {
        return this.status;
    }

    public UserId getUserId() {
        return this.userId;
    }

    public int hashCode() {
        // Each field's JceUtil hash goes into an int array in declaration order and
        // Arrays.hashCode folds them together, so reordering the fields here changes every hash
        // value.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.userId), JceUtil.hashCode(this.page), JceUtil.hashCode(this.name), JceUtil.hashCode(this.saleStatuses), JceUtil.hashCode(this.status), JceUtil.hashCode(this.merchantId), JceUtil.hashCode(this.saleTypeAndPhase), JceUtil.hashCode(this.gmtCreate), JceUtil.hashCode(this.sort)});
    }

    /**
     * Overwrites every field from the stream by tag number, so it is meant for a fresh instance,
     * as CREATOR uses it. The third argument of each read marks the tag as required (true) or
     * optional (false).
     */
    public void readFrom(JceInputStream jceInputStream) {
        // The cached prototypes tell the stream which element types to decode
        if (cache_userId == null) {
            cache_userId = new UserId();
        }
        setUserId((UserId) jceInputStream.read(cache_userId, 0, true));
        if (cache_page == null) {
            cache_page = new Page();
        }
        setPage((Page) jceInputStream.read(cache_page, 1, true));
        setName(jceInputStream.readString(2, false));
        if (cache_saleStatuses == null) {
            cache_saleStatuses = new ArrayList<>();
            cache_saleStatuses.add(0);
        }
        // The unchecked cast depends on the stream returning a list shaped like the one-element
        // Integer prototype.
        setSaleStatuses((ArrayList<Integer>) jceInputStream.read(cache_saleStatuses, 3, false));
        if (cache_status == null) {
            cache_status = new ArrayList<>();
            cache_status.add(0);
        }
        setStatus((ArrayList<Integer>) jceInputStream.read(cache_status, 4, false));
        // The current merchantId doubles as the fallback value, so on a fresh instance a missing
        // tag 5 yields 0.
        setMerchantId(jceInputStream.read(this.merchantId, 5, false));
        if (cache_saleTypeAndPhase == null) {
            cache_saleTypeAndPhase = new SaleTypeAndPhase();
        }
        setSaleTypeAndPhase((SaleTypeAndPhase) jceInputStream.read(cache_saleTypeAndPhase, 6, false));
        if (cache_gmtCreate == null) {
            cache_gmtCreate = new ArrayList<>();
            cache_gmtCreate.add(0L);
        }
        setGmtCreate((ArrayList<Long>) jceInputStream.read(cache_gmtCreate, 7, false));
        if (cache_sort == null) {
            cache_sort = new Sort();
        }
        setSort((Sort) jceInputStream.read(cache_sort, 8, false));
    }

    public void setGmtCreate(ArrayList<Long> gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setMerchantId(long merchantId) {
        this.merchantId = merchantId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public void setSaleStatuses(ArrayList<Integer> saleStatuses) {
        this.saleStatuses = saleStatuses;
    }

    public void setSaleTypeAndPhase(SaleTypeAndPhase saleTypeAndPhase) {
        this.saleTypeAndPhase = saleTypeAndPhase;
    }

    public void setSort(Sort sort) {
        this.sort = sort;
    }

    public void setStatus(ArrayList<Integer> status) {
        this.status = status;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    /**
     * Writes fields in tag order 0 to 8. A null reference among tags 2 to 8 is skipped, which
     * leaves that tag out of the bytes. merchantId is a primitive and is always written. userId
     * and page are passed without a null check, matching their required status in readFrom.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.userId, 0);
        jceOutputStream.write(this.page, 1);
        String name = this.name;
        if (name != null) {
            jceOutputStream.write(name, 2);
        }
        ArrayList<Integer> saleStatuses = this.saleStatuses;
        if (saleStatuses != null) {
            jceOutputStream.write(saleStatuses, 3);
        }
        ArrayList<Integer> status = this.status;
        if (status != null) {
            jceOutputStream.write(status, 4);
        }
        jceOutputStream.write(this.merchantId, 5);
        SaleTypeAndPhase saleTypeAndPhase = this.saleTypeAndPhase;
        if (saleTypeAndPhase != null) {
            jceOutputStream.write(saleTypeAndPhase, 6);
        }
        ArrayList<Long> gmtCreate = this.gmtCreate;
        if (gmtCreate != null) {
            jceOutputStream.write(gmtCreate, 7);
        }
        Sort sort = this.sort;
        if (sort != null) {
            jceOutputStream.write(sort, 8);
        }
    }

    /**
     * Stores the given references through the setters exactly as passed. The lists are assigned,
     * not copied, so later changes made through the caller's list show up here.
     */
    public MerchantGoodsFilterSearchRequest(UserId userId, Page page, String name, ArrayList<Integer> saleStatuses, ArrayList<Integer> status, long merchantId, SaleTypeAndPhase saleTypeAndPhase, ArrayList<Long> gmtCreate, Sort sort) {
        setUserId(userId);
        setPage(page);
        setName(name);
        setSaleStatuses(saleStatuses);
        setStatus(status);
        setMerchantId(merchantId);
        setSaleTypeAndPhase(saleTypeAndPhase);
        setGmtCreate(gmtCreate);
        setSort(sort);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored. The whole struct travels as one byte array produced by writeTo, so the
     * parcel format follows the JCE tag layout.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "Red.MerchantGoodsFilterSearchRequest";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.MerchantGoodsFilterSearchRequest";
    }

    public static final Creator<MerchantGoodsFilterSearchRequest> CREATOR = new Creator<MerchantGoodsFilterSearchRequest>() {
        // Mirrors writeToParcel: reads the byte array back, wraps it with warp, and decodes it
        // into a default-constructed instance so that optional primitives fall back to their
        // defaults.
        public MerchantGoodsFilterSearchRequest createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            MerchantGoodsFilterSearchRequest merchantGoodsFilterSearchRequest = new MerchantGoodsFilterSearchRequest();
            merchantGoodsFilterSearchRequest.readFrom(jceInputStream);
            return merchantGoodsFilterSearchRequest;
        }

        public MerchantGoodsFilterSearchRequest[] newArray(int size) {
            return new MerchantGoodsFilterSearchRequest[size];
        }
    };
    /**
     * These prototypes are shared by every instance and used only by readFrom. Each is built on
     * the first decode that needs it and then reused by all later decodes.
     */
    public static UserId cache_userId = null;
    public static Page cache_page = null;
    public static ArrayList<Integer> cache_saleStatuses = null;
    public static ArrayList<Integer> cache_status = null;
    public static SaleTypeAndPhase cache_saleTypeAndPhase = null;
    public static ArrayList<Long> cache_gmtCreate = null;
    public static Sort cache_sort = null;
}
