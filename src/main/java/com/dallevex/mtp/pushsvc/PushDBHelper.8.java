package com.dallevex.mtp.pushsvc;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import com.dallevex.mtp.pushsvc.util.PushLog;
import com.dallevex.mtp.pushsvc.util.StringUtil;

/**
 * Stores push service state in SQLite. Every method opens the writable database itself and reports
 * failure through a return value or the log instead of throwing; SQLite errors are also passed to
 * PushInfoCollector.
 */
public class PushDBHelper extends SQLiteOpenHelper
{
    /**
     * The no-argument constructors of these holders leave every field at its Java default: 0,
     * false or null.
     */
    public static class PushNetTime
    {
        public int mType;
        public long mStart;
        public long mEnd;

        public PushNetTime(int type, long start, long end)
        {
            mType = type;
            mStart = start;
            mEnd = end;
        }

        public PushNetTime()
        {
        }
    }

    public static class PushAppNetAccess
    {
        public int mStatus;
        public long mTime;

        public PushAppNetAccess(int status, long time)
        {
            mStatus = status;
            mTime = time;
        }

        public PushAppNetAccess()
        {
        }
    }

    public static class PushTcpTime
    {
        public boolean mIsConnected;
        public long mStart;
        public long mEnd;

        public PushTcpTime(boolean isConnected, long start, long end)
        {
            mIsConnected = isConnected;
            mStart = start;
            mEnd = end;
        }

        public PushTcpTime()
        {
        }
    }

    public static class PushAppRunningState
    {
        public int mType;
        public long mStart;
        public long mEnd;

        public PushAppRunningState(int type, long start, long end)
        {
            mType = type;
            mStart = start;
            mEnd = end;
        }

        public PushAppRunningState()
        {
        }
    }

    public static class PushRunningTime
    {
        public long mStart;
        public long mEnd;

        public PushRunningTime(long start, long end)
        {
            mStart = start;
            mEnd = end;
        }

        public PushRunningTime()
        {
        }
    }

    public static class PushDeviceInfo
    {
        public String mToken = null;
        public byte[] mDeviceID = null;
        public byte[] mMac = null;

        public PushDeviceInfo(String token, byte[] device_id, byte[] mac_addr)
        {
            mToken = token;
            mDeviceID = device_id;
            mMac = mac_addr;
        }

        public PushDeviceInfo()
        {
        }

        /**
         * A null or empty token makes this invalid; the two arrays only need to be non-null, so
         * zero-length arrays still pass.
         */
        public boolean isValid()
        {
            return !StringUtil.isNullOrEmpty(mToken) && mDeviceID != null && mMac != null;
        }
    }

    public static class PushCmdTime
    {
        public String mCmd;
        public long mCmdKey;
        public long mTime;

        public PushCmdTime(String cmd, long cmd_key, long time)
        {
            mCmd = cmd;
            mCmdKey = cmd_key;
            mTime = time;
        }

        public PushCmdTime()
        {
        }
    }

    public static class PushCtlMsgFromServer
    {
        public int mVersion;
        /**
         * Fields left out by the no-argument constructor stay false, so a default message asks for
         * none of the three actions.
         */
        public boolean mStopService = false;
        public boolean mNotRestart = false;
        public boolean mNoCrashreport = false;
        public PushCtlMsgFromServer(int ver, boolean stopService, boolean notRestart, boolean noCrashreport)
        {
            mVersion = ver;
            mStopService = stopService;
            mNotRestart = notRestart;
            mNoCrashreport = noCrashreport;
        }

        public PushCtlMsgFromServer()
        {
        }
    }

    /**
     * A non-static inner class, so an instance can only be made through an existing helper, as in
     * helper.new PushAccountInfo().
     */
    public class PushAccountInfo
    {
        public int mAppID;
        public byte[] mTicket;
        public String mAccount;
        public byte[] mUmengToken;
        public String mAppver;
        public boolean mMulti;
        public byte[] mThirdpartyToken;
    }

    public boolean savePushDeviceInfo(PushDeviceInfo push_info)
    {
        SQLiteDatabase db = null;

        try
        {
            db = getWritableDatabase();
            if (db == null)
            {
                return false;
            }

            // The table is cleared before the argument is checked, so a null or incomplete
            // argument leaves push_info empty and still returns true. The delete and insert are
            // not in one transaction, so if the insert fails the old row is already gone and false
            // is returned.
            db.delete("push_info", null, null);

            // Only null is checked here, so an empty token is stored even though isValid() would
            // reject it.
            if (push_info == null || push_info.mToken == null || push_info.mDeviceID == null || push_info.mMac == null)
            {
                return true;
            }

            ContentValues cv = new ContentValues();
            cv.put("token", push_info.mToken);
            cv.put("deviceid", push_info.mDeviceID);
            cv.put("mac", push_info.mMac);

            long result = db.insert("push_info", null, cv);
            if (result < 0)
            {
                PushLog.inst().log("PushDBHelper.savePushDeviceInfo failed on saving to db");
                return false;
            }
            else
            {
                PushLog.inst().log("PushDBHelper.savePushDeviceInfo successfully save to db");
                return true;
            }
        }
        catch (SQLiteException ex)
        {
            // Only SQLiteException is caught, which covers a failed open as well as a failed
            // delete or insert.
            PushLog.inst().log("PushDBHelper.savePushDeviceInfo can not open db for writeable: " + ex.toString());
            PushInfoCollector.instance().dbErrorHappened();
            return false;
        }
    }

    /**
     * Keeps push_ctl_info to a single row holding the flag as 1 or 0; each call replaces it.
     */
    public boolean saveTestFlagToDB(boolean isTest)
    {
        SQLiteDatabase db = null;

        try
        {
            db = getWritableDatabase();
            if (db == null)
            {
                return false;
            }

            PushLog.inst().log("PushService saveTestFlagToDB save=" + isTest);
            db.delete("push_ctl_info", null, null);

            ContentValues cv = new ContentValues();
            cv.put("test", isTest ? 1 : 0);

            long result = db.insert("push_ctl_info", null, cv);
            if (result < 0)
            {
                PushLog.inst().log("PushDBHelper.saveTestFlagToDB failed on saving to db");
                return false;
            }
            else
            {
                PushLog.inst().log("PushDBHelper.saveTestFlagToDB successfully save to db");
                return true;
            }
        }
        catch (SQLiteException ex)
        {
            PushLog.inst().log("PushDBHelper.saveTestFlagToDB can not open db for writeable: " + ex.toString());
            PushInfoCollector.instance().dbErrorHappened();
            return false;
        }
    }

    /**
     * Keeps push_start_info to a single row; each call replaces it, with the same failure
     * behaviour as the other save methods.
     */
    public boolean setStartTimeInfo(long startTime, int times)
    {
        SQLiteDatabase db = null;

        try
        {
            db = getWritableDatabase();
            if (db == null)
            {
                return false;
            }

            PushLog.inst().log("PushService setStartTimeInfo startTime=" + startTime + ", times=" + times);
            db.delete("push_start_info", null, null);

            ContentValues cv = new ContentValues();
            cv.put("start_time", startTime);
            cv.put("times", times);

            long result = db.insert("push_start_info", null, cv);
            if (result < 0)
            {
                PushLog.inst().log("PushDBHelper.setStartTimeInfo failed on saving to db");
                return false;
            }
            else
            {
                PushLog.inst().log("PushDBHelper.setStartTimeInfo successfully save to db");
                return true;
            }
        }
        catch (SQLiteException ex)
        {
            PushLog.inst().log("PushDBHelper.setStartTimeInfo can not open db for writeable: " + ex.toString());
            PushInfoCollector.instance().dbErrorHappened();
            return false;
        }
    }

    /**
     * Shares push_info with savePushDeviceInfo. The delete also drops any stored device id and
     * mac, leaving a row that holds only the token. A null token just clears the table and returns
     * true.
     */
    public boolean saveTokenIDToPersistence(String token)
    {
        SQLiteDatabase db = null;

        try
        {
            db = getWritableDatabase();
            if (db == null)
            {
                return false;
            }

            db.delete("push_info", null, null);

            if (token == null)
            {
                return true;
            }

            ContentValues cv = new ContentValues();
            cv.put("token", token);

            long result = db.insert("push_info", null, cv);
            if (result < 0)
            {
                PushLog.inst().log("PushDBHelper.saveTokenIDToPersistence failed on saving to db");
                return false;
            }
            else
            {
                PushLog.inst().log("PushDBHelper.saveTokenIDToPersistence successfully save to db");
                return true;
            }
        }
        catch (SQLiteException ex)
        {
            PushLog.inst().log("PushDBHelper.saveTokenIDToPersistence can not open db for writeable: " + ex.toString());
            PushInfoCollector.instance().dbErrorHappened();
            return false;
        }
    }

    /**
     * Replaces the single stored control message. A null msg clears the table and is logged and
     * returned as a success. The booleans are stored as 1 or 0.
     */
    public boolean savePushCtlInfoFromServer(PushCtlMsgFromServer msg)
    {
        SQLiteDatabase db = null;

        try
        {
            db = getWritableDatabase();
            if (db == null)
            {
                PushLog.inst().log("PushDBHelper.savePushCtlInfoFromServer db=null");
                return false;
            }

            db.delete("push_ctl_info_from_server", null, null);

            if (msg == null)
            {
                PushLog.inst().log("PushDBHelper.savePushCtlInfoFromServer successfully save to db");
                return true;
            }

            PushLog.inst().log("PushDBHelper.savePushCtlInfoFromServer ver=" + msg.mVersion
                    + ", stop=" + msg.mStopService
                    + ", notRestart=" + msg.mNotRestart
                    + ", no crashreport=" + msg.mNoCrashreport);


            ContentValues cv = new ContentValues();
            cv.put("version", msg.mVersion);
            cv.put("stop", msg.mStopService ? 1 : 0);
            cv.put("not_restart", msg.mNotRestart ? 1 : 0);
            cv.put("no_crash_report", msg.mNoCrashreport ? 1 : 0);

            long result = db.insert("push_ctl_info_from_server", null, cv);
            if (result < 0)
            {
                PushLog.inst().log("PushDBHelper.savePushCtlInfoFromServer failed on saving to db");
                return false;
            }
            else
            {
                PushLog.inst().log("PushDBHelper.savePushCtlInfoFromServer successfully save to db");
                return true;
            }
        }
        catch (SQLiteException ex)
        {
            PushLog.inst().log("PushDBHelper.savePushCtlInfoFromServer can not open db for writeable: " + ex.toString());
            PushInfoCollector.instance().dbErrorHappened();
            return false;
        }
    }



    /**
     * Sets the end column of the newest row (highest id) in push_svc_net_time_table. Times outside
     * 0..Integer.MAX_VALUE are dropped: 2147483647 is written, 2147483648 is rejected. An empty
     * table only logs, and no row is created.
     */
    public void updateNetworkStatusToTimeTable(long time)
    {
        if (time > Integer.MAX_VALUE || time < 0)
        {
            PushLog.inst().log("PushDBHelper.updateNetworkStatusToTimeTable invalid args, end=" + time);
            return;
        }

        SQLiteDatabase db = null;
        Cursor cursor = null;

        try
        {
            db = getWritableDatabase();
            if (db == null)
            {
                return;
            }

            cursor = db.rawQuery("SELECT * FROM push_svc_net_time_table order by id desc limit 1",
                    null);

            if (cursor == null || !cursor.moveToNext())
            {
                PushLog.inst().log("PushDBHelper.updateNetworkStatusToTimeTable failed to get max id");
            }
            else
            {
                //update the latest info
                int index = cursor.getColumnIndex("id");
                if (index != -1)
                {
                    int id = cursor.getInt(index);
                    // A newest row whose id is 0 or below is left unchanged.
                    if (id > 0)
                    {
                        // time is concatenated into the SQL text; the range check above keeps it a
                        // non-negative number of at most ten digits.
                        db.execSQL("update push_svc_net_time_table set " + "end=" + time
                                + " where id=" + id + ";");
                    }
                }
                else
                {
                    PushLog.inst().log("PushDBHelper.updateNetworkStatusToTimeTable invalid index=" + index);
                }
            }
        }
        catch (SQLException ex)
        {
            // SQLException also covers the SQLiteException thrown when the database cannot be
            // opened.
            PushLog.inst().log("PushDBHelper.updateNetworkStatusToTimeTable can not open db for writeable: " + ex.toString());
            PushInfoCollector.instance().dbErrorHappened();
        }
        finally
        {
            // Only the cursor is closed; the database object stays open for the helper's later
            // calls.
            if (cursor != null)
            {
                cursor.close();
            }
        }
    }

    /**
     * Same newest-row update as updateNetworkStatusToTimeTable, applied to
     * push_svc_alive_time_table, with the same 0..Integer.MAX_VALUE bound on time.
     */
    public void updatePushSvcRunningTime(long time)
    {
        if (time > Integer.MAX_VALUE || time < 0)
        {
            PushLog.inst().log("PushDBHelper.updatePushSvcRunningTime invalid args, end=" + time);
            return;
        }

        SQLiteDatabase db = null;
        Cursor cursor = null;

        try
        {
            db = getWritableDatabase();
            if (db == null)
            {
                return;
            }

            cursor = db.rawQuery("SELECT * FROM push_svc_alive_time_table"
                            + " order by id desc limit 1",
                    null);

            if (cursor == null || !cursor.moveToNext())
            {
                PushLog.inst().log("PushDBHelper.updatePushSvcRunningTime failed to get max id");
            }
            else
            {
                //update the latest info
                int index = cursor.getColumnIndex("id");
                if (index != -1)
                {
                    int id = cursor.getInt(index);
                    if (id > 0)
                    {
                        db.execSQL("update push_svc_alive_time_table set " + "end=" + time
                                + " where id=" + id + ";");
                    }
                }
                else
                {
                    PushLog.inst().log("PushDBHelper.updatePushSvcRunningTime invalid index=" + index);
                }
            }
        }
        catch (SQLException ex)
        {
            PushLog.inst().log("PushDBHelper.updatePushSvcRunningTime can not open db for writeable: " + ex.toString());
            PushInfoCollector.instance().dbErrorHappened();
        }
        finally
        {
            if (cursor != null)
            {
                cursor.close();
            }
        }
    }

    /**
     * Keeps one time entry per cmd: inserts when no row matches, otherwise overwrites cmd_key and
     * time on every row with that cmd. Unlike the end-time updates, time has no range check here.
     */
    public void updateCmdTimeTable(String cmd, long cmdKey, long time)
    {
        SQLiteDatabase db = null;
        Cursor cursor = null;

        PushLog.inst().log("PushDBHelper.updateCmdTimeTable cmd=" + cmd + ", cmdKey=" + cmdKey + ", time=" + time);

        try
        {
            db = getWritableDatabase();
            if (db == null)
            {
                return;
            }

            // For a null cmd the lookup and the update both match the text "null", while the
            // insert below stores cmd as given.
            cursor = db.rawQuery("SELECT * FROM push_cmd_time_table where cmd=?",
                    new String[]{String.valueOf(cmd)});

            if (cursor == null || !cursor.moveToNext())
            {
                //add a new line if not exist
                PushLog.inst().log("PushDBHelper.updateCmdTimeTable add new line");
                ContentValues cv = new ContentValues();
                cv.put("cmd", cmd);
                cv.put("cmd_key", cmdKey);
                cv.put("time", time);

                long result = db.insert("push_cmd_time_table", null, cv);
                if (result < 0)
                {
                    PushLog.inst().log("PushDBHelper.updateCmdTimeTable failed on saving to db");
                }
            }
            else
            {
                //update the latest info
                int index = cursor.getColumnIndex("cmd");
                if (index != -1)
                {
                    PushLog.inst().log("PushDBHelper.updateCmdTimeTable update");
                    // cmd is bound as an argument; only the two long values are concatenated into
                    // the SQL.
                    db.execSQL("update push_cmd_time_table set cmd_key=" + cmdKey
                            + ", time=" + time + " where cmd=?;", new Object[]{String.valueOf(cmd)});
                }
                else
                {
                    PushLog.inst().log("PushDBHelper.updateCmdTimeTable invalid index=" + index);
                }
            }
        }
        catch (SQLException ex)
        {
            PushLog.inst().log("PushDBHelper.updateCmdTimeTable can not open db for writeable: " + ex.toString());
            PushInfoCollector.instance().dbErrorHappened();
        }
        finally
        {
            if (cursor != null)
            {
                cursor.close();
            }
        }
    }

    /**
     * Same newest-row update as updateNetworkStatusToTimeTable, applied to
     * push_svc_tcp_time_table.
     */
    public void updateTcpStatusToTimetable(long time)
    {
        if (time > Integer.MAX_VALUE || time < 0)
        {
            PushLog.inst().log("PushDBHelper.updateTcpStatusToTimetable invalid args, end=" + time);
            return;
        }

        SQLiteDatabase db = null;
        Cursor cursor = null;

        try
        {
            db = getWritableDatabase();
            if (db == null)
            {
                return;
            }

            cursor = db.rawQuery("SELECT * FROM push_svc_tcp_time_table order by id desc limit 1",
                    null);

            if (cursor == null || !cursor.moveToNext())
            {
                PushLog.inst().log("PushDBHelper.updateTcpStatusToTimetable failed to get max id");
            }
            else
            {
                //update the latest info
                int index = cursor.getColumnIndex("id");
                if (index != -1)
                {
                    int id = cursor.getInt(index);
                    if (id > 0)
                    {
                        db.execSQL("update push_svc_tcp_time_table set " + "end=" + time
                                + " where id=" + id + ";");
                    }
                }
                else
                {
                    PushLog.inst().log("PushDBHelper.updateTcpStatusToTimetable invalid index=" + index);
                }
            }
        }
        catch (SQLException ex)
        {
            PushLog.inst().log("PushDBHelper.updateTcpStatusToTimetable can not open db for writeable: " + ex.toString());
            PushInfoCollector.instance().dbErrorHappened();
        }
        finally
        {
            if (cursor != null)
            {
                cursor.close();
            }
        }
    }

    /**
     * Same newest-row update as updateNetworkStatusToTimeTable, applied to
     * app_running_status_table.
     */
    public void updateAppRunningStatusToTimeTable(long time)
    {
        if (time > Integer.MAX_VALUE || time < 0)
        {
            PushLog.inst().log("PushDBHelper.updateAppRunningStatusToTimeTable invalid args, end=" + time);
            return;
        }

        SQLiteDatabase db = null;
        Cursor cursor = null;

        try
        {
            db = getWritableDatabase();
            if (db == null)
            {
                return;
            }

            cursor = db.rawQuery("SELECT * FROM app_running_status_table order by id desc limit 1",
                    null);

            if (cursor == null || !cursor.moveToNext())
            {
                PushLog.inst().log("PushDBHelper.updateAppRunningStatusToTimeTable failed to get max id");
            }
            else
            {
                //update the latest info
                int index = cursor.getColumnIndex("id");
                if (index != -1)
                {
                    int id = cursor.getInt(index);
                    if (id > 0)
                    {
                        db.execSQL("update app_running_status_table set " + "end=" + time
                                + " where id=" + id + ";");
                    }
                }
                else
                {
                    PushLog.inst().log("PushDBHelper.updateAppRunningStatusToTimeTable invalid index=" + index);
                }
            }
        }
        catch (SQLException ex)
        {
            PushLog.inst().log("PushDBHelper.updateAppRunningStatusToTimeTable can not open db for writeable: " + ex.toString());
            PushInfoCollector.instance().dbErrorHappened();
        }
        finally
        {
            if (cursor != null)
            {
                cursor.close();
            }
        }
    }

    /**
     * Changes val_str for a key that already has a row, and never inserts one, so for an unknown
     * key nothing is written. A null key or val is ignored.
     */
    public void updateStrKey2StrVal(String key, String val)
    {
        if (key == null || val == null)
        {
            PushLog.inst().log("PushDBHelper.updateStrKey2StrVal invalid args, key=" + key + ", value=" + val);
            return;
        }

        // hasStrKey only drives this log line; the query and update below run either way.
        if (!hasStrKey(key))
        {
            PushLog.inst().log("PushDBHelper.updateStrKey2StrVal don't have key=" + key);
        }

        SQLiteDatabase db = null;
        Cursor cursor = null;

        try
        {
            db = getWritableDatabase();
            if (db == null)
            {
                return;
            }

            cursor = db.query("str_2_str_table", null, "key_str=?", new String[]{key}, null, null, null);
            // The update runs only when the query finds a row for key.
            if (cursor.moveToNext())
            {
                ContentValues cv = new ContentValues();
                cv.put("key_str", key);
                cv.put("val_str", val);
                PushLog.inst().log("PushDBHelper.updateStrKey2StrVal, key=" + key + ", value=" + val);
                db.update("str_2_str_table", cv, "key_str=?", new String[]{key});
            }
        }
        catch (SQLException ex)
        {
            PushLog.inst().log("PushDBHelper.updateStrKey2StrVal can not open db for writeable: " + ex.toString());
            PushInfoCollector.instance().dbErrorHappened();
        }
        finally
        {
            if (cursor != null)
            {
                cursor.close();
            }

        }
    }
}
