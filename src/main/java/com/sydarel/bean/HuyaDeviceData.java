/*
 * Carries one snapshot of device facts as plain strings: hardware model, OS and SDK versions,
 * storage and memory sizes, identifiers, screen size and the installed app list. Every field is
 * public and also has a getter and setter that only read or write it, so both routes see the same
 * value. Nothing here gathers or checks the data; whoever fills the object decides each format.
 */
package com.sydarel.bean;

/**
 * 设备信息收集
 *
 */
public class HuyaDeviceData {
    
    /**
     * Each field below starts null and stays null until set, so readers must handle a missing
     * value for any item the filler could not obtain.
     */
    public String brand;//手机品牌
    public String device;//设备
    public String model;//设备型号
    public String serial;//硬件信息
    public String display;//rom厂商信息
    public String sdk_version;//Android sdk版本
    public String os_version;//Android版本
    /**
     * Sizes are stored as text with no unit fixed here, so the filler and the reader must agree on
     * the unit.
     */
    public String memory;//内存大小
    public String extennalavail;//外部内存可用大小
    public String internalavail;//内部内存可用大小
    public String externaltotal;//外部内存总大小
    public String internaltotal;//内部内存总大小
    public String cpu_abi;//CPU abi架构
    /**
     * This is one string, so several package names must be joined into it by the filler; this
     * class fixes no separator.
     */
    public String applist;//已安装应用app包名
    public String mac;//MAC地址
    public String blue;//蓝牙地址
    public String imei;
    public String imsi;
    public String cdid;
    /**
     * Pixel counts are kept as strings, so a reader that needs numbers must parse them. An unset
     * or non-numeric value will make that parse fail.
     */
    public String screenwidth;//屏幕宽度像素
    public String screenheight;//屏幕高度像素
    public String fingerprint;//设备指纹
    /**
     * The filler chooses the string form of the time; this class neither formats nor validates it.
     */
    public String time;//设备时间字符串
    
    /**
     * The empty no-argument constructor leaves every field null, so the object is built first and
     * then filled through setters or direct field writes.
     */
    public HuyaDeviceData()
    {
        
    }
    /**
     * The accessors below only return or assign the matching field, with no copying, trimming or
     * checks.
     */
    public String getApplist() {
        return applist;
    }
    public String getBlue() {
        return blue;
    }
    public String getBrand() {
        return brand;
    }
    public String getCdid() {
        return cdid;
    }
    public String getCpu_abi() {
        return cpu_abi;
    }
    public String getDevice() {
        return device;
    }
    public String getDisplay() {
        return display;
    }
    public String getExtennalavail() {
        return extennalavail;
    }
    public String getExternaltotal() {
        return externaltotal;
    }
    public String getFingerprint() {
        return fingerprint;
    }
    public String getImei() {
        return imei;
    }
    public String getImsi() {
        return imsi;
    }
    public String getInternalavail() {
        return internalavail;
    }
    public String getInternaltotal() {
        return internaltotal;
    }
    public String getMac() {
        return mac;
    }
    public String getMemory() {
        return memory;
    }
    public String getModel() {
        return model;
    }
    public String getOs_version() {
        return os_version;
    }
    public String getScreenheight() {
        return screenheight;
    }
    public String getScreenwidth() {
        return screenwidth;
    }
    public String getSdk_version() {
        return sdk_version;
    }
    public String getSerial() {
        return serial;
    }
    public String getTime() {
        return time;
    }
    public void setApplist(String applist) {
        this.applist = applist;
    }
    public void setBlue(String blue) {
        this.blue = blue;
    }
    public void setBrand(String brand) {
        this.brand = brand;
    }
    public void setCdid(String cdid) {
        this.cdid = cdid;
    }
    public void setCpu_abi(String cpu_abi) {
        this.cpu_abi = cpu_abi;
    }
    public void setDevice(String device) {
        this.device = device;
    }
    public void setDisplay(String display) {
        this.display = display;
    }
    public void setExtennalavail(String extennalavail) {
        this.extennalavail = extennalavail;
    }
    public void setExternaltotal(String externaltotal) {
        this.externaltotal = externaltotal;
    }
    public void setFingerprint(String fingerprint) {
        this.fingerprint = fingerprint;
    }
    public void setImei(String imei) {
        this.imei = imei;
    }
    public void setImsi(String imsi) {
        this.imsi = imsi;
    }
    public void setInternalavail(String internalavail) {
        this.internalavail = internalavail;
    }
    public void setInternaltotal(String internaltotal) {
        this.internaltotal = internaltotal;
    }
    public void setMac(String mac) {
        this.mac = mac;
    }
    public void setMemory(String memory) {
        this.memory = memory;
    }
    public void setModel(String model) {
        this.model = model;
    }
    public void setOs_version(String os_version) {
        this.os_version = os_version;
    }
    public void setScreenheight(String screenheight) {
        this.screenheight = screenheight;
    }
    public void setScreenwidth(String screenwidth) {
        this.screenwidth = screenwidth;
    }
    public void setSdk_version(String sdk_version) {
        this.sdk_version = sdk_version;
    }
    public void setSerial(String serial) {
        this.serial = serial;
    }
    public void setTime(String time) {
        this.time = time;
    }
}
