package com.duowan.base;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Packs files into one zip. Each entry is named after the text following the last "/", so
 * directory structure is lost. Two sources with the same file name make a duplicate entry, which
 * ZipOutputStream rejects.
 */
public class FileCompression {
    public static final int BUFFER = 2048;
    public List<String> mFileNameList = new ArrayList<>();
    public String[] mFileNames;
    public String mZipFileName;

    /**
     * First argument is the single source path, second is the zip path. More sources can be added
     * to mFileNameList before zip().
     */
    public FileCompression(String str, String str2) {
        this.mFileNames = null;
        this.mZipFileName = null;
        this.mFileNames = new String[]{str};
        this.mZipFileName = str2;
    }

    public void zip() {
        try {
            ZipOutputStream zipOutputStream = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(this.mZipFileName)));
            try {
            byte[] bArr = new byte[2048];
            String[] strArr = this.mFileNames;
            if (strArr != null) {
                for (String str : strArr) {
                    Log.v("Compress", "Adding: " + str);
                    // When there is no "/", lastIndexOf gives -1 and +1 gives 0, so the whole
                    // string is used. "logs/a.txt" becomes "a.txt".
                    ZipEntry zipEntry = new ZipEntry(str.substring(str.lastIndexOf("/") + 1));
                    BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(str), 2048);
                    try {
                    zipOutputStream.putNextEntry(zipEntry);
                    while (true) {
                        // Only read bytes are written, since the final chunk is usually shorter
                        // than 2048.
                        int read = bufferedInputStream.read(bArr, 0, 2048);
                        if (read != -1) {
                            zipOutputStream.write(bArr, 0, read);
                        } else {
                            bufferedInputStream.close();
                            break;
                        }
                    }
                    } finally {
                        bufferedInputStream.close();
                    }
                }
            }
            // Entries from mFileNameList follow those from mFileNames.
            for (String str2 : this.mFileNameList) {
                Log.v("Compress", "Adding: " + str2);
                ZipEntry zipEntry2 = new ZipEntry(str2.substring(str2.lastIndexOf("/") + 1));
                BufferedInputStream bufferedInputStream2 = new BufferedInputStream(new FileInputStream(str2), 2048);
                try {
                zipOutputStream.putNextEntry(zipEntry2);
                while (true) {
                    int read2 = bufferedInputStream2.read(bArr, 0, 2048);
                    if (read2 != -1) {
                        zipOutputStream.write(bArr, 0, read2);
                    } else {
                        bufferedInputStream2.close();
                        break;
                    }
                }
                } finally {
                    bufferedInputStream2.close();
                }
            }
            } finally {
                zipOutputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
