/*
 * Tests CrashManager's staged upload of a stored crash against a local CrashServer. storedCrash
 * writes a dump and a log into the crash directory, adds a path that is never written, and stores
 * the CrashInfo. collectFiles then splits the paths into stage 2 and stage 3 lists, and
 * uploadStage sends one list at a time. The crash stays stored until both stages are in, and a
 * failed stage keeps it along with its files.
 */
package crash.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.yy.sdk.crashreport.CrashInfo;

import mtpserver.CrashServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The crash left by an earlier run goes out at start in two stages and is kept until both are in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CrashManagerStagesTest {

    private CrashServer server;

    @Before
    public void setUp() throws Exception {
        server = CrashServer.start(0);
        // Each test sets the upload URL property only after this init, and the first test's
        // uploads still arrive, so the URL is read when an upload runs.
        CrashManager.init(RuntimeEnvironment.getApplication(), "crash-app", "store");
    }

    @After
    public void tearDown() {
        System.clearProperty(CrashManager.UPLOAD_URL_PROPERTY);
        server.stop();
    }

    private CrashInfo storedCrash(String id) throws IOException {
        CrashInfo info = new CrashInfo();
        info.crashId = id;
        info.nyyData = "{}";
        info.fileList.add(write(id + ".dmp", "stack"));
        info.fileList.add(write(id + ".syslog", "log"));
        // A path to a file that is never created is added alongside the two real files.
        info.fileList.add(new File(CrashUtils.getCrashDir(), "gone.txt").getAbsolutePath());
        CrashManager.getCrashStore().add(info);
        return info;
    }

    private static Set<String> storedIds() {
        Set<String> ids = new HashSet<>();
        for (CrashInfo stored : CrashManager.getCrashStore().getAll()) {
            ids.add(stored.crashId);
        }
        return ids;
    }

    private static String write(String name, String text) throws IOException {
        File file = new File(CrashUtils.getCrashDir(), name);
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(text);
        }
        return file.getAbsolutePath();
    }

    @Test
    public void dumpsAndLogsGoInTheirOwnStagesAndTheCrashIsForgottenOnceBothAreIn() throws Exception {
        System.setProperty(CrashManager.UPLOAD_URL_PROPERTY, server.getUrl());
        CrashInfo info = storedCrash("c1");
        List<String> stage2 = new ArrayList<>();
        List<String> stage3 = new ArrayList<>();
        CrashManager.collectFiles(info, stage2, stage3);
        // Of the three paths, stage 2 gets only the dump and stage 3 gets one more, so one path
        // goes into neither list.
        assertEquals(1, stage2.size());
        assertTrue(stage2.get(0).endsWith("c1.dmp"));
        assertEquals(1, stage3.size());

        CrashManager.uploadStage(info, stage2, "2", true);
        // After stage 2 alone, the crash is still in the store.
        assertTrue(storedIds().contains("c1"));
        CrashManager.uploadStage(info, stage3, "3", true);

        Set<String> stages = new HashSet<>();
        for (CrashServer.Upload upload : server.getUploads()) {
            stages.add(upload.fields.get("stage"));
        }
        // Both stages reached the server, told apart by each upload's stage field.
        assertEquals(Set.of("2", "3"), stages);
        // Once stage 3 is in as well, the crash leaves the store and its dump file is deleted.
        assertFalse(storedIds().contains("c1"));
        assertFalse(new File(stage2.get(0)).exists());
    }

    @Test
    public void aStageThatDoesNotReachTheServerKeepsTheCrashAndItsFiles() throws Exception {
        server.stop();
        // The server is stopped before its URL is set, so the upload has an address but nothing
        // answers.
        System.setProperty(CrashManager.UPLOAD_URL_PROPERTY, server.getUrl());
        CrashInfo info = storedCrash("c2");
        List<String> stage2 = new ArrayList<>();
        List<String> stage3 = new ArrayList<>();
        CrashManager.collectFiles(info, stage2, stage3);

        CrashManager.uploadStage(info, stage2, "2", true);

        // The failed stage removes neither the stored crash nor its dump file.
        assertTrue(storedIds().contains("c2"));
        assertTrue(new File(stage2.get(0)).exists());
    }
}
