/*
 * Collects the values needed to start the SDK: app identity and version, channel, language,
 * servant name, terminal type, device details, a save path and screen size. Fields are public and
 * mirrored by plain getters and setters, so either route reads and writes the same state. The int
 * flags start at 0, while every String field starts null until filled.
 */
package com.sydarel.bean;

/**
 * 初始化时的参数
 *
 */
public class ReqInit {

	public String appkey;
	public String appId;
	//应用版本号
	public String appVer;
	//渠道号
    public String channel;
    //用户当前使用的语言
    public String lcid;
    public String servantName;
    /**
     * This is a plain int with no initializer, so it is 0 until setTerminalType is called; no
     * range is checked here.
     */
    public int terminalType;
    /**
     * 预留参数，默认0
     */
    public int isPre = 0;
    /**
     * 关闭sdk日志
     */
    public int isForbidLog = 0;
    /**
     * Starts at 0 like isPre and isForbidLog. The setter accepts any int, so the code that reads
     * it decides what each value means.
     */
    public int isHome = 0;
    public String systemInfo;
    //deviceId用于标识用户唯一设备
    public String deviceId;
    public String deviceName;
    public String systemVer;
    
    /**
     * A path string stored as given; this class neither creates the location nor checks that it
     * exists.
     */
    public String savePath;
    
    //屏幕像素
    public String heightPixels;
    /**
     * Kept as text like heightPixels, so a reader that needs numbers must parse both and handle
     * null or non-numeric values.
     */
    public String widthPixels;
    
    /**
     * The accessors below only read or assign their field, so calling a setter and writing the
     * public field directly have the same effect.
     */
    public String getAppId() {
		return appId;
	}
	public String getAppkey() {
		return appkey;
	}
	
	public String getAppVer() {
        return appVer;
    }
    public String getChannel() {
        return channel;
    }
    public String getDeviceId() {
		return deviceId;
	}
    public String getDeviceName() {
        return deviceName;
    }
    public String getHeightPixels() {
        return heightPixels;
    }
    public int getIsForbidLog() {
        return isForbidLog;
    }
    public int getIsHome() {
        return isHome;
    }
	public int getIsPre() {
        return isPre;
    }
    public String getLcid() {
        return lcid;
    }
    public String getSavePath() {
        return savePath;
    }
    public String getServantName() {
        return servantName;
    }
    public String getSystemInfo() {
        return systemInfo;
    }
    public String getSystemVer() {
        return systemVer;
    }
    public int getTerminalType() {
        return terminalType;
    }
    public String getWidthPixels() {
        return widthPixels;
    }
    public void setAppId(String appId) {
		this.appId = appId;
	}
    
    public void setAppkey(String appkey) {
		this.appkey = appkey;
	}
    
    public void setAppVer(String appVer) {
        this.appVer = appVer;
    }
    public void setChannel(String channel) {
        this.channel = channel;
    }
    public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
    public void setHeightPixels(String heightPixels) {
        this.heightPixels = heightPixels;
    }
    public void setIsForbidLog(int isForbidLog) {
        this.isForbidLog = isForbidLog;
    }
    public void setIsHome(int isHome) {
        this.isHome = isHome;
    }
    public void setIsPre(int isPre) {
        this.isPre = isPre;
    }
    public void setLcid(String lcid) {
        this.lcid = lcid;
    }
    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }
    public void setServantName(String servantName) {
        this.servantName = servantName;
    }
    public void setSystemInfo(String systemInfo) {
        this.systemInfo = systemInfo;
    }
    public void setSystemVer(String systemVer) {
        this.systemVer = systemVer;
    }
    public void setTerminalType(int terminalType) {
        this.terminalType = terminalType;
    }
    public void setWidthPixels(String widthPixels) {
        this.widthPixels = widthPixels;
    }
}
