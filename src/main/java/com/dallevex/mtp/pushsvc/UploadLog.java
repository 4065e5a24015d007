/*
 * Cuts out of a source log the lines whose leading timestamp falls between a begin and an end
 * time, appends them to a destination file, compresses that file and uploads the archive over
 * HTTP; uploadLogDirectly instead compresses and uploads the whole source log. The setters must
 * run first: setOriLog, setDstLog, setDstZip and both time setters. Then nnTraverseFileByLineStart
 * opens the writer, onHandleLine filters and writes each line, and onTraverseFileByLineFinish
 * closes the writer, zips and uploads. Static helpers split a "date time - date time" string and a
 * slash path, and stamp a file name with the time range.
 */
package com.dallevex.mtp.pushsvc;

import android.util.Log;

import com.duowan.base.DateInfo;
import com.duowan.base.FileHelper;
import com.duowan.base.FileUtils;
import com.dallevex.mtp.push.ark.im.im.UploadImCommon;
import com.dallevex.mtp.push.ark.im.utils.UploadMediaUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

public class UploadLog extends FileHelper {
    public String mOriLogPath = null;
    public String mOriLogName = null;
    public File mOriLog = null;
    public String mDstLogPath = null;
    public String mDstLogName = null;
    public File mDstLog = null;
    public FileWriter mFileWriter = null;
    public String mZipPath = null;
    public String mZipName = null;
    public DateInfo mBeginTime = null;
    public DateInfo mEndTime = null;
    public final static String TAG = "UploadLog";

    public static ArrayList<String> mFileToRemove = new ArrayList<String>();

    /**
     * Reads the first two space-separated tokens as "year-month-day" and "hour:minute:second",
     * dropping anything after a dot in the seconds. It returns null when a token or field is
     * missing or not numeric, so lines without a leading timestamp (for example wrapped text)
     * yield null rather than an exception.
     */
    private DateInfo getTimeFromLine(String line) {
        String[] temp = line.split(" ");
        if (temp.length < 2) {
            return null;
        }

        String date = temp[0];
        String time = temp[1];

        DateInfo dateInfo = new DateInfo();
        String[] dateArray = date.split("-");
        if (dateArray.length < 3) {
            return null;
        }
        try {
            dateInfo.mYear = Integer.valueOf(dateArray[0]);
            dateInfo.mMonth = Integer.valueOf(dateArray[1]);
            dateInfo.mDay = Integer.valueOf(dateArray[2]);

            String[] timeArray = time.split(":");
            if (timeArray.length < 3) {
                return null;
            }
            dateInfo.mHour = Integer.valueOf(timeArray[0]);
            dateInfo.mMinute = Integer.valueOf(timeArray[1]);
            dateInfo.mSecond = Integer.valueOf(timeArray[2].split("\\.")[0]);
        } catch (NumberFormatException e) {
            return null;
        }

        return dateInfo;
    }

    /**
     * Expects exactly five space-separated tokens: start date, start time, a separator token that
     * is never read, end date and end time. Any other count gives null. Either element of the
     * result may be null when its part is malformed.
     */
    public static DateInfo[] handleUploadLogDate(String logDate) {
        DateInfo[] dateTime = new DateInfo[2];

        String[] temp = logDate.split(" ");
        if (temp.length != 5 ) {
            return null;
        }

        String sdate = temp[0];
        String stime = temp[1];
        String edate = temp[3];
        String etime = temp[4];
        dateTime[0] = timeStringToDateInfo(sdate, stime);
        dateTime[1] = timeStringToDateInfo(edate, etime);

        return dateTime;
    }

    /**
     * Returns the last slash-separated segment, so "a/b/c.log" gives "c.log". A string with no
     * slash yields one token and returns "". Because split drops trailing empty tokens, a trailing
     * slash makes the last directory name the result.
     */
    public static String handleUploadSignalsdkLogName(String logPath) {
        String[] temp = logPath.split("/");
        if (temp.length != 0 && temp.length != 1) {
            return temp[temp.length-1];
        }
        else {
           return "";
        }
    }

    /**
     * Rebuilds every segment except the last, putting a slash before each one, so "a/b/c.log"
     * splits to three tokens and returns "/a/b". No slash gives "".
     */
    public static String handleUploadSignalsdkLogPath(String logPath) {
        String ret = "";
        String[] temp = logPath.split("/");
        if (temp.length == 0 || temp.length == 1) {
            return ret;
        }
        for (int i=0; i<(temp.length-1); i++) {
            ret += "/"+temp[i];
        }
        return ret;
    }

    /**
     * Unlike getTimeFromLine, nothing here catches NumberFormatException, so a non-numeric field
     * (including seconds with a fraction such as "30.5") is thrown to the caller.
     */
    public static DateInfo timeStringToDateInfo(String date, String time) {
        DateInfo dateInfo = new DateInfo();
        String[] dateArray = date.split("-");
        if (dateArray.length < 3) {
            return null;
        }
        dateInfo.mYear = Integer.valueOf(dateArray[0]);
        dateInfo.mMonth = Integer.valueOf(dateArray[1]);
        dateInfo.mDay = Integer.valueOf(dateArray[2]);

        String[] timeArray = time.split(":");
        if (timeArray.length < 3) {
            return null;
        }
        dateInfo.mHour = Integer.valueOf(timeArray[0]);
        dateInfo.mMinute = Integer.valueOf(timeArray[1]);
        dateInfo.mSecond = Integer.valueOf(timeArray[2]);

        String time_ = dateInfo.mYear + "-" + dateInfo.mMonth + "-" + dateInfo.mDay + "-"
                +dateInfo.mHour + "-" + dateInfo.mMinute + "-" + dateInfo.mSecond;
        Log.i("StateConnected", "time=" + time_);

        return dateInfo;
    }

    /**
     * Puts "_from_<begin>_to_<end>" before the last dot, or at the end when there is none. Each
     * side is six unpadded numbers joined by "-", so minute 5 appears as "5", not "05". With
     * "app.log" the result is "app_from_…_to_….log". A null begin or end throws.
     */
    public static String uploadFileName(String ori, DateInfo begin, DateInfo end) {
        int pos = ori.lastIndexOf(".");
        if (pos == -1) {
            return ori + "_from_" + begin.mYear + "-" + begin.mMonth + "-" + begin.mDay + "-"
                    + begin.mHour + "-" + begin.mMinute + "-" + begin.mSecond + "_to_" + end.mYear + "-"
                    + end.mMonth + "-" + end.mDay + "-" + end.mHour + "-" + end.mMinute + "-"
                    + end.mSecond;
        }
        else {
            return ori.substring(0,pos) + "_from_" + begin.mYear + "-" + begin.mMonth + "-" + begin.mDay + "-"
                    + begin.mHour + "-" + begin.mMinute + "-" + begin.mSecond + "_to_" + end.mYear + "-"
                    + end.mMonth + "-"+ end.mDay + "-" + end.mHour + "-" + end.mMinute + "-"
                    + end.mSecond + ori.substring(pos,ori.length());
        }

    }

    public HandleAction nnTraverseFileByLineStart() {
        Log.i(TAG,"UploadLognnTraverseFileByLineStart");
        // Both files must have been set successfully first; RETURN means the writer was never
        // opened.
        if (null == mDstLog || null == mOriLog){
            Log.e(TAG, "onHandleLine invalid");
            return HandleAction.RETURN;
        }
        try {
            // Opens in append mode, so lines are added after whatever the destination file already
            // holds. onHandleLine depends on this writer and returns RETURN without it.
            mFileWriter = new FileWriter(mDstLog, true);
        }catch (IOException e) {
            Log.e(TAG, "UploadLog new FileWriter error");
            e.printStackTrace();
            return HandleAction.RETURN;
        }
        return HandleAction.NOTHING;
    }

    public HandleAction onError() {
        Log.e(TAG, "onError!!!");
        // Returns null rather than one of the HandleAction values.
        return null;
    }

    public HandleAction onHandleLine(String line) {
        if (null == mDstLog || null == mOriLog || null == line || null == mFileWriter){
            Log.e(TAG, "onHandleLine invalid");
            return HandleAction.RETURN;
        }

        DateInfo dateInfo = getTimeFromLine(line);
        // Lines without a parseable timestamp are skipped rather than treated as errors.
        if (dateInfo == null) {
            return HandleAction.CONTINUE;
        }
        // Lines before the begin time are skipped with CONTINUE. The first line after the end time
        // returns BREAK, so everything after it is never read; this relies on the log being in
        // time order. Both times must be set before the traversal.
        if (dateInfo.compareTo(mBeginTime) < 0 || dateInfo.compareTo(mEndTime) > 0) {
            if (dateInfo.compareTo(mEndTime) > 0){
                return HandleAction.BREAK;
            } else {
                return HandleAction.CONTINUE;
            }

        }
        try {
            mFileWriter.write(line+"\n");
            // Flushing after each line keeps what was written so far on disk if a later write
            // fails. A failed write stops the traversal with BREAK.
            mFileWriter.flush();
        } catch (IOException e) {
            Log.e(TAG, "error while FileWriter.write");
            e.printStackTrace();
            return HandleAction.BREAK;
        }
        return HandleAction.CONTINUE;
    }

    public void onTraverseFileByLineFinish() {
        Log.i(TAG,"UploadLogonTraverseFileByLineFinish");
        try {
            if (null != mFileWriter){
                mFileWriter.close();
                // Clearing the field after a successful close means the finally block only retries
                // the close when the first close threw.
                mFileWriter = null;
            }
        }catch (Exception e){
            Log.i(TAG, "UploadLogFileWriter.close error");
            e.printStackTrace();
        }finally {
            try {
                if (null != mFileWriter){
                    mFileWriter.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Compresses the destination file, not the source. If the zip is not found afterwards,
        // nothing is uploaded.
        FileUtils.compression(mDstLogPath, mDstLogName, mZipPath, mZipName);
        if (!FileUtils.isFileExist(mZipPath + File.separator + mZipName)) {
            Log.e(TAG, mZipPath + File.separator + mZipName + " not exist");
            return;
        }
        UploadMediaUtils.uploadByHttp(mZipPath + File.separator + mZipName, UploadImCommon.MediaType.SCREEN_SHOT, false);
    }

    public boolean setOriLog(String path, String name) {
        mOriLogPath = path;
        mOriLogName = name;
        // The path and name are stored even when the file cannot be obtained. On failure,
        // setFile(null) clears the inherited file as well.
        mOriLog = FileUtils.getFile(path, name);
        if (null == mOriLog) {
            Log.e(TAG, "mOriLog getFile " + path + File.separator + name + " fali");
            setFile(null);
            return false;
        }
        setFile(mOriLog);
        return true;
    }

    public boolean setDstLog(String path, String name) {
        mDstLogPath = path;
        mDstLogName = name;
        // As with setOriLog, the path and name are kept even when creation fails; the return value
        // is the only sign of failure.
        mDstLog = FileUtils.alwaysCreateFile(path, name);
        if (null == mDstLog) {
            Log.e(TAG, "mDstLog alwaysCreateFile " + path + File.separator + name + " fali");
        }
        return mDstLog != null;
    }

    public void setDstZip(String path, String name) {
        mZipPath = path;
        mZipName = name;
    }

    public void setLogBeginTime(DateInfo beginTime) {
        mBeginTime = beginTime;
    }

    public void setLogEndTime(DateInfo endTime) {
        mEndTime = endTime;
    }

    public boolean uploadLogDirectly() {
        // Checks only the stored source path and name, not whether setOriLog found the file. The
        // time range and destination file are ignored here, but setDstZip must have been called.
        if (mOriLogPath == null || mOriLogName == null) {
            return false;
        }

        FileUtils.compression(mOriLogPath, mOriLogName, mZipPath, mZipName);
        if (!FileUtils.isFileExist(mZipPath + File.separator + mZipName)) {
            Log.e(TAG, mZipPath + File.separator + mZipName + " not exist");
            return false;
        }
        UploadMediaUtils.uploadByHttp(mZipPath + File.separator + mZipName, UploadImCommon.MediaType.SCREEN_SHOT, false);

        return true;
    }
}
