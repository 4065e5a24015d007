/*
 * Packs local files into a single zip archive. The constructor sets one source path and the
 * destination zip path, and zip() writes that source first, then each path held in mFileNameList.
 * Each entry is named by the file's last path segment, and its bytes are copied in chunks of
 * BUFFER bytes. Any failure is only printed, so callers cannot tell whether the archive is
 * complete.
 */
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

public class FileCompression {
    /**
     * Sets both the size of the read chunk and the size of each input stream's buffer.
     */
    public static final int BUFFER = 2048;
    /**
     * Paths in this list are packed after the paths in mFileNames, using the same naming and
     * copying rules.
     */
    public List<String> mFileNameList = new ArrayList<>();
    public String[] mFileNames;
    public String mZipFileName;

    /**
     * Wraps the one source path in an array, so mFileNames always holds exactly one entry after
     * construction.
     */
    public FileCompression(String srcPath, String zipPath) {
        this.mFileNames = null;
        this.mZipFileName = null;
        this.mFileNames = new String[]{srcPath};
        this.mZipFileName = zipPath;
    }

    public void zip() {
        try {
            // Opening a FileOutputStream creates the zip file, or empties an existing one, before
            // any entry is written.
            ZipOutputStream zipOutputStream = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(this.mZipFileName)));
            try {
            byte[] buffer = new byte[BUFFER];
            String[] fileNames = this.mFileNames;
            if (fileNames != null) {
                for (String fileName : fileNames) {
                    Log.v("Compress", "Adding: " + fileName);
                    // The entry keeps only the text after the last '/', so "a/b/c.txt" becomes
                    // "c.txt". A name with no slash gives a lastIndexOf of -1 and is kept whole.
                    // Two sources that share a base name make putNextEntry throw a ZipException.
                    ZipEntry zipEntry = new ZipEntry(fileName.substring(fileName.lastIndexOf("/") + 1));
                    BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(fileName), BUFFER);
                    try {
                    zipOutputStream.putNextEntry(zipEntry);
                    while (true) {
                        int read = bufferedInputStream.read(buffer, 0, BUFFER);
                        if (read != -1) {
                            zipOutputStream.write(buffer, 0, read);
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
            // Uses the same copy loop as above and shares the one buffer.
            for (String fileName : this.mFileNameList) {
                Log.v("Compress", "Adding: " + fileName);
                ZipEntry zipEntry = new ZipEntry(fileName.substring(fileName.lastIndexOf("/") + 1));
                BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(fileName), BUFFER);
                try {
                zipOutputStream.putNextEntry(zipEntry);
                while (true) {
                    int read = bufferedInputStream.read(buffer, 0, BUFFER);
                    if (read != -1) {
                        zipOutputStream.write(buffer, 0, read);
                    } else {
                        bufferedInputStream.close();
                        break;
                    }
                }
                } finally {
                    bufferedInputStream.close();
                }
            }
            } finally {
                // Closing writes out the zip's central directory; without this step the archive
                // would not be readable.
                zipOutputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
