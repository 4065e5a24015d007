/*
 * Turns a crash record into JSON text and back, so that it can be stored until its report is fully
 * sent. The id, extra data, history and file list come from ReportInfo, and this class adds the
 * type and the time.
 */
package com.yy.sdk.crashreport;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A caught crash as it is kept until the server has all its parts.
 */
public class CrashInfo extends ReportInfo {

    /**
     * CrashHandler records its crashes as TYPE_JAVA.
     */
    public static final int TYPE_JAVA = 1;
    public static final int TYPE_NATIVE = 2;
    public static final int TYPE_ANR = 3;

    public int crashType;
    public long crashTime;

    public String toJson() {
        try {
            JSONObject json = new JSONObject();
            json.put("crashId", crashId);
            json.put("crashType", crashType);
            json.put("crashTime", crashTime);
            json.put("nyyData", nyyData);
            json.put("history", history);
            json.put("files", new JSONArray(fileList));
            return json.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Null when the text is not a stored crash.
     */
    public static CrashInfo fromJson(String text) {
        try {
            JSONObject json = new JSONObject(text);
            CrashInfo info = new CrashInfo();
            info.crashId = json.getString("crashId");
            // Only crashId is required. A missing crashType or crashTime reads as 0, and a missing
            // nyyData or history reads as null, so {"crashId":"a"} gives type 0, time 0 and no
            // files. Text that is not a JSON object, or has no crashId, gives null.
            info.crashType = json.optInt("crashType");
            info.crashTime = json.optLong("crashTime");
            info.nyyData = json.optString("nyyData", null);
            info.history = json.optString("history", null);
            JSONArray files = json.optJSONArray("files");
            // The null check sits in the loop test, so a missing files array simply adds nothing.
            for (int i = 0; files != null && i < files.length(); i++) {
                info.fileList.add(files.getString(i));
            }
            return info;
        } catch (JSONException e) {
            return null;
        }
    }
}
