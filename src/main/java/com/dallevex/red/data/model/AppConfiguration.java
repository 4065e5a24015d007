/*
 * Holds app update settings and encodes them as a JCE struct under tags 0 to 8. The settings are a
 * title, a version code and name, a description, an upgrade link, a force flag, a package
 * checksum, a reviewing flag and an upgrade-needed flag. writeTo and readFrom fix the tag for each
 * field and must change together. writeToParcel and CREATOR wrap that encoding in a single Parcel
 * byte array so the struct can pass between Android components. Every field is optional on read;
 * null strings are omitted on write, while the three booleans are always written.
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

public class AppConfiguration extends JceStruct implements Cloneable,Parcelable {

    /**
     * Pairs with writeToParcel: it reads the one byte array that method stores and decodes it
     * through readFrom.
     */
    static final public Creator<AppConfiguration> CREATOR  = new Creator<AppConfiguration>() {
        @Override
        public AppConfiguration createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);

            AppConfiguration _t = new AppConfiguration();
            _t.readFrom(_is);
            return _t;
        }

        @Override
        public AppConfiguration[] newArray(int size) {
            return new AppConfiguration[size];
        }
    };

    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes through writeTo first, so the parcel format follows the JCE tags rather than the
        // Java field order.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public String className() {
        return "Red.AppConfiguration";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.AppConfiguration";
    }
    
    /**
     * Field initializers have already run, so these setters reapply the declared defaults: empty
     * strings and false.
     */
    public AppConfiguration() {
    	setTitle(this.title);
    	setVersion(this.version);
    	setVersionName(this.versionName);
    	setDesc(this.desc);
    	setUpgradeUrl(this.upgradeUrl);
    	setIsForceUpgrade(this.isForceUpgrade);
    	setApkMD5(this.apkMD5);
    	setIsReviewing(this.isReviewing);
    	setNeedToUpgrade(this.needToUpgrade);
    }

    /**
     * Arguments are stored as given; a null string is accepted here and is later skipped by
     * writeTo.
     */
    public AppConfiguration(String title, String version, String versionName, String desc, String upgradeUrl, boolean isForceUpgrade, String apkMD5, boolean isReviewing, boolean needToUpgrade) {
    	setTitle(title);
    	setVersion(version);
    	setVersionName(versionName);
    	setDesc(desc);
    	setUpgradeUrl(upgradeUrl);
    	setIsForceUpgrade(isForceUpgrade);
    	setApkMD5(apkMD5);
    	setIsReviewing(isReviewing);
    	setNeedToUpgrade(needToUpgrade);
    }

    @SuppressWarnings("rawtypes")
    public boolean equals(Object o) {
       if(this == o) return true;
       if(null == o) return false ;
       if(AppConfiguration.class != o.getClass()) return false ;
       AppConfiguration other = (AppConfiguration)o;
       boolean ret = true ;
    	// Compares the nine fields in declaration order and returns false at the first mismatch.
    	ret = JceUtil.equals(this.title, other.title);
    	if( !ret ) return ret ;
    	ret = JceUtil.equals(this.version, other.version);
    	if( !ret ) return ret ;
    	ret = JceUtil.equals(this.versionName, other.versionName);
    	if( !ret ) return ret ;
    	ret = JceUtil.equals(this.desc, other.desc);
    	if( !ret ) return ret ;
    	ret = JceUtil.equals(this.upgradeUrl, other.upgradeUrl);
    	if( !ret ) return ret ;
    	ret = JceUtil.equals(this.isForceUpgrade, other.isForceUpgrade);
    	if( !ret ) return ret ;
    	ret = JceUtil.equals(this.apkMD5, other.apkMD5);
    	if( !ret ) return ret ;
    	ret = JceUtil.equals(this.isReviewing, other.isReviewing);
    	if( !ret ) return ret ;
    	ret = JceUtil.equals(this.needToUpgrade, other.needToUpgrade);
    	if( !ret ) return ret ;
    	return ret ;
    }

    public int hashCode() {
        // Uses the same nine fields as equals, so equal configurations hash equally.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(title), JceUtil.hashCode(version),
                JceUtil.hashCode(versionName), JceUtil.hashCode(desc), JceUtil.hashCode(upgradeUrl),
                JceUtil.hashCode(isForceUpgrade), JceUtil.hashCode(apkMD5), JceUtil.hashCode(isReviewing),
                JceUtil.hashCode(needToUpgrade)});
    }

    public Object clone()
    {
        Object o = null ;
        try {
            // Shallow copy of all nine fields; they hold only immutable strings and booleans, so
            // the copy shares nothing mutable.
            o = super.clone();
        } catch(CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Appends each field with its label at the given indent level, giving a readable dump of a
     * decoded struct.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.title, "title");
        _ds.display(this.version, "version");
        _ds.display(this.versionName, "versionName");
        _ds.display(this.desc, "desc");
        _ds.display(this.upgradeUrl, "upgradeUrl");
        _ds.display(this.isForceUpgrade, "isForceUpgrade");
        _ds.display(this.apkMD5, "apkMD5");
        _ds.display(this.isReviewing, "isReviewing");
        _ds.display(this.needToUpgrade, "needToUpgrade");
    }

    /**
     * 标题
     */
	public String getTitle()
	{
		return this.title;
	}
	public void setTitle(String s)
	{
		this.title = s;
	}
    public String title = "";
    /**
     * 版本编号
     */
	public String getVersion()
	{
		return this.version;
	}
	public void setVersion(String s)
	{
		this.version = s;
	}
    /**
     * The version is carried as text, not a number; this class does no numeric comparison on it.
     */
    public String version = "";
    /**
     * 版本名称
     */
	public String getVersionName()
	{
		return this.versionName;
	}
	public void setVersionName(String s)
	{
		this.versionName = s;
	}
    public String versionName = "";
    /**
     * 升级描述信息
     */
	public String getDesc()
	{
		return this.desc;
	}
	public void setDesc(String s)
	{
		this.desc = s;
	}
    public String desc = "";
    /**
     * 升级链接
     */
	public String getUpgradeUrl()
	{
		return this.upgradeUrl;
	}
	public void setUpgradeUrl(String s)
	{
		this.upgradeUrl = s;
	}
    public String upgradeUrl = "";
    /**
     * 是否强制升级
     */
	public boolean getIsForceUpgrade()
	{
		return this.isForceUpgrade;
	}
	public void setIsForceUpgrade(boolean b)
	{
		this.isForceUpgrade = b;
	}
    public boolean isForceUpgrade = false;
    /**
     * APK包的MD5
     */
	public String getApkMD5()
	{
		return this.apkMD5;
	}
	public void setApkMD5(String s)
	{
		this.apkMD5 = s;
	}
    public String apkMD5 = "";
    /**
     * 是否审核中
     */
	public boolean getIsReviewing()
	{
		return this.isReviewing;
	}
	public void setIsReviewing(boolean b)
	{
		this.isReviewing = b;
	}
    public boolean isReviewing = false;
    /**
     * 是否需要升级
     */
    public boolean getNeedToUpgrade()
    {
        return this.needToUpgrade;
    }
    public void setNeedToUpgrade(boolean b)
    {
        this.needToUpgrade = b;
    }
    public boolean needToUpgrade = false;
    public void readFrom(JceInputStream _is) {
    	// Strings are read with no fallback value. The boolean reads below differ: they pass the
    	// current value as the default for a missing tag.
    	this.title = _is.readString(0, false);
    	this.setTitle(this.title);
    	this.version = _is.readString(1, false);
    	this.setVersion(this.version);
    	this.versionName = _is.readString(2, false);
    	this.setVersionName(this.versionName);
    	this.desc = _is.readString(3, false);
    	this.setDesc(this.desc);
    	this.upgradeUrl = _is.readString(4, false);
    	this.setUpgradeUrl(this.upgradeUrl);
    	// Tag 5 sits between string tags 4 and 6; the tag numbers, not the field types, decide the
    	// order on the wire.
    	this.isForceUpgrade = _is.read(this.isForceUpgrade, 5, false);
    	this.setIsForceUpgrade(this.isForceUpgrade);
    	this.apkMD5 = _is.readString(6, false);
    	this.setApkMD5(this.apkMD5);
    	this.isReviewing = _is.read(this.isReviewing, 7, false);
    	this.setIsReviewing(this.isReviewing);
    	this.needToUpgrade = _is.read(this.needToUpgrade, 8, false);
    	this.setNeedToUpgrade(this.needToUpgrade);
    }

    public void writeTo(JceOutputStream _os) {
        // Null strings are skipped, so a decoder sees those tags as absent rather than as empty
        // strings.
        if(null != this.title) {
        	_os.write(this.title, 0);
        }
        if(null != this.version) {
        	_os.write(this.version, 1);
        }
        if(null != this.versionName) {
        	_os.write(this.versionName, 2);
        }
        if(null != this.desc) {
        	_os.write(this.desc, 3);
        }
        if(null != this.upgradeUrl) {
        	_os.write(this.upgradeUrl, 4);
        }
    	// Booleans are primitives and cannot be null, so tags 5, 7 and 8 are always present in the
    	// output.
    	_os.write(this.isForceUpgrade, 5);
        if(null != this.apkMD5) {
        	_os.write(this.apkMD5, 6);
        }
    	_os.write(this.isReviewing, 7);
    	_os.write(this.needToUpgrade, 8);
    }

}
