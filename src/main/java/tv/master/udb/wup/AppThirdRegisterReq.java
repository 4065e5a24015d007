/*
 * Holds a third-party registration request and encodes it as JCE tags 0 to 6. The request holds
 * request and protocol headers, optional device info, the required open id and type, optional
 * business app ids and a cookie flag. Tags 0, 1, 3, 4 and 6 are always written. deviceInfo and
 * bizAppids are skipped when null. On reading, tags 0, 1, 3 and 4 are required and tags 2, 5 and 6
 * are optional. The static cache_ fields are shared templates that readFrom builds once and reuses
 * for every decode.
 */
package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 第三方注册
*/
public final class AppThirdRegisterReq extends JceStruct implements Cloneable {

	public String className() {
		return "wup.AppThirdRegisterReq";
	}

	public String fullClassName() {
		return "tv.master.udb.wup.AppThirdRegisterReq";
	}

	/**
	 * Created on the first readFrom call and reused as the decode template by all instances.
	 */
	static RequestHeader cache_header;

    /**
    * 请求包头 
    */
	public RequestHeader header = null;

	static ProtoInfo cache_protoInfo;

    /**
    * 协议头 
    */
	public ProtoInfo protoInfo = null;

	static DeviceInfo cache_deviceInfo;

    /**
    * 设备信息 
    */
	public DeviceInfo deviceInfo = null;

    /**
    * 第三方授权Id
    */
	public String openId = "";

	static int cache_openType;

    /**
    * 第三方授权类型
    */
	public int openType = 0;

	static ArrayList<String> cache_bizAppids;

    /**
    * 业务appid列表
    */
	public ArrayList<String> bizAppids = null;

    /**
    * 是否需要设置cookie 
    */
	public boolean needCookie = true;

	public AppThirdRegisterReq() {
	}

	public AppThirdRegisterReq(RequestHeader header, ProtoInfo protoInfo, DeviceInfo deviceInfo, String openId, int openType, ArrayList<String> bizAppids, boolean needCookie) {
		this.header = header;
		this.protoInfo = protoInfo;
		this.deviceInfo = deviceInfo;
		this.openId = openId;
		this.openType = openType;
		this.bizAppids = bizAppids;
		this.needCookie = needCookie;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null)
			return false;

		if (getClass() != o.getClass())
			return false;

		AppThirdRegisterReq t = (AppThirdRegisterReq) o;

		return (
			JceUtil.equals(header, t.header) &&
			JceUtil.equals(protoInfo, t.protoInfo) &&
			JceUtil.equals(deviceInfo, t.deviceInfo) &&
			JceUtil.equals((Object) openId, (Object) t.openId) &&
			JceUtil.equals(openType, t.openType) &&
			JceUtil.equals((Object) bizAppids, (Object) t.bizAppids) &&
			JceUtil.equals(needCookie, t.needCookie)
		);
	}

    /**
     * Gives 0 for every instance and prints a stack trace each time it is called.
     */
    public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

    public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false; // 不可能走到这里
		}
		return o;
	}

	/**
	 * Tag numbers here must match those in readFrom, or a peer decoding this output reads the
	 * wrong fields.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(header, 0);
		_os.write(protoInfo, 1);
		// deviceInfo and bizAppids are optional on the wire, so null values are left out instead
		// of being written.
		if (deviceInfo != null) {
			_os.write(deviceInfo, 2);
		}
		_os.write(openId, 3);
		_os.write(openType, 4);
		if (bizAppids != null) {
			_os.write(bizAppids, 5);
		}
		_os.write(needCookie, 6);
	}

	public void readFrom(JceInputStream _is) {
		if (null == cache_header) {
			cache_header = new RequestHeader();
		}
		header = (RequestHeader) _is.read(cache_header, 0, true);
		if (null == cache_protoInfo) {
			cache_protoInfo = new ProtoInfo();
		}
		// header and protoInfo are required: without tag 0 or tag 1 the decode fails before any
		// later field is read.
		protoInfo = (ProtoInfo) _is.read(cache_protoInfo, 1, true);
		if (null == cache_deviceInfo) {
			cache_deviceInfo = new DeviceInfo();
		}
		deviceInfo = (DeviceInfo) _is.read(cache_deviceInfo, 2, false);
		openId = _is.readString(3, true);
		openType = _is.read(openType, 4, true);
		if (null == cache_bizAppids) {
			// The one empty string exists only so the decoder can learn that tag 5 holds Strings.
			cache_bizAppids = new ArrayList<String>();
			cache_bizAppids.add("");
		}
		bizAppids = (ArrayList<String>) _is.read((Object) cache_bizAppids, 5, false);
		// needCookie is read as optional, and the current value is passed into the read.
		needCookie = _is.read(needCookie, 6, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(header, "header");
		_ds.display(protoInfo, "protoInfo");
		_ds.display(deviceInfo, "deviceInfo");
		_ds.display(openId, "openId");
		_ds.display(openType, "openType");
		_ds.display(bizAppids, "bizAppids");
		_ds.display(needCookie, "needCookie");
	}

}
