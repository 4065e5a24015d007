/*
 * Holds a third-party registration reply and encodes it as JCE tags 0 to 2. The reply holds a
 * response header, login data and session data. The header is always written and is required when
 * read. loginData and sessionData are written only when non-null and read as optional. The static
 * cache_ fields are shared decoding templates that readFrom creates on first use.
 */
package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * 第三方注册返回
*/
public final class AppThirdRegisterResp extends JceStruct implements Cloneable {

	public String className() {
		return "wup.AppThirdRegisterResp";
	}

	public String fullClassName() {
		return "tv.master.udb.wup.AppThirdRegisterResp";
	}

	static ResponseHeader cache_header;

    /**
    * 应答包头
    */
	public ResponseHeader header = null;

	/**
	 * Shared by every instance as the type template for tag 1 and created lazily inside readFrom.
	 */
	static AppLoginData cache_loginData;

    /**
    * 登录数据
    */
	public AppLoginData loginData = null;

    /**
    * sessionData
    */
	public String sessionData = "";

	public AppThirdRegisterResp() {
	}

	public AppThirdRegisterResp(ResponseHeader header, AppLoginData loginData, String sessionData) {
		this.header = header;
		this.loginData = loginData;
		this.sessionData = sessionData;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null)
			return false;

		if (getClass() != o.getClass())
			return false;

		AppThirdRegisterResp t = (AppThirdRegisterResp) o;

		return (
			JceUtil.equals(header, t.header) &&
			JceUtil.equals(loginData, t.loginData) &&
			JceUtil.equals((Object) sessionData, (Object) t.sessionData)
		);
	}

    /**
     * All instances hash to 0 and each call prints a stack trace.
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

	public void writeTo(JceOutputStream _os) {
		_os.write(header, 0);
		// A null loginData or sessionData is omitted, so the encoded reply may carry tag 0 alone.
		if (loginData != null) {
			_os.write(loginData, 1);
		}
		if (sessionData != null) {
			_os.write(sessionData, 2);
		}
	}

	public void readFrom(JceInputStream _is) {
		if (null == cache_header) {
			cache_header = new ResponseHeader();
		}
		// A missing tag 0 fails the decode, while tags 1 and 2 may be absent.
		header = (ResponseHeader) _is.read(cache_header, 0, true);
		if (null == cache_loginData) {
			cache_loginData = new AppLoginData();
		}
		loginData = (AppLoginData) _is.read(cache_loginData, 1, false);
		sessionData = _is.readString(2, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(header, "header");
		_ds.display(loginData, "loginData");
		_ds.display(sessionData, "sessionData");
	}

}
