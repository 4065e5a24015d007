/*
 * Holds one business entry, made of an app id, a one-byte error code and raw token bytes, and
 * encodes it as JCE tags 0 to 2. Unlike the other types here, every field is written without a
 * null check and read as required. A stream missing any of the three tags therefore fails to
 * decode. The static cache_biztoken is a one-byte template shared by every instance.
 */
package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * 单个业务信息
*/
public final class Biztoken extends JceStruct implements Cloneable {

	public String className() {
		return "wup.Biztoken";
	}

	public String fullClassName() {
		return "tv.master.udb.wup.Biztoken";
	}

    /**
    * 业务appid
    */
	public String bizAppid = "";

    /**
    * 错误码
    */
	public byte errCode = 0;

	/**
	 * Built lazily in readFrom and shared across all instances.
	 */
	static byte[] cache_biztoken;

    /**
    * 返回数据信息
    */
	public byte[] biztoken = null;

	public Biztoken() {
	}

	public Biztoken(String bizAppid, byte errCode, byte[] biztoken) {
		this.bizAppid = bizAppid;
		this.errCode = errCode;
		this.biztoken = biztoken;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null)
			return false;

		if (getClass() != o.getClass())
			return false;

		Biztoken t = (Biztoken) o;

		return (
			JceUtil.equals((Object) bizAppid, (Object) t.bizAppid) &&
			JceUtil.equals(errCode, t.errCode) &&
			JceUtil.equals((Object) biztoken, (Object) t.biztoken)
		);
	}

    /**
     * Always returns 0 and prints a stack trace on every call.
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
	 * All three tags are written unconditionally, matching readFrom, which reads each one as
	 * required.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(bizAppid, 0);
		_os.write(errCode, 1);
		_os.write(biztoken, 2);
	}

	public void readFrom(JceInputStream _is) {
		bizAppid = _is.readString(0, true);
		errCode = _is.read(errCode, 1, true);
		if (null == cache_biztoken) {
			// The one-byte array only tells the decoder that tag 2 holds a byte array.
			cache_biztoken = new byte[1];
			cache_biztoken[0] = 0;
		}
		biztoken = _is.read(cache_biztoken, 2, true);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(bizAppid, "bizAppid");
		_ds.display(errCode, "errCode");
		_ds.display(biztoken, "biztoken");
	}

}
