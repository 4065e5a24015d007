/*
 * Describes the requesting device and serializes it in the JCE tagged binary format. The data is
 * an int terminal type plus the device name, id, OS info, OS version and screen width and height,
 * all as strings. Tags run from 0 to 4 and then jump to 6 and 7, and neither writeTo nor readFrom
 * uses tag 5, so the writer and reader must agree on this gap. No field is required when reading,
 * not even terminalType. FindPasswordBySmsReq and MobileIsRegistReq nest this struct at tag 2.
 */
package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * 设备信息
 */
public final class DeviceInfo extends JceStruct implements Cloneable {
    /**
     * A primitive int, so writeTo emits it at tag 0 on every call, with 0 as the value when
     * nothing was assigned.
     */
    public int terminalType = 0; // 请求的终端类型
    public String deviceName = ""; // 设备名
    public String deviceId = ""; // 设备id
    public String systemInfo = ""; // 操作系统信息
    public String systemVer = ""; // 操作系统版本
    /**
     * The screen dimensions travel as strings, not numbers, in both the width and height fields.
     */
    public String widthPixels = ""; // 屏幕宽度
    public String heightPixels = ""; // 屏幕高度

    public String className() {
        return "wup.DeviceInfo";
    }

    public String fullClassName() {
        return "tv.master.udb.wup.DeviceInfo";
    }

    public DeviceInfo() {
    }

    public DeviceInfo(int terminalType, String deviceName, String deviceId, String systemInfo, String systemVer, String widthPixels, String heightPixels) {
        this.terminalType = terminalType;
        this.deviceName = deviceName;
        this.deviceId = deviceId;
        this.systemInfo = systemInfo;
        this.systemVer = systemVer;
        this.widthPixels = widthPixels;
        this.heightPixels = heightPixels;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        DeviceInfo that = (DeviceInfo) o;

        // Compares the int terminalType and all six strings through JceUtil.equals, and requires
        // the same runtime class.
        return JceUtil.equals(this.terminalType, that.terminalType) && JceUtil.equals(this.deviceName, that.deviceName) && JceUtil.equals(this.deviceId, that.deviceId) && JceUtil.equals(
                this.systemInfo,
                that.systemInfo) && JceUtil.equals(this.systemVer, that.systemVer) && JceUtil.equals(this.widthPixels, that.widthPixels) && JceUtil.equals(this.heightPixels,
                that.heightPixels);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // o stays null if cloning fails, so the caller would get null when assertions are
            // disabled.
            assert false; // never happens
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // terminalType needs no null check because it is an int. Each string field is skipped when
        // null.
        os.write(terminalType, 0);
        if (deviceName != null) {
            os.write(deviceName, 1);
        }
        if (deviceId != null) {
            os.write(deviceId, 2);
        }
        if (systemInfo != null) {
            os.write(systemInfo, 3);
        }
        if (systemVer != null) {
            os.write(systemVer, 4);
        }
        // Tag 5 is left unused: width is tag 6 and height is tag 7, and readFrom relies on the
        // same numbers.
        if (widthPixels != null) {
            os.write(widthPixels, 6);
        }
        if (heightPixels != null) {
            os.write(heightPixels, 7);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        // The current terminalType is passed as the fallback value, and the false flag lets a
        // stream without tag 0 still decode.
        terminalType = is.read(terminalType, 0, false);
        deviceName = is.readString(1, false);
        deviceId = is.readString(2, false);
        systemInfo = is.readString(3, false);
        systemVer = is.readString(4, false);
        widthPixels = is.readString(6, false);
        heightPixels = is.readString(7, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Lists all seven fields by name at the given indentation level, in tag order.
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(terminalType, "terminalType");
        ds.display(deviceName, "deviceName");
        ds.display(deviceId, "deviceId");
        ds.display(systemInfo, "systemInfo");
        ds.display(systemVer, "systemVer");
        ds.display(widthPixels, "widthPixels");
        ds.display(heightPixels, "heightPixels");
    }
}
