/*
 * Carries an SMS-send request encoded as a JCE struct under tags 0 to 5: a request header,
 * optional client and device descriptions, the mobile number, a business-type code and an opaque
 * session string. writeTo and readFrom must agree on every tag. header, mobile and bizType are
 * written unconditionally and read as required, while the other three may be absent.
 */
package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class RegServSmsSendReq
		extends JceStruct
		implements Cloneable {
	public String className()
	{
		return "wup.RegServSmsSendReq";
	}
	public String fullClassName()
	{
		return "tv.master.udb.wup.RegServSmsSendReq";
	}
	public RequestHeader header = null;
	public ProtoInfo protoInfo = null;
	public DeviceInfo deviceInfo = null;
	public String mobile = "";
	public int bizType = 0;
	public String sessiondData = "";
	
	public RegServSmsSendReq()
	{
	}
	
	public RegServSmsSendReq(RequestHeader header, ProtoInfo protoInfo, DeviceInfo deviceInfo, String mobile, int bizType, String sessiondData) {
		this.header = header;
		this.protoInfo = protoInfo;
		this.deviceInfo = deviceInfo;
		this.mobile = mobile;
		this.bizType = bizType;
		this.sessiondData = sessiondData;
	}

	/**
	 * Compares all six fields, with the nested header, protoInfo and deviceInfo going through
	 * their own equals and bizType compared by value.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		RegServSmsSendReq t = (RegServSmsSendReq) o;
		return (JceUtil.equals(header, t.header))
				&& (JceUtil.equals(protoInfo, t.protoInfo))
				&& (JceUtil.equals(deviceInfo, t.deviceInfo))
				&& (JceUtil.equals(mobile, t.mobile))
				&& (JceUtil.equals(bizType, t.bizType))
				&& (JceUtil.equals(sessiondData, t.sessiondData));
	}

	public int hashCode() {
		try
		{
			throw new Exception("Need define key first!");
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return 0;
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false;
		}
		return o;
	}

	/**
	 * header, mobile and bizType are written even when unset, which matches the required flags in
	 * readFrom. A null protoInfo, deviceInfo or sessiondData leaves its tag out.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.header, 0);
		if (null != this.protoInfo) {
			_os.write(this.protoInfo, 1);
		}
		if (null != this.deviceInfo) {
			_os.write(this.deviceInfo, 2);
		}
		_os.write(this.mobile, 3);
		_os.write(this.bizType, 4);
		if (null != this.sessiondData) {
			_os.write(this.sessiondData, 5);
		}
	}

	/**
	 * These templates are shared by every instance and created lazily on the first readFrom. Each
	 * is handed to the stream's read call as the type template for its tag.
	 */
	static RequestHeader cache_header;
	static ProtoInfo cache_protoInfo;
	static DeviceInfo cache_deviceInfo;
	public void readFrom(JceInputStream _is) {
		if (cache_header == null) {
			cache_header = new RequestHeader();
		}
		this.header = ((RequestHeader) _is.read(cache_header, 0, true));
		if (cache_protoInfo == null) {
			cache_protoInfo = new ProtoInfo();
		}
		this.protoInfo = ((ProtoInfo) _is.read(cache_protoInfo, 1, false));
		if (cache_deviceInfo == null) {
			cache_deviceInfo = new DeviceInfo();
		}
		this.deviceInfo = ((DeviceInfo) _is.read(cache_deviceInfo, 2, false));
		this.mobile = _is.readString(3, true);
		// Passing the current bizType selects the int overload of read. This tag is marked
		// required, unlike sessiondData at tag 5.
		this.bizType = _is.read(this.bizType, 4, true);
		this.sessiondData = _is.readString(5, false);
	}

	/**
	 * Appends each field with its label to the builder at the given nesting level, recursing into
	 * the nested structs through the displayer.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.header, "header");
		_ds.display(this.protoInfo, "protoInfo");
		_ds.display(this.deviceInfo, "deviceInfo");
		_ds.display(this.mobile, "mobile");
		_ds.display(this.bizType, "bizType");
		_ds.display(this.sessiondData, "sessiondData");
	}
}
