package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b_2;
import com.duowan.taf.jce.c_2;
import com.duowan.taf.jce.d_2;
import com.duowan.taf.jce.e;

/**
 * Same layout as RegServSmsSendReq plus smsCode at tag 4, which moves bizType to 5 and sessionData
 * to 6. This field is spelled sessionData, unlike sessiondData in the other messages.
 */
public final class RegServVerifySmsReq
		extends JceStruct
		implements Cloneable {
	public String className()
	{
		return "wup.RegServVerifySmsReq";
	}
	public String fullClassName()
	{
		return "tv.master.udb.wup.RegServVerifySmsReq";
	}
	public RequestHeader header = null;
	public ProtoInfo protoInfo = null;
	public DeviceInfo deviceInfo = null;
	public String mobile = "";
	public String smsCode = "";
	public int bizType = 0;
	public String sessionData = "";
	
	public RegServVerifySmsReq()
	{
	}
	
	public RegServVerifySmsReq(RequestHeader header, ProtoInfo protoInfo, DeviceInfo deviceInfo, String mobile, String smsCode, int bizType, String sessionData) {
		this.header = header;
		this.protoInfo = protoInfo;
		this.deviceInfo = deviceInfo;
		this.mobile = mobile;
		this.smsCode = smsCode;
		this.bizType = bizType;
		this.sessionData = sessionData;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		RegServVerifySmsReq t = (RegServVerifySmsReq) o;
		return (e.a(header, t.header))
				&& (e.a(protoInfo, t.protoInfo))
				&& (e.a(deviceInfo, t.deviceInfo))
				&& (e.a(mobile, t.mobile))
				&& (e.a(smsCode, t.smsCode))
				&& (e.a(bizType, t.bizType))
				&& (e.a(sessionData, t.sessionData));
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

	/**
	 * Shallow copy: header, protoInfo and deviceInfo are shared between the clone and the
	 * original.
	 */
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
	 * header, mobile and bizType are always written. protoInfo, deviceInfo, smsCode and
	 * sessionData are skipped when null.
	 */
	public void writeTo(d_2 _os) {
		_os.a(this.header, 0);
		if (null != this.protoInfo) {
			_os.a(this.protoInfo, 1);
		}
		if (null != this.deviceInfo) {
			_os.a(this.deviceInfo, 2);
		}
		_os.c(this.mobile, 3);
		if (null != this.smsCode) {
			_os.c(this.smsCode, 4);
		}
		_os.a(this.bizType, 5);
		if (null != this.sessionData) {
			_os.c(this.sessionData, 6);
		}
	}

	/**
	 * Static and shared by all instances; each is allocated on the first readFrom.
	 */
	static RequestHeader cache_header;
	static ProtoInfo cache_protoInfo;
	static DeviceInfo cache_deviceInfo;
	public void readFrom(c_2 _is) {
		if (cache_header == null) {
			cache_header = new RequestHeader();
		}
		// Passes true for header, mobile and bizType, the tags writeTo always emits, and false for
		// the four it may omit.
		this.header = ((RequestHeader) _is.b(cache_header, 0, true));
		if (cache_protoInfo == null) {
			cache_protoInfo = new ProtoInfo();
		}
		this.protoInfo = ((ProtoInfo) _is.b(cache_protoInfo, 1, false));
		if (cache_deviceInfo == null) {
			cache_deviceInfo = new DeviceInfo();
		}
		this.deviceInfo = ((DeviceInfo) _is.b(cache_deviceInfo, 2, false));
		this.mobile = _is.a(3, true);
		this.smsCode = _is.a(4, false);
		// The field's current value is passed in along with tag 5.
		this.bizType = _is.a(this.bizType, 5, true);
		this.sessionData = _is.a(6, false);
	}

	public void display(StringBuilder _os, int _level) {
		b_2 _ds = new b_2(_os, _level);
		_ds.a(this.header, "header");
		_ds.a(this.protoInfo, "protoInfo");
		_ds.a(this.deviceInfo, "deviceInfo");
		_ds.a(this.mobile, "mobile");
		_ds.a(this.smsCode, "smsCode");
		_ds.a(this.bizType, "bizType");
		_ds.a(this.sessionData, "sessionData");
	}
}
