/*
 * A single Robolectric test of KLog's level filter and file output. It sets the level to INFO,
 * initialises KLog with a "log" folder under the app's files dir, and writes one line each at
 * debug, info and error. It then flushes and reads back the one .xlog file whose name starts with
 * LOG_NAME_PREFIX and an underscore.
 */
package com.dallevex.mtp.logwrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Log;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

/** The log file that feedback uploads: lines at or above the level, in the named file. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KLogTest {

    @Test
    public void linesAtOrAboveTheLevelAreWrittenToTheLogFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File dir = new File(app.getFilesDir(), "log");
        // The level is set before init. Debug is below INFO, so "hidden line" must not appear in
        // the file.
        KLog.setLogLevel(Log.INFO);
        KLog.init(app, dir.getAbsolutePath());

        KLog.debug("Tag", "hidden line");
        KLog.info("Tag", "kept %d", 1);
        // Passing this as the tag gives the class's simple name, as the "E/KLogTest" check shows.
        // The exception's type and message are written too.
        KLog.error(this, "failed", new IllegalStateException("why"));
        KLog.flushToDisk();

        // Exactly one file must match the prefix and the .xlog suffix.
        File[] files = dir.listFiles((d, name) -> name.startsWith(KLog.LOG_NAME_PREFIX + "_") && name.endsWith(".xlog"));
        assertEquals(1, files.length);
        String text = new String(Files.readAllBytes(files[0].toPath()), "UTF-8");
        assertFalse(text.contains("hidden line"));
        assertTrue(text.contains("I/Tag: kept 1"));
        assertTrue(text.contains("E/KLogTest: failed"));
        assertTrue(text.contains("IllegalStateException: why"));
    }
}
