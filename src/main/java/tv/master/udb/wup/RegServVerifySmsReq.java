/*
 * Carries an SMS-code verification request as a JCE struct under tags 0 to 6: a header, optional
 * client and device descriptions, the mobile number, the received code, a business-type code and a
 * session string. Compared with RegServSmsSendReq, smsCode takes tag 4 and shifts bizType to 5 and
 * sessionData to 6, so one type's bytes do not decode correctly as the other. header, mobile and
 * bizType are written unconditionally and read as required.
 */
package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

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

	/**
	 * Compares all seven fields, with the nested structs delegating to their own equals and
	 * bizType compared as an int.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		RegServVerifySmsReq t = (RegServVerifySmsReq) o;
		return (JceUtil.equals(header, t.header))
				&& (JceUtil.equals(protoInfo, t.protoInfo))
				&& (JceUtil.equals(deviceInfo, t.deviceInfo))
				&& (JceUtil.equals(mobile, t.mobile))
				&& (JceUtil.equals(smsCode, t.smsCode))
				&& (JceUtil.equals(bizType, t.bizType))
				&& (JceUtil.equals(sessionData, t.sessionData));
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
	 * The unconditional writes, at tags 0, 3 and 5, match the three fields that readFrom requires.
	 * A null protoInfo, deviceInfo, smsCode or sessionData is left out.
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
		if (null != this.smsCode) {
			_os.write(this.smsCode, 4);
		}
		_os.write(this.bizType, 5);
		if (null != this.sessionData) {
			_os.write(this.sessionData, 6);
		}
	}

	/**
	 * These templates are created on first use and shared across every instance. Each serves as
	 * the type template for its nested-struct tag during decoding.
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
		// smsCode is optional on the wire, so a request without tag 4 still decodes. mobile at tag
		// 3 and bizType at tag 5 must be present.
		this.smsCode = _is.readString(4, false);
		this.bizType = _is.read(this.bizType, 5, true);
		this.sessionData = _is.readString(6, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.header, "header");
		_ds.display(this.protoInfo, "protoInfo");
		_ds.display(this.deviceInfo, "deviceInfo");
		_ds.display(this.mobile, "mobile");
		_ds.display(this.smsCode, "smsCode");
		_ds.display(this.bizType, "bizType");
		_ds.display(this.sessionData, "sessionData");
	}
}
