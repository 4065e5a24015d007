package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b_2;
import com.duowan.taf.jce.c_2;
import com.duowan.taf.jce.d_2;
import com.duowan.taf.jce.e;

/**
 * Six strings carried under tags 0 to 5. Every one is optional on the wire, because writeTo skips
 * any field that is null.
 */
public final class ProtoInfo
		extends JceStruct
		implements Cloneable {
	public String className()
	{
		return "wup.ProtoInfo";
	}
	public String fullClassName()
	{
		return "tv.master.udb.wup.ProtoInfo";
	}
	public String appSign = "";
	public String appVer = "";
	public String sdkVer = "";
	public String lcid = "";
	public String clientIp = "";
	public String channel = "";
	
	public ProtoInfo()
	{
	}
	
	public ProtoInfo(String appSign, String appVer, String sdkVer, String lcid, String clientIp, String channel) {
		this.appSign = appSign;
		this.appVer = appVer;
		this.sdkVer = sdkVer;
		this.lcid = lcid;
		this.clientIp = clientIp;
		this.channel = channel;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		ProtoInfo t = (ProtoInfo) o;
		return (e.a(appSign, t.appSign))
				&& (e.a(appVer, t.appVer))
				&& (e.a(sdkVer, t.sdkVer))
				&& (e.a(lcid, t.lcid))
				&& (e.a(clientIp, t.clientIp))
				&& (e.a(channel, t.channel));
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
	 * Object.clone copies fields shallowly. Since every field is an immutable String, the copy and
	 * the original share nothing that can change.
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
	 * Tag numbers must stay in step with readFrom. A null field is left out entirely rather than
	 * written as an empty string.
	 */
	public void writeTo(d_2 _os) {
		if (null != this.appSign) {
			_os.c(this.appSign, 0);
		}
		if (null != this.appVer) {
			_os.c(this.appVer, 1);
		}
		if (null != this.sdkVer) {
			_os.c(this.sdkVer, 2);
		}
		if (null != this.lcid) {
			_os.c(this.lcid, 3);
		}
		if (null != this.clientIp) {
			_os.c(this.clientIp, 4);
		}
		if (null != this.channel) {
			_os.c(this.channel, 5);
		}
	}

	/**
	 * Every read passes false, matching writeTo, which may leave out any of the six tags.
	 */
	public void readFrom(c_2 _is) {
		this.appSign = _is.a(0, false);
		this.appVer = _is.a(1, false);
		this.sdkVer = _is.a(2, false);
		this.lcid = _is.a(3, false);
		this.clientIp = _is.a(4, false);
		this.channel = _is.a(5, false);
	}

	public void display(StringBuilder _os, int _level) {
		b_2 _ds = new b_2(_os, _level);
		_ds.a(this.appSign, "appSign");
		_ds.a(this.appVer, "appVer");
		_ds.a(this.sdkVer, "sdkVer");
		_ds.a(this.lcid, "lcid");
		_ds.a(this.clientIp, "clientIp");
		_ds.a(this.channel, "channel");
	}
}
