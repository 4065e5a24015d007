/*
 * Carries eight strings describing storage access as a JCE struct under tags 0 to 7: a key id, a
 * key secret, an expiration, a token, a path, a bucket, an endpoint and a CDN host. The class only
 * stores and transports these values. writeTo and readFrom define the encoding, and writeToParcel
 * with CREATOR moves that encoding through an Android Parcel as one byte array. No field is parsed
 * or checked, and the expiration stays a plain string.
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

public class AssumeRole extends JceStruct implements Cloneable,Parcelable {

    /**
     * Decodes the byte array written by writeToParcel; both sides must keep using a single byte
     * array so the reads line up.
     */
    static final public Creator<AssumeRole> CREATOR  = new Creator<AssumeRole>() {
        @Override
        public AssumeRole createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);

            AssumeRole _t = new AssumeRole();
            _t.readFrom(_is);
            return _t;
        }

        @Override
        public AssumeRole[] newArray(int size) {
            return new AssumeRole[size];
        }
    };

    /**
     * Zero because only plain bytes are parceled.
     */
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public String className() {
        return "Red.AssumeRole";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.AssumeRole";
    }
    
    /**
     * The declared defaults are already set when this runs, so each setter stores an empty string
     * again.
     */
    public AssumeRole() {
    	setAccessKeyId(this.accessKeyId);
    	setAccessKeySecret(this.accessKeySecret);
    	setExpiration(this.expiration);
    	setSecurityToken(this.securityToken);
    	setPath(this.path);
    	setBucket(this.bucket);
    	setEndpoint(this.endpoint);
    	setCdnHost(this.cdnHost);
    }

    /**
     * Values are stored unchanged; a null is accepted and makes writeTo omit that tag.
     */
    public AssumeRole(String accessKeyId, String accessKeySecret, String expiration, String securityToken, String path, String bucket, String endpoint, String cdnHost) {
    	setAccessKeyId(accessKeyId);
    	setAccessKeySecret(accessKeySecret);
    	setExpiration(expiration);
    	setSecurityToken(securityToken);
    	setPath(path);
    	setBucket(bucket);
    	setEndpoint(endpoint);
    	setCdnHost(cdnHost);
    }

    @SuppressWarnings("rawtypes")
    public boolean equals(Object o) {
       if(this == o) return true;
       if(null == o) return false ;
       // The getClass comparison means a subclass never compares equal to this class.
       if(AssumeRole.class != o.getClass()) return false ;
       AssumeRole other = (AssumeRole)o;
       boolean ret = true ;
    	ret = JceUtil.equals(this.accessKeyId, other.accessKeyId);
    	if( !ret ) return ret ;
    	ret = JceUtil.equals(this.accessKeySecret, other.accessKeySecret);
    	if( !ret ) return ret ;
    	ret = JceUtil.equals(this.expiration, other.expiration);
    	if( !ret ) return ret ;
    	ret = JceUtil.equals(this.securityToken, other.securityToken);
    	if( !ret ) return ret ;
    	ret = JceUtil.equals(this.path, other.path);
    	if( !ret ) return ret ;
    	ret = JceUtil.equals(this.bucket, other.bucket);
    	if( !ret ) return ret ;
    	ret = JceUtil.equals(this.endpoint, other.endpoint);
    	if( !ret ) return ret ;
    	ret = JceUtil.equals(this.cdnHost, other.cdnHost);
    	if( !ret ) return ret ;
    	return ret ;
    }

    public int hashCode() {
        // Combines the hashes of the eight fields that equals checks, in the same order, so equal
        // objects share a hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(accessKeyId), JceUtil.hashCode(accessKeySecret),
                JceUtil.hashCode(expiration), JceUtil.hashCode(securityToken), JceUtil.hashCode(path),
                JceUtil.hashCode(bucket), JceUtil.hashCode(endpoint), JceUtil.hashCode(cdnHost)});
    }

    public Object clone()
    {
        Object o = null ;
        try {
            // Shallow copy; every field is an immutable string, so the copy shares nothing
            // mutable.
            o = super.clone();
        } catch(CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Writes all eight fields with labels at the given indent, including the key and token values.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.accessKeyId, "accessKeyId");
        _ds.display(this.accessKeySecret, "accessKeySecret");
        _ds.display(this.expiration, "expiration");
        _ds.display(this.securityToken, "securityToken");
        _ds.display(this.path, "path");
        _ds.display(this.bucket, "bucket");
        _ds.display(this.endpoint, "endpoint");
        _ds.display(this.cdnHost, "cdnHost");
    }

    /**
     * 访问密钥ID
     */
	public String getAccessKeyId()
	{
		return this.accessKeyId;
	}
	public void setAccessKeyId(String s)
	{
		this.accessKeyId = s;
	}
    public String accessKeyId = "";
    /**
     * 权限私钥
     */
	public String getAccessKeySecret()
	{
		return this.accessKeySecret;
	}
	public void setAccessKeySecret(String s)
	{
		this.accessKeySecret = s;
	}
    public String accessKeySecret = "";
    /**
     * 有效期
     */
	public String getExpiration()
	{
		return this.expiration;
	}
	public void setExpiration(String s)
	{
		this.expiration = s;
	}
    public String expiration = "";
    /**
     * token
     */
	public String getSecurityToken()
	{
		return this.securityToken;
	}
	public void setSecurityToken(String s)
	{
		this.securityToken = s;
	}
    public String securityToken = "";
    /**
     * 路径
     */
	public String getPath()
	{
		return this.path;
	}
	public void setPath(String s)
	{
		this.path = s;
	}
    public String path = "";
    /**
     * Bucket名称
     */
	public String getBucket()
	{
		return this.bucket;
	}
	public void setBucket(String s)
	{
		this.bucket = s;
	}
    public String bucket = "";
    /**
     * Endpoint
     */
	public String getEndpoint()
	{
		return this.endpoint;
	}
	public void setEndpoint(String s)
	{
		this.endpoint = s;
	}
    public String endpoint = "";
    /**
     * CDN地址
     */
	public String getCdnHost()
	{
		return this.cdnHost;
	}
	public void setCdnHost(String s)
	{
		this.cdnHost = s;
	}
    public String cdnHost = "";
    public void readFrom(JceInputStream _is) {
    	// Each string is read as optional, in tag order 0 to 7, matching writeTo.
    	this.accessKeyId = _is.readString(0, false);
    	this.setAccessKeyId(this.accessKeyId);
    	this.accessKeySecret = _is.readString(1, false);
    	this.setAccessKeySecret(this.accessKeySecret);
    	this.expiration = _is.readString(2, false);
    	this.setExpiration(this.expiration);
    	this.securityToken = _is.readString(3, false);
    	this.setSecurityToken(this.securityToken);
    	this.path = _is.readString(4, false);
    	this.setPath(this.path);
    	this.bucket = _is.readString(5, false);
    	this.setBucket(this.bucket);
    	this.endpoint = _is.readString(6, false);
    	this.setEndpoint(this.endpoint);
    	this.cdnHost = _is.readString(7, false);
    	this.setCdnHost(this.cdnHost);
    }

    public void writeTo(JceOutputStream _os) {
        // Each string is written only when it is non-null, so a null field appears on the other
        // side as a missing tag, while an empty string is still written.
        if(null != this.accessKeyId) {
        	_os.write(this.accessKeyId, 0);
        }
        if(null != this.accessKeySecret) {
        	_os.write(this.accessKeySecret, 1);
        }
        if(null != this.expiration) {
        	_os.write(this.expiration, 2);
        }
        if(null != this.securityToken) {
        	_os.write(this.securityToken, 3);
        }
        if(null != this.path) {
        	_os.write(this.path, 4);
        }
        if(null != this.bucket) {
        	_os.write(this.bucket, 5);
        }
        if(null != this.endpoint) {
        	_os.write(this.endpoint, 6);
        }
        if(null != this.cdnHost) {
        	_os.write(this.cdnHost, 7);
        }
    }

}
