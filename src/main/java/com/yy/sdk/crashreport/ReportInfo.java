package com.yy.sdk.crashreport;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One report to send: its id, the report data, the activity history at the time and the files
 * that go with it.
 */
public class ReportInfo {

    public String crashId;
    public String nyyData;
    public String history;
    public List<String> fileList = new ArrayList<String>();

    /**
     * Deletes the given files once the server has them, and drops them from the report.
     */
    public void clearFiles(List<String> deleteList) {
        for (String item : new ArrayList<String>(deleteList)) {
            if (item != null) {
                new File(item).delete();
                fileList.remove(item);
            }
        }
    }
}
