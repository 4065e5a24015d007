/*
 * Holds six client-description strings and encodes them as a JCE struct. writeTo puts each field
 * under its own tag, 0 through 5, and readFrom reads them back by the same tags. The request types
 * in this package embed it at tag 1 and decode it through a shared template instance. Every field
 * starts as an empty string and is optional on the wire.
 */
package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class ProtoInfo
		extends JceStruct
		implements Cloneable {
	/**
	 * Returns the struct's name under the wup namespace, while fullClassName gives the
	 * Java-qualified form.
	 */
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

	/**
	 * Compares the six strings pairwise through JceUtil.equals, and an object of any other class
	 * never matches.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		ProtoInfo t = (ProtoInfo) o;
		return (JceUtil.equals(appSign, t.appSign))
				&& (JceUtil.equals(appVer, t.appVer))
				&& (JceUtil.equals(sdkVer, t.sdkVer))
				&& (JceUtil.equals(lcid, t.lcid))
				&& (JceUtil.equals(clientIp, t.clientIp))
				&& (JceUtil.equals(channel, t.channel));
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
	 * A null field is skipped, so its tag is absent from the output. readFrom reads every tag as
	 * optional, so such gaps decode without error.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != this.appSign) {
			_os.write(this.appSign, 0);
		}
		if (null != this.appVer) {
			_os.write(this.appVer, 1);
		}
		if (null != this.sdkVer) {
			_os.write(this.sdkVer, 2);
		}
		if (null != this.lcid) {
			_os.write(this.lcid, 3);
		}
		if (null != this.clientIp) {
			_os.write(this.clientIp, 4);
		}
		if (null != this.channel) {
			_os.write(this.channel, 5);
		}
	}

	/**
	 * Tags here must match writeTo: whatever was written at tag 3 lands in lcid, and swapping two
	 * numbers on one side would silently exchange the fields.
	 */
	public void readFrom(JceInputStream _is) {
		this.appSign = _is.readString(0, false);
		this.appVer = _is.readString(1, false);
		this.sdkVer = _is.readString(2, false);
		this.lcid = _is.readString(3, false);
		this.clientIp = _is.readString(4, false);
		this.channel = _is.readString(5, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.appSign, "appSign");
		_ds.display(this.appVer, "appVer");
		_ds.display(this.sdkVer, "sdkVer");
		_ds.display(this.lcid, "lcid");
		_ds.display(this.clientIp, "clientIp");
		_ds.display(this.channel, "channel");
	}
}
