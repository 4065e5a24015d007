package com.dallevex.mtp.pushsvc;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * Reads the push server address set for tests: the first line of CONFIG_FILE on external storage,
 * or the system property red.push.ip. Null when neither is set.
 */
public class ConfigLoader {

    public static final String CONFIG_FILE = "yypush_config.txt";
    public static final String IP_PROPERTY = "red.push.ip";

    public static String readConfig() {
        String ip = System.getProperty(IP_PROPERTY);
        if (ip != null) {
            return ip.trim();
        }
        File file = new File(Environment.getExternalStorageDirectory(), CONFIG_FILE);
        if (!file.isFile()) {
            return null;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line = reader.readLine();
            return line == null ? null : line.trim();
        } catch (IOException e) {
            return null;
        }
    }
}
