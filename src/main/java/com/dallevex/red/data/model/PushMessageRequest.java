/*
 * Holds a push message's display fields (title, type, subtitle, description, image, action, url)
 * and moves them through JCE encoding. writeTo puts each field under a fixed tag from 0 to 6, and
 * readFrom reads the same tags back, so the two must change together. The Parcelable side reuses
 * this path: writeToParcel stores the JCE bytes as one byte array, and CREATOR decodes them into a
 * fresh instance, so a parcel carries what writeTo emits. equals and hashCode cover the same seven
 * fields.
 */
package com.dallevex.red.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * PUSH消息体
 */

public class PushMessageRequest extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Takes every field in tag order and checks no value, so null strings are stored as given and
     * are then left out by writeTo.
     */
    public PushMessageRequest(String title, int type, String subtitle, String description, String image, String action, String url)
    {
        setTitle(title);
        setType(type);
        setSubtitle(subtitle);
        setDescription(description);
        setImage(image);
        setAction(action);
        setUrl(url);
    }

    /**
     * Field initializers run before this body, so each setter gets back the initial value ("" or
     * 0) and the object stays at those defaults; CREATOR builds through this constructor before
     * calling readFrom.
     */
    public PushMessageRequest()
    {
        setTitle(this.title);
        setType(this.type);
        setSubtitle(this.subtitle);
        setDescription(this.description);
        setImage(this.image);
        setAction(this.action);
        setUrl(this.url);
    }

	/**
	 * 标题
	 */
	public String title = "";

	public String getTitle()
    {
		return this.title;
	}

	public void setTitle(String title)
    {
		this.title = title;
	}

    /**
	 * 类型
	 */
	public int type = 0;

	public int getType()
    {
		return this.type;
	}

	public void setType(int type)
    {
		this.type = type;
	}

    /**
	 * 副标题
	 */
	public String subtitle = "";

	public String getSubtitle()
    {
		return this.subtitle;
	}

	public void setSubtitle(String subtitle)
    {
		this.subtitle = subtitle;
	}

    /**
	 * 描述内容
	 */
	public String description = "";

	public String getDescription()
    {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

    /**
	 * Push消息图片
	 */
	public String image = "";

	public String getImage() {
		return this.image;
	}

	public void setImage(String image) {
		this.image = image;
	}

    /**
	 * Push消息动作
	 */
	public String action = "";

	public String getAction() {
		return this.action;
	}

	public void setAction(String action) {
		this.action = action;
	}

    /**
	 * Url
	 */
	public String url = "";

	public String getUrl() {
		return this.url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

    public String className()
    {
    	return "Red.PushMessageRequest";
    }

    public String fullClassName()
    {
    	return "com.dallevex.red.data.model.PushMessageRequest";
    }

    /**
     * Returns what Object.clone produces for this Cloneable class, or null if
     * CloneNotSupportedException is thrown and caught.
     */
    public Object clone()
    {
    	Object o = null;
        try 
        {
        	o = super.clone();
        }
        catch(CloneNotSupportedException e) 
        {
        }
        return o;
    }

    /**
     * Null strings are skipped rather than written, while type, a primitive, is written on every
     * call; these tag numbers set the wire layout that readFrom must match.
     */
    public void writeTo(JceOutputStream _os)
    {
    	if (null != this.title)
    	{
    		_os.write(this.title, 0);
    	}
    	_os.write(this.type, 1);
    	if (null != this.subtitle)
    	{
    		_os.write(this.subtitle, 2);
    	}
    	if (null != this.description)
    	{
    		_os.write(this.description, 3);
    	}
    	if (null != this.image)
    	{
    		_os.write(this.image, 4);
    	}
    	if (null != this.action)
    	{
    		_os.write(this.action, 5);
    	}
    	if (null != this.url)
    	{
    		_os.write(this.url, 6);
    	}
    }
    

    public void readFrom(JceInputStream _is)
    {
		this.setTitle(_is.readString(0, false));
		// The current type value is passed as the fallback, so if tag 1 is absent the reader
		// returns it and type keeps its value (0 on a fresh object).
		this.setType(_is.read(this.type, 1, false));
		this.setSubtitle(_is.readString(2, false));
		this.setDescription(_is.readString(3, false));
		this.setImage(_is.readString(4, false));
		this.setAction(_is.readString(5, false));
		this.setUrl(_is.readString(6, false));
    }
    
    /**
     * Appends each field with its label to the builder at the given indent level, in tag order.
     */
    public void display(StringBuilder _os, int _level)
    {
    	JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.title, "title");
    	_ds.display(this.type, "type");
    	_ds.display(this.subtitle, "subtitle");
    	_ds.display(this.description, "description");
    	_ds.display(this.image, "image");
    	_ds.display(this.action, "action");
    	_ds.display(this.url, "url");
    }

    public boolean equals(Object _o)
    {
    	if (this == _o)
    	{
    		return true;
    	}
        if (null == _o)
        {
        	return false;
        }
    	// Compares exact classes, so an instance of a subclass never equals this one.
    	if (PushMessageRequest.class != _o.getClass())
        {
        	return false;
        }
    	PushMessageRequest _t = (PushMessageRequest) _o;
        return JceUtil.equals(this.title, _t.title) 
        	&& JceUtil.equals(this.type, _t.type)
        	&& JceUtil.equals(this.subtitle, _t.subtitle)
        	&& JceUtil.equals(this.description, _t.description)
        	&& JceUtil.equals(this.image, _t.image)
        	&& JceUtil.equals(this.action, _t.action)
        	&& JceUtil.equals(this.url, _t.url);
    }

    /**
     * Combines the per-field hashes with Arrays.hashCode: it starts at 1 and takes 31 times the
     * running value plus each hash. It uses the same fields that equals compares, which keeps the
     * two consistent.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new int[]{ 
        		JceUtil.hashCode(this.title), 
        		JceUtil.hashCode(this.type), 
        		JceUtil.hashCode(this.subtitle), 
        		JceUtil.hashCode(this.description), 
        		JceUtil.hashCode(this.image), 
        		JceUtil.hashCode(this.action), 
        		JceUtil.hashCode(this.url) });
    }

    public int describeContents() 
    {
        return 0;
    }

    /**
     * The flags are not used; the whole object travels as one JCE-encoded byte array.
     */
    public void writeToParcel(Parcel _out, int _flags)
    {
    	JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        _out.writeByteArray(os.toByteArray());
    }

    public static final Creator<PushMessageRequest> CREATOR = new Creator<PushMessageRequest>()
    {
        public PushMessageRequest createFromParcel(Parcel _in) 
        {
        	// Reads the single byte array written by writeToParcel, so the two sides of the parcel
        	// must stay paired.
        	byte[] b = _in.createByteArray();
        	JceInputStream is = new JceInputStream();
        	is.warp(b);
        	
        	PushMessageRequest _t = new PushMessageRequest();
            _t.readFrom(is);
            return _t;
        }

        // Parcelable.Creator needs this to build typed arrays; the slots start as null.
        public PushMessageRequest[] newArray(int _size) 
        {
            return new PushMessageRequest[_size];
        }
    };
}
