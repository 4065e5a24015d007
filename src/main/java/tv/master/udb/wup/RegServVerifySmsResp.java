package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b_2;
import com.duowan.taf.jce.c_2;
import com.duowan.taf.jce.d_2;
import com.duowan.taf.jce.e;

/**
 * Response pairing a header at tag 0 with an optional sessiondData at tag 1.
 */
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

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		RegServVerifySmsResp t = (RegServVerifySmsResp) o;
		return (e.a(header, t.header))
				&& (e.a(sessiondData, t.sessiondData));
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
	 * Shallow copy, so the clone holds the same header object.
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
	 * header is written even when null. sessiondData is skipped when null.
	 */
	public void writeTo(d_2 _os) {
		_os.a(this.header, 0);
		if (null != this.sessiondData) {
			_os.c(this.sessiondData, 1);
		}
	}

	/**
	 * Static and shared by all instances, created on the first readFrom.
	 */
	static ResponseHeader cache_header;
	public void readFrom(c_2 _is) {
		if (cache_header == null) {
			cache_header = new ResponseHeader();
		}
		// Passes true for the header, which writeTo always emits, and false for sessiondData,
		// which it can omit.
		this.header = ((ResponseHeader) _is.b(cache_header, 0, true));
		this.sessiondData = _is.a(1, false);
	}

	public void display(StringBuilder _os, int _level) {
		b_2 _ds = new b_2(_os, _level);
		_ds.a(this.header, "header");
		_ds.a(this.sessiondData, "sessiondData");
	}
}
