/*
 * Holds three business-context strings and encodes them as JCE tags 0 to 2. Every field is
 * optional: writeTo skips any null string and readFrom reads each tag with required set to false.
 * No templates are cached, because all three fields are plain strings.
 */
package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * 业务信息
*/
public final class BizInfo extends JceStruct implements Cloneable {

	public String className() {
		return "wup.BizInfo";
	}

	public String fullClassName() {
		return "tv.master.udb.wup.BizInfo";
	}

    /**
    * 业务系统
    */
	public String biz = "";

    /**
    * 来源
    */
	public String source = "";

    /**
    * 渠道
    */
	public String channel = "";

	public BizInfo() {
	}

	public BizInfo(String biz, String source, String channel) {
		this.biz = biz;
		this.source = source;
		this.channel = channel;
	}

	/**
	 * Equal only to another object of exactly this class whose three strings all match under
	 * JceUtil.equals.
	 */
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null)
			return false;

		if (getClass() != o.getClass())
			return false;

		BizInfo t = (BizInfo) o;

		return (
			JceUtil.equals((Object) biz, (Object) t.biz) &&
			JceUtil.equals((Object) source, (Object) t.source) &&
			JceUtil.equals((Object) channel, (Object) t.channel)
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
		// Each null string is left out, so an instance with all three fields null encodes to no
		// tags at all.
		if (biz != null) {
			_os.write(biz, 0);
		}
		if (source != null) {
			_os.write(source, 1);
		}
		if (channel != null) {
			_os.write(channel, 2);
		}
	}

	public void readFrom(JceInputStream _is) {
		// All three reads pass false, so a stream missing any of these tags still decodes.
		biz = _is.readString(0, false);
		source = _is.readString(1, false);
		channel = _is.readString(2, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(biz, "biz");
		_ds.display(source, "source");
		_ds.display(channel, "channel");
	}

}
