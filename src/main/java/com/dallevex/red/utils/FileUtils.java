/*
 * Provides storage helpers: a folder tree on the shared external storage root, app-specific
 * external directories, JPEG saving of bitmaps, MD5 hashes, stream reading and bitmap loading.
 * Directory getters create missing folders on demand and return null when storage is unavailable.
 * saveBitmapToAlbum drives the main path: getBitmapObservable runs saveBitmap into
 * getAppImageDir() on an io thread. Then, on the main thread, a toast and the SaveImageCallback
 * report the result, and refreshPhoto2Album hands a saved file to the media scanner.
 */
package com.dallevex.red.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.text.TextUtils;

import com.dallevex.red.R;
import com.dallevex.red.RedApplication;
import com.dallevex.red.data.observer.DisposableObserverWrapper;
import com.dallevex.red.sdk.RedLog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.Formatter;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * file utils
 */
public class FileUtils {

    /**
     * Folder created under the external storage root by initAppBaseDir.
     */
    public static final String APP_BASE_DIR_NAME = "huaxia";

    /**
     * Subfolder of the base folder that receives saved images.
     */
    public static final String APP_IMAGE_DIR_NAME = "花夏";

    /**
     * Passed to getExternalFilesDir, so it names a folder inside the app-specific external
     * directory, not at the storage root.
     */
    public static final String APP_AD_DIR_NAME = "ad";

    /**
     * save image callback
     */
    public interface SaveImageCallback {

        /**
         * save image callback
         *
         * @param path image save path
         */
        void saveSuccess(String path);

        /**
         * save image fail
         */
        void saveError();
    }

    /**
     * check the app directory, include base and image
     */
    public static void checkInitAppDir() {
        // The image folder lives inside the base folder. initAppImageDir also calls initAppBaseDir
        // itself, so the first call only prepares the base folder up front.
        initAppBaseDir();
        initAppImageDir();
    }

    /**
     * An empty or null path gives false. mkdir makes only the last path level, so the parent must
     * already exist; anything already at the path, file or folder, gives true.
     */
    public static boolean createOrExistsDir(String dir) {
        if (!TextUtils.isEmpty(dir)) {
            File dirFile = new File(dir);
            if (!dirFile.exists()) {
                return dirFile.mkdir();
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for a null file or one that already exists; it returns false only when
     * createNewFile returns false or throws.
     */
    public static boolean createOrExistsFile(File file) {
        boolean isSuccess = true;
        if (file != null) {
            if (!file.exists()) {
                try {
                    isSuccess = file.createNewFile();
                } catch (IOException e) {
                    isSuccess = false;
                    e.printStackTrace();
                }
            }
        }
        return isSuccess;
    }


    public static String getFileDir() {
        // The app-specific external files root; null when shared storage is unavailable, and also
        // null if mkdirs cannot create it.
        File filesDir = RedApplication.getRedApplication().getExternalFilesDir("");
        if (filesDir == null) {
            return null;
        }
        String dirPath = filesDir.getAbsolutePath();
        File file = new File(dirPath);
        boolean isSuccess = true;
        if (!file.exists()) {
            isSuccess = file.mkdirs();
        }
        if (isSuccess) {
            return dirPath;
        }
        // Null is returned when mkdirs fails or the external files directory is unavailable.
        return null;
    }

    /**
     * get app image dir
     *
     * @return app image dir, if null, it represent access storage failed
     */
    public static String getAppImageDir() {
        // The exists() check catches a folder that mkdirs failed to create, since initAppImageDir
        // returns the File either way.
        File appImageDir = initAppImageDir();
        if (appImageDir != null && appImageDir.exists()) {
            return appImageDir.getAbsolutePath();
        }
        return null;
    }

    /**
     * 返回路径中的文件名
     */
    public static String getFileName(String url) {
        String fileName = null;
        if (!TextUtils.isEmpty(url)) {
            // split drops trailing empty parts, so 'a/b/c.jpg' gives 'c.jpg' and 'a/b/c/' gives
            // 'c'. A string without slashes is returned whole, any query part stays attached, and
            // null or empty input gives null.
            String[] strings = url.split("/");
            fileName = strings[strings.length - 1];
        }
        return fileName;
    }

    /**
     * 删除目录所有文件 --- 递归算法
     */
    public static void delete(String Path) {
        // Deletes every file below Path, recursing into subfolders, but the folders themselves
        // stay in place, Path included. A path that is not a directory does nothing, and a
        // listFiles result of null skips that level.
        File file = new File(Path);
        if (file.isDirectory()) {//如果是目录
            File[] files = file.listFiles();
            if (files != null && files.length > 0) {
                for (File flie : files) {
                    if (flie.isFile()) {
                        boolean deleted = flie.delete();
                        RedLog.d("删除结果:" + deleted);
                    } else {
                        delete(flie.getAbsolutePath());//递归
                    }
                }
            }
        }
    }

    public static String getCropDir() {
        // App-specific pictures folder, created when missing; the mkdirs result is not checked,
        // and null means external storage is unavailable.
        File files = RedApplication.getRedApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (files != null && !files.exists()) {
            files.mkdirs();
        }
        return files != null ? files.getAbsolutePath() : null;
    }

    public static String getAdDir() {
        // Same pattern for the ad folder named by APP_AD_DIR_NAME.
        File file = RedApplication.getRedApplication().getExternalFilesDir(APP_AD_DIR_NAME);
        if (file != null && !file.exists()) {
            file.mkdirs();
        }
        return file != null ? file.getAbsolutePath() : null;
    }

    /**
     * refresh sys image album
     *
     * @param imagePath refresh image path, not null
     */
    public static void refreshPhoto2Album(String imagePath) {
        // Asks the media scanner to index one file as image/jpeg, the format saveBitmap writes;
        // the completion callback only logs the path and the resulting uri.
        MediaScannerConnection.scanFile(RedApplication.getContext(),
                new String[]{imagePath}, new String[]{"image/jpeg"}, (path, uri) -> {
                    RedLog.d("扫描完成，path:" + path + ", uri:" + uri);
                });
    }

    /**
     * check the app base dir
     *
     * @return return app base dir, if null, it represent access storage failed
     */
    public static File initAppBaseDir() {
        String isExternalStorageEnable = Environment.MEDIA_MOUNTED;
        // Proceeds only when storage is mounted with read-write access. The File is returned even
        // if mkdirs failed, so callers check exists(), as initAppImageDir does.
        if (Environment.getExternalStorageState().equals(isExternalStorageEnable)) {
            File storageDirectory = Environment.getExternalStorageDirectory();
            File baseDir = new File(storageDirectory.getAbsoluteFile() + File.separator + APP_BASE_DIR_NAME);
            if (!baseDir.exists()) {
                baseDir.mkdirs();
            }
            return baseDir;
        } else {
            return null;
        }
    }

    public static File initAppImageDir() {
        File baseDir = initAppBaseDir();
        // Null when storage is not mounted or the base folder could not be made; otherwise the
        // image subfolder, made with the same unchecked mkdirs.
        if (baseDir != null && baseDir.exists()) {
            File imageDir = new File(baseDir.getAbsoluteFile() + File.separator + APP_IMAGE_DIR_NAME);
            if (!imageDir.exists()) {
                imageDir.mkdirs();
            }
            return imageDir;
        }
        return null;
    }

    /**
     * get bitmap observable
     *
     * @param bitmap bitmap
     */
    public static Observable<String> getBitmapObservable(Bitmap bitmap) {
        // Saving runs lazily at subscription, on the thread that subscribeOn picks. If saveBitmap
        // returns null, RxJava 2 turns the null onNext into a NullPointerException sent to
        // onError, so failed saves reach the error path rather than onNext.
        return Observable.create(e -> {
            String path = saveBitmap(bitmap, getAppImageDir());
            e.onNext(path);
            e.onComplete();
        });
    }


    /**
     * save bitmap
     *
     * @param bitmap bitmap
     * @return image path
     */
    public static String saveBitmap(Bitmap bitmap, String path) {
        if (TextUtils.isEmpty(path)) {
            RedLog.e("图片保存目录为空");
            return null;
        }

        // The file name is the current millisecond count plus .jpg, inside the given folder.
        File bitmapFile = new File(path, System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream fos = new FileOutputStream(bitmapFile);
            // Quality 100 keeps the most JPEG detail; an IOException from opening or writing the
            // stream is logged and gives null.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            RedLog.e(e);
            return null;
        }

        return bitmapFile.getAbsolutePath();
    }


    /**
     * 判断文件的MD5值
     */
    public static String getFileMD5(File file) {
        // A missing path or a directory returns null without reading.
        if (!file.isFile()) {
            return null;
        }

        MessageDigest digest;
        FileInputStream in;
        byte[] buffer = new byte[1024];
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            // Feeds the file through the digest in 1024-byte chunks, so memory use does not grow
            // with file size; any exception, including an unknown algorithm, gives null.
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // MD5 yields 16 bytes, so the result is 32 lowercase hex characters.
        return toHexString(digest.digest());
    }

    /**
     * Each byte becomes two lowercase hex digits. Formatter treats negative bytes as unsigned, so
     * (byte) -1 gives 'ff' and 10 gives '0a'; an empty array gives an empty string.
     */
    public static String toHexString(byte[] bytes) {
        Formatter formatter = new Formatter();
        for (byte b : bytes) {
            formatter.format("%02x", b);
        }
        String out = formatter.toString();
        formatter.close();
        return out;
    }

    public static void saveBitmapToAlbum(Bitmap bitmap) {
        saveBitmapToAlbum(bitmap, null);
    }

    /**
     * save bitmap
     *
     * @param bitmap               bitmap
     * @param saveImageCallback save image callback
     */
    public static void saveBitmapToAlbum(Bitmap bitmap, SaveImageCallback saveImageCallback) {
        // A null bitmap does nothing and calls no callback.
        if (bitmap != null) {
            getBitmapObservable(bitmap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableObserverWrapper<String>() {
                        @Override
                        public void onError(Throwable throwable) {
                            // After the wrapper's own error handling, the localized message is
                            // formatted into the failure text and toasted, then saveError is
                            // called.
                            super.onError(throwable);
                            String errorMsg = throwable.getLocalizedMessage();
                            String showMsg = RedApplication.getRedApplication()
                                    .getString(R.string.tips_save_bitmap_failed, errorMsg);
                            ToastUtils.showToast(showMsg);
                            if (saveImageCallback != null) {
                                saveImageCallback.saveError();
                            }
                        }

                        @Override
                        public void onNext(String path) {
                            // An empty path calls saveError without a toast. A real path calls
                            // saveSuccess, shows the success toast and then triggers the media
                            // scan.
                            if (!TextUtils.isEmpty(path)) {
                                if (saveImageCallback != null) {
                                    saveImageCallback.saveSuccess(path);
                                }
                                String message = RedApplication.getRedApplication()
                                        .getString(R.string.tips_save_bitmap_success);
                                ToastUtils.showToast(message);
                                FileUtils.refreshPhoto2Album(path);
                            } else {
                                RedLog.e("图片保存失败");
                                if (saveImageCallback != null) {
                                    saveImageCallback.saveError();
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Reads the stream to its end as UTF-8 and closes it; null when reading fails.
     */
    public static String readFile(InputStream inputStream) {
        // try-with-resources closes the passed stream on every exit. A null stream throws
        // NullPointerException from read, which is not caught here, and an empty stream yields an
        // empty string.
        try (InputStream in = inputStream) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            RedLog.e(e);
            return null;
        }
    }

    /**
     * The image at a local path, or at an http(s) address (read on the caller's thread); null when
     * it can't be read.
     */
    public static Bitmap createBitmap(String pathOrUrl) {
        if (TextUtils.isEmpty(pathOrUrl)) {
            return null;
        }
        if (!pathOrUrl.startsWith("http://") && !pathOrUrl.startsWith("https://")) {
            return BitmapFactory.decodeFile(pathOrUrl);
        }
        // The network read blocks the caller. On the main thread Android throws
        // NetworkOnMainThreadException, a RuntimeException caught below, so the result there is
        // null.
        try (InputStream in = new URL(pathOrUrl).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException e) {
            RedLog.e(e);
            return null;
        }
    }
}
