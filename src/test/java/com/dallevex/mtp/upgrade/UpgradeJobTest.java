package com.dallevex.mtp.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.upgrade.config.AppUpgradeInfo;
import com.dallevex.mtp.upgrade.data.GetAppUpdateInfoReq;
import com.dallevex.mtp.upgrade.data.GetAppUpdateInfoRsp;
import com.dallevex.mtp.upgrade.downloader.DownloadServiceListener;
import com.dallevex.mtp.upgrade.entity.AppDownloadInfo;
import com.dallevex.mtp.upgrade.util.DownloadUtils;
import com.dallevex.mtp.upgrade.util.Md5Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.Random;
import java.util.function.BooleanSupplier;

import mtpserver.AppUpdateUiServant;
import mtpserver.FileServer;
import mtpserver.MtpServerLink;
import redserver.RedServer;

/** Job: an upgrade check finds a newer version on the upgrade server and downloads its package. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpgradeJobTest {

    private RedServer server;
    private FileServer files;
    private final AppUpdateUiServant updates = new AppUpdateUiServant();

    @Before
    public void setUp() throws Exception {
        server = MtpServerLink.start(AppUpdateUiServant.NAME, updates);
        files = FileServer.start(0);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.5.1";
    }

    @After
    public void tearDown() {
        files.stop();
        MtpServerLink.stop(server);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void aNewerReleaseIsFoundAndItsPackageDownloaded() throws Exception {
        byte[] apk = new byte[300_000];
        new Random(7).nextBytes(apk);
        File source = File.createTempFile("release", ".apk");
        java.nio.file.Files.write(source.toPath(), apk);
        updates.version = "1.6.0";
        updates.buildNo = 160;
        updates.url = files.put("red-1.6.0.apk", apk);
        updates.fileMd5 = Md5Utils.encryptFileMD5(source.getPath());

        GetAppUpdateInfoReq req = new GetAppUpdateInfoReq();
        req.setSUA("adr_red&1.5.1&store");
        final GetAppUpdateInfoRsp[] found = new GetAppUpdateInfoRsp[1];
        HYUpgrade.getInstance().requestUpgradeInfo(req, new NSCallback<GetAppUpdateInfoRsp>() {
            @Override
            public void onResponse(NSResponse<GetAppUpdateInfoRsp> response) {
                found[0] = response.getData();
            }

            @Override
            public void onError(NSException e) {
            }

            @Override
            public void onCancelled() {
            }
        });
        await(() -> found[0] != null);
        assertEquals(1, found[0].iIsUpdate);
        assertEquals("1.6.0", found[0].sNewVersion);

        AppUpgradeInfo info = new AppUpgradeInfo().setResponseInfo(found[0]).setRequestInfo(req).setName("red")
                .setAutoInstall(false);
        final boolean[] completed = {false};
        HYUpgrade.getInstance().upgradeApp(info, new DownloadServiceListener() {
            @Override
            public void onCompleted() {
                completed[0] = true;
            }
        }, true);

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(DownloadService.class, started).create().startCommand(0, 1);
        await(() -> completed[0]);

        assertTrue(completed[0]);
        AppDownloadInfo download = DownloadUtils.transfomerRspToInfo(info);
        File apkFile = new File(download.getDownloadFolderDir(), download.getName() + download.getFileSuffix());
        assertEquals(updates.fileMd5, Md5Utils.encryptFileMD5(apkFile.getPath()));
    }
}
