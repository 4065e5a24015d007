/*
 * Reads a text file line by line and hands each step to subclass callbacks. traverseFileByLine
 * first checks the file, then calls nnTraverseFileByLineStart, then onHandleLine for each line,
 * and finally onTraverseFileByLineFinish once the end is reached. A null, missing or empty file,
 * or any exception along the way, is reported through onError. Only a RETURN result from a
 * callback changes the flow; every other action lets reading go on.
 */
package com.duowan.base;

import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public abstract class FileHelper {
    public static final String TAG = "FileHelper";
    public File mFile = null;

    /**
     * The traversal acts only on RETURN; NOTHING, BREAK and CONTINUE are all treated alike and let
     * reading continue.
     */
    public enum HandleAction {
        NOTHING,
        BREAK,
        CONTINUE,
        RETURN
    }

    public abstract HandleAction nnTraverseFileByLineStart();

    public abstract HandleAction onError();

    public abstract HandleAction onHandleLine(String line);

    public abstract void onTraverseFileByLineFinish();

    public void setFile(File file) {
        this.mFile = file;
    }

    public void traverseFileByLine() {
        if (this.mFile != null) {
            // A missing or zero-length file calls onError without calling the start callback.
            if (!this.mFile.exists() || this.mFile.length() <= 0) {
                Log.i(TAG, "file exist=" + this.mFile.exists() + ", file length=" + this.mFile.length());
                onError();
                return;
            }
            FileInputStream fileInputStream = null;
            try {
                fileInputStream = new FileInputStream(this.mFile);
                // If the start callback returns RETURN, no line is read and the finish callback is
                // skipped; the finally block still closes the stream.
                switch (nnTraverseFileByLineStart()) {
                    case RETURN:
                        return;
                    default:
                        // Uses the platform's default charset to decode the file's bytes.
                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream));
                        while (true) {
                            String readLine = bufferedReader.readLine();
                            if (readLine == null) {
                                bufferedReader.close();
                                fileInputStream.close();
                                onTraverseFileByLineFinish();
                                break;
                            }
                            // If a line handler returns RETURN, reading stops and
                            // onTraverseFileByLineFinish is not called.
                            switch (onHandleLine(readLine)) {
                                case RETURN:
                                    return;
                                default:
                                    break;
                            }
                        }
                }
            } catch (Exception e) {
                Log.e(TAG, String.valueOf(e.getMessage()));
                onError();
                e.printStackTrace();
            } finally {
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            // With no file set, only onError runs.
            onError();
        }
    }
}
