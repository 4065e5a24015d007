/*
 * A push-notification record of eight fields, encoded as a JCE struct with tags 0 to 7. writeTo
 * and readFrom handle that encoding. equals, hashCode and display cover the same eight fields in
 * tag order. Parcelable support reuses the JCE encoding: writeToParcel stores the struct's bytes
 * as one byte array, and CREATOR decodes them into a fresh default instance through readFrom. As a
 * result, the parcel form and the JCE form cannot drift apart.
 */
package com.dallevex.red.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 手机推送通知
 *
 */
public class PhonePushNotice extends JceStruct implements Cloneable,Parcelable {

	/**
	 * Fields start at 0 or an empty string. A string field becomes null only when null is passed
	 * to a setter or to the full constructor.
	 */
	public int iNoticeType = 0;

	public String sAlert = "";

	public String sTitle ="";

	public String sImageUrl = "";

	public String sAction = "";

	public long lFlag = 0;

	public long lPushId = 0;

	public String sTraceId ="";

	/**
	 * Sets the same defaults as the field initializers, through the setters. CREATOR builds this
	 * instance before readFrom fills it.
	 */
	public PhonePushNotice() 
    {
        setINoticeType(0);
        setSAlert("");
        setSTitle("");
        setSImageUrl("");
        setSAction("");
        setLFlag(0);
        setLPushId(0);
        setSTraceId("");
	}

    /**
     * Stores each argument as given, with no null checks. A null string is later skipped by
     * writeTo, so its tag is absent from the encoding.
     */
    public PhonePushNotice(int iNoticeType, String sAlert, String sTitle, String sImageUrl, String sAction, long lFlag, long lPushId, String sTraceId) {
        super();
        setINoticeType(iNoticeType);
        setSAlert(sAlert);
        setSTitle(sTitle);
        setSImageUrl(sImageUrl);
        setSAction(sAction);
        setLFlag(lFlag);
        setLPushId(lPushId);
        setSTraceId(sTraceId);
    }

    /**
     * super.clone() makes a shallow copy: primitive fields are copied, and String references are
     * shared, which is harmless because strings are immutable.
     */
    public Object clone()
	{
		Object o = null;

		try
		{
			o = super.clone();
		}
		catch(CloneNotSupportedException ex)
		{
			// Cloneable is implemented, so cloning does not fail here
		}

		return o;
	}

	public String className()
	{
		return "HYMP.PhonePushNotice";
	}

	public String fullClassName()
	{
		return "com.duowan.HYMP.PhonePushNotice";
	}

	/**
	 * Appends each field, with its name, to _os at the given indent level in tag order, producing
	 * readable debug text.
	 */
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.iNoticeType, "iNoticeType");
		_ds.display(this.sAlert, "sAlert");
		_ds.display(this.sTitle, "sTitle");
		_ds.display(this.sImageUrl, "sImageUrl");
		_ds.display(this.sAction, "sAction");
		_ds.display(this.lFlag, "lFlag");
		_ds.display(this.lPushId, "lPushId");
		_ds.display(this.sTraceId, "sTraceId");
	}

	/**
	 * Demands the exact same class, so an instance of a subclass is never equal. It compares the
	 * same eight fields that hashCode hashes, keeping the two consistent.
	 */
	public boolean equals(Object _o)
	{
		if (this == _o)
			return true;

		if (_o == null || PhonePushNotice.class != _o.getClass())
			return false;

		PhonePushNotice _t = (PhonePushNotice) _o;

		if (!(JceUtil.equals(this.iNoticeType, _t.iNoticeType)))
			return false;

		if (!(JceUtil.equals(this.sAlert, _t.sAlert)))
			return false;

		if (!(JceUtil.equals(this.sTitle, _t.sTitle)))
			return false;

		if (!(JceUtil.equals(this.sImageUrl, _t.sImageUrl)))
			return false;

		if (!(JceUtil.equals(this.sAction, _t.sAction)))
			return false;

		if (!(JceUtil.equals(this.lFlag, _t.lFlag)))
			return false;

		if (!(JceUtil.equals(this.lPushId, _t.lPushId)))
			return false;

		if (!(JceUtil.equals(this.sTraceId, _t.sTraceId)))
			return false;

		return true;
	}

	public int hashCode()
	{
		int _re = 0;

		// Holds one hash per field in tag order. The result is Arrays.hashCode over these eight
		// values, and each pass of the loop below assigns that same value.
		int[] __h = new int[8];

		__h[0] = JceUtil.hashCode(this.iNoticeType);
		__h[1] = JceUtil.hashCode(this.sAlert);
		__h[2] = JceUtil.hashCode(this.sTitle);
		__h[3] = JceUtil.hashCode(this.sImageUrl);
		__h[4] = JceUtil.hashCode(this.sAction);
		__h[5] = JceUtil.hashCode(this.lFlag);
		__h[6] = JceUtil.hashCode(this.lPushId);
		__h[7] = JceUtil.hashCode(this.sTraceId);

		for (int __i1 = 0; __i1 < __h.length; __i1++)
			_re = Arrays.hashCode(__h);

		return _re;
	}

	public void readFrom(JceInputStream _is)
	{
		// Reads tags 0 to 7 with required set to false. The tag numbers here must stay identical
		// to those used in writeTo.
		this.setINoticeType(_is.read(this.iNoticeType, 0, false));

		this.setSAlert(_is.readString(1, false));

		this.setSTitle(_is.readString(2, false));

		this.setSImageUrl(_is.readString(3, false));

		this.setSAction(_is.readString(4, false));

		this.setLFlag(_is.read(this.lFlag, 5, false));

		this.setLPushId(_is.read(this.lPushId, 6, false));

		this.setSTraceId(_is.readString(7, false));
	}

	public void writeTo(JceOutputStream _os)
	{
		// iNoticeType, lFlag and lPushId are always written. Each string is written only when it
		// is non-null, so a null field leaves its tag absent from the bytes.
		_os.write(this.iNoticeType, 0);

		if (sAlert != null)
		{
			_os.write(this.sAlert, 1);
		}

		if (sTitle != null)
		{
			_os.write(this.sTitle, 2);
		}

		if (sImageUrl != null)
		{
			_os.write(this.sImageUrl, 3);
		}

		if (sAction != null)
		{
			_os.write(this.sAction, 4);
		}

		_os.write(this.lFlag, 5);

		_os.write(this.lPushId, 6);

		if (sTraceId != null)
		{
			_os.write(this.sTraceId, 7);
		}
	}

	public int getINoticeType() 
	{
		return this.iNoticeType;
	}

	public void setINoticeType(int iNoticeType) 
	{
		this.iNoticeType = iNoticeType;
	}

	public String getSAlert() 
	{
		return this.sAlert;
	}

	public void setSAlert(String sAlert) 
	{
		this.sAlert = sAlert;
	}

	public String getSTitle() 
	{
		return this.sTitle;
	}

	public void setSTitle(String sTitle) 
	{
		this.sTitle = sTitle;
	}

	public String getSImageUrl() 
	{
		return this.sImageUrl;
	}

	public void setSImageUrl(String sImageUrl) 
	{
		this.sImageUrl = sImageUrl;
	}

	public String getSAction() 
	{
		return this.sAction;
	}

	public void setSAction(String sAction) 
	{
		this.sAction = sAction;
	}

	public long getLFlag() 
	{
		return this.lFlag;
	}

	public void setLFlag(long lFlag) 
	{
		this.lFlag = lFlag;
	}

	public long getLPushId() 
	{
		return this.lPushId;
	}

	public void setLPushId(long lPushId) 
	{
		this.lPushId = lPushId;
	}

	public String getSTraceId() 
	{
		return this.sTraceId;
	}

	public void setSTraceId(String sTraceId) 
	{
		this.sTraceId = sTraceId;
	}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes through writeTo into a fresh stream. writeByteArray then stores the length
        // followed by the bytes, which is the form CREATOR expects.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] data = jceOutputStream.toByteArray();
        dest.writeByteArray(data);
    }

    public static final Creator<PhonePushNotice> CREATOR = new Creator<PhonePushNotice>() {
        @Override
        public PhonePushNotice createFromParcel(Parcel source) {
            // createByteArray reads back the length-prefixed array written by writeToParcel. warp
            // loads those bytes into the input stream, and readFrom fills a default-constructed
            // instance from them.
            byte[] data = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            PhonePushNotice phonePushNotice = new PhonePushNotice();
            phonePushNotice.readFrom(jceInputStream);
            return phonePushNotice;
        }

        @Override
        public PhonePushNotice[] newArray(int size) {
            return new PhonePushNotice[size];
        }
    };
}
