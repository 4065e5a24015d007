/*
 * Holds a third-party login reply and encodes it as JCE tags 0 to 3. The reply holds a response
 * header, login data, a refresh token and the open id. Only the header at tag 0 is required:
 * writeTo always emits it and readFrom fails without it. Tags 1 to 3 are written only when
 * non-null and read as optional. The static cache_ fields are decoding templates created on first
 * use and shared by all instances.
 */
package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * 第三方登录响应
*/
public final class AppThirdLoginResp extends JceStruct implements Cloneable {

	public String className() {
		return "wup.AppThirdLoginResp";
	}

	public String fullClassName() {
		return "tv.master.udb.wup.AppThirdLoginResp";
	}

	static ResponseHeader cache_header;

    /**
    * 应答包头
    */
	public ResponseHeader header = null;

	static AppLoginData cache_loginData;

    /**
    * 登录数据
    */
	public AppLoginData loginData = null;

    /**
    * 授权刷新token
    */
	public String refreshToken = "";

    /**
    * 授权id
    */
	public String openId = "";

	public AppThirdLoginResp() {
	}

	public AppThirdLoginResp(ResponseHeader header, AppLoginData loginData, String refreshToken, String openId) {
		this.header = header;
		this.loginData = loginData;
		this.refreshToken = refreshToken;
		this.openId = openId;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null)
			return false;

		if (getClass() != o.getClass())
			return false;

		AppThirdLoginResp t = (AppThirdLoginResp) o;

		return (
			JceUtil.equals(header, t.header) &&
			JceUtil.equals(loginData, t.loginData) &&
			JceUtil.equals((Object) refreshToken, (Object) t.refreshToken) &&
			JceUtil.equals((Object) openId, (Object) t.openId)
		);
	}

    /**
     * Returns 0 for every instance after printing a stack trace on each call.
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
		// A null loginData drops tag 1 from the output entirely, which a receiving readFrom
		// accepts because it reads tag 1 as optional.
		if (loginData != null) {
			_os.write(loginData, 1);
		}
		if (refreshToken != null) {
			_os.write(refreshToken, 2);
		}
		if (openId != null) {
			_os.write(openId, 3);
		}
	}

	public void readFrom(JceInputStream _is) {
		if (null == cache_header) {
			cache_header = new ResponseHeader();
		}
		// The header must be present in the stream; the later reads pass false and tolerate
		// missing tags.
		header = (ResponseHeader) _is.read(cache_header, 0, true);
		if (null == cache_loginData) {
			cache_loginData = new AppLoginData();
		}
		loginData = (AppLoginData) _is.read(cache_loginData, 1, false);
		refreshToken = _is.readString(2, false);
		openId = _is.readString(3, false);
	}

	/**
	 * Writes the four fields, in tag order, into the builder at the given indentation level.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(header, "header");
		_ds.display(loginData, "loginData");
		_ds.display(refreshToken, "refreshToken");
		_ds.display(openId, "openId");
	}

}
