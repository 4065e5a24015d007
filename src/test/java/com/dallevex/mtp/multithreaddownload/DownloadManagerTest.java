/*
 * Robolectric tests of DownloadManager against a local FileServer serving a 50,000-byte array.
 * download builds a request that saves into a "dl" folder under the app's files dir and starts it
 * with the URL as the tag and a Recorder callback. It then polls until the download completes or
 * fails. One test leaves a .tmp file holding the first 20,000 bytes to check that the download
 * resumes with a range request. The other passes a given MD5 and expects the file to be refused
 * and removed.
 */
package com.dallevex.mtp.multithreaddownload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import mtpserver.FileServer;

/** A download goes on from its partial file, and a file whose MD5 is wrong is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadManagerTest {

    private FileServer files;
    private File folder;
    private final byte[] content = new byte[50_000];

    @Before
    public void setUp() throws Exception {
        files = FileServer.start(0);
        // The first and last bytes (1 and 2) differ from the rest (7), so a file assembled at the
        // wrong offset or missing its end would not equal content.
        Arrays.fill(content, (byte) 7);
        content[0] = 1;
        content[content.length - 1] = 2;
        folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), "dl");
        DownloadManager.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        files.stop();
    }

    /**
     * Keeps only what the tests check: whether onConnected reported range support, whether
     * onCompleted ran, and the exception passed to onFailed.
     */
    private static class Recorder implements CallBack {
        boolean completed;
        boolean ranged;
        DownloadException failure;

        @Override
        public void onStarted() {
        }

        @Override
        public void onConnecting() {
        }

        @Override
        public void onConnected(long total, boolean isRangeSupport) {
            ranged = isRangeSupport;
        }

        @Override
        public void onProgress(long finished, long total, float progress) {
        }

        @Override
        public void onCompleted() {
            completed = true;
        }

        @Override
        public void onDownloadPaused() {
        }

        @Override
        public void onDownloadCanceled() {
        }

        @Override
        public void onFailed(DownloadException e) {
            failure = e;
        }
    }

    private Recorder download(String url, String title, String md5) throws InterruptedException {
        Recorder recorder = new Recorder();
        DownloadRequest request = new DownloadRequest.Builder().setUri(url).setFolder(folder).setTitle(title)
                .setFileMd5(md5).build();
        DownloadManager.getInstance().download(request, url, recorder);
        // Up to 400 polls of 25 ms, about 10 s in all, idling the main looper each time so
        // callbacks posted there run.
        for (int i = 0; i < 400 && !recorder.completed && recorder.failure == null; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        return recorder;
    }

    @Test
    public void aPartialFileIsContinuedWithARangeRequest() throws Exception {
        String url = files.put("a.bin", content);
        folder.mkdirs();
        // The partial file is named after the title plus ".tmp" and holds bytes 0 to 19,999 of
        // content. The test expects the remaining bytes to be fetched with a range request.
        Files.write(new File(folder, "a.bin.tmp").toPath(), Arrays.copyOf(content, 20_000));

        Recorder recorder = download(url, "a.bin", null);

        assertTrue(recorder.completed);
        assertTrue(recorder.ranged);
        // The final file must equal all 50,000 bytes, which shows the kept prefix and the fetched
        // rest were joined at the right offset.
        assertArrayEquals(content, Files.readAllBytes(new File(folder, "a.bin").toPath()));
        // After success the .tmp file is gone and the manager's database holds no task for the
        // URL.
        assertFalse(new File(folder, "a.bin.tmp").exists());
        assertFalse(DownloadManager.getInstance().existTaskFromDB(url));
    }

    @Test
    public void aFileWithTheWrongMd5IsRefusedAndRemoved() throws Exception {
        String url = files.put("b.bin", content);

        Recorder recorder = download(url, "b.bin", "00000000000000000000000000000000");

        // The MD5 check must end in onFailed with MSG_MD5_FAILED rather than onCompleted. Neither
        // the final file nor the .tmp file may remain afterwards.
        assertFalse(recorder.completed);
        assertEquals(DownloadException.MSG_MD5_FAILED, recorder.failure.getErrorMessage());
        assertFalse(new File(folder, "b.bin").exists());
        assertFalse(new File(folder, "b.bin.tmp").exists());
    }
}
