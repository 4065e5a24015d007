/*
 * Holds the answer to a goods detail request: a status result, the goods item, liked and owned
 * flags, a coupon list, sale info and a list of shape price details. It is encoded in the Jce
 * tagged format with tags 0 through 6 in field order. Only result is required when reading; every
 * other tag is optional. On writing, the four object and list fields are skipped when null, while
 * result and both flags are always emitted. readFrom draws its type prototypes from static cache
 * fields that are shared by all instances and created lazily. The Parcelable methods wrap the same
 * Jce bytes in a single byte array.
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

public class GoodsDetailResponse extends JceStruct implements Cloneable, Parcelable
{
	/**
	 * Tag 0, the only tag readFrom treats as required.
	 */
	public com.dallevex.red.data.model.CommonResponse result = null;

	public com.dallevex.red.data.model.Goods goods = null;

	public boolean isLiked = false;

	public boolean isOwned = false;

	public ArrayList<com.dallevex.red.data.model.GoodsCoupon> coupons = null;

	public com.dallevex.red.data.model.GoodsSaleInfo saleInfo = null;

	public ArrayList<com.dallevex.red.data.model.GoodsShapePriceDetail> shapePriceDetails = null;

	/**
	 * Passes the field defaults back through the setters, leaving all references null and both
	 * flags false.
	 */
	public GoodsDetailResponse() {
		setResult(this.result);
		setGoods(this.goods);
		setIsLiked(this.isLiked);
		setIsOwned(this.isOwned);
		setCoupons(this.coupons);
		setSaleInfo(this.saleInfo);
		setShapePriceDetails(this.shapePriceDetails);
	}

	public GoodsDetailResponse(com.dallevex.red.data.model.CommonResponse result, com.dallevex.red.data.model.Goods goods, boolean isLiked, boolean isOwned, ArrayList<com.dallevex.red.data.model.GoodsCoupon> coupons, com.dallevex.red.data.model.GoodsSaleInfo saleInfo, ArrayList<com.dallevex.red.data.model.GoodsShapePriceDetail> shapePriceDetails) {
		setResult(result);
		setGoods(goods);
		setIsLiked(isLiked);
		setIsOwned(isOwned);
		setCoupons(coupons);
		setSaleInfo(saleInfo);
		setShapePriceDetails(shapePriceDetails);
	}

	public String className()
	{
		return "Red.GoodsDetailResponse";
	}

	public String fullClassName() {
		return "com.dallevex.red.data.model.GoodsDetailResponse";
	}

	@Override
	public void display(StringBuilder sb, int level) {
		JceDisplayer _os = new JceDisplayer(sb, level);
		_os.display(this.result, "result");
		_os.display(this.goods, "goods");
		_os.display(this.isLiked, "isLiked");
		_os.display(this.isOwned, "isOwned");
		_os.display(this.coupons, "coupons");
		_os.display(this.saleInfo, "saleInfo");
		_os.display(this.shapePriceDetails, "shapePriceDetails");
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null)
			return false;
		// Exact class match, so subclasses never compare equal.
		if (GoodsDetailResponse.class != o.getClass())
			return false;
		GoodsDetailResponse other = (GoodsDetailResponse)o;

		return (JceUtil.equals(this.result, other.result)) && (JceUtil.equals(this.goods, other.goods)) && (JceUtil.equals(this.isLiked, other.isLiked)) && (JceUtil.equals(this.isOwned, other.isOwned)) && (JceUtil.equals(this.coupons, other.coupons)) && (JceUtil.equals(this.saleInfo, other.saleInfo)) && (JceUtil.equals(this.shapePriceDetails, other.shapePriceDetails));
	}

	@Override
	public int hashCode() {
		// Folds the seven per-field Jce hashes through Arrays.hashCode, in the same field order
		// equals uses.
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.result), JceUtil.hashCode(this.goods), JceUtil.hashCode(this.isLiked), JceUtil.hashCode(this.isOwned), JceUtil.hashCode(this.coupons), JceUtil.hashCode(this.saleInfo), JceUtil.hashCode(this.shapePriceDetails) });
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			// Shallow copy: the clone shares the result, goods, sale info and both lists, and null
			// is returned if cloning throws.
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	public ArrayList<com.dallevex.red.data.model.GoodsCoupon> getCoupons() {
		return this.coupons;
	}

	public com.dallevex.red.data.model.Goods getGoods() {
		return this.goods;
	}

	public boolean getIsLiked() {
		return this.isLiked;
	}

	public boolean getIsOwned() {
		return this.isOwned;
	}

	public com.dallevex.red.data.model.CommonResponse getResult() {
		return this.result;
	}

	public com.dallevex.red.data.model.GoodsSaleInfo getSaleInfo() {
		return this.saleInfo;
	}

	public ArrayList<com.dallevex.red.data.model.GoodsShapePriceDetail> getShapePriceDetails() {
		return this.shapePriceDetails;
	}

	@Override
	public void readFrom(JceInputStream _is) {
		if (cache_result == null) {
			cache_result = new com.dallevex.red.data.model.CommonResponse();
		}
		// Required read: a stream without tag 0 cannot decode into this type.
		setResult((com.dallevex.red.data.model.CommonResponse)_is.read(cache_result, 0, true));
		if (cache_goods == null) {
			cache_goods = new com.dallevex.red.data.model.Goods();
		}
		// Optional tag, with the shared cache_goods instance passed as the prototype.
		setGoods((com.dallevex.red.data.model.Goods)_is.read(cache_goods, 1, false));
		// The current flag value is passed to the stream, which for a new instance is false.
		setIsLiked(_is.read(this.isLiked, 2, false));
		setIsOwned(_is.read(this.isOwned, 3, false));
		if (cache_coupons == null) {
			// Seeded with one default GoodsCoupon so the stream has an element of the list's type
			// to go by; the raw ArrayList makes the later cast unchecked.
			cache_coupons = new ArrayList();
			com.dallevex.red.data.model.GoodsCoupon tmp_coupons = new com.dallevex.red.data.model.GoodsCoupon();
			cache_coupons.add(tmp_coupons);
		}
		setCoupons((ArrayList<com.dallevex.red.data.model.GoodsCoupon>)_is.read(cache_coupons, 4, false));
		if (cache_saleInfo == null) {
			cache_saleInfo = new com.dallevex.red.data.model.GoodsSaleInfo();
		}
		setSaleInfo((com.dallevex.red.data.model.GoodsSaleInfo)_is.read(cache_saleInfo, 5, false));
		if (cache_shapePriceDetails == null) {
			// Same single-element prototype pattern as cache_coupons, here for
			// GoodsShapePriceDetail.
			cache_shapePriceDetails = new ArrayList();
			com.dallevex.red.data.model.GoodsShapePriceDetail tmp_shapePriceDetails = new com.dallevex.red.data.model.GoodsShapePriceDetail();
			cache_shapePriceDetails.add(tmp_shapePriceDetails);
		}
		setShapePriceDetails((ArrayList<com.dallevex.red.data.model.GoodsShapePriceDetail>)_is.read(cache_shapePriceDetails, 6, false));
	}

	public void setCoupons(ArrayList<com.dallevex.red.data.model.GoodsCoupon> coupons) {
		this.coupons = coupons;
	}

	public void setGoods(com.dallevex.red.data.model.Goods goods) {
		this.goods = goods;
	}

	public void setIsLiked(boolean isLiked) {
		this.isLiked = isLiked;
	}

	public void setIsOwned(boolean isOwned) {
		this.isOwned = isOwned;
	}

	public void setResult(com.dallevex.red.data.model.CommonResponse result) {
		this.result = result;
	}

	public void setSaleInfo(com.dallevex.red.data.model.GoodsSaleInfo saleInfo) {
		this.saleInfo = saleInfo;
	}

	public void setShapePriceDetails(ArrayList<com.dallevex.red.data.model.GoodsShapePriceDetail> shapePriceDetails) {
		this.shapePriceDetails = shapePriceDetails;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// Written without a null check, unlike the optional fields below, because readFrom
		// requires tag 0.
		_os.write(this.result, 0);
		// Null optional fields are left out of the stream entirely, so the reader sees those tags
		// as absent.
		if (this.goods != null) {
			_os.write(this.goods, 1);
		}
		// Primitives cannot be null, so both flags are always present in the encoded bytes.
		_os.write(this.isLiked, 2);
		_os.write(this.isOwned, 3);
		if (this.coupons != null) {
			_os.write(this.coupons, 4);
		}
		if (this.saleInfo != null) {
			_os.write(this.saleInfo, 5);
		}
		if (this.shapePriceDetails != null) {
			_os.write(this.shapePriceDetails, 6);
		}
	}

	/**
	 * Static prototypes used only by readFrom, each created on first use and then shared by every
	 * instance.
	 */
	public static com.dallevex.red.data.model.CommonResponse cache_result;
	public static com.dallevex.red.data.model.Goods cache_goods;
	public static ArrayList<com.dallevex.red.data.model.GoodsCoupon> cache_coupons;
	public static com.dallevex.red.data.model.GoodsSaleInfo cache_saleInfo;
	public static ArrayList<com.dallevex.red.data.model.GoodsShapePriceDetail> cache_shapePriceDetails;

	// region Parcelable

	@Override
	public int describeContents()
	{
		return 0;
	}

	public static final Creator<GoodsDetailResponse> CREATOR = new Creator<GoodsDetailResponse>() {
		@Override
		public GoodsDetailResponse createFromParcel(Parcel in) {
			// Reads back the single byte array from writeToParcel and decodes it into a fresh
			// default instance.
			byte[] data = in.createByteArray();
			JceInputStream is = new JceInputStream();
			is.warp(data);

			GoodsDetailResponse goodsDetailResponse = new GoodsDetailResponse();
			goodsDetailResponse.readFrom(is);

			return goodsDetailResponse;
		}

		@Override
		public GoodsDetailResponse[] newArray(int size) {
			return new GoodsDetailResponse[size];
		}
	};

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// Write info to parcel here
		JceOutputStream os = new JceOutputStream();
		// Reuses the Jce encoding, so the parcel format follows any change to the tag layout in
		// writeTo.
		writeTo(os);

		byte[] buf = os.toByteArray();
		dest.writeByteArray(buf);
	}

	// endregion Parcelable
}
