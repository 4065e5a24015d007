/*
 * Downloads an update APK through Retrofit and OkHttp, checks the file's MD5 against the expected
 * value, and opens the system installer. A caller passes a URL, an MD5 and a listener to download
 * on the one shared instance. A matching file already on disk is reused; otherwise a streaming GET
 * is enqueued and its body is copied to disk on a new thread. The isDownloading flag, apkFile,
 * apkMD5 and the listener are instance fields shared by download, the request callbacks, the
 * writer thread and finishDownload. Once the file verifies, installAPK starts the installer and
 * then kills the app's own process.
 */
package com.dallevex.red.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.dallevex.red.Constants;
import com.dallevex.red.R;
import com.dallevex.red.RedApplication;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.ActivityLifecycle;

import io.reactivex.annotations.NonNull;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public class ApkDownloader {

    /**
     * getExternalFilesDir can return null when shared storage is unavailable, so download checks
     * this folder for null before building a path from it.
     */
    public static final File APK_FOLDER = RedApplication.getRedApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
    /**
     * Holds the thread started for the most recent response and the call enqueued most recently;
     * each new download overwrites both.
     */
    public Thread mThread;
    public Call<ResponseBody> mCall;

    public ApiInterface mApi;
    public File apkFile;
    /**
     * Set just before a request is enqueued and cleared on request failure, on a write exception
     * or in finishDownload; while it is true, download only shows a toast and returns.
     */
    public boolean isDownloading;
    /**
     * Compared with String.equals in isAPKFileValid, so it must match the letter case that
     * FileUtils.getFileMD5 produces.
     */
    public String apkMD5;
    public DownloadListener downloadListener;

    /**
     * Callbacks made from writeFile2Disk and finishDownload run on the writer thread, not the main
     * thread.
     */
    public interface DownloadListener{
        void onStart();
        void onProgress(int progress);
        void onFinish(String path);
        void onFailure(String msg);
    }

    public interface ApiInterface {
        @Streaming //大文件时要加不然会OOM
        @GET
        Call<ResponseBody> downloadFile(@Url String fileUrl); //动态改变url
    }

    /**
     * The holder class is initialized on the first getInstance call, so the constructor runs once,
     * when the instance is first needed.
     */
    public static ApkDownloader getInstance(){
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        static ApkDownloader instance = new ApkDownloader();
    }

    private ApkDownloader(){
        //定制OkHttp
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)//设置连接超时时间
                .readTimeout(60, TimeUnit.SECONDS)//设置读取超时时间
                .writeTimeout(60, TimeUnit.SECONDS)//设置写入超时时间
                .build();

        //创建Retrofit
        mApi = new Retrofit.Builder()
                .baseUrl("https://downloads.example/")
                .client(httpClient)
                .build()
                .create(ApiInterface.class);
    }

    /**
     * The listener is stored before the argument checks, so it replaces any earlier listener even
     * when this call then fails or returns early.
     */
    public void download(String apkUrl, String md5, final DownloadListener downloadListener) {
        if (isDownloading) {
            ToastUtils.showToast(R.string.upgrade_is_downloading);
            return;
        }
        this.downloadListener = downloadListener;
        if (TextUtils.isEmpty(apkUrl) || TextUtils.isEmpty(md5)) {
            if (downloadListener != null) {
                downloadListener.onFailure("下载参数错误");
            }
            return;
        }
        apkMD5 = md5;
        String fileName = null;
        String filePath = null;
        if (FileUtils.createOrExistsFile(APK_FOLDER)) {
            int lastSlashIndex = apkUrl.lastIndexOf('/');
            if (lastSlashIndex != -1) {
                // The substring keeps the slash: for a URL ending in /app/v2.apk, fileName is
                // "/v2.apk", and appending it to the folder path yields folder/v2.apk with no
                // extra separator.
                fileName = apkUrl.substring(lastSlashIndex);
                if (APK_FOLDER != null) {
                    filePath = APK_FOLDER.getAbsolutePath() + fileName;
                }
            }
        }
        // An empty path ends the call silently: no listener callback, and isDownloading stays
        // false.
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        apkFile = new File(filePath);
        // A leftover file whose MD5 matches is reported finished and installed without any network
        // request; one that fails the check is deleted so the download starts from scratch.
        if (apkFile.exists()) {
            if (isAPKFileValid()) {
                if (downloadListener != null) {
                    downloadListener.onFinish(filePath);
                }
                installAPK();
                return;
            }
            // 删除校验失败的apk文件
            apkFile.delete();
        }
        if (FileUtils.createOrExistsFile(apkFile)) {
            if (mApi == null) {
                return;
            }
            // The flag is set before enqueueing, so a second download call made while this request
            // is in flight is turned away.
            isDownloading = true;
            ToastUtils.showToast(R.string.upgrade_is_downloading);
            mCall = mApi.downloadFile(apkUrl); // 走okhttp
            // 异步下载
            mCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    isDownloading = false;
                    if (downloadListener != null) {
                        downloadListener.onFailure(t.getLocalizedMessage());
                    }
                }

                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull final Response<ResponseBody> response) {
                    // The response body is read with blocking calls, so the copy runs on its own
                    // thread instead of the Retrofit callback thread.
                    mThread = new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            writeFile2Disk(response, apkFile, downloadListener);
                        }
                    };
                    mThread.start();
                }
            });
        }
    }

    /**
     * Copies the body in 1 KB chunks, reporting progress after each chunk, then calls
     * finishDownload; both streams are closed in the finally block whatever the outcome.
     */
    private void writeFile2Disk(Response<ResponseBody> response, File file, DownloadListener downloadListener) {
        long currentLength = 0;
        if (downloadListener != null) {
            downloadListener.onStart();
        }
        if (response.body() == null) {
            if (downloadListener != null) {
                downloadListener.onFailure("资源错误！");
            }
            return;
        }
        InputStream is = response.body().byteStream();
        long totalLength = response.body().contentLength();
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            int len = 0;
            byte[] buff = new byte[1024];
            while ((len = is.read(buff)) != -1) {
                fos.write(buff, 0, len);
                currentLength += len;
                // The product is computed in long arithmetic before the cast; for example, with
                // 2048 bytes in total, the first 1024 bytes give 100 * 1024 / 2048 = 50. With an
                // unknown length of -1, progress stays 0.
                int progress = totalLength > 0 ? (int) (100 * currentLength / totalLength) : 0;
                RedLog.d("当前下载进度: " + progress + "%");
                if (downloadListener != null) {
                    downloadListener.onProgress(progress);
                }
                // Integer division gives 100 only once currentLength reaches totalLength, which is
                // when the last chunk has been written.
                if (totalLength > 0 && progress == 100) {
                    finishDownload();
                }
            }
            // Without a known length, completion is detected once the stream ends.
            if (totalLength <= 0) {
                finishDownload();
            }
        } catch (FileNotFoundException e) {
            // A write error clears the flag, so a later download call can start a new attempt.
            isDownloading = false;
            if (downloadListener != null) {
                downloadListener.onFailure("未找到文件！");
            }
            e.printStackTrace();
        } catch (IOException e) {
            isDownloading = false;
            if (downloadListener != null) {
                downloadListener.onFailure("IO错误！");
            }
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * onFinish gets the path before the MD5 check, so listeners are told of it even when the check
     * then fails and no install follows.
     */
    private void finishDownload() {
        isDownloading = false;
        if (downloadListener != null) {
            downloadListener.onFinish(apkFile.getAbsolutePath());
        }
        if (isAPKFileValid()) {
            RedLog.d("下载新版APK完毕");
            installAPK();
        } else {
            RedLog.e("下载文件MD5校验不对");
        }
    }

    private boolean isAPKFileValid() {
        String fileMD5 = FileUtils.getFileMD5(apkFile);
        // An empty result from FileUtils.getFileMD5 counts as a mismatch, so no MD5 value can pass
        // as valid.
        return !TextUtils.isEmpty(fileMD5) && fileMD5.equals(apkMD5);
    }

    /**
     * 跳转到安装应用的‘未知来源’界面
     */
    private void startInstallPermissionSettingActivity() {
        //注意这个是8.0新API
        Context context = RedApplication.getRedApplication();
        // The package: URI opens the settings page for this app only, not the list of all apps.
        Uri packageURI = Uri.parse("package:" + context.getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        Activity current = ActivityLifecycle.getInstance().getCurrentActivity();
        // Without a current activity the intent is started from the application context, which
        // needs FLAG_ACTIVITY_NEW_TASK; with one, the result returns to it under
        // REQUEST_CODE_INSTALL_PACKAGES.
        if (current == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            current.startActivityForResult(intent, Constants.Code.REQUEST_CODE_INSTALL_PACKAGES);
        }
    }

    /**
     * 安装APK
     */
    public void installAPK() {
        // Does nothing until download has assigned apkFile.
        if (apkFile == null) {
            return ;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        Activity activity = ActivityLifecycle.getInstance().getCurrentActivity();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // This authority must match a FileProvider declared in the app manifest, and apkFile
            // must lie under one of its configured paths, or getUriForFile throws.
            Uri apkUri = FileProvider.getUriForFile(RedApplication.getRedApplication(), "com.dallevex.red.fileprovider", apkFile);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //先判断是否有安装未知来源应用的权限
                if (!RedApplication.getRedApplication().getPackageManager().canRequestPackageInstalls()) {
                    //跳转设置页让用户手动打开
                    startInstallPermissionSettingActivity();
                    // Returns without starting the installer or killing the process, so installAPK
                    // has to be called again once the permission is granted.
                    return;
                }
            }
        } else {
            // Before Android 7 a plain file URI is accepted, and NEW_TASK is set here whatever the
            // activity.
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (activity == null){
            //当前 Activity 为空时用 Application 启动
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            RedApplication.getRedApplication().startActivity(intent);
        } else {
            activity.startActivity(intent);
        }
        // Ends the app right after handing off to the installer, so no code after an install
        // launch runs, including the rest of the write loop that called finishDownload.
        Process.killProcess(Process.myPid());
    }
}
