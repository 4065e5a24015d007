/*
 * Fetches the startup ad from the server and downloads its resource when it differs from the
 * stored one or when its file is gone. onHandleIntent asks StartupApiService for the ad,
 * isNeedDownload compares it with the DbService record, and the completed callback in downloadFile
 * saves a StartupModel holding the local path. The ad directory and that record are the state that
 * StartupManager reads.
 */
package com.dallevex.red.ui.startup;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dallevex.mtp.pushsvc.util.NetUtil;
import com.dallevex.red.RedApplication;
import com.dallevex.red.data.local.DbService;
import com.dallevex.red.data.model.GetStartupAdvertisementResponse;
import com.dallevex.red.data.model.SimpleAdvertisement;
import com.dallevex.red.data.observer.DisposableObserverWrapper;
import com.dallevex.red.data.remote.StartupApiService;
import com.dallevex.red.model.StartupModel;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.utils.FileUtils;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Arrays;

import javax.inject.Inject;

/**
 * 处理开屏广告资源的异步下载任务
 *
 */
public class StartupService extends IntentService {

    @Inject
    public StartupApiService mStartupApiService;

    public StartupService() {
        this("StartupService");
        // The system creates the service through this no-argument constructor, which first runs
        // injection through this(...) and then initialises FileDownloader with the application,
        // before any download is created.
        FileDownloader.setup(RedApplication.getRedApplication());
    }

    public StartupService(String name) {
        super(name);
        RedApplication.getRedComponent().inject(this);
    }

    public static void startService(Context context) {
        if (context == null) {
            // A null context falls back to the application context, so callers without one can
            // still start the service.
            context = RedApplication.getRedApplication().getApplicationContext();
        }

        Intent intent = new Intent(context, StartupService.class);
        context.startService(intent);
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onStart(@Nullable Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    @Override
    public void onHandleIntent(@Nullable Intent intent) {

        // Without a network nothing is requested and the stored ad stays as it is.
        if (NetUtil.isNetworkAvailable(RedApplication.getRedApplication())) {

            mStartupApiService.getStartupAd()
                    .observeOn(Schedulers.io())
                    .subscribe(new DisposableObserverWrapper<GetStartupAdvertisementResponse>() {

                        @Override
                        public void onNext(GetStartupAdvertisementResponse response) {
                            // Only a result code of 0 goes on; any other response is dropped
                            // without logging.
                            if (response.getResult().getResult() == 0) {
                                SimpleAdvertisement advertisement = response.getAdvertisement();
                                // check if we need to download
                                if (isNeedDownload(advertisement)) {
                                    // Old ad files are removed first; until completed() saves the
                                    // new record, the stored path points to a missing file, so
                                    // StartupManager.hasValidAd returns false.
                                    FileUtils.delete(FileUtils.getAdDir());
                                    downloadFile(advertisement);
                                } else {
                                    // same as before, do not download
                                    RedLog.d("same as before ad, don't need to download");
                                }
                            }
                        }
                    });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void downloadFile(SimpleAdvertisement model) {
        // Two decimal places at most, so 1234 of 4096 bytes logs as 30.13%.
        final DecimalFormat df = new DecimalFormat("#.##");

        // With true the path is treated as a directory, so the file name comes from the download
        // and is read back with getFilename().
        FileDownloader.getImpl()
                .create(model.getResourceURL())
                .setPath(FileUtils.getAdDir(), true)
                .setListener(new FileDownloadSampleListener() {
                    @Override
                    public void error(BaseDownloadTask task, Throwable throwable) {
                        super.error(task, throwable);
                        RedLog.d("download error：" + Arrays.toString(throwable.getStackTrace()));
                    }

                    @Override
                    public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        super.progress(task, soFarBytes, totalBytes);
                        RedLog.d("current download progress:" +
                                df.format( (float) soFarBytes / totalBytes * 100) + "%");

                    }

                    @Override
                    public void completed(BaseDownloadTask task) {
                        super.completed(task);
                        String path = task.getFilename();
                        File file = new File(FileUtils.getAdDir() + File.separator + path);
                        // The record is saved only when the file is found, so a failed or missing
                        // download leaves the previous record in place.
                        if (file.exists()) {
                            StartupModel startupModel = new StartupModel(model);
                            startupModel.setResourcePath(file.getAbsolutePath());
                            DbService.saveStartupData(startupModel);
                        }
                        RedLog.d("download completed");
                    }
                })
                .start();
    }

    /**
     * Download unless the stored record has a non-empty path, the same id as the new ad, and a
     * file that still exists; e.g. stored id 7 with its file present and new id 7 skips, while new
     * id 8, or id 7 with the file removed, downloads.
     */
    private boolean isNeedDownload(SimpleAdvertisement advertisement ) {
        boolean needDownload = true;
        StartupModel model = DbService.getStartupData();
        if (model != null && !TextUtils.isEmpty(model.getResourcePath())) {
            File file = new File(model.getResourcePath());
            if (model.getId() == advertisement.getId() && file.exists()) {
                needDownload = false;
            }
        }

        return needDownload;
    }



}
