package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b_2;
import com.duowan.taf.jce.c_2;
import com.duowan.taf.jce.d_2;
import com.duowan.taf.jce.e;

/**
 * 设备信息
 */
public final class DeviceInfo extends JceStruct implements Cloneable {
    /**
     * Device description sent with FindPasswordBySmsReq and MobileIsRegistReq as their number 2.
     * The screen sizes are strings, not numbers.
     */
    public int terminalType = 0; // 请求的终端类型
    public String deviceName = ""; // 设备名
    public String deviceId = ""; // 设备id
    public String systemInfo = ""; // 操作系统信息
    public String systemVer = ""; // 操作系统版本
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

        // Equality compares all seven fields, including terminalType, through the same e.a calls
        // as the strings.
        return e.a(this.terminalType, that.terminalType) && e.a(this.deviceName, that.deviceName) && e.a(this.deviceId, that.deviceId) && e.a(
                this.systemInfo,
                that.systemInfo) && e.a(this.systemVer, that.systemVer) && e.a(this.widthPixels, that.widthPixels) && e.a(this.heightPixels,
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
            assert false; // never happens
        }
        return o;
    }

    @Override
    public void writeTo(d_2 os) {
        // The numbers used are 0 to 4, then 6 and 7; 5 appears in neither writeTo nor readFrom.
        // Both methods must change together, or widthPixels and heightPixels pair with the wrong
        // values.
        os.a(terminalType, 0);
        if (deviceName != null) {
            os.c(deviceName, 1);
        }
        if (deviceId != null) {
            os.c(deviceId, 2);
        }
        if (systemInfo != null) {
            os.c(systemInfo, 3);
        }
        if (systemVer != null) {
            os.c(systemVer, 4);
        }
        if (widthPixels != null) {
            os.c(widthPixels, 6);
        }
        if (heightPixels != null) {
            os.c(heightPixels, 7);
        }
    }

    @Override
    public void readFrom(c_2 is) {
        // Unlike the strings, the read for terminalType is handed its current value, which is 0 on
        // a fresh instance. Every field here is read with false.
        terminalType = is.a(terminalType, 0, false);
        deviceName = is.a(1, false);
        deviceId = is.a(2, false);
        systemInfo = is.a(3, false);
        systemVer = is.a(4, false);
        widthPixels = is.a(6, false);
        heightPixels = is.a(7, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        b_2 ds = new b_2(sb, level);
        ds.a(terminalType, "terminalType");
        ds.a(deviceName, "deviceName");
        ds.a(deviceId, "deviceId");
        ds.a(systemInfo, "systemInfo");
        ds.a(systemVer, "systemVer");
        ds.a(widthPixels, "widthPixels");
        ds.a(heightPixels, "heightPixels");
    }
}
