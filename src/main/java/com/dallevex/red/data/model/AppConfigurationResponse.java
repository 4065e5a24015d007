/*
 * Pairs a common response status with an app configuration as a two-field JCE struct, with tag 0
 * for the status and tag 1 for the configuration. readFrom decodes both nested structs with the
 * help of shared static prototype instances, and writeTo encodes them back under the same tags.
 * The Parcel path wraps that encoding in one byte array.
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

public class AppConfigurationResponse extends JceStruct implements Cloneable,Parcelable {

    static final public Creator<AppConfigurationResponse> CREATOR  = new Creator<AppConfigurationResponse>() {
        @Override
        public AppConfigurationResponse createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);

            AppConfigurationResponse _t = new AppConfigurationResponse();
            _t.readFrom(_is);
            return _t;
        }

        @Override
        public AppConfigurationResponse[] newArray(int size) {
            return new AppConfigurationResponse[size];
        }
    };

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
        return "Red.AppConfigurationResponse";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.AppConfigurationResponse";
    }
    
    /**
     * Both fields start null, so a new instance holds neither part until it is set or decoded.
     */
    public AppConfigurationResponse() {
    	setResult(this.result);
    	setAppConfig(this.appConfig);
    }

    public AppConfigurationResponse(CommonResponse result, AppConfiguration appConfig) {
    	setResult(result);
    	setAppConfig(appConfig);
    }

    @SuppressWarnings("rawtypes")
    public boolean equals(Object o) {
       if(this == o) return true;
       if(null == o) return false ;
       if(AppConfigurationResponse.class != o.getClass()) return false ;
       AppConfigurationResponse other = (AppConfigurationResponse)o;
       boolean ret = true ;
    	ret = JceUtil.equals(this.result, other.result);
    	if( !ret ) return ret ;
    	ret = JceUtil.equals(this.appConfig, other.appConfig);
    	if( !ret ) return ret ;
    	return ret ;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(result), JceUtil.hashCode(appConfig)});
    }

    /**
     * Shallow copy: the clone shares the same result and appConfig objects, so changes to those
     * objects show through both copies.
     */
    public Object clone()
    {
        Object o = null ;
        try {
            o = super.clone();
        } catch(CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.result, "result");
        _ds.display(this.appConfig, "appConfig");
    }

    /**
     * Static prototype handed to the stream to identify the nested type for tag 0; it is created
     * lazily on the first decode and shared by every instance.
     */
    public static CommonResponse cache_result;
    /**
     * 返回信息
     */
	public CommonResponse getResult()
	{
		return this.result;
	}
	public void setResult(CommonResponse t)
	{
		this.result = t;
	}
    public CommonResponse result = null;
    public static AppConfiguration cache_appConfig;
    /**
     * APP配置信息
     */
	public AppConfiguration getAppConfig()
	{
		return this.appConfig;
	}
	public void setAppConfig(AppConfiguration t)
	{
		this.appConfig = t;
	}
    public AppConfiguration appConfig = null;
    public void readFrom(JceInputStream _is) {
        // The prototype is created only when null, so repeated decodes reuse one instance instead
        // of allocating a new one each time.
        if (null == cache_result) {
            cache_result = new CommonResponse();
        }
    	// Read as required, unlike the optional fields inside the nested structs.
    	this.result = (CommonResponse) _is.read(cache_result, 0, true);
    	this.setResult(this.result);
        if (null == cache_appConfig) {
            cache_appConfig = new AppConfiguration();
        }
    	this.appConfig = (AppConfiguration) _is.read(cache_appConfig, 1, true);
    	this.setAppConfig(this.appConfig);
    }

    public void writeTo(JceOutputStream _os) {
    	// Writes both nested structs under the tags that readFrom reads as required.
    	_os.write(this.result, 0);
    	_os.write(this.appConfig, 1);
    }

}
