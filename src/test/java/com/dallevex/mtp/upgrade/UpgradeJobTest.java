/*
 * Runs the upgrade flow against two local servers shared by the whole class: a RedServer reached
 * through MtpServerLink, whose AppUpdateUiServant fields decide what the update check answers, and
 * a FileServer that hosts the package. Each test fills the servant, taps the about screen's update
 * check, waits for the NewUpgradeDialog fragment and taps its upgrade button. Robolectric only
 * records service starts, so the DownloadService intent is picked out of the application's started
 * services and run by hand. Waits poll up to 400 times at 25 ms, idling the main looper between
 * checks.
 */
package com.dallevex.mtp.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.dallevex.mtp.upgrade.dialog.NewUpgradeDialog;
import com.dallevex.mtp.upgrade.entity.AppDownloadInfo;
import com.dallevex.mtp.upgrade.util.Md5Utils;
import com.dallevex.red.R;
import com.dallevex.red.ui.settings.about.AboutActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;
import java.util.function.BooleanSupplier;

import mtpserver.AppUpdateUiServant;
import mtpserver.FileServer;
import mtpserver.MtpServerLink;
import redserver.RedServer;
import redserver.SignedIn;

/** Job: the about screen's update check finds a newer version on the upgrade server, and its dialog downloads the package. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UpgradeJobTest {

    private static RedServer server;
    private static FileServer files;

    @BeforeClass
    public static void startServers() throws Exception {
        // Started once for the class; each test sets the servant's fields again before its check,
        // so the order of tests does not matter.
        server = MtpServerLink.start();
        files = FileServer.start(0);
    }

    @AfterClass
    public static void stopServers() {
        files.stop();
        MtpServerLink.stop(server);
    }

    /** The about screen's update check, tapped: the upgrade dialog that it shows. */
    private static NewUpgradeDialog upgradeDialogOfTheAboutScreensCheck() throws InterruptedException {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.findViewById(R.id.cv_update_check).performClick();
        NewUpgradeDialog[] dialog = new NewUpgradeDialog[1];
        // The one-element array lets the lambda keep the fragment it found; await gives up
        // silently, so the next line turns a missing dialog into a failure.
        await(() -> (dialog[0] = (NewUpgradeDialog) about.getFragmentManager().findFragmentByTag(NewUpgradeDialog.TAG)) != null);
        assertNotNull("no upgrade dialog", dialog[0]);
        return dialog[0];
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 400 rounds of 25 ms, ten seconds, and no failure of its own; each caller asserts
        // after it.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void aNewerReleaseIsFoundAndItsPackageDownloaded() throws Exception {
        // 300,000 bytes from a Random seeded with 7, so the package and its MD5 are the same on
        // every run.
        byte[] apk = new byte[300_000];
        new Random(7).nextBytes(apk);
        File source = File.createTempFile("release", ".apk");
        Files.write(source.toPath(), apk);
        AppUpdateUiServant updates = MtpServerLink.servant(server, AppUpdateUiServant.NAME);
        updates.version = "1.6.0";
        updates.buildNo = 160;
        // put returns the URL at which the file server hands out these bytes, and the servant
        // passes it on as the download link.
        updates.url = files.put("red-1.6.0.apk", apk);
        // The MD5 is taken from the temp file, which holds the very bytes the file server serves.
        updates.fileMd5 = Md5Utils.encryptFileMD5(source.getPath());
        updates.desc = "A faster feed";

        NewUpgradeDialog dialog = upgradeDialogOfTheAboutScreensCheck();
        // The dialog names the version once, and its button shows its red under the white word.
        View card = dialog.mUpgradeView;
        assertEquals("New version 1.6.0", ((TextView) card.findViewById(R.id.tv_version_name)).getText().toString());
        // The card needs a width and height before the button can be drawn: Bitmap.createBitmap
        // throws for a size of zero.
        SignedIn.laidOut(card);
        View button = card.findViewById(R.id.upgrade_now);
        Bitmap drawn = Bitmap.createBitmap(button.getWidth(), button.getHeight(), Bitmap.Config.ARGB_8888);
        button.draw(new Canvas(drawn));
        // Compared as hex strings, so a failure shows both colours in a readable form.
        assertEquals(Integer.toHexString(0xFFE8384F), Integer.toHexString(drawn.getPixel(4, 4)));
        dialog.mUpgradeView.findViewById(R.id.upgrade_now).performClick();

        // The app's start also started the push service.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Other services started by the app are skipped until the download service's intent comes
        // up, or none is left.
        while (started != null && !DownloadService.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        assertNotNull("the download service was not started", started);
        // Built from the recorded intent, so the service gets the extras the dialog put in it.
        Robolectric.buildService(DownloadService.class, started).create().startCommand(0, 1);
        AppDownloadInfo download = dialog.mAppDownloadInfo;
        // The file's path is put together from the dialog's download info: folder, then name, then
        // suffix.
        File apkFile = new File(download.getDownloadFolderDir(), download.getName() + download.getFileSuffix());
        // The file can exist while it is still being written, so the wait also needs its MD5 to
        // match.
        await(() -> apkFile.exists() && updates.fileMd5.equals(Md5Utils.encryptFileMD5(apkFile.getPath())));
        assertEquals(updates.fileMd5, Md5Utils.encryptFileMD5(apkFile.getPath()));
    }

    @Test
    public void aPackageGoneFromItsHostEndsTheDownloadServicesForeground() throws Exception {
        AppUpdateUiServant updates = MtpServerLink.servant(server, AppUpdateUiServant.NAME);
        updates.version = "1.7.0";
        updates.buildNo = 170;
        // The host serves other files, but not this package.
        updates.url = files.put("index.html", new byte[1]).replace("index.html", "red-1.7.0.apk");
        updates.desc = "A calmer feed";

        NewUpgradeDialog dialog = upgradeDialogOfTheAboutScreensCheck();
        dialog.mUpgradeView.findViewById(R.id.upgrade_now).performClick();

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (started != null && !DownloadService.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        assertNotNull("the download service was not started", started);
        // The service instance is kept so its shadow can tell when stopForeground was called.
        DownloadService service = Robolectric.buildService(DownloadService.class, started).create().startCommand(0, 1).get();
        // The wait ends as soon as the shadow reports the foreground stopped; the assertion below
        // fails if ten seconds pass first.
        await(() -> shadowOf(service).isForegroundStopped());
        // The service went to the foreground when the download started; its failure ends the only
        // download, so no no-clear notification stays behind.
        assertTrue(shadowOf(service).isForegroundStopped());
    }
}
