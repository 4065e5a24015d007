/*
 * Carries the reply to an SMS verification, encoded as a JCE struct with the response header at
 * tag 0 and an optional session string at tag 1. Its layout is identical to the SMS-send replies,
 * so the tag pairing between writeTo and readFrom follows the same rule.
 */
package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class RegServVerifySmsResp
		extends JceStruct
		implements Cloneable {
	public String className()
	{
		return "wup.RegServVerifySmsResp";
	}
	public String fullClassName()
	{
		return "tv.master.udb.wup.RegServVerifySmsResp";
	}
	public ResponseHeader header = null;
	public String sessiondData = "";
	
	public RegServVerifySmsResp()
	{
	}
	
	public RegServVerifySmsResp(ResponseHeader header, String sessiondData) {
		this.header = header;
		this.sessiondData = sessiondData;
	}

	/**
	 * Matches another reply only when both the header and the session string are equal under
	 * JceUtil.equals.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		RegServVerifySmsResp t = (RegServVerifySmsResp) o;
		return (JceUtil.equals(header, t.header))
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
	 * Tag 0 is written even when header is null because readFrom marks it required. A null
	 * sessiondData produces no tag 1.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.header, 0);
		if (null != this.sessiondData) {
			_os.write(this.sessiondData, 1);
		}
	}

	/**
	 * This template is shared by all instances and built on the first readFrom call. It is reused
	 * afterwards when decoding tag 0.
	 */
	static ResponseHeader cache_header;
	public void readFrom(JceInputStream _is) {
		if (cache_header == null) {
			cache_header = new ResponseHeader();
		}
		this.header = ((ResponseHeader) _is.read(cache_header, 0, true));
		this.sessiondData = _is.readString(1, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.header, "header");
		_ds.display(this.sessiondData, "sessiondData");
	}
}
