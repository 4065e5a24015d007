/*
 * Holds the state of one download: where the file comes from and where it goes, how far it has
 * got, its status code and extra values; the class is Serializable. Status codes 0 to 6 follow a
 * download from not started to installed, while 7 and 8 mark appointed downloads, and
 * isDownloadState and isAppointed split on these codes. The download views read name, progress,
 * speed and size text from it to fill a notification. Progress is kept at two decimals when set
 * through setProgress.
 */
package com.dallevex.mtp.upgrade.entity;

import com.dallevex.mtp.anotation.NoProguard;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Huya mobile terminal DownLoader.
 * app 相关信息实体类
 */
@NoProguard
public class AppDownloadInfo implements Serializable {
    /**
     * 未初始化下载状态
     */
    public static final int STATUS_NOT_DOWNLOAD = 0;
    /**
     * 刚计入下载列表，未开始下载,正在建立连接
     */
    public static final int STATUS_CONNECTING = 1;
    /**
     * 正在下载
     */
    public static final int STATUS_DOWNLOADING = 2;
    /**
     * 暂停下载
     */
    public static final int STATUS_PAUSED = 3;
    /**
     * 下载出错
     */
    public static final int STATUS_DOWNLOAD_ERROR = 4;
    /**
     * 下载完成,未安装
     */
    public static final int STATUS_COMPLETE = 5;
    /**
     * 已经安装
     */
    public static final int STATUS_INSTALLED = 6;

    /**
     * 预约下载完成
     */
    public static final int STATUS_APPOINTED_DONE = 7;

    /**
     * 预约下载未完成
     */
    public static final int STATUS_APPOINTED_NOT_YET = 8;
    /**
     * 文件名
     */
    public String name;
    /**
     * 文件后缀名
     */
    public String fileSuffix;
    /**
     * 包名
     */
    public String packageName;
    /**
     * 文件MD5值
     */
    public String fileMd5;
    /**
     * 下载地址
     */
    public String url;
    /**
     * 已下载数量描述
     */
    public String downloadPerSize;
    /**
     * 下载速度描述
     */
    public String downloadSpeed;
    /**
     * 下载存放目录
     */
    public String downloadFolderDir;
    /**
     * 进度
     */
    public float progress;
    /**
     * 下载状态
     *
     * @see #STATUS_NOT_DOWNLOAD
     * @see #STATUS_CONNECTING
     * @see #STATUS_DOWNLOADING
     * @see #STATUS_PAUSED
     * @see #STATUS_DOWNLOAD_ERROR
     * @see #STATUS_COMPLETE
     */
    public int status;
    /**
     * 已下载文件大小
     */
    public long finished;
    /**
     * 文件总大小
     */
    public long total;

    /**
     * Defaults to 0. Its setter returns this, so it can be chained after a constructor, unlike the
     * other setters.
     */
    public int ruleId;

    /**
     * 控制下载成功之后是否弹出安装窗
     */
    public boolean showPopup;
    /**
     * 其他参数
     */
    public Map<String, Object> extra = new HashMap<>();

    /**
     * Defaults to 0 until setNotifiId is called; neither this nor ruleId appears in toString.
     */
    public int notifiId;

    /**
     * Leaves packageName, fileMd5 and the progress fields unset, and status at 0, which is
     * STATUS_NOT_DOWNLOAD.
     */
    public AppDownloadInfo(String name, String fileSuffix, String url, String downloadFolderDir) {
        this.name = name;
        this.fileSuffix = fileSuffix;
        this.url = url;
        this.downloadFolderDir = downloadFolderDir;
    }

    /**
     * Argument order differs from the four-argument form: packageName is fourth and the folder
     * moves to fifth.
     */
    public AppDownloadInfo(String name, String fileSuffix, String url, String packageName, String downloadFolderDir) {
        this.name = name;
        this.fileSuffix = fileSuffix;
        this.url = url;
        this.packageName = packageName;
        this.downloadFolderDir = downloadFolderDir;
    }

    /**
     * Every field keeps its default: references are null except extra, which starts as an empty
     * map, and status is 0.
     */
    public AppDownloadInfo() {
    }

    public String getDownloadFolderDir() {
        return downloadFolderDir;
    }

    public void setDownloadFolderDir(String downloadFolderDir) {
        this.downloadFolderDir = downloadFolderDir;
    }

    public String getDownloadPerSize() {
        return downloadPerSize;
    }

    public void setDownloadPerSize(String downloadPerSize) {
        this.downloadPerSize = downloadPerSize;
    }

    public String getDownloadSpeed() {
        return downloadSpeed;
    }

    public void setDownloadSpeed(String downloadSpeed) {
        this.downloadSpeed = downloadSpeed;
    }

    public Map<String, Object> getExtra() {
        return extra;
    }

    /**
     * Stores the caller's map itself rather than copying into it, so later changes to that map
     * show here. For Java serialization to work, each value placed in it must itself be
     * serializable.
     */
    public void setExtra(Map<String, Object> extra) {
        this.extra = extra;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    public String getFileSuffix() {
        return fileSuffix;
    }

    public void setFileSuffix(String fileSuffix) {
        this.fileSuffix = fileSuffix;
    }

    public long getFinished() {
        return finished;
    }

    public void setFinished(long finished) {
        this.finished = finished;
    }


    /**
     * Rounds half up to a whole number for the progress bars, which use a maximum of 100; 45.68
     * gives 46 and 45.49 gives 45.
     */
    public int getIntProgress() {
        return Math.round(progress);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNotifiId() {
        return notifiId;
    }

    public void setNotifiId(int notifiId) {
        this.notifiId = notifiId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        // Keeps two decimals: 45.678 times 100 is 4567.8, which rounds to 4568, and 4568 divided
        // by 100f gives 45.68. Assigning the public field directly skips this rounding.
        this.progress = Math.round(progress * 100) / 100f;
    }

    public AppDownloadInfo setRuleId(int ruleId) {
        this.ruleId = ruleId;
        return this;
    }

    public int getRuleId() {
        return ruleId;
    }

    public boolean isShowPopup() {
        return showPopup;
    }

    public void setShowPopup(boolean showPopup) {
        this.showPopup = showPopup;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isAppointed() {
        // True only for STATUS_APPOINTED_DONE; STATUS_APPOINTED_NOT_YET (8) gives false.
        return status == STATUS_APPOINTED_DONE;
    }

    public boolean isDownloadState() {
        // Codes 0 to 6, from STATUS_NOT_DOWNLOAD to STATUS_INSTALLED, count as download states; 7
        // and above, including both appointed states, do not.
        return status < STATUS_APPOINTED_DONE;
    }

    @Override
    public String toString() {
        // Lists every field except ruleId and notifiId.
        return "AppDownloadInfo{" +
                "name='" + name + '\'' +
                ", fileSuffix='" + fileSuffix + '\'' +
                ", packageName='" + packageName + '\'' +
                ", fileMd5='" + fileMd5 + '\'' +
                ", url='" + url + '\'' +
                ", downloadPerSize='" + downloadPerSize + '\'' +
                ", downloadSpeed='" + downloadSpeed + '\'' +
                ", downloadFolderDir='" + downloadFolderDir + '\'' +
                ", progress=" + progress +
                ", status=" + status +
                ", finished=" + finished +
                ", total=" + total +
                ", showPopup=" + showPopup +
                ", extra=" + extra +
                '}';
    }
}
