/*
 * Carries a registration SMS-send request as a JCE struct under tags 0 to 4: a header, optional
 * client and device descriptions, the mobile number and a session string. Unlike RegServSmsSendReq
 * it has no business-type field, so sessiondData sits at tag 4 instead of 5. header and mobile are
 * written unconditionally and read as required, while the rest may be missing.
 */
package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class RegisterSmsSendReq
		extends JceStruct
		implements Cloneable {
	public String className()
	{
		return "wup.RegisterSmsSendReq";
	}
	public String fullClassName()
	{
		return "tv.master.udb.wup.RegisterSmsSendReq";
	}
	public RequestHeader header = null;
	public ProtoInfo protoInfo = null;
	public DeviceInfo deviceInfo = null;
	public String mobile = "";
	public String sessiondData = "";
	
	public RegisterSmsSendReq()
	{
	}
	
	public RegisterSmsSendReq(RequestHeader header, ProtoInfo protoInfo, DeviceInfo deviceInfo, String mobile, String sessiondData) {
		this.header = header;
		this.protoInfo = protoInfo;
		this.deviceInfo = deviceInfo;
		this.mobile = mobile;
		this.sessiondData = sessiondData;
	}

	/**
	 * Compares all five fields, with the nested structs going through their own equals.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		RegisterSmsSendReq t = (RegisterSmsSendReq) o;
		return (JceUtil.equals(header, t.header))
				&& (JceUtil.equals(protoInfo, t.protoInfo))
				&& (JceUtil.equals(deviceInfo, t.deviceInfo))
				&& (JceUtil.equals(mobile, t.mobile))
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
	 * Only header and mobile are written without a null check, which matches the two required
	 * reads in readFrom. A null protoInfo, deviceInfo or sessiondData simply omits its tag.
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
		if (null != this.sessiondData) {
			_os.write(this.sessiondData, 4);
		}
	}

	/**
	 * These templates are shared by all instances and lazily created on the first readFrom. They
	 * are reused for decoding tags 0, 1 and 2.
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
		// The required flag on tag 3 means the mobile number must be in the input, while the
		// session string at tag 4 may be absent.
		this.mobile = _is.readString(3, true);
		this.sessiondData = _is.readString(4, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.header, "header");
		_ds.display(this.protoInfo, "protoInfo");
		_ds.display(this.deviceInfo, "deviceInfo");
		_ds.display(this.mobile, "mobile");
		_ds.display(this.sessiondData, "sessiondData");
	}
}
