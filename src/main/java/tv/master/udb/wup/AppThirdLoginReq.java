package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b_2;
import com.duowan.taf.jce.c_2;
import com.duowan.taf.jce.d_2;
import com.duowan.taf.jce.e;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 第三方登录
*/
public final class AppThirdLoginReq extends JceStruct implements Cloneable {

	/**
	 * Third-party login request. Tags 0 to 6 match AppThirdRegisterReq field for field.
	 * accessToken (7) and thirdParams (8) are added on top.
	 */
	public String className() {
		return "wup.AppThirdLoginReq";
	}

	public String fullClassName() {
		return "tv.master.udb.wup.AppThirdLoginReq";
	}

	/**
	 * The static cache_ prototypes are shared across instances and created lazily on the first
	 * readFrom. Each one tells the reader what type its tag holds.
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

    /**
    * 第三方accessToken 
    */
	public String accessToken = "";

	static Map<String,String> cache_thirdParams;

    /**
    * 第三方额外信息
    */
	public Map<String,String> thirdParams = null;

	public AppThirdLoginReq() {
	}

	/**
	 * Keeps the given references as they are, so the list and the map stay shared with the caller.
	 */
	public AppThirdLoginReq(RequestHeader header, ProtoInfo protoInfo, DeviceInfo deviceInfo, String openId, int openType, ArrayList<String> bizAppids, boolean needCookie, String accessToken, Map<String,String> thirdParams) {
		this.header = header;
		this.protoInfo = protoInfo;
		this.deviceInfo = deviceInfo;
		this.openId = openId;
		this.openType = openType;
		this.bizAppids = bizAppids;
		this.needCookie = needCookie;
		this.accessToken = accessToken;
		this.thirdParams = thirdParams;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null)
			return false;

		if (getClass() != o.getClass())
			return false;

		AppThirdLoginReq t = (AppThirdLoginReq) o;

		return (
			e.a(header, t.header) &&
			e.a(protoInfo, t.protoInfo) &&
			e.a(deviceInfo, t.deviceInfo) &&
			e.a((Object) openId, (Object) t.openId) &&
			e.a(openType, t.openType) &&
			e.a((Object) bizAppids, (Object) t.bizAppids) &&
			e.a(needCookie, t.needCookie) &&
			e.a((Object) accessToken, (Object) t.accessToken) &&
			e.a(thirdParams, t.thirdParams)
		);
	}

    /**
     * Always prints a stack trace and returns 0, so all instances share one hash bucket.
     */
    public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

    /**
     * Goes through super.clone(). Nested headers, the list and the map are not duplicated here.
     */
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
	 * header, protoInfo, openId, openType and needCookie are always written. deviceInfo,
	 * bizAppids, accessToken and thirdParams are written only when non-null.
	 */
	public void writeTo(d_2 _os) {
		_os.a(header, 0);
		_os.a(protoInfo, 1);
		if (deviceInfo != null) {
			_os.a(deviceInfo, 2);
		}
		_os.c(openId, 3);
		_os.a(openType, 4);
		if (bizAppids != null) {
			_os.a(bizAppids, 5);
		}
		_os.a(needCookie, 6);
		if (accessToken != null) {
			_os.c(accessToken, 7);
		}
		if (thirdParams != null) {
			_os.a(thirdParams, 8);
		}
	}

	/**
	 * Tags read with true (0, 1, 3, 4) are all ones writeTo always emits. needCookie is always
	 * written but read with false.
	 */
	public void readFrom(c_2 _is) {
		if (null == cache_header) {
			cache_header = new RequestHeader();
		}
		header = (RequestHeader) _is.b(cache_header, 0, true);
		if (null == cache_protoInfo) {
			cache_protoInfo = new ProtoInfo();
		}
		protoInfo = (ProtoInfo) _is.b(cache_protoInfo, 1, true);
		if (null == cache_deviceInfo) {
			cache_deviceInfo = new DeviceInfo();
		}
		deviceInfo = (DeviceInfo) _is.b(cache_deviceInfo, 2, false);
		openId = _is.a(3, true);
		openType = _is.a(openType, 4, true);
		// The prototype list holds one empty string so the reader has an element to go by, since
		// generic types are erased at runtime.
		if (null == cache_bizAppids) {
			cache_bizAppids = new ArrayList<String>();
			cache_bizAppids.add("");
		}
		bizAppids = (ArrayList<String>) _is.a((Object) cache_bizAppids, 5, false);
		needCookie = _is.a(needCookie, 6, false);
		accessToken = _is.a(7, false);
		// Same idea for the map: a single "" to "" entry shows the key and value types.
		if (null == cache_thirdParams) {
			cache_thirdParams = new HashMap<String, String>();
			cache_thirdParams.put("", "");
		}
		thirdParams = (Map<String, String>) _is.a((Object) cache_thirdParams, 8, false);
	}

	public void display(StringBuilder _os, int _level) {
		b_2 _ds = new b_2(_os, _level);
		_ds.a(header, "header");
		_ds.a(protoInfo, "protoInfo");
		_ds.a(deviceInfo, "deviceInfo");
		_ds.a(openId, "openId");
		_ds.a(openType, "openType");
		_ds.a(bizAppids, "bizAppids");
		_ds.a(needCookie, "needCookie");
		_ds.a(accessToken, "accessToken");
		_ds.a(thirdParams, "thirdParams");
	}

}
