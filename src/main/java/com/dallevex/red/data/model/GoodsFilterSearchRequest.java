/*
 * Holds the filter criteria of a goods search and converts them to and from the JCE tagged binary
 * format, with getters, setters and public fields over the same state. writeTo emits each field
 * under a fixed numeric tag, and readFrom decodes the same tags in the same order, so a tag
 * changed in one must be changed in the other. userId and page are the only fields read as
 * required; every other tag may be absent. Static cache_ prototypes are built on the first decode
 * and shared by every instance, and they tell the input stream which type to decode for each
 * struct or list tag. Parcelable support packs the whole encoded struct into one byte array, so an
 * Android parcel round trip runs through writeTo and readFrom.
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

public class GoodsFilterSearchRequest extends JceStruct implements Cloneable, Parcelable {
	/**
	 * Prototype handed to the stream when decoding tag 0; being static, it is created once and
	 * reused by every instance's readFrom instead of per call.
	 */
	public static UserId cache_userId;

	public UserId getUserId()
	{
		return userId;
	}

	public void setUserId(UserId userId)
	{
		this.userId = userId;
	}

	/**
	 * Written under tag 0 with no null check and read as required, so decoding fails when a stream
	 * lacks tag 0.
	 */
	public UserId userId = null;
	public static Page cache_page;

	public Page getPage()
	{
		return page;
	}

	public void setPage(Page page)
	{
		this.page = page;
	}

	/**
	 * Tag 1, and like userId it is required on read and always written.
	 */
	public Page page = null;
	/**
	 * One-element list whose single GoodsShape shows the stream the element type of the tag 2
	 * list; the other list caches below follow the same pattern.
	 */
	public static ArrayList<GoodsShape> cache_shapes;

	public ArrayList<GoodsShape> getShapes()
	{
		return shapes;
	}

	public void setShapes(ArrayList<GoodsShape> shapes)
	{
		this.shapes = shapes;
	}

	public ArrayList<GoodsShape> shapes = null;
	public static ArrayList<GoodsFashion> cache_fashions;

	public ArrayList<GoodsFashion> getFashions()
	{
		return fashions;
	}

	public void setFashions(ArrayList<GoodsFashion> fashions)
	{
		this.fashions = fashions;
	}

	public ArrayList<GoodsFashion> fashions = null;
	public static ArrayList<GoodsFeature> cache_features;

	public ArrayList<GoodsFeature> getFeatures()
	{
		return features;
	}

	public void setFeatures(ArrayList<GoodsFeature> features)
	{
		this.features = features;
	}

	public ArrayList<GoodsFeature> features = null;
	public static ArrayList<GoodsColor> cache_colors;

	public ArrayList<GoodsColor> getColors()
	{
		return colors;
	}

	public void setColors(ArrayList<GoodsColor> colors)
	{
		this.colors = colors;
	}

	public ArrayList<GoodsColor> colors = null;
	/**
	 * The template element for this Integer list is 0, since it only has to fix the element type.
	 */
	public static ArrayList<Integer> cache_suitableGender;

	public ArrayList<Integer> getSuitableGender()
	{
		return suitableGender;
	}

	public void setSuitableGender(ArrayList<Integer> suitableGender)
	{
		this.suitableGender = suitableGender;
	}

	public ArrayList<Integer> suitableGender = null;
	public static ArrayList<PriceRange> cache_priceRanges;

	public ArrayList<PriceRange> getPriceRanges()
	{
		return priceRanges;
	}

	public void setPriceRanges(ArrayList<PriceRange> priceRanges)
	{
		this.priceRanges = priceRanges;
	}

	public ArrayList<PriceRange> priceRanges = null;
	public static ArrayList<String> cache_years;

	public ArrayList<String> getYears()
	{
		return years;
	}

	public void setYears(ArrayList<String> years)
	{
		this.years = years;
	}

	public ArrayList<String> years = null;

	public int getStatus()
	{
		return status;
	}

	public void setStatus(int status)
	{
		this.status = status;
	}

	/**
	 * A primitive with no null state, so writeTo always emits tag 9 even while it is still 0.
	 */
	public int status = 0;

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	/**
	 * Starts as an empty string rather than null; writeTo leaves tag 10 out only when it has been
	 * set to null.
	 */
	public String name = "";
	public static ArrayList<Integer> cache_saleStatuses;

	public ArrayList<Integer> getSaleStatuses()
	{
		return saleStatuses;
	}

	public void setSaleStatuses(ArrayList<Integer> saleStatuses)
	{
		this.saleStatuses = saleStatuses;
	}

	public ArrayList<Integer> saleStatuses = null;

	public String getMerchantName()
	{
		return merchantName;
	}

	public void setMerchantName(String merchantName)
	{
		this.merchantName = merchantName;
	}

	public String merchantName = "";

	public long getGoodsId()
	{
		return goodsId;
	}

	public void setGoodsId(long goodsId)
	{
		this.goodsId = goodsId;
	}

	/**
	 * Always written under tag 13, so 0 travels on the wire like any other value.
	 */
	public long goodsId = 0L;

	public long getMerchantId()
	{
		return merchantId;
	}

	public void setMerchantId(long merchantId)
	{
		this.merchantId = merchantId;
	}

	public long merchantId = 0L;
	public static SaleTypeAndPhase cache_saleTypeAndPhase;

	public SaleTypeAndPhase getSaleTypeAndPhase()
	{
		return saleTypeAndPhase;
	}

	public void setSaleTypeAndPhase(SaleTypeAndPhase saleTypeAndPhase)
	{
		this.saleTypeAndPhase = saleTypeAndPhase;
	}

	public SaleTypeAndPhase saleTypeAndPhase = null;

	public int getNewestHottestOrMax()
	{
		return newestHottestOrMax;
	}

	public void setNewestHottestOrMax(int newestHottestOrMax)
	{
		this.newestHottestOrMax = newestHottestOrMax;
	}

	public int newestHottestOrMax = 0;

	public int getCouponStatus()
	{
		return couponStatus;
	}

	public void setCouponStatus(int couponStatus)
	{
		this.couponStatus = couponStatus;
	}

	public int couponStatus = 0;
	public static ArrayList<Long> cache_noticeEndTimestamp;

	public ArrayList<Long> getNoticeEndTimestamp()
	{
		return noticeEndTimestamp;
	}

	public void setNoticeEndTimestamp(ArrayList<Long> noticeEndTimestamp)
	{
		this.noticeEndTimestamp = noticeEndTimestamp;
	}

	public ArrayList<Long> noticeEndTimestamp = null;
	public static TimeRange cache_saleTimeRange;

	public TimeRange getSaleTimeRange()
	{
		return saleTimeRange;
	}

	public void setSaleTimeRange(TimeRange saleTimeRange)
	{
		this.saleTimeRange = saleTimeRange;
	}

	public TimeRange saleTimeRange = null;
	public static Sort cache_sort;

	public Sort getSort()
	{
		return sort;
	}

	public void setSort(Sort sort)
	{
		this.sort = sort;
	}

	public Sort sort = null;
	/**
	 * Field initializers have already run, so each call reassigns a field its own default: null
	 * for structs and lists, 0 for numbers, and empty strings for name and merchantName. CREATOR
	 * builds through this constructor and then lets readFrom fill the fields.
	 */
	public GoodsFilterSearchRequest()
	{
		setUserId(userId);
		setPage(page);
		setShapes(shapes);
		setFashions(fashions);
		setFeatures(features);
		setColors(colors);
		setSuitableGender(suitableGender);
		setPriceRanges(priceRanges);
		setYears(years);
		setStatus(status);
		setName(name);
		setSaleStatuses(saleStatuses);
		setMerchantName(merchantName);
		setGoodsId(goodsId);
		setMerchantId(merchantId);
		setSaleTypeAndPhase(saleTypeAndPhase);
		setNewestHottestOrMax(newestHottestOrMax);
		setCouponStatus(couponStatus);
		setNoticeEndTimestamp(noticeEndTimestamp);
		setSaleTimeRange(saleTimeRange);
		setSort(sort);
	}

	/**
	 * Stores each argument through its setter as given; lists and structs are kept by reference,
	 * so later changes to a passed-in list show up in this request.
	 */
	public GoodsFilterSearchRequest(UserId userId, Page page, ArrayList<GoodsShape> shapes, ArrayList<GoodsFashion> fashions, ArrayList<GoodsFeature> features, ArrayList<GoodsColor> colors, ArrayList<Integer> suitableGender, ArrayList<PriceRange> priceRanges, ArrayList<String> years, int status, String name, ArrayList<Integer> saleStatuses, String merchantName, long goodsId, long merchantId, SaleTypeAndPhase saleTypeAndPhase, int newestHottestOrMax, int couponStatus, ArrayList<Long> noticeEndTimestamp, TimeRange saleTimeRange, Sort sort)
	{
		setUserId(userId);
		setPage(page);
		setShapes(shapes);
		setFashions(fashions);
		setFeatures(features);
		setColors(colors);
		setSuitableGender(suitableGender);
		setPriceRanges(priceRanges);
		setYears(years);
		setStatus(status);
		setName(name);
		setSaleStatuses(saleStatuses);
		setMerchantName(merchantName);
		setGoodsId(goodsId);
		setMerchantId(merchantId);
		setSaleTypeAndPhase(saleTypeAndPhase);
		setNewestHottestOrMax(newestHottestOrMax);
		setCouponStatus(couponStatus);
		setNoticeEndTimestamp(noticeEndTimestamp);
		setSaleTimeRange(saleTimeRange);
		setSort(sort);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// Exact class match, so a subclass instance never equals a GoodsFilterSearchRequest.
		if (obj == null || GoodsFilterSearchRequest.class != obj.getClass()) {
			return false;
		}

		GoodsFilterSearchRequest that = (GoodsFilterSearchRequest) obj;

		// Compares all 21 fields in tag order, the same set hashCode uses, so equal requests also
		// hash equally.
		return JceUtil.equals(userId, that.userId) &&
				JceUtil.equals(page, that.page) &&
				JceUtil.equals(shapes, that.shapes) &&
				JceUtil.equals(fashions, that.fashions) &&
				JceUtil.equals(features, that.features) &&
				JceUtil.equals(colors, that.colors) &&
				JceUtil.equals(suitableGender, that.suitableGender) &&
				JceUtil.equals(priceRanges, that.priceRanges) &&
				JceUtil.equals(years, that.years) &&
				JceUtil.equals(status, that.status) &&
				JceUtil.equals(name, that.name) &&
				JceUtil.equals(saleStatuses, that.saleStatuses) &&
				JceUtil.equals(merchantName, that.merchantName) &&
				JceUtil.equals(goodsId, that.goodsId) &&
				JceUtil.equals(merchantId, that.merchantId) &&
				JceUtil.equals(saleTypeAndPhase, that.saleTypeAndPhase) &&
				JceUtil.equals(newestHottestOrMax, that.newestHottestOrMax) &&
				JceUtil.equals(couponStatus, that.couponStatus) &&
				JceUtil.equals(noticeEndTimestamp, that.noticeEndTimestamp) &&
				JceUtil.equals(saleTimeRange, that.saleTimeRange) &&
				JceUtil.equals(sort, that.sort);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		// Appends each field with its label to _os at nesting depth _level, in tag order.
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.userId, "userId");
		_ds.display(this.page, "page");
		_ds.display(this.shapes, "shapes");
		_ds.display(this.fashions, "fashions");
		_ds.display(this.features, "features");
		_ds.display(this.colors, "colors");
		_ds.display(this.suitableGender, "suitableGender");
		_ds.display(this.priceRanges, "priceRanges");
		_ds.display(this.years, "years");
		_ds.display(this.status, "status");
		_ds.display(this.name, "name");
		_ds.display(this.saleStatuses, "saleStatuses");
		_ds.display(this.merchantName, "merchantName");
		_ds.display(this.goodsId, "goodsId");
		_ds.display(this.merchantId, "merchantId");
		_ds.display(this.saleTypeAndPhase, "saleTypeAndPhase");
		_ds.display(this.newestHottestOrMax, "newestHottestOrMax");
		_ds.display(this.couponStatus, "couponStatus");
		_ds.display(this.noticeEndTimestamp, "noticeEndTimestamp");
		_ds.display(this.saleTimeRange, "saleTimeRange");
		_ds.display(this.sort, "sort");
	}

	@Override
	public int hashCode() {
		// Hashes each field into an int array in the same order as equals and folds it with
		// Arrays.hashCode, which weights each position, so swapping the values of two int fields
		// such as status and couponStatus normally changes the result.
		return Arrays.hashCode(new int[] {
				JceUtil.hashCode(userId),
				JceUtil.hashCode(page),
				JceUtil.hashCode(shapes),
				JceUtil.hashCode(fashions),
				JceUtil.hashCode(features),
				JceUtil.hashCode(colors),
				JceUtil.hashCode(suitableGender),
				JceUtil.hashCode(priceRanges),
				JceUtil.hashCode(years),
				JceUtil.hashCode(status),
				JceUtil.hashCode(name),
				JceUtil.hashCode(saleStatuses),
				JceUtil.hashCode(merchantName),
				JceUtil.hashCode(goodsId),
				JceUtil.hashCode(merchantId),
				JceUtil.hashCode(saleTypeAndPhase),
				JceUtil.hashCode(newestHottestOrMax),
				JceUtil.hashCode(couponStatus),
				JceUtil.hashCode(noticeEndTimestamp),
				JceUtil.hashCode(saleTimeRange),
				JceUtil.hashCode(sort)
		});
	}

	public Object clone()
	{
		// If super.clone throws CloneNotSupportedException, the exception is dropped and null is
		// returned.
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch(CloneNotSupportedException ex)
		{
		}
		return o;
	}

	@Override
	public void readFrom(JceInputStream jceInputStream) {
		// The prototype is built only on the first decode; later calls reuse the same object.
		if (cache_userId == null) {
			cache_userId = new UserId();
		}
		// Required read: a stream without tag 0 fails here.
		setUserId((UserId) jceInputStream.read(cache_userId, 0, true));
		if (cache_page == null) {
			cache_page = new Page();
		}
		setPage((Page) jceInputStream.read(cache_page, 1, true));

		if (cache_shapes == null) {
			cache_shapes = new ArrayList<>();
			GoodsShape shape = new GoodsShape();
			cache_shapes.add(shape);
		}
		// Raw ArrayList cast because the stream returns Object; the read is optional, so a missing
		// tag 2 does not stop the decode.
		setShapes((ArrayList) jceInputStream.read(cache_shapes, 2, false));

		if (cache_fashions == null) {
			cache_fashions = new ArrayList<>();
			GoodsFashion fashion = new GoodsFashion();
			cache_fashions.add(fashion);
		}
		setFashions((ArrayList) jceInputStream.read(cache_fashions, 3, false));

		if (cache_features == null) {
			cache_features = new ArrayList<>();
			GoodsFeature feature = new GoodsFeature();
			cache_features.add(feature);
		}
		setFeatures((ArrayList) jceInputStream.read(cache_features, 4, false));

		if (cache_colors == null) {
			cache_colors = new ArrayList<>();
			GoodsColor color = new GoodsColor();
			cache_colors.add(color);
		}
		setColors((ArrayList) jceInputStream.read(cache_colors, 5, false));

		if (cache_suitableGender == null) {
			cache_suitableGender = new ArrayList<>();
			int gender = 0;
			cache_suitableGender.add(Integer.valueOf(gender));
		}
		setSuitableGender((ArrayList) jceInputStream.read(cache_suitableGender, 6, false));

		if (cache_priceRanges == null) {
			cache_priceRanges = new ArrayList<>();
			PriceRange range = new PriceRange();
			cache_priceRanges.add(range);
		}
		setPriceRanges((ArrayList) jceInputStream.read(cache_priceRanges, 7, false));

		if (cache_years == null) {
			cache_years = new ArrayList<>();
			String year = "";
			cache_years.add(year);
		}
		setYears((ArrayList) jceInputStream.read(cache_years, 8, false));
		// Passes the current status as the fallback the stream returns when tag 9 is absent; on an
		// instance made by the default constructor that fallback is 0, so a stream without tag 9
		// leaves status at 0.
		setStatus(jceInputStream.read(status, 9, false));
		// Strings take no fallback argument, unlike the numeric reads around them.
		setName(jceInputStream.readString(10, false));

		if (cache_saleStatuses == null) {
			cache_saleStatuses = new ArrayList<>();
			int saleStatus = 0;
			cache_saleStatuses.add(Integer.valueOf(saleStatus));
		}
		setSaleStatuses((ArrayList) jceInputStream.read(cache_saleStatuses, 11, false));
		setMerchantName(jceInputStream.readString(12, false));
		// goodsId and merchantId use the same fallback rule as status, keeping their current
		// values when tags 13 or 14 are missing.
		setGoodsId(jceInputStream.read(goodsId, 13, false));
		setMerchantId(jceInputStream.read(merchantId, 14, false));

		if (cache_saleTypeAndPhase == null) {
			cache_saleTypeAndPhase = new SaleTypeAndPhase();
		}
		setSaleTypeAndPhase((SaleTypeAndPhase) jceInputStream.read(cache_saleTypeAndPhase, 15, false));
		setNewestHottestOrMax(jceInputStream.read(newestHottestOrMax, 16, false));
		setCouponStatus(jceInputStream.read(couponStatus, 17, false));

		if (cache_noticeEndTimestamp == null) {
			cache_noticeEndTimestamp = new ArrayList<>();
			long timestamp = 0L;
			cache_noticeEndTimestamp.add(Long.valueOf(timestamp));
		}
		setNoticeEndTimestamp((ArrayList) jceInputStream.read(cache_noticeEndTimestamp, 18, false));

		if (cache_saleTimeRange == null) {
			cache_saleTimeRange = new TimeRange();
		}
		setSaleTimeRange((TimeRange) jceInputStream.read(cache_saleTimeRange, 19, false));

		if (cache_sort == null) {
			cache_sort = new Sort();
		}
		// Sort is read from tag 32, not 20; tags 20 to 31 are not read here, and writeTo uses the
		// same 32.
		setSort((Sort) jceInputStream.read(cache_sort, 32, false));
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// userId and page are written with no null check, matching their required reads.
		_os.write(this.userId, 0);
		_os.write(this.page, 1);
		// A null list or struct is skipped, so its tag is simply absent from the output; readFrom
		// treats each of these tags as optional.
		if (this.shapes != null) {
			_os.write(this.shapes, 2);
		}
		if (this.fashions != null) {
			_os.write(this.fashions, 3);
		}
		if (this.features != null) {
			_os.write(this.features, 4);
		}
		if (this.colors != null) {
			_os.write(this.colors, 5);
		}
		if (this.suitableGender != null) {
			_os.write(this.suitableGender, 6);
		}
		if (this.priceRanges != null) {
			_os.write(this.priceRanges, 7);
		}
		if (this.years != null) {
			_os.write(this.years, 8);
		}
		// Primitives are written unconditionally, e.g. a request with status 0, goodsId 0 and
		// merchantId 0 still carries tags 9, 13 and 14.
		_os.write(this.status, 9);
		if (this.name != null) {
			_os.write(this.name, 10);
		}
		if (this.saleStatuses != null) {
			_os.write(this.saleStatuses, 11);
		}
		if (this.merchantName != null) {
			_os.write(this.merchantName, 12);
		}
		_os.write(this.goodsId, 13);
		_os.write(this.merchantId, 14);
		if (this.saleTypeAndPhase != null) {
			_os.write(this.saleTypeAndPhase, 15);
		}
		_os.write(this.newestHottestOrMax, 16);
		_os.write(this.couponStatus, 17);
		if (this.noticeEndTimestamp != null) {
			_os.write(this.noticeEndTimestamp, 18);
		}
		if (this.saleTimeRange != null) {
			_os.write(this.saleTimeRange, 19);
		}
		if (this.sort != null) {
			_os.write(this.sort, 32);
		}
	}

	@Override
	public int describeContents() {
		// The parcel holds only a byte array and no file descriptors, so there are no special
		// contents to report.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Encodes the whole struct and stores it as a single byte array; flags are not used.
		JceOutputStream jceOutputStream = new JceOutputStream();
		writeTo(jceOutputStream);
		parcel.writeByteArray(jceOutputStream.toByteArray());
	}

	public static final Creator<GoodsFilterSearchRequest> CREATOR = new Creator<GoodsFilterSearchRequest>() {
		@Override
		public GoodsFilterSearchRequest createFromParcel(Parcel source) {
			// Reads back the byte array written by writeToParcel, wraps it in a JCE input stream
			// and decodes it into a fresh instance, so the bytes must carry tags 0 and 1.
			byte[] bytes = source.createByteArray();
			JceInputStream jceInputStream = new JceInputStream();
			jceInputStream.warp(bytes);
			GoodsFilterSearchRequest request = new GoodsFilterSearchRequest();
			request.readFrom(jceInputStream);
			return request;
		}

		@Override
		public GoodsFilterSearchRequest[] newArray(int size) {
			return new GoodsFilterSearchRequest[size];
		}
	};

	/**
	 * Two names are kept: the Java class path here, and a Red-prefixed struct name in className.
	 */
	public String fullClassName() {
		return "com.dallevex.red.data.model.GoodsFilterSearchRequest";
	}

	public String className() {
		return "Red.GoodsFilterSearchRequest";
	}
}
