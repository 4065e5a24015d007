/*
 * Gives device details: a manufacturer-and-model string, a device identifier, and the name of a
 * process read from /proc.
 */
package com.dallevex.red.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.dallevex.red.RedApplication;
import com.dallevex.red.data.local.SharedPrefUtil;
import com.dallevex.red.sdk.RedLog;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.UUID;

public class DeviceUtils {

	/**
	 * HUAWEI&HUAWEI C8813Q  华为&华为C8813Q
	 */
	public static String getDeviceModel() {
		String model = String.format("%s&%s", Build.MANUFACTURER, Build.MODEL);
		// The format always adds '&', so a length of 1 means both manufacturer and model were
		// empty strings.
		if (model.length() == 1) {
			model = "UNKNOWN";
		}
		return model;
	}

	@SuppressLint("MissingPermission")
	public static String getIMEI(){
		TelephonyManager telephonyManager = (TelephonyManager) RedApplication.getRedApplication().getSystemService(Context.TELEPHONY_SERVICE);
        String imei;
        // From Android 10 ordinary apps cannot read the IMEI, so a random UUID is made once,
        // stored under default_uuid and returned on later calls.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            imei = SharedPrefUtil.getString("default_uuid");
            if (TextUtils.isEmpty(imei)) {
                imei = UUID.randomUUID().toString();
                SharedPrefUtil.putString("default_uuid",imei);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            imei = telephonyManager.getImei();
		} else {
            imei = telephonyManager.getDeviceId();
        }
        RedLog.d("imei:" + imei);
		return imei ;
	}

	public static String getProcessName(int pid) {
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
			// cmdline holds the arguments separated by NUL bytes, and trim strips trailing NULs
			// along with whitespace. Any failure to read returns null.
			String s = reader.readLine();
			if (!TextUtils.isEmpty(s)) {
				s = s.trim();
			}
			return s;
		} catch (Throwable e) {
			e.printStackTrace();
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}
}
