/*
 * Appends three lines to a crash log: the device model and Android release, system memory from
 * ActivityManager, and the app's heap use. It then flushes the writer but leaves closing it to the
 * caller.
 */
package crash.report.log;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import java.io.BufferedWriter;
import java.io.IOException;

/**
 * Writes the device and memory state into the crash log.
 */
public class LogWriter {

    public static void writeTo(Context context, BufferedWriter writer) throws IOException {
        writer.write("device: " + Build.MANUFACTURER + " " + Build.MODEL + ", android " + Build.VERSION.RELEASE
                + " (" + Build.VERSION.SDK_INT + ")\n");
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(memoryInfo);
            writer.write("memory: avail=" + memoryInfo.availMem + " total=" + memoryInfo.totalMem
                    + " low=" + memoryInfo.lowMemory + "\n");
        }
        Runtime runtime = Runtime.getRuntime();
        // Used heap is total minus free, in bytes: with 48 MB total and 16 MB free it prints the
        // byte count of 32 MB.
        writer.write("heap: used=" + (runtime.totalMemory() - runtime.freeMemory()) + " max=" + runtime.maxMemory() + "\n");
        writer.flush();
    }
}
