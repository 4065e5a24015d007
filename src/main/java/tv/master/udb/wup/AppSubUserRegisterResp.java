/*
 * Carries a sub-account registration reply (response header, sub-account id and session data) and
 * converts it to and from the JCE tagged binary format. writeTo emits tags 0 to 2 and readFrom
 * reads them back in the same order, so a tag number changed in one method must be changed in the
 * other. The static cache_header is shared by every instance and gives readFrom the type to decode
 * tag 0 into.
 */
package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * 子账户注册回应
*/
public final class AppSubUserRegisterResp extends JceStruct implements Cloneable {

	public String className() {
		return "wup.AppSubUserRegisterResp";
	}

	public String fullClassName() {
		return "tv.master.udb.wup.AppSubUserRegisterResp";
	}

	/**
	 * Created lazily on the first readFrom call and then reused by every later decode on any
	 * instance.
	 */
	static ResponseHeader cache_header;

    /**
    * 应答包头
    */
	public ResponseHeader header = null;

    /**
    * 子账户id
    */
	public long subUid = 0;

    /**
    * sessionData
    */
	public String sessionData = "";

	public AppSubUserRegisterResp() {
	}

	public AppSubUserRegisterResp(ResponseHeader header, long subUid, String sessionData) {
		this.header = header;
		this.subUid = subUid;
		this.sessionData = sessionData;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null)
			return false;

		if (getClass() != o.getClass())
			return false;

		AppSubUserRegisterResp t = (AppSubUserRegisterResp) o;

		return (
			JceUtil.equals(header, t.header) &&
			JceUtil.equals(subUid, t.subUid) &&
			JceUtil.equals((Object) sessionData, (Object) t.sessionData)
		);
	}

    /**
     * Every instance hashes to 0 and each call prints a stack trace; equal objects still get equal
     * codes, as the equals contract requires.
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
		_os.write(subUid, 1);
		// A null sessionData is left out, so tag 2 is absent from the output; readFrom reads tag 2
		// as optional, so that output still decodes.
		if (sessionData != null) {
			_os.write(sessionData, 2);
		}
	}

	public void readFrom(JceInputStream _is) {
		if (null == cache_header) {
			cache_header = new ResponseHeader();
		}
		// Tag 0 is read as required, so a stream without a header fails here, while tags 1 and 2
		// may be missing.
		header = (ResponseHeader) _is.read(cache_header, 0, true);
		subUid = _is.read(subUid, 1, false);
		sessionData = _is.readString(2, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(header, "header");
		_ds.display(subUid, "subUid");
		_ds.display(sessionData, "sessionData");
	}

}
