package com.dallevex.mtp.pushsvc;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import com.dallevex.mtp.pushsvc.msg.PushMessage;
import com.dallevex.mtp.pushsvc.msg.PushMsgStateInfo;
import com.dallevex.mtp.pushsvc.msg.RegPushAppV2Req;
import com.dallevex.mtp.pushsvc.util.AppPackageUtil;
import com.dallevex.mtp.pushsvc.util.PushLog;
import com.dallevex.mtp.pushsvc.util.PushTimeCalculator;
import com.dallevex.mtp.pushsvc.util.StringUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

/**
 * Callers construct it with a Context and call its methods directly. Each method fetches the
 * database from SQLiteOpenHelper inside the call and keeps no handle in a field, so methods can be
 * called in any order once the object exists.
 */
public class PushDBHelper extends SQLiteOpenHelper {

    public static final String TAG = "PushDBHelper";

    /**
     * Context from the constructor, used by recordMsg and getUnreportedMsgStaInfos to read the app
     * key through AppPackageUtil.getAppKey.
     */
    public Context mcontext = null;

    /**
     * File name handed to SQLiteOpenHelper. Changing it makes the helper open a different, empty
     * file, so onCreate runs there instead of any upgrade and the old data is no longer read.
     */
    public static String mDBName = "com.dallevex.mtp.pushsvc.db";

    /**
     * Schema version handed to SQLiteOpenHelper. onUpgrade steps from the stored version up to
     * this value, so raising it needs a public onUpgrade<old>to<new>(SQLiteDatabase) method
     * returning true for every new step; a missing or failing step makes onUpgrade call rebuildDB,
     * which discards all stored data.
     */
    public static int mDBVer = 12;

    /**
     * The database file is not opened here; SQLiteOpenHelper creates or upgrades it lazily on the
     * first getWritableDatabase or getReadableDatabase call made by one of the methods below.
     */
    public PushDBHelper(Context context) {
        super(context, mDBName, null, mDBVer);
        mcontext = context;
    }

    /**
     * Learns the table's column set without fetching any rows: a 'LIMIT 0' select still returns a
     * cursor carrying every column name, and the column is then looked up by name. Any error,
     * including a missing table, is logged and counted and yields false, so onUpgrade2to3 would go
     * on to try adding the column. The table name is spliced into the SQL and must be one of this
     * class's fixed names.
     */
    private boolean checkColumnExist(SQLiteDatabase db, String mTableName, String columnName) {
        boolean result = false;
        Cursor cursor = null;
        try {
            String sql = "SELECT * FROM " + mTableName + " LIMIT 0";
            cursor = db.rawQuery(sql, null);
            // getColumnIndex gives -1 for an unknown name, so any other index means the column is
            // present.
            if (null != cursor && cursor.getColumnIndex(columnName) != -1) {
                result = true;
            }
        } catch (Exception e) {
            PushLog.inst().log("PushDBHelper.checkColumnExists... error" + e.getMessage());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (null != cursor && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Maps a push channel name to the numeric code recordNotification stores in the pushchannel
     * column. Matching is exact and case-sensitive; any other name gives -1, which
     * recordNotification treats as 'do not record'. A null name throws NullPointerException
     * because equals is called on it, and the codes are returned as given, without further meaning
     * attached here.
     */
    private Short getShortValueFromStr(String mapName) {
        if (mapName.equals("Xiaomi")) {
            return 1;
        } else if (mapName.equals("HUAWEI")) {
            return 2;
        } else if (mapName.equals("Umeng")) {
            return 4;
        } else if (mapName.equals("OPPO")) {
            return 32;
        } else if (mapName.equals("Meizu")) {
            return 16;
        } else if (mapName.equals("Yypush")) {
            return 0;
        } else if (mapName.equals("Vivo")) {
            return 64;
        }
        return -1;
    }

    /**
     * Tri-state result: 1 when the table has no rows, 0 when it has some, and -1 when the name is
     * null, the database cannot be opened, the count column is not found or an SQL error occurs.
     * The name is spliced into the SQL, so only this class's fixed table names should be passed;
     * the public isXxxTableEmpty wrappers do that.
     */
    private int isTableEmpty(String tableName) {
        if (tableName == null) return -1;
        int ret = -1;
        Cursor cursor = null;
        try {
            // The writable handle is used even though this only reads; the first such call in a
            // process may also trigger onCreate or onUpgrade.
            SQLiteDatabase db = getWritableDatabase();
            if (db == null) return -1;
            String sql = "SELECT count(*) FROM " + tableName;
            cursor = db.rawQuery(sql, null);

            if (cursor != null && cursor.moveToNext()) {
                // SQLite names an unaliased aggregate column by its text, so the column is found
                // under the literal header 'count(*)'.
                int colIndex = cursor.getColumnIndex("count(*)");
                if (colIndex == -1) {
                    PushLog.inst().log(TAG + ".isTableEmpty invalid index=" + colIndex);
                } else {
                    long totalRecords = cursor.getInt(colIndex);
                    if (totalRecords == 0) {
                        ret = 1;
                    } else if (totalRecords > 0) {
                        ret = 0;
                    }
                }
            } else {
                // A count query normally yields one row; if none comes back, the table is reported
                // as empty rather than unknown.
                PushLog.inst().log(TAG + ".isTableEmpty is empty");
                ret = 1;
            }
        } catch (SQLException sqlEx) {
            PushLog.inst().log(TAG + ".isTableEmpty can not open db for writeable: "
                    + sqlEx.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return ret;
    }

    /**
     * Last-resort schema reset used by onUpgrade: each known table is dropped if it exists, then
     * every table is created afresh with the current column set, so all stored tokens, accounts,
     * messages and intervals are lost. The create statements must stay identical to those in
     * onCreate, or a database reset here would differ from a freshly created one. SQL errors are
     * not caught here, so they leave through onUpgrade to the caller of getWritableDatabase.
     */
    private void rebuildDB(SQLiteDatabase db) {
        PushLog.inst().log(TAG + ".rebuildDB");

        // Each drop is guarded by isTableExist because a plain 'drop table' without 'if exists'
        // fails on a missing table and would stop the rebuild part-way.
        if (isTableExist(db, "push_info")) {
            db.execSQL("drop table push_info;");
        }
        if (isTableExist(db, "push_ctl_info")) {
            db.execSQL("drop table push_ctl_info;");
        }
        if (isTableExist(db, "push_jni_watcher")) {
            db.execSQL("drop table push_jni_watcher;");
        }
        if (isTableExist(db, "push_account_info")) {
            db.execSQL("drop table push_account_info;");
        }
        if (isTableExist(db, "push_msg")) {
            db.execSQL("drop table push_msg;");
        }
        if (isTableExist(db, "push_start_info")) {
            db.execSQL("drop table push_start_info;");
        }
        if (isTableExist(db, "push_receivers")) {
            db.execSQL("drop table push_receivers;");
        }
        if (isTableExist(db, "push_ctl_info_from_server")) {
            db.execSQL("drop table push_ctl_info_from_server;");
        }
        if (isTableExist(db, "push_svc_alive_time_table")) {
            db.execSQL("drop table push_svc_alive_time_table;");
        }
        if (isTableExist(db, "push_svc_net_time_table")) {
            db.execSQL("drop table push_svc_net_time_table;");
        }
        if (isTableExist(db, "push_svc_tcp_time_table")) {
            db.execSQL("drop table push_svc_tcp_time_table;");
        }
        if (isTableExist(db, "app_running_status_table")) {
            db.execSQL("drop table app_running_status_table;");
        }
        if (isTableExist(db, "app_net_access_table")) {
            db.execSQL("drop table app_net_access_table;");
        }
        if (isTableExist(db, "push_cmd_time_table")) {
            db.execSQL("drop table push_cmd_time_table;");
        }
        if (isTableExist(db, "str_2_str_table")) {
            db.execSQL("drop table str_2_str_table;");
        }
        if (isTableExist(db, "push_account_bind_token")) {
            db.execSQL("drop table push_account_bind_token;");
        }
        if (isTableExist(db, "push_notification_state_statistics")) {
            db.execSQL("drop table push_notification_state_statistics;");
        }

        // From here the tables are created in the same order and with the same definitions as
        // onCreate uses.
        String createTable = "create table push_info(token varchar(256), deviceid varchar(64), mac varchar(64));";
        db.execSQL(createTable);
        db.execSQL("create table push_ctl_info(test integer);");
        db.execSQL("create table push_jni_watcher(pid integer);");
        db.execSQL("create table push_account_info(appid integer primary key, account varchar(64), ticket varchar(64), multi bit, appver varchar(64), thirdpartytoken varchar(256), umengtoken varchar(256));");
        db.execSQL("create table push_msg(id integer primary key autoincrement, msg_id long, msg_body varchar(4096), state long, msgflag bit);");
        db.execSQL("create table push_start_info(start_time long, times integer);");
        db.execSQL("create table push_receivers(id integer primary key autoincrement, pkg_name varchar(128), class_name varchar(128));");
        db.execSQL("create table push_ctl_info_from_server(version integer, stop integer, not_restart integer, no_crash_report integer);");
        db.execSQL("create table push_svc_alive_time_table(id integer primary key autoincrement, start long, end long);");
        db.execSQL("create table push_svc_net_time_table(id integer primary key autoincrement, type integer, start long, end long);");
        db.execSQL("create table push_svc_tcp_time_table(id integer primary key autoincrement, tcp_connected integer, start long, end long);");
        db.execSQL("create table app_running_status_table(id integer primary key autoincrement, status integer, start long, end long);");
        db.execSQL("create table app_net_access_table(id integer primary key autoincrement, status integer, time long);");
        db.execSQL("create table push_cmd_time_table(cmd varchar(64) primary key, cmd_key long, time long);");
        db.execSQL("create table str_2_str_table(id integer primary key autoincrement, key_str varchar(256), val_str varchar(256));");
        db.execSQL("create table push_account_bind_token(account varchar(64));");
        db.execSQL("create table push_notification_state_statistics(id integer primary key autoincrement, pushchannel varchar(64), state long, pushid long, msgid long);");
    }

    // it is used to rebuild some of tables, which are relative to collection of app, push-service's running status and net status
    private void rebuildStateCollectionData() {
        // Only the five interval tables are dropped and recreated; token, account, message,
        // receiver and settings tables are untouched. clearDirtyData calls this once any of them
        // holds an out-of-range time, so the whole history of all five is discarded, not just the
        // bad rows. SQL errors from the drops or creates are not caught here.
        SQLiteDatabase db = getWritableDatabase();
        if (db == null) {
            PushLog.inst().log(TAG + ".rebuildStateCollectionData, open db failed");
            return;
        }
        if (isTableExist(db, "push_svc_alive_time_table")) {
            db.execSQL("drop table push_svc_alive_time_table;");
        }
        if (isTableExist(db, "push_svc_net_time_table")) {
            db.execSQL("drop table push_svc_net_time_table;");
        }
        if (isTableExist(db, "push_svc_tcp_time_table")) {
            db.execSQL("drop table push_svc_tcp_time_table;");
        }
        if (isTableExist(db, "app_running_status_table")) {
            db.execSQL("drop table app_running_status_table;");
        }
        if (isTableExist(db, "app_net_access_table")) {
            db.execSQL("drop table app_net_access_table;");
        }

        db.execSQL("create table push_svc_alive_time_table(id integer primary key autoincrement, start long, end long);");
        db.execSQL("create table push_svc_net_time_table(id integer primary key autoincrement, type integer, start long, end long);");
        db.execSQL("create table push_svc_tcp_time_table(id integer primary key autoincrement, tcp_connected integer, start long, end long);");
        db.execSQL("create table app_running_status_table(id integer primary key autoincrement, status integer, start long, end long);");
        db.execSQL("create table app_net_access_table(id integer primary key autoincrement, status integer, time long);");
    }

    /**
     * Scans every app_net_access_table row and returns true at the first time outside
     * 0..Integer.MAX_VALUE, the same range addAppNetworkAccess enforces on its input. Returns
     * false when the database cannot be opened or an SQL error occurs, so a read failure never
     * triggers a rebuild.
     */
    private boolean dirtyDataInAppNetworkAccess() {
        boolean found = false;
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db == null) return false;
            String sql = "select * from app_net_access_table;";
            cursor = db.rawQuery(sql, null);
            while (cursor.moveToNext()) {
                long rowTime = cursor.getLong(cursor.getColumnIndex("time"));
                // Example: a time of -5 or 3000000000 marks the table dirty and stops the scan; 0
                // and 2147483647 pass.
                if (rowTime > Integer.MAX_VALUE || rowTime < 0) {
                    found = true;
                    PushLog.inst().log(TAG + ".getAppNetworkAccess, find dirty data, time=" + rowTime);
                    break;
                }
            }
        } catch (SQLException sqlEx) {
            PushLog.inst().log(TAG + ".getAppNetworkAccess can not open db for writeable: "
                    + sqlEx.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return found;
    }

    /**
     * Same scan as dirtyDataInAppNetworkAccess over app_running_status_table, checking start and
     * end; either bound outside 0..Integer.MAX_VALUE marks the table dirty.
     */
    private boolean dirtyDataInAppRunningStatusTimeTable() {
        boolean found = false;
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db == null) return false;
            String sql = "select * from app_running_status_table;";
            cursor = db.rawQuery(sql, null);
            while (cursor.moveToNext()) {
                long rowStart = cursor.getLong(cursor.getColumnIndex("start"));
                long rowEnd = cursor.getLong(cursor.getColumnIndex("end"));
                if (rowStart > Integer.MAX_VALUE || rowEnd > Integer.MAX_VALUE
                        || rowStart < 0 || rowEnd < 0) {
                    found = true;
                    PushLog.inst().log(TAG + ".dirtyDataInAppRunningStatusTimeTable, find dirty data, start=" + rowStart + ", end=" + rowEnd);
                    break;
                }
            }
        } catch (SQLException sqlEx) {
            PushLog.inst().log(TAG + ".getAppRunningStatusTimeTable can not open db for writeable: "
                    + sqlEx.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return found;
    }

    /**
     * Like the other dirty-data scans, but a null database is logged instead of returning early;
     * the result is false either way.
     */
    private boolean dirtyDataInPushSvcRunningTime() {
        boolean found = false;
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db == null)  {
                PushLog.inst().log(TAG + ".dirtyDataInPushSvcRunningTime db is null");
            } else {
                String sql = "select * from push_svc_alive_time_table;";
                cursor = db.rawQuery(sql, null);
                while (cursor.moveToNext()) {
                    long rowStart = cursor.getLong(cursor.getColumnIndex("start"));
                    long rowEnd = cursor.getLong(cursor.getColumnIndex("end"));
                    if (rowStart > Integer.MAX_VALUE || rowEnd > Integer.MAX_VALUE
                            || rowStart < 0 || rowEnd < 0) {
                        found = true;
                        PushLog.inst().log(TAG + ".dirtyDataInPushSvcRunningTime, find dirty data, start=" + rowStart + ", end=" + rowEnd);
                        break;
                    }
                }
            }
        } catch (SQLException sqlEx) {
            PushLog.inst().log(TAG + ".dirtyDataInPushSvcRunningTime can not open db for writeable: "
                    + sqlEx.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return found;
    }

    /**
     * Same range scan over push_svc_net_time_table start and end; false on a null database or an
     * SQL error.
     */
    private boolean dirtyDataInNetStatusTimeTable() {
        boolean found = false;
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db == null) return false;
            String sql = "select * from push_svc_net_time_table;";
            cursor = db.rawQuery(sql, null);
            while (cursor.moveToNext()) {
                long rowStart = cursor.getLong(cursor.getColumnIndex("start"));
                long rowEnd = cursor.getLong(cursor.getColumnIndex("end"));
                if (rowStart > Integer.MAX_VALUE || rowEnd > Integer.MAX_VALUE
                        || rowStart < 0 || rowEnd < 0) {
                    found = true;
                    PushLog.inst().log(TAG + ".dirtyDataInNetStatusTimeTable, find dirty data, start=" + rowStart + ", end=" + rowEnd);
                    break;
                }
            }
        } catch (SQLException sqlEx) {
            PushLog.inst().log(TAG + ".dirtyDataInNetStatusTimeTable can not open db for writeable: "
                    + sqlEx.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return found;
    }

    /**
     * Same range scan over push_svc_tcp_time_table start and end; false on a null database or an
     * SQL error.
     */
    private boolean dirtyDataInTcpStatusTimeTable() {
        boolean found = false;
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db == null) return false;
            String sql = "select * from push_svc_tcp_time_table;";
            cursor = db.rawQuery(sql, null);
            while (cursor.moveToNext()) {
                long rowStart = cursor.getLong(cursor.getColumnIndex("start"));
                long rowEnd = cursor.getLong(cursor.getColumnIndex("end"));
                if (rowStart > Integer.MAX_VALUE || rowEnd > Integer.MAX_VALUE
                        || rowStart < 0 || rowEnd < 0) {
                    found = true;
                    PushLog.inst().log(TAG + ".dirtyDataInTcpStatusTimeTable, find dirty data, start=" + rowStart + ", end=" + rowEnd);
                    break;
                }
            }
        } catch (SQLException sqlEx) {
            PushLog.inst().log(TAG + ".dirtyDataInTcpStatusTimeTable can not open db for writeable: "
                    + sqlEx.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return found;
    }

    /**
     * ORs new state bits into the stored state of the push_msg row with this msg_id, keeping bits
     * already set. Example: stored 1 and state 4 give 5; passing 4 again leaves 5. Nothing is
     * inserted when no row has that id, so recordMsg must have stored the message first. Only the
     * first matching row's state is read, while the update is applied to every row carrying that
     * msg_id.
     */
    public void addMsgState(long msgId, long state) {
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (null == db) return;
            cursor = db.query("push_msg", null, "msg_id=" + msgId, null, null, null, null);
            if (cursor.moveToNext()) {
                long origState = cursor.getLong(cursor.getColumnIndex("state"));
                state |= origState;

                ContentValues msgValues = new ContentValues();
                msgValues.put("state", state);
                PushLog.inst().log(TAG + ".addMsgState, msgid=" + msgId + " updating state to " + msgValues.getAsLong("state"));
                db.update("push_msg", msgValues, "msg_id=" + msgId, null);
            }
        } catch (SQLException sqlEx) {
            PushLog.inst().log(TAG + ".addMsgState can not open db for writeable: "
                    + sqlEx.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Appends one (status, time) event row. time must lie in 0..Integer.MAX_VALUE, otherwise the
     * call only logs and returns, which keeps rows that dirtyDataInAppNetworkAccess would flag out
     * of the table. status is stored as given. An insert that returns a negative row id is logged
     * but not counted as a database error.
     */
    public void addAppNetworkAccess(int status, long time) {
        if (time > Integer.MAX_VALUE || time < 0) {
            PushLog.inst().log(TAG + ".addAppNetworkAccess invalid args, status=" + status + ", time=" + time);
            return;
        }
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (null == db) return;
            PushLog.inst().log(TAG + ".addAppNetworkAccess status=" + status + ", time=" + time);
            ContentValues statusValues = new ContentValues();
            statusValues.put("status", status);
            statusValues.put("time", time);
            long ret = db.insert("app_net_access_table", null, statusValues);
            if (ret < 0) {
                PushLog.inst().log(TAG + ".addAppNetworkAccess failed on saving to db");
            }
        } catch (SQLException sqlEx) {
            PushLog.inst().log(TAG + ".addAppNetworkAccess can not open db for writeable: "
                    + sqlEx.toString());
            PushInfoCollector.instance().dbErrorHappened();
        }
    }

    /**
     * Opens a new status interval row. Its end can later be moved by
     * updateAppRunningStatusToTimeTable, which edits the row with the highest id. Both start and
     * end must be in 0..Integer.MAX_VALUE, otherwise nothing is written.
     */
    public void addAppRunningStatusToTimeTable(int status, long start, long end) {
        if (start > Integer.MAX_VALUE || end > Integer.MAX_VALUE
                || start < 0 || end < 0) {
            PushLog.inst().log(TAG + ".addAppRunningStatusToTimeTable invalid args, status=" + status + ", start=" + start + ", end=" + end);
            return;
        }
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (null == db) return;
            PushLog.inst().log(TAG + ".addAppRunningStatusToTimeTable status=" + status + ", start=" + start + ", end=" + end);
            ContentValues statusValues = new ContentValues();
            statusValues.put("status", status);
            statusValues.put("start", start);
            statusValues.put("end", end);
            long ret = db.insert("app_running_status_table", null, statusValues);
            if (ret < 0) {
                PushLog.inst().log(TAG + ".addAppRunningStatusToTimeTable failed on saving to db");
            }
        } catch (SQLException sqlEx) {
            PushLog.inst().log(TAG + ".addAppRunningStatusToTimeTable can not open db for writeable: "
                    + sqlEx.toString());
            PushInfoCollector.instance().dbErrorHappened();
        }
    }

    /**
     * Applies stateMod to the state of the push_msg row with this msg_id. Rows whose state is
     * already 0 are left alone, which also keeps them out of getUnreportedMsgs, since that reader
     * skips state 0. Missing rows are ignored without logging beyond the lookup.
     */
    public void clearMsgState(long msgId, long stateMod) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = getWritableDatabase();
            if (db == null) {
                return;
            }
            cursor = db.query("push_msg", null, "msg_id" + "="
                    + msgId, null, null, null, null);
            if (cursor.moveToNext()) {
                PushLog.inst().log(
                        "PushDBHelper.clearMsgState found msg with msgid = "
                                + msgId);
                int stateIndex = cursor.getColumnIndex("state");
                long value = cursor.getLong(stateIndex);
                // XOR only clears bits the row already has: stored 5 with stateMod 4 gives 1,
                // while stateMod 2 would give 7. Callers therefore pass only bits they know are
                // set in the stored state.
                if (value != 0) {
                    ContentValues newState = new ContentValues();
                    // flip the given state bits
                    value ^= stateMod;
                    newState.put("state", value);
                    PushLog.inst().log(
                            "PushDBHelper.clearMsgState updating state to "
                                    + newState.getAsLong("state"));
                    db.update("push_msg", newState, "msg_id" + "="
                            + msgId, null);
                }
            }
        } catch (SQLException e) {
            PushLog.inst().log(
                    "PushDBHelper.clearMsgState can not open db for writeable: "
                            + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Upsert into str_2_str_table: hasStrKey decides between updateStrKey2StrVal and
     * addStrKey2StrVal, so a key written only through this method keeps a single row. A null key
     * or value is ignored silently, and any exception from either path is swallowed after its
     * stack trace is printed.
     */
    public void addOrUpdateStrKey2StrVal(String key, String value) {
        if (key == null || value == null) {
            return;
        }
        try {
            if (hasStrKey(key)) {
                updateStrKey2StrVal(key, value);
            } else {
                addStrKey2StrVal(key, value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always inserts a new row; an existing key is only logged. Calling this directly can
     * therefore leave several rows for one key, of which getStrVal returns whichever the query
     * yields first and updateStrKey2StrVal rewrites all. A null key or value is logged and nothing
     * is written.
     */
    public void addStrKey2StrVal(String key, String value) {
        if (key == null || value == null) {
            PushLog.inst().log(
                    "PushDBHelper.addStrKey2StrVal invalid args, key=" + key
                            + ", value=" + value);
            return;
        }

        if (hasStrKey(key)) {
            PushLog.inst().log(
                    "PushDBHelper.addStrKey2StrVal already have key=" + key);
        }

        SQLiteDatabase db = null;
        try {
            db = getWritableDatabase();
            if (db == null) {
                return;
            }
            PushLog.inst().log(
                    "PushDBHelper.addStrKey2StrVal key=" + key + ", value="
                            + value);
            ContentValues values = new ContentValues();
            values.put("key_str", key);
            values.put("val_str", value);
            long result = db.insert("str_2_str_table", null,
                    values);
            if (result < 0) {
                PushLog.inst().log(
                        "PushDBHelper.addStrKey2StrVal failed on saving to db");
            }
        } catch (SQLException e) {
            PushLog.inst().log(
                    "PushDBHelper.addStrKey2StrVal can not open db for writeable: "
                            + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        }
    }

    /**
     * Duplicate filter for incoming messages: false when push_msg already holds this msg_id, in
     * which case the stored messages are also dumped to the log for diagnosis. An SQL error inside
     * isReduplicateMsg reads as 'not a duplicate', so the message is then accepted.
     */
    public boolean checkMsgValidity(long msgId) {
        if (isReduplicateMsg(msgId)) {
            printReceivedMsgs();
            return false;
        }
        return true;
    }

    /**
     * Because of ||, the scans stop at the first dirty table and later tables are not read once
     * one is found. Any dirty table triggers rebuildStateCollectionData, which empties all five
     * interval tables at once, not only the one that was flagged.
     */
    public void clearDirtyData() {
        boolean dirtyData = false;
        dirtyData = dirtyData || dirtyDataInAppNetworkAccess();
        dirtyData = dirtyData || dirtyDataInAppRunningStatusTimeTable();
        dirtyData = dirtyData || dirtyDataInNetStatusTimeTable();
        dirtyData = dirtyData || dirtyDataInPushSvcRunningTime();
        dirtyData = dirtyData || dirtyDataInTcpStatusTimeTable();
        if (dirtyData) {
            rebuildStateCollectionData();
        }
    }

    /**
     * Appends a network interval with the given type. getLastNetStatus reads the type of the
     * newest such row, and updateNetworkStatusToTimeTable moves its end. Out-of-range start or end
     * values are logged and dropped.
     */
    public void addNetworkStatusToTimeTable(int type, long start, long end) {
        if (start > Integer.MAX_VALUE || end > Integer.MAX_VALUE || start < 0
                || end < 0) {
            PushLog.inst().log(
                    "PushDBHelper.addNetworkStatusToTimeTable invalid args, type="
                            + type + ", start=" + start + ", end=" + end);
            return;
        }

        SQLiteDatabase db = null;
        try {
            db = getWritableDatabase();
            if (db == null) {
                return;
            }
            PushLog.inst().log(
                    "PushDBHelper.addNetworkStatusToTimeTable type=" + type
                            + ", start=" + start + ", end=" + end);
            ContentValues values = new ContentValues();
            values.put("type", type);
            values.put("start", start);
            values.put("end", end);
            long result = db.insert("push_svc_net_time_table", null,
                    values);
            if (result < 0) {
                PushLog.inst().log(
                        "PushDBHelper.addNetworkStatusToTimeTable failed on saving to db");
            }
        } catch (SQLException e) {
            PushLog.inst().log(
                    "PushDBHelper.addNetworkStatusToTimeTable can not open db for writeable: "
                            + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        }
    }

    /**
     * The boolean is stored as 1 or 0 in tcp_connected; getLastTcpStatus returns that number,
     * while getTcpStatusTimeTable and printTcpStatus treat only 1 as connected. Out-of-range start
     * or end values are logged and dropped.
     */
    public void addTcpStatusToTimetable(boolean connected, long start, long end) {
        if (start > Integer.MAX_VALUE || end > Integer.MAX_VALUE || start < 0
                || end < 0) {
            PushLog.inst().log(
                    "PushDBHelper.addTcpStatusToTimetable invalid args, tcp_connected="
                            + connected + ", start=" + start + ", end=" + end);
            return;
        }

        SQLiteDatabase db = null;
        try {
            db = getWritableDatabase();
            if (db == null) {
                return;
            }
            PushLog.inst().log(
                    "PushDBHelper.addTcpStatusToTimetable tcp_connected="
                            + connected + ", start=" + start + ", end="
                            + end);
            ContentValues values = new ContentValues();
            values.put("tcp_connected", connected ? 1 : 0);
            values.put("start", start);
            values.put("end", end);
            long result = db.insert("push_svc_tcp_time_table", null,
                    values);
            if (result < 0) {
                PushLog.inst().log(
                        "PushDBHelper.addTcpStatusToTimetable failed on saving to db");
            }
        } catch (SQLException e) {
            PushLog.inst().log(
                    "PushDBHelper.addTcpStatusToTimetable can not open db for writeable: "
                            + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        }
    }

    /**
     * Appends a service-alive interval. getPushSvcRunningTimeBefore returns these rows as a
     * start-to-end map, and updatePushSvcRunningTime extends the newest one. Out-of-range start or
     * end values are logged and dropped.
     */
    public void addPushSvcRunningTime(long start, long end) {
        if (start > Integer.MAX_VALUE || end > Integer.MAX_VALUE || start < 0
                || end < 0) {
            PushLog.inst().log(
                    "PushDBHelper.addPushSvcRunningTime invalid args, start="
                            + start + ", end=" + end);
            return;
        }

        SQLiteDatabase db = null;
        try {
            db = getWritableDatabase();
            if (db == null) {
                return;
            }
            PushLog.inst().log(
                    "PushDBHelper.addPushSvcRunningTime start=" + start
                            + ", end=" + end);
            ContentValues values = new ContentValues();
            values.put("start", start);
            values.put("end", end);
            long result = db.insert("push_svc_alive_time_table", null, values);
            if (result < 0) {
                PushLog.inst().log(
                        "PushDBHelper.addPushSvcRunningTime failed on saving to db");
            }
        } catch (SQLException e) {
            PushLog.inst().log(
                    "PushDBHelper.addPushSvcRunningTime can not open db for writeable: "
                            + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        }
    }

    /**
     * Inserts a package/class pair only when the same pair is not already stored, so repeated
     * registration of one receiver leaves one row. Both values are bound as selection arguments
     * for the lookup; an existing pair is only logged.
     */
    public void addReceiver(String pkgName, String className) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = getWritableDatabase();
            if (db == null) {
                return;
            }
            cursor = db
                    .query("push_receivers", null,
                            "pkg_name" + "=?"
                                    + " and " + "class_name" + "=?",
                            new String[]{String.valueOf(pkgName), String.valueOf(className)},
                            null, null, null);
            if (cursor.moveToNext()) {
                PushLog.inst().log(
                        "PushDBHelper.addReceiver found receiver named "
                                + pkgName + "/" + className);
            } else {
                PushLog.inst().log(
                        "PushDBHelper.addReceiver not found receiver named "
                                + pkgName + "/" + className);

                ContentValues values = new ContentValues();
                values.put("pkg_name", pkgName);
                values.put("class_name", className);
                long result = db.insert("push_receivers", null, values);
                if (result < 0) {
                    PushLog.inst().log(
                            "PushDBHelper.addReceiver failed on saving receiver to db");
                }
            }
        } catch (SQLException e) {
            PushLog.inst().log(
                    "PushDBHelper.addReceiver can not open db for writeable: "
                            + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Empties push_receivers; getAppReceivers then returns null until addReceiver stores a pair
     * again.
     */
    public void clearAllReceivers() {
        SQLiteDatabase db = null;
        try {
            db = getWritableDatabase();
            if (db == null) {
                return;
            }
            PushLog.inst().log("PushService.clearAllReceivers");
            db.delete("push_receivers", null, null);
        } catch (SQLiteException e) {
            PushLog.inst().log(
                    "PushDBHelper.clearAllReceivers can not open db for writeable: "
                            + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        }
    }

    /**
     * Deletes net intervals whose start is before the given time, but the cutoff never passes the
     * start of the newest row (highest id), so that row, which updateNetworkStatusToTimeTable may
     * still extend, survives. Example: start=1000 with newest start=800 deletes start<800;
     * start=500 deletes start<500. On an empty table maxStartTime stays 0, so the delete uses
     * min(start, 0) and removes nothing with a non-negative start.
     */
    public void clearNetStatusTimeTableBeforeStart(long start) {
        PushLog.inst().logToFile(
                "PushDBHelper.clearNetStatusTimeTableBeforeStart start="
                        + start);

        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = getWritableDatabase();
            if (db == null) {
                return;
            }

            long maxStartTime = 0;
            cursor = db
                    .rawQuery(
                            "SELECT start FROM push_svc_net_time_table order by id desc limit 1",
                            null);
            if (cursor == null || !cursor.moveToNext()) {
                PushLog.inst()
                        .log("PushDBHelper."
                                + "clearNetStatusTimeTableBeforeStart failed");
            } else {
                int index = cursor.getColumnIndex("start");
                if (index != -1) {
                    maxStartTime = cursor.getLong(index);
                } else {
                    PushLog.inst()
                            .log("PushDBHelper."
                                    + "clearNetStatusTimeTableBeforeStart invalid index="
                                    + index);
                }
            }

            // Equivalent to Math.min(start, maxStartTime); the log below fires only when the
            // cutoff was lowered.
            long verifiedStartTime = start < maxStartTime ? start
                    : maxStartTime;
            if (verifiedStartTime != start) {
                PushLog.inst().log(
                        "PushDBHelper."
                                + "clearNetStatusTimeTableBeforeStart start="
                                + start + ", maxStart=" + maxStartTime
                                + ", revise clear time to "
                                + verifiedStartTime);
            }
            String rawSQL = "delete from " + "push_svc_net_time_table"
                    + " where " + "start" + "<" + verifiedStartTime;
            db.execSQL(rawSQL);
        } catch (SQLException e) {
            PushLog.inst().log(
                    "PushDBHelper."
                            + "clearNetStatusTimeTableBeforeStart can not open db for writeable: "
                            + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Same clamp as clearNetStatusTimeTableBeforeStart, applied to push_svc_alive_time_table, so
     * the newest alive interval is always kept; unlike that method it does not log when the cutoff
     * is lowered.
     */
    public void clearPushSvcRunningTimeBeforeStart(long start) {
        PushLog.inst().logToFile(
                "PushDBHelper.clearPushSvcRunningTimeBeforeStart start="
                        + start);

        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = getWritableDatabase();
            if (db == null) {
                return;
            }

            long maxStartTime = 0;
            cursor = db
                    .rawQuery(
                            "SELECT start FROM push_svc_alive_time_table order by id desc limit 1",
                            null);
            if (cursor == null || !cursor.moveToNext()) {
                PushLog.inst()
                        .log("PushDBHelper."
                                + "clearPushSvcRunningTimeBeforeStart failed");
            } else {
                int index = cursor.getColumnIndex("start");
                if (index != -1) {
                    maxStartTime = cursor.getLong(index);
                } else {
                    PushLog.inst()
                            .log("PushDBHelper."
                                    + "clearPushSvcRunningTimeBeforeStart invalid index="
                                    + index);
                }
            }

            long verifiedStartTime = start < maxStartTime ? start
                    : maxStartTime;
            String rawSQL = "delete from " + "push_svc_alive_time_table" + " where "
                    + "start" + "<" + verifiedStartTime;
            db.execSQL(rawSQL);
        } catch (SQLException e) {
            PushLog.inst().log(
                    "PushDBHelper."
                            + "clearPushSvcRunningTimeBeforeStart can not open db for writeable: "
                            + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Same clamp as clearNetStatusTimeTableBeforeStart, applied to app_running_status_table.
     * Example: start=2000 with newest start=1500 deletes start<1500 and logs the revised cutoff.
     */
    public void clearAppRunningStatusBeforeStart(long start) {
        PushLog.inst()
                .logToFile(
                        "PushDBHelper." + "clearAppRunningStatusBeforeStart start="
                                + start);

        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = getWritableDatabase();
            if (db == null) {
                return;
            }

            long maxStartTime = 0;
            cursor = db
                    .rawQuery(
                            "SELECT start FROM app_running_status_table order by id desc limit 1",
                            null);
            if (cursor == null || !cursor.moveToNext()) {
                PushLog.inst()
                        .log("PushDBHelper."
                                + "clearAppRunningStatusBeforeStart failed");
            } else {
                int index = cursor.getColumnIndex("start");
                if (index != -1) {
                    maxStartTime = cursor.getLong(index);
                } else {
                    PushLog.inst()
                            .log("PushDBHelper."
                                    + "clearAppRunningStatusBeforeStart invalid index="
                                    + index);
                }
            }

            long verifiedStartTime = start < maxStartTime ? start
                    : maxStartTime;
            if (verifiedStartTime != start) {
                PushLog.inst().log(
                        "PushDBHelper."
                                + "clearAppRunningStatusBeforeStart start="
                                + start + ", maxStart=" + maxStartTime
                                + ", revise clear time to "
                                + verifiedStartTime);
            }
            String rawSQL = "delete from " + "app_running_status_table"
                    + " where " + "start" + "<" + verifiedStartTime;
            db.execSQL(rawSQL);
        } catch (SQLException e) {
            PushLog.inst().log(
                    "PushDBHelper."
                            + "clearAppRunningStatusBeforeStart can not open db for writeable: "
                            + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Unlike the other clear methods there is no clamp: every event with time below the argument
     * is removed, so a time beyond the newest event empties the table. The value is spliced into
     * the SQL as a number.
     */
    public void clearAppNetAccessBeforeStart(long time) {
        PushLog.inst().logToFile(
                "PushDBHelper.clearAppNetAccessBeforeStart time=" + time);

        SQLiteDatabase db = null;
        try {
            db = getWritableDatabase();
            if (db == null) {
                return;
            }

            String rawSQL = "delete from " + "app_net_access_table"
                    + " where " + "time" + "<" + time;
            db.execSQL(rawSQL);
        } catch (SQLException e) {
            PushLog.inst().log(
                    "PushDBHelper."
                            + "clearAppNetAccessBeforeStart can not open db for writeable: "
                            + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        }
    }

    /**
     * Removes the single start record; getLastStartTime and getStartTimes then return -1 until
     * setStartTimeInfo writes again.
     */
    public void clearStartTimeInfo() {
        SQLiteDatabase db = null;
        try {
            db = getWritableDatabase();
            if (db == null) {
                return;
            }
            PushLog.inst().log("PushService.clearStartTimeInfo");
            db.delete("push_start_info", null, null);
        } catch (SQLiteException e) {
            PushLog.inst().log(
                    "PushDBHelper.setStartTimeInfo can not open db for writeable: "
                            + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        }
    }

    /**
     * Removes notification statistics rows that match both msgid and state; rows with another
     * state for the same msgid stay. The existence query only decides which log line is written,
     * since the delete removes nothing when no row matches.
     */
    public void clearMsgStateInfos(long msgid, long state) {
        PushLog.inst().log(
                "PushDBHelper.clearMsgStateInfos, msgid : " + msgid);
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = getWritableDatabase();
            if (db == null) {
                PushLog.inst().log("PushDBHelper.clearMsgStateInfos, db is null");
                return;
            }
            cursor = db
                    .query("push_notification_state_statistics",
                            null, "msgid" + " = " + msgid
                                    + " and " + "state" + " = " + state, null, null, null, null);
            if (cursor.moveToNext()) {
                db.execSQL("delete from " + "push_notification_state_statistics" + " where " + "msgid" + " = " + msgid
                        + " and " + "state" + " = " + state);
                PushLog.inst().log("PushDBHelper.clearMsgStateInfos, delete msg from db");
            } else {
                PushLog.inst().log("PushDBHelper.clearMsgStateInfos, db has no msg");
            }
        } catch (SQLiteException e) {
            PushLog.inst().log("PushDBHelper.clearMsgStateInfos, exception:" + e.getMessage());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

    }

    /**
     * Holder for one app_net_access_table row as returned by getAppNetworkAccess.
     */
    public static class PushAppNetAccess {
        public PushAppNetAccess() {
        }

        public PushAppNetAccess(int status, long time) {
            mStatus = status;
            mTime = time;
        }

        public int mStatus;
        public long mTime;
    }

    /**
     * Holder for one push_cmd_time_table row; getCmdTime fills it and returns null when the
     * command has no row.
     */
    public static class PushCmdTime {
        public PushCmdTime() {
        }

        public PushCmdTime(String cmd, long cmdKey, long time) {
            mCmd = cmd;
            mCmdKey = cmdKey;
            mTime = time;
        }

        public String mCmd;
        public long mCmdKey;
        public long mTime;
    }

    /**
     * Holder for one app_running_status_table row; mType carries the status column.
     */
    public static class PushAppRunningState {
        public PushAppRunningState() {
        }

        public PushAppRunningState(int type, long start, long end) {
            mType = type;
            mStart = start;
            mEnd = end;
        }

        public int mType;
        public long mStart;
        public long mEnd;
    }

    /**
     * Holder for one push_svc_net_time_table row as returned by getNetStatusTimeTable.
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

    /**
     * Trims push_svc_tcp_time_table the same way as the other clear...BeforeStart methods.
     * Example: start=900 with newest start=700 gives clearTime 700; start=600 keeps 600; an empty
     * table gives 0 for any non-negative start, so nothing is deleted.
     */
    public void clearTcpStatusTimeTableBeforeStart(long start) {
        PushLog.inst().logToFile("PushDBHelper.clearTcpStatusTimeTableBeforeStart " + "start=" + start);
        Cursor cursor = null;
        try {

            SQLiteDatabase db = getWritableDatabase();
            if (db == null) {
                return;
            }

            // the clear time never goes beyond the newest recorded start
            long maxStart = 0;
            cursor = db.rawQuery("SELECT start FROM push_svc_tcp_time_table " + "order by id desc limit 1", null);
            if (cursor != null && cursor.moveToNext()) {
                int index = cursor.getColumnIndex("start");
                if (index != -1) {
                    maxStart = cursor.getLong(index);
                } else {
                    PushLog.inst().log("PushDBHelper." + "clearTcpStatusTimeTableBeforeStart invalid index=" + index);
                }
            } else {
                PushLog.inst().log("PushDBHelper.clearTcpStatusTimeTableBeforeStart failed");
            }

            long clearTime = start;
            if (start >= maxStart) {
                clearTime = maxStart;
            }
            if (clearTime != start) {
                PushLog.inst().log("PushDBHelper.clearTcpStatusTimeTableBeforeStart start=" +
                                           start + ", maxStart=" + maxStart +
                                           ", revise clear time to " + clearTime);
            }
            db.execSQL("delete from push_svc_tcp_time_table where start<" + clearTime);
        } catch (SQLException e) {
            PushLog.inst().log("PushDBHelper.clearTcpStatusTimeTableBeforeStart can not open db for writeable: " +
                                   e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Returns the account saved by savePushAccountToPersistence, which keeps at most one row, or
     * null when there is none, the database cannot be opened or a query fails. Only the first row
     * is read.
     */
    public String getAccountFromPersistence() {
        PushLog.inst().log("PushDBHelper.getAccountFromPersistence, get the account from db");
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getReadableDatabase();
            if (db == null) {
                PushLog.inst().log("PushDBHelper.getAccountFromPersistence, db is null.");
                return null;
            }

            cursor = db.query("push_account_bind_token", null, null, null, null, null, null);
            if (cursor.moveToFirst()) {
                PushLog.inst().log("PushDBHelper.getAccountFromPersistence, when the thirdparty token come, call appBind again, account = " +
                                       cursor.getString(cursor.getColumnIndex("account")));
                return cursor.getString(cursor.getColumnIndex("account"));
            }
            PushLog.inst().log("PushDBHelper.getAccountFromPersistence, db has no account.");
            return null;

        } catch (SQLException e) {
            PushLog.inst().log("PushDBHelper.can not open db for readable: " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Returns every stored event in cursor order, and an empty list when there are none. null
     * comes back only on a null database or an SQL error, so callers must tell null apart from
     * empty.
     */
    public ArrayList<PushAppNetAccess> getAppNetworkAccess() {
        Cursor cursor = null;
        try {

            SQLiteDatabase db = getWritableDatabase();
            if (db == null) {
                return null;
            }

            ArrayList<PushAppNetAccess> arrayList = new ArrayList<>();
            cursor = db.rawQuery("select * from app_net_access_table;", null);
            while (cursor.moveToNext()) {
                PushAppNetAccess item = new PushAppNetAccess();
                item.mStatus = cursor.getInt(cursor.getColumnIndex("status"));
                item.mTime = cursor.getLong(cursor.getColumnIndex("time"));
                arrayList.add(item);
            }
            return arrayList;
        } catch (SQLException e) {
            PushLog.inst().log("PushDBHelper." + "getAppNetworkAccess can not open db for writeable: " +
                                   e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Returns each stored receiver as a ComponentName, or null when there are none; unlike
     * getAppNetworkAccess it never returns an empty list. The outer Throwable catch keeps any
     * runtime failure, such as a missing column, inside the method, and the receivers read before
     * it are still returned.
     */
    public ArrayList<ComponentName> getAppReceivers() {
        ArrayList<ComponentName> receivers = new ArrayList<>();
        Cursor cursor = null;
        try {
            try {
                SQLiteDatabase db = getWritableDatabase();
                if (db == null) {
                    // receivers is still empty at this point, so this branch always returns null.
                    if (receivers.size() > 0) {
                        return receivers;
                    }
                    return null;
                }

                cursor = db.query("push_receivers", null, null, null, null, null, null);
                while (cursor.moveToNext()) {
                    ComponentName receiver = new ComponentName(
                            cursor.getString(cursor.getColumnIndex("pkg_name")),
                            cursor.getString(cursor.getColumnIndex("class_name")));
                    PushLog.inst().log("PushDBHelper.getAppReceivers receiver: " + receiver.toString());
                    receivers.add(receiver);
                }
            } catch (SQLException e) {
                PushLog.inst().log("PushDBHelper.getAppReceivers can not open db for writeable: " +
                                       e.toString());
                PushInfoCollector.instance().dbErrorHappened();
            }
        } catch (Throwable e) {
            // any other failure is ignored; the receivers read so far are returned
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (receivers.size() > 0) {
            return receivers;
        }
        return null;
    }

    /**
     * Returns every app status interval in cursor order, an empty list when there are none, and
     * null on a null database or an SQL error.
     */
    public ArrayList<PushAppRunningState> getAppRunningStatusTimeTable() {
        Cursor cursor = null;
        try {

            SQLiteDatabase db = getWritableDatabase();
            if (db == null) {
                return null;
            }

            ArrayList<PushAppRunningState> arrayList = new ArrayList<>();
            cursor = db.rawQuery("select * from app_running_status_table;", null);
            while (cursor.moveToNext()) {
                PushAppRunningState item = new PushAppRunningState();
                item.mType = cursor.getInt(cursor.getColumnIndex("status"));
                item.mStart = cursor.getLong(cursor.getColumnIndex("start"));
                item.mEnd = cursor.getLong(cursor.getColumnIndex("end"));
                arrayList.add(item);
            }
            return arrayList;
        } catch (SQLException e) {
            PushLog.inst().log("PushDBHelper." + "getAppRunningStatusTimeTable " +
                                   "can not open db for writeable: " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Looks the command up by its primary key, bound as an argument. Returns null for a null cmd,
     * a missing row, a missing column or any SQL error; otherwise a PushCmdTime filled from that
     * one row.
     */
    public PushCmdTime getCmdTime(String cmd) {
        if (cmd == null) {
            return null;
        }

        Cursor cursor = null;
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db == null) {
                return null;
            }

            PushCmdTime cmdTime = null;
            cursor = db.rawQuery("SELECT * FROM push_cmd_time_table " + "where cmd=?", new String[]{cmd});
            if (cursor != null && cursor.moveToNext()) {
                int indexCmdKey = cursor.getColumnIndex("cmd_key");
                int indexTime = cursor.getColumnIndex("time");
                PushLog.inst().log("PushDBHelper.getCmdTime indexCmdKey=" + indexCmdKey + ", indexTime=" +
                                       indexTime);

                if (indexCmdKey != -1 && indexTime != -1) {
                    cmdTime = new PushCmdTime();
                    cmdTime.mCmd = cmd;
                    cmdTime.mCmdKey = cursor.getLong(indexCmdKey);
                    cmdTime.mTime = cursor.getLong(indexTime);
                    PushLog.inst().log(
                            "PushDBHelper.getCmdTime got cmd_key=" + cmdTime.mCmdKey + ", time=" + cmdTime.mTime);
                } else {
                    PushLog.inst().log(
                            "PushDBHelper.getCmdTime invalid indexCmdKey=" + indexCmdKey + ", indexTime=" +
                                    indexTime);
                }
            } else {
                PushLog.inst().log("PushDBHelper.getCmdTime failed");
            }
            return cmdTime;
        } catch (SQLException e) {
            PushLog.inst().log("PushDBHelper.getCmdTime can not open db for writeable: " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Returns the pid saved by saveJNIWatcherPidToDB, or -1 when none is stored or anything fails.
     * Saving a negative pid empties the table, so that also reads back as -1.
     */
    public int getJNIWatcherPidFromDB() {
        Cursor cursor = null;
        try {
            try {
                SQLiteDatabase db = getReadableDatabase();
                if (db == null) {
                    return -1;
                }

                cursor = db.query("push_jni_watcher", null, null, null, null, null, null);

                if (cursor.moveToFirst()) {
                    return cursor.getInt(cursor.getColumnIndex("pid"));
                }
                return -1;
            } catch (SQLException e) {
                PushLog.inst().log("PushDBHelper.getJNIWatcherPidFromDB can not open db for readable: " +
                                       e.toString());
                PushInfoCollector.instance().dbErrorHappened();
            }
        } catch (Throwable e) {
            // any other failure is treated as no known watcher pid
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return -1;
    }

    /**
     * Status of the newest app_running_status_table row. There are two sentinels: -1 when the
     * database cannot be opened, and -100 when the table is empty, the column is missing or an SQL
     * error occurs. A stored status of -100 would look the same as 'no row'.
     */
    public int getLastAppRunningStatus() {
        Cursor cursor = null;
        int status = -100;
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db == null) {
                return -1;
            }

            cursor = db.rawQuery(
                    "SELECT status FROM app_running_status_table order by id desc " + "limit 1", null);
            if (cursor != null && cursor.moveToNext()) {
                int index = cursor.getColumnIndex("status");
                if (index != -1) {
                    status = cursor.getInt(index);
                    PushLog.inst().logToFile("PushDBHelper.getLastAppRunningStatus got status=" + status);
                } else {
                    PushLog.inst().log("PushDBHelper.getLastAppRunningStatus invalid index=" + index);
                }
            } else {
                PushLog.inst().log("PushDBHelper.getLastAppRunningStatus failed");
            }
            return status;
        } catch (SQLException e) {
            PushLog.inst().log("PushDBHelper.getLastAppRunningStatus can not open db for writeable: " +
                                   e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return status;
    }

    /**
     * Type of the newest net interval, or -1 for an empty table, a missing column, a null database
     * or an SQL error.
     */
    public int getLastNetStatus() {
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db == null) {
                return -1;
            }

            int type = -1;
            cursor = db.rawQuery(
                    "SELECT " + "type" + " FROM push_svc_net_time_table " + "order by id desc limit 1", null);
            if (cursor != null && cursor.moveToNext()) {
                int index = cursor.getColumnIndex("type");
                if (index != -1) {
                    type = cursor.getInt(index);
                    PushLog.inst().logToFile("PushDBHelper.updatePushSvcRunningTime got type=" + type);
                } else {
                    PushLog.inst().log("PushDBHelper.updatePushSvcRunningTime invalid index=" + index);
                }
            } else {
                PushLog.inst().log("PushDBHelper.getLastNetStatus failed");
            }
            return type;
        } catch (SQLException e) {
            PushLog.inst().log("PushDBHelper.getLastNetStatus can not open db for writeable: " +
                                   e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return -1;
    }

    /**
     * start_time of the first push_start_info row; setStartTimeInfo keeps only one. -1 when the
     * table is empty, the database cannot be opened or an SQL error occurs.
     */
    public long getLastStartTime() {
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getReadableDatabase();
            if (db == null) {
                return -1;
            }

            cursor = db.query("push_start_info", null, null, null, null, null, null);
            if (cursor.moveToFirst()) {
                return cursor.getLong(cursor.getColumnIndex("start_time"));
            } else {
                return -1;
            }
        } catch (SQLException e) {
            PushLog.inst().log("PushDBHelper.getStartTimes can not open db for readable: " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return -1;
    }

    /**
     * tcp_connected of the newest TCP row, which is 1 or 0 as written by addTcpStatusToTimetable;
     * -1 when there is no row or on any error.
     */
    public int getLastTcpStatus() {
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db == null) {
                return -1;
            }

            int tcpConnected = -1;
            String sql = "SELECT " + "tcp_connected" + " FROM push_svc_tcp_time_table " + "order by id desc limit 1";
            cursor = db.rawQuery(sql, null);
            if (cursor != null && cursor.moveToNext()) {
                int index = cursor.getColumnIndex("tcp_connected");
                if (index != -1) {
                    tcpConnected = cursor.getInt(index);
                    PushLog.inst().logToFile("PushDBHelper.updatePushSvcRunningTime got tcpConnected=" +
                                                     tcpConnected);
                } else {
                    PushLog.inst().log("PushDBHelper.updatePushSvcRunningTime invalid index=" + index);
                }
            } else {
                PushLog.inst().log("PushDBHelper.getLastTcpStatus failed");
            }
            return tcpConnected;
        } catch (SQLException e) {
            PushLog.inst().log("PushDBHelper.getLastTcpStatus can not open db for writeable: " +
                                   e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return -1;
    }

    /**
     * Returns every net interval in cursor order, an empty list when there are none, and null on a
     * null database or an SQL error.
     */
    public ArrayList<PushNetTime> getNetStatusTimeTable() {
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db == null) {
                return null;
            }

            ArrayList<PushNetTime> arrayList = new ArrayList<>();
            cursor = db.rawQuery("select * from push_svc_net_time_table;", null);
            while (cursor.moveToNext()) {
                PushNetTime item = new PushNetTime();
                item.mType = cursor.getInt(cursor.getColumnIndex("type"));
                item.mStart = cursor.getLong(cursor.getColumnIndex("start"));
                item.mEnd = cursor.getLong(cursor.getColumnIndex("end"));
                arrayList.add(item);
            }
            return arrayList;
        } catch (SQLException e) {
            PushLog.inst().log("PushDBHelper.getNetStatusTimeTable can not open db for writeable: " +
                                   e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Non-static inner class, so instances are made through a PushDBHelper;
     * getPushAccountInfoFromDB fills it. The ticket and both token fields are byte arrays because
     * savePushAccountInfoToDB stores them as blobs.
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

    /**
     * Returns null only when the database cannot be opened. An empty table yields a
     * PushAccountInfo with default fields (mAppID 0, null arrays and strings, mMulti false).
     * mMulti is true when the stored bit is above 0. A failure after the object is created still
     * returns it, possibly half filled.
     */
    public PushAccountInfo getPushAccountInfoFromDB(){
        PushAccountInfo rst = null;
        Cursor cursor = null;
        try {
            try {
                SQLiteDatabase sqliteDatabase= getReadableDatabase();
                if (null == sqliteDatabase) return null;
                rst = new PushAccountInfo();
                cursor = sqliteDatabase.query("push_account_info", null, null, null, null, null, null);
                if(cursor.moveToFirst()){
                    rst.mAppID = cursor.getInt(cursor.getColumnIndex("appid"));
                    rst.mAccount = cursor.getString(cursor.getColumnIndex("account"));
                    rst.mTicket = cursor.getBlob(cursor.getColumnIndex("ticket"));
                    rst.mMulti = cursor.getInt(cursor.getColumnIndex("multi"))>0;
                    rst.mAppver = cursor.getString(cursor.getColumnIndex("appver"));
                    rst.mThirdpartyToken = cursor.getBlob(cursor.getColumnIndex("thirdpartytoken"));
                    rst.mUmengToken = cursor.getBlob(cursor.getColumnIndex("umengtoken"));
                }
            } catch (SQLException e){
                PushLog.inst().log("PushDBHelper.getPushAccountInfoFromDB can not open db for writeable: " + e.toString());
                PushInfoCollector.instance().dbErrorHappened();
            }
        } catch (Throwable e) {
            // any other failure still hands back what was read so far
        } finally {
            if(cursor!=null) cursor.close();
        }
        return rst;
    }

    /**
     * Server control flags, saved by savePushCtlInfoFromServer as integers 1 or 0 and read back by
     * getPushCtlInfoFromServer. The no-argument form has every flag false and version 0.
     */
    public static class PushCtlMsgFromServer
    {
        public int mVersion;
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
     * Returns null when the table is empty, the database cannot be opened or SQL fails. A flag
     * reads true only for a stored value of exactly 1; a missing flag column gives false and a
     * missing version column gives -1, each with a log line.
     */
    public PushCtlMsgFromServer getPushCtlInfoFromServer(){
        PushCtlMsgFromServer rst = null;
        Cursor cursor = null;
        try {
            rst = new PushCtlMsgFromServer();
            SQLiteDatabase sqliteDatabase= this.getReadableDatabase();
            if (null == sqliteDatabase) return null;
            cursor = sqliteDatabase.query("push_ctl_info_from_server", null, null, null, null, null, null);
            if(cursor.moveToFirst()){
                int i;
                i = cursor.getColumnIndex("version");
                if(i != -1){
                    rst.mVersion = cursor.getInt(i);
                }else{
                    rst.mVersion = -1;
                    PushLog.inst().log("PushDBHelper.getPushCtlInfoFromServer invalid deviceid col="+i);
                }

                i = cursor.getColumnIndex("stop");
                if(i != -1){
                    rst.mStopService = cursor.getInt(i)==1;
                }else{
                    rst.mStopService = false;
                    PushLog.inst().log("PushDBHelper.getPushCtlInfoFromServer invalid stop col="+i);
                }

                i = cursor.getColumnIndex("not_restart");
                if(i != -1){
                    rst.mNotRestart = cursor.getInt(i)==1;
                }else{
                    rst.mNotRestart = false;
                    PushLog.inst().log("PushDBHelper.getPushCtlInfoFromServer invalid not-restart col="+i);
                }

                i = cursor.getColumnIndex("no_crash_report");
                if(i != -1){
                    rst.mNoCrashreport = cursor.getInt(i)==1;
                }else{
                    rst.mNoCrashreport = false;
                    PushLog.inst().log("PushDBHelper.getPushCtlInfoFromServer invalid no-crashreport col="+i);
                }
            }else{
                rst = null;
            }
        } catch (SQLException e){
            PushLog.inst().log("PushDBHelper.getPushCtlInfoFromServer can not open db for readable: " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
            rst = null;
        } finally {
            if(cursor!=null) cursor.close();
        }
        return rst;
    }

    /**
     * Holder for the push_info row: token text plus device id and mac as byte arrays.
     */
    public static class PushDeviceInfo {
        public String mToken;
        public byte[] mDeviceID;
        public byte[] mMac;
        public PushDeviceInfo(){
            mToken = null;
            mDeviceID = null;
            mMac = null;
        }

        /**
         * Requires a non-empty token and both byte arrays present. A row holding only a token, as
         * saveTokenIDToPersistence writes, has no device id or mac.
         */
        public boolean isValid(){
            return !StringUtil.isNullOrEmpty(mToken) && (mDeviceID!=null) && (mMac!=null);
        }

        public PushDeviceInfo(String token, byte[] deviceid, byte[] mac){
            mToken = token;
            mDeviceID = deviceid;
            mMac = mac;
        }
    }

    /**
     * Reads the first push_info row; null when the table is empty or on an SQL error. A missing
     * deviceid or mac column leaves that field null and logs, rather than failing the whole read.
     */
    public PushDeviceInfo getPushDeviceInfo(){
        PushDeviceInfo rst = null;
        Cursor cursor = null;
        try {
            rst = new PushDeviceInfo();
            SQLiteDatabase sqliteDatabase= this.getReadableDatabase();
            if (null == sqliteDatabase) return null;
            cursor = sqliteDatabase.query("push_info", null, null, null, null, null, null);
            if(cursor.moveToFirst()){
                rst.mToken = cursor.getString(cursor.getColumnIndex("token"));
                int i = cursor.getColumnIndex("deviceid");
                if(-1 != i){
                    rst.mDeviceID = cursor.getBlob(i);
                }else{
                    rst.mDeviceID = null;
                    PushLog.inst().log("PushDBHelper.getPushDeviceInfo invalid deviceid col="+i);
                }

                i = cursor.getColumnIndex("mac");
                if(-1 != i){
                    rst.mMac = cursor.getBlob(i);
                }else{
                    rst.mMac = null;
                    PushLog.inst().log("PushDBHelper.getPushDeviceInfo invalid mac col="+i);
                }
            }else{
                rst = null;
            }
        } catch (SQLException e){
            PushLog.inst().log("PushDBHelper.getPushDeviceInfo can not open db for readable: " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
            rst =null;
        } finally {
            if(cursor!=null) cursor.close();
        }
        return rst;
    }

    /**
     * A bound of -1 fails the t > 0 test below, so this returns every alive interval.
     */
    public Map<Long, Long> getPushSvcRunningTime(){
        return this.getPushSvcRunningTimeBefore(-1);
    }

    /**
     * Builds a start-to-end map from rows with start < t, or from all rows when t <= 0. Two rows
     * with the same start collapse into one entry, the later cursor row winning. Returns an empty
     * map for no rows and null for a null database or an SQL error. Example: rows (10,20) and
     * (30,40) with t=25 give {10=20}.
     */
    public Map<Long, Long> getPushSvcRunningTimeBefore(long t){
        Map<Long, Long> ret = null;
        Cursor cursor = null;
        SQLiteDatabase db = null;

        try{
            db = this.getWritableDatabase();
            if (null == db) return null;
            // TreeMap keeps the keys in ascending start order, so callers walk the intervals in
            // time order.
            ret = new TreeMap<Long, Long>();
            if(t > 0){
                cursor = db.rawQuery("select * from push_svc_alive_time_table where start<"+t+ ";", null);
            } else {
                cursor = db.rawQuery("select * from push_svc_alive_time_table;", null);
            }
            while(cursor.moveToNext()){
                long start = cursor.getLong(cursor.getColumnIndex("start"));
                long stop = cursor.getLong(cursor.getColumnIndex("end"));
                ret.put(start, stop);
            }
        } catch (SQLException e){
            PushLog.inst().log("PushDBHelper.getPushSvcRunningTime can not open db for writeable: " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
            ret = null;
        } finally {
            if(cursor!=null){
                cursor.close();
            }
        }
        return ret;
    }

    /**
     * times value from the single push_start_info row; -1 when the table is empty, the database
     * cannot be opened or an SQL error occurs.
     */
    public int getStartTimes() {
        int times = -1;
        SQLiteDatabase sqliteDatabase = null;
        Cursor c = null;
        try {
            sqliteDatabase= this.getReadableDatabase();
            if (null == sqliteDatabase) return -1;
            c = sqliteDatabase.query("push_start_info", null, null, null, null, null, null);
            if (c.moveToFirst()) {
                times = c.getInt(c.getColumnIndex("times"));
            } else {
                times = -1;
            }
        } catch (SQLException e) {
            PushLog.inst().log("PushDBHelper.getLastStartTime can not open db for readable: " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return times;
    }

    /**
     * Returns the value of the first row with this key, or null for a null key, no matching row or
     * an SQL error. The key is bound as an argument.
     */
    public String getStrVal(String key) {
        if(key ==null){
            return null;
        }

        Cursor cursor = null;
        String rst = null;
        try {
            SQLiteDatabase sdb = this.getReadableDatabase();
            if (null == sdb) return null;
            cursor = sdb.rawQuery("select * from str_2_str_table where key_str=?;", new String[]{key});
            if(cursor.moveToNext()) {
                rst = cursor.getString(cursor.getColumnIndex("val_str"));
            }
        }catch (SQLiteException e){
            PushLog.inst().log("PushDBHelper.getStrVal " + e.getMessage());
            PushInfoCollector.instance().dbErrorHappened();
        }finally {
            if(cursor!=null){
                cursor.close();
            }
        }
        return rst;
    }

    /**
     * Holder for one push_svc_tcp_time_table row as returned by getTcpStatusTimeTable.
     */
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

    /**
     * Returns every TCP interval in cursor order; mIsConnected is true only when tcp_connected is
     * exactly 1. An empty table gives an empty list, a null database or SQL error gives null.
     */
    public ArrayList<PushTcpTime> getTcpStatusTimeTable(){
        ArrayList<PushTcpTime> ret  = null;
        SQLiteDatabase db = null;
        Cursor cursor = null;

        try{
            db = this.getWritableDatabase();
            if (null == db) return null;
            ret = new ArrayList<PushTcpTime>();
            cursor = db.rawQuery("select * from push_svc_tcp_time_table;", null);
            while(cursor.moveToNext()){
                PushTcpTime pt = new PushTcpTime();
                int isConnected = cursor.getInt(cursor.getColumnIndex("tcp_connected"));
                pt.mIsConnected = (isConnected == 1)? true:false;
                pt.mStart = cursor.getLong(cursor.getColumnIndex("start"));
                pt.mEnd = cursor.getLong(cursor.getColumnIndex("end"));

                ret.add(pt);
            }
        } catch (SQLException e){
            PushLog.inst().log("PushDBHelper.getTcpStatusTimeTable can not open db for writeable: " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
            ret = null;
        } finally {
            if(cursor!=null){
                cursor.close();
            }
        }
        return ret;
    }

    /**
     * True only when the stored test value is 1. An empty table leaves i at -1 and gives false,
     * and so does any failure, including one outside SQLException.
     */
    public boolean getTestFlagFromDB(){
        boolean ret = false;
        int i= -1;
        Cursor cursor = null;
        try {
            try {
                SQLiteDatabase sqliteDatabase= this.getReadableDatabase();
                if (null == sqliteDatabase) return false;
                cursor = sqliteDatabase.query("push_ctl_info", null, null, null, null, null, null);
                if(cursor.moveToFirst()){
                    i = cursor.getInt(cursor.getColumnIndex("test"));

                }
                if(i==1)ret=true;
            } catch (SQLException e){
                PushLog.inst().log("PushDBHelper.getTestFlagFromDB can not open db for readable: " + e.toString());
                PushInfoCollector.instance().dbErrorHappened();
            }
        } catch (Throwable e) {
            // any other failure reads as "flag not set"
            ret = false;
        } finally {
            if(cursor!=null) cursor.close();
        }
        return ret;
    }

    /**
     * Token from the first push_info row. savePushDeviceInfo and saveTokenIDToPersistence both
     * write that table, so the token may come from either; null when absent or on an SQL error.
     */
    public String getTokenIDFromPersistence(){
        String rst = null;
        Cursor cursor = null;
        try {
            SQLiteDatabase sqliteDatabase= this.getReadableDatabase();
            if (null == sqliteDatabase) return null;
            cursor = sqliteDatabase.query("push_info", null, null, null, null, null, null);
            if(cursor.moveToFirst()){
                rst = cursor.getString(cursor.getColumnIndex("token"));
            }
        } catch (SQLException e){
            PushLog.inst().log("PushDBHelper.can not open db for readable: " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if(cursor!=null) cursor.close();
        }
        return rst;
    }

    /**
     * Collects notification statistics rows with a non-zero state into PushMsgStateInfo records
     * for reporting. Each record gets the app key from the manifest through AppPackageUtil and an
     * empty extension string. Rows are not removed here; clearMsgStateInfos deletes them by msgid
     * and state. The pushchannel column holds the code from getShortValueFromStr and is read back
     * with getShort.
     */
    public Vector<PushMsgStateInfo> getUnreportedMsgStaInfos() {
        PushLog.inst().log("PushDBHelper.getUnreportedMsgStaInfos");
        Vector<PushMsgStateInfo> statInfoList = new Vector<PushMsgStateInfo>();
        // Caps one batch at 100 records; rows beyond that are returned by a later call for as long
        // as they stay in the table.
        final int REPORT_COUNT_ONCE = 100;
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db == null)
                PushLog.inst().log("PushDBHelper.getUnreportedMsgStaInfos, db is null");
            cursor = db.query("push_notification_state_statistics", null, "state<>0", null, null, null, null);
            int i = 0;
            PushMsgStateInfo statInfo;
            while (cursor.moveToNext() && i < REPORT_COUNT_ONCE) {
                short usChannel = cursor.getShort(cursor.getColumnIndex("pushchannel"));
                int nState = cursor.getInt(cursor.getColumnIndex("state"));
                long msgId = cursor.getLong(cursor.getColumnIndex("msgid"));
                long pushId = cursor.getLong(cursor.getColumnIndex("pushid"));
                statInfo = new PushMsgStateInfo();
                statInfo.uChannel = usChannel;
                // The same manifest app key is stamped on every record rather than being read from
                // the row.
                statInfo.uAppId = AppPackageUtil.getAppKey(mcontext);
                statInfo.uMsgid = msgId;
                statInfo.uPushid = pushId;
                statInfo.uStat = nState;
                statInfo.strExt = "";
                statInfoList.add(statInfo);
                i++;
            }
            PushLog.inst().log("PushDBHelper.getUnreportedMsgStaInfos, size:" + statInfoList.size());
        } catch (SQLiteException e) {
            PushLog.inst().log("PushDBHelper.getUnreportedMsgStaInfos, exception:" + e.getMessage());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return statInfoList;
    }

    /**
     * Maps msg_id to state for messages with any state bit set whose msgflag is not 1; recordMsg
     * stores msgFromThirdParty in msgflag, so third-party messages are left out. Duplicate msg_ids
     * keep the last row's state. Returns an empty map when nothing matches or on an SQL error, and
     * null only when the database cannot be opened.
     */
    public Map<Long, Long> getUnreportedMsgs(){
        Map<Long, Long> ret = new HashMap<Long, Long>();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (null == db) return null;
            cursor = db.query("push_msg", null, "state<>0", null, null, null, null);
            while (cursor.moveToNext()) {
                long flag = cursor.getLong(cursor.getColumnIndex("msgflag"));
                if(flag != 1L) {
                    long msgid = cursor.getLong(cursor.getColumnIndex("msg_id"));
                    long state = cursor.getLong(cursor.getColumnIndex("state"));
                    ret.put(msgid, state);
                }
            }
        } catch (SQLException e){
            PushLog.inst().log("PushDBHelper.getUnreportedMsgs can not open db for writeable: " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if(cursor!=null) cursor.close();
        }
        return ret;
    }

    /**
     * Called by SQLiteOpenHelper when the file has no schema yet, and creates every table in its
     * current layout, matching rebuildDB. An SQL error is logged and counted but not rethrown, so
     * the open goes on with whichever tables were created before the failure.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        PushLog.inst().log("PushDBHelper.onCreate ver=" + mDBVer);

        try {

            db.execSQL("create table push_info(token varchar(256), deviceid varchar(64), mac varchar(64));");
            db.execSQL("create table push_ctl_info(test integer);");
            db.execSQL("create table push_jni_watcher(pid integer);");
            db.execSQL("create table push_account_info(appid integer primary key, account varchar(64), ticket varchar(64), multi bit, appver varchar(64), thirdpartytoken varchar(256), umengtoken varchar(256));");
            db.execSQL("create table push_msg(id integer primary key autoincrement, msg_id long, msg_body varchar(4096), state long, msgflag bit);");
            db.execSQL("create table push_start_info(start_time long, times integer);");
            db.execSQL("create table push_receivers(id integer primary key autoincrement, pkg_name varchar(128), class_name varchar(128));");
            db.execSQL("create table push_ctl_info_from_server(version integer, stop integer, not_restart integer, no_crash_report integer);");
            db.execSQL("create table push_svc_alive_time_table(id integer primary key autoincrement, start long, end long);");
            db.execSQL("create table push_svc_net_time_table(id integer primary key autoincrement, type integer, start long, end long);");
            db.execSQL("create table push_svc_tcp_time_table(id integer primary key autoincrement, tcp_connected integer, start long, end long);");
            db.execSQL("create table app_running_status_table(id integer primary key autoincrement, status integer, start long, end long);");
            db.execSQL("create table app_net_access_table(id integer primary key autoincrement, status integer, time long);");
            db.execSQL("create table push_cmd_time_table(cmd varchar(64) primary key, cmd_key long, time long);");
            db.execSQL("create table str_2_str_table(id integer primary key autoincrement, key_str varchar(256), val_str varchar(256));");
            db.execSQL("create table push_account_bind_token(account varchar(64));");
            db.execSQL("create table push_notification_state_statistics(id integer primary key autoincrement, pushchannel varchar(64), state long, pushid long, msgid long);");
        } catch (SQLException e) {
            PushLog.inst().log("PushDBHelper.onCreate can not create db error: " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        }
    }

    /**
     * Example: stored version 9 and mDBVer 12 call onUpgrade9to10, onUpgrade10to11 and
     * onUpgrade11to12 in that order on the same db. getMethod only finds public methods, so each
     * step must be public, take a SQLiteDatabase and return boolean; a missing step throws
     * NoSuchMethodException, which the catch turns into a rebuild as well. After a rebuild the
     * loop stops, since the new tables already have the latest layout.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int curVersion) {

        PushLog.inst().log("PushDBHelper.onUpgrade oldVer=" + oldVersion + ", newVer=" + curVersion);

        // Runs each onUpgrade<N>to<N+1> step by reflection; any failed step rebuilds the db.
        for (int i = oldVersion; i < curVersion; i++) {
            String szFunName = "onUpgrade" + i + "to" + (i + 1);
            try {
                Method method = getClass().getMethod(szFunName, SQLiteDatabase.class);
                Boolean bRet = (Boolean) method.invoke(this, db);
                // A null return would throw on unboxing, and the catch below turns that into a
                // rebuild too.
                if (!bRet) {

                    rebuildDB(db);
                    break;
                }
            } catch (Exception e) {
                PushLog.inst().log("PushDBHelper.onUpgrade oldVer=" + oldVersion + ", newVer=" + curVersion + "err=" + e.toString());
                rebuildDB(db);
                break;
            }
        }
    }

    /**
     * Overriding this replaces SQLiteOpenHelper's default, which refuses a downgrade with an
     * exception; here a file with a higher version than mDBVer is opened unchanged and the call is
     * only logged.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            PushLog.inst().log("PushDBHelper.onDowngrade oldVer=" + oldVersion + ", newVer=" + newVersion);
        } catch (SQLException e) {
            PushLog.inst().log("can not drop db, error=" + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        }
    }

    /**
     * True when push_msg has a row with this msg_id. A null database and SQL errors both give
     * false, so the message is then treated as new.
     */
    public boolean isReduplicateMsg(long mid) {
        Cursor cur = null;
        try {
            SQLiteDatabase db = getReadableDatabase();
            if (db == null)
                return false;
            cur = db.query("push_msg", null, "msg_id=" + mid, null, null, null, null);
            if (cur.moveToFirst())
                return true;
        } catch (SQLiteException e) {
            PushLog.inst().log("PushDBHelper.isReduplicateMsg " + e.getMessage());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (cur != null)
                cur.close();
        }
        return false;
    }

    /**
     * True when push_account_bind_token holds this account. String.valueOf turns a null account
     * into the text 'null' for the match. False on a null database or an SQL error.
     */
    public boolean isContainAccountInDB(String account) {

        PushLog.inst().log("PushDBHelper.isContainAccountInDB, check account = " + account);

        Cursor cur = null;
        try {
            SQLiteDatabase db = getReadableDatabase();
            if (db == null) {

                PushLog.inst().log("PushDBHelper.isContainAccountInDB, db is null account.");
                return false;
            }
            cur = db.query("push_account_bind_token", null, "account=?", new String[]{String.valueOf(account)}, null, null, null);
            if (cur.moveToFirst()) {

                PushLog.inst().log("PushDBHelper.isContainAccountInDB, db contain account = " + account);
                return true;
            } else {

                PushLog.inst().log("PushDBHelper.isContainAccountInDB, db has no account = " + account);
            }
        } catch (SQLiteException e) {

            PushLog.inst().log("PushDBHelper.isContainAccountInDB " + e.getMessage());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {

            if (cur != null)
                cur.close();
        }

        return false;
    }

    /**
     * Adds msg_body and state to push_msg. There are no column checks, so if either column already
     * exists the alter fails, the step returns false and onUpgrade rebuilds the database.
     */
    public boolean onUpgrade1to2(SQLiteDatabase db) {

        PushLog.inst().log("PushDBHelper.onUpgrade1to2");

        try {
            db.execSQL("alter table push_msg add msg_body varchar(4096);");
            db.execSQL("alter table push_msg add state long;");
        } catch (SQLException e) {

            PushLog.inst().log("PushDBHelper.onUpgrade1to2 can not alert db " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
            return false;
        }

        return true;
    }

    /**
     * Unlike the other steps, this one checks for the table and columns first, so it succeeds
     * whether or not push_info already has deviceid and mac. The two other tables use 'if not
     * exists' for the same reason.
     */
    public boolean onUpgrade2to3(SQLiteDatabase db) {

        PushLog.inst().log("PushDBHelper.onUpgrade2to3");

        try {

            if (isTableExist(db, "push_info")) {
                if (!checkColumnExist(db, "push_info", "deviceid")) {
                    db.execSQL("alter table push_info add deviceid varchar(64);");
                } else {
                    PushLog.inst().log("PushDBHelper.onUpgrade2to3 deviceid has deviceid");
                }
                if (!checkColumnExist(db, "push_info", "mac")) {
                    db.execSQL("alter table push_info add mac varchar(64);");
                } else {
                    PushLog.inst().log("PushDBHelper.onUpgrade2to3 deviceid has mac");
                }
            } else {
                db.execSQL("create table if not exists push_info(token varchar(256), deviceid varchar(64), mac varchar(64));");
            }

            db.execSQL("create table if not exists push_ctl_info(test integer);");
            db.execSQL("create table if not exists push_jni_watcher(pid integer);");
        } catch (SQLException e) {

            PushLog.inst().log("PushDBHelper.onUpgrade2to3 can not alert db " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
            return false;
        }

        return true;
    }

    /**
     * 'if not exists' lets this step succeed even when push_start_info is already present.
     */
    public boolean onUpgrade3to4(SQLiteDatabase db) {

        PushLog.inst().log("PushDBHelper.onUpgrade3to4");

        try {
            db.execSQL("create table if not exists push_start_info(start_time long, times integer);");
        } catch (SQLException e) {

            PushLog.inst().log("PushDBHelper.onUpgrade3to4 can not alert db " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
            return false;
        }

        return true;
    }

    /**
     * 'if not exists' lets this step succeed even when push_receivers is already present.
     */
    public boolean onUpgrade4to5(SQLiteDatabase db) {

        PushLog.inst().log("PushDBHelper.onUpgrade4to5");

        try {
            db.execSQL("create table if not exists push_receivers(id integer primary key autoincrement, pkg_name varchar(128), class_name varchar(128));");
        } catch (SQLException e) {

            PushLog.inst().log("PushDBHelper.onUpgrade4to5 can not alert db " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
            return false;
        }

        return true;
    }

    /**
     * 'if not exists' lets this step succeed even when push_ctl_info_from_server is already
     * present.
     */
    public boolean onUpgrade5to6(SQLiteDatabase db) {

        PushLog.inst().log("PushDBHelper.onUpgrade5to6");

        try {
            db.execSQL("create table if not exists push_ctl_info_from_server(version integer, stop integer, not_restart integer, no_crash_report integer);");
        } catch (SQLException e) {

            PushLog.inst().log("PushDBHelper.onUpgrade5to6 can not alert db " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
            return false;
        }

        return true;
    }

    /**
     * Plain 'create table' without 'if not exists': if any of the four interval tables already
     * exists, the step fails and onUpgrade rebuilds the whole database. Tables made before the
     * failing statement stay until that rebuild drops them.
     */
    public boolean onUpgrade6to7(SQLiteDatabase db) {

        PushLog.inst().log("PushDBHelper.onUpgrade6to7");

        try {
            db.execSQL("create table push_svc_alive_time_table(id integer primary key autoincrement, start long, end long);");
            db.execSQL("create table push_svc_net_time_table(id integer primary key autoincrement, type integer, start long, end long);");
            db.execSQL("create table push_svc_tcp_time_table(id integer primary key autoincrement, tcp_connected integer, start long, end long);");
            db.execSQL("create table app_running_status_table(id integer primary key autoincrement, status integer, start long, end long);");
        } catch (SQLException e) {

            PushLog.inst().log("PushDBHelper.onUpgrade6to7 can not alert db " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
            return false;
        }

        return true;
    }

    /**
     * Creates the key/value table; an existing table makes the statement fail and leads to a
     * rebuild.
     */
    public boolean onUpgrade7to8(SQLiteDatabase db) {

        PushLog.inst().log("PushDBHelper.onUpgrade7to8");

        try {
            db.execSQL("create table str_2_str_table(id integer primary key autoincrement, key_str varchar(256), val_str varchar(256));");
        } catch (SQLException e) {

            PushLog.inst().log("PushDBHelper.onUpgrade7to8 can not alert db " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
            return false;
        }

        return true;
    }

    /**
     * Adds the msgflag column that recordMsg fills and getUnreportedMsgs filters on; an existing
     * column makes the alter fail and leads to a rebuild.
     */
    public boolean onUpgrade8to9(SQLiteDatabase db) {

        PushLog.inst().log("PushDBHelper.onUpgrade8to9");

        try {
            db.execSQL("alter table push_msg add msgflag bit;");
        } catch (SQLException e) {

            PushLog.inst().log("PushDBHelper.onUpgrade8to9 can not alert db " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
            return false;
        }

        return true;
    }

    /**
     * Creates the bind-account table used by savePushAccountToPersistence; an existing table makes
     * this step fail and leads to a rebuild.
     */
    public boolean onUpgrade9to10(SQLiteDatabase db) {

        PushLog.inst().log("PushDBHelper.onUpgrade9to10");

        try {
            db.execSQL("create table push_account_bind_token(account varchar(64));");
        } catch (SQLException e) {

            PushLog.inst().log("PushDBHelper.onUpgrade9to10 can not alert db " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
            return false;
        }

        return true;
    }

    /**
     * Adds four columns to push_account_info one by one. If any alter fails, the columns added
     * earlier in this step stay, but the false return makes onUpgrade rebuild everything anyway.
     */
    public boolean onUpgrade10to11(SQLiteDatabase db) {

        PushLog.inst().log("PushDBHelper.onUpgrade10to11");

        try {
            db.execSQL("alter table push_account_info add multi bit;");
            db.execSQL("alter table push_account_info add appver varchar(64);");
            db.execSQL("alter table push_account_info add thirdpartytoken varchar(256);");
            db.execSQL("alter table push_account_info add umengtoken varchar(256);");
        } catch (SQLException e) {
            PushLog.inst().log("PushDBHelper.onUpgrade10to11 can not alert db " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
            return false;
        }

        return true;
    }

    /**
     * Creates the notification statistics table used by recordNotification; this is the step that
     * reaches the current mDBVer of 12.
     */
    public boolean onUpgrade11to12(SQLiteDatabase db) {

        PushLog.inst().log("PushDBHelper.onUpgrade11to12");

        try {
            db.execSQL("create table push_notification_state_statistics(id integer primary key autoincrement, pushchannel varchar(64), state long, pushid long, msgid long);");
        } catch (SQLException e) {
            PushLog.inst().log("PushDBHelper.onUpgrade11to12 can not create table " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
            return false;
        }

        return true;
    }

    /**
     * Asks sqlite_master for an entry of type 'table' with this name, trimmed and bound as an
     * argument, so views or indexes of the same name do not count. A null name gives false at
     * once; SQL and other exceptions are logged, counted and also give false.
     */
    public boolean isTableExist(SQLiteDatabase db, String tb) {
        if (tb == null) {
            return false;
        }
        boolean bRet = false;
        Cursor cur = null;
        try {
            String szSql = "select count(*) as c from sqlite_master where type ='table' and name =? ";
            cur = db.rawQuery(szSql, new String[]{tb.trim()});
            if (cur.moveToNext()) {
                int count = cur.getInt(0);
                if (count > 0) {
                    bRet = true;
                }
            }
        } catch (Exception e) {
            PushLog.inst().log("PushDBHelper.isTableExist... error" + e.getMessage());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (cur != null && !cur.isClosed()) {
                cur.close();
            }
        }
        return bRet;
    }

    /**
     * Debug dump: concatenates every net interval as 'id - type - start(date) - end(date); ' with
     * dates from PushTimeCalculator.secondToDate, and logs the whole string as one line, so its
     * length grows with the table.
     */
    public void printNetworkStatus() {
        Cursor cur = null;
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db == null) {
                return;
            }

            String strCond = null;
            cur = db.query("push_svc_net_time_table", null, strCond, null, null, null, null);
            String szStatus = "";
            while (cur.moveToNext()) {
                int id = cur.getInt(cur.getColumnIndex("id"));
                int type = cur.getInt(cur.getColumnIndex("type"));
                long start = cur.getLong(cur.getColumnIndex("start"));
                long end = cur.getLong(cur.getColumnIndex("end"));
                szStatus += (id + " - " + type + " - " + start + "(" + PushTimeCalculator.secondToDate(start) + ") - " + end + "(" + PushTimeCalculator.secondToDate(end) + "); ");
            }
            PushLog.inst().log("PushDBHelper.printNetworkStatus tuple id - type - start - end: " + szStatus);
        } catch (SQLException e) {
            PushLog.inst().log("PushDBHelper.printNetworkStatus can not open db for writeable: " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (cur != null) {
                cur.close();
            }
        }
    }

    /**
     * Debug dump of every alive interval as 'id - start(date) - end(date); ' in one log line.
     */
    public void printPushSvcRunningTime() {
        Cursor cur = null;
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db == null) {
                return;
            }

            String strCond = null;
            cur = db.query("push_svc_alive_time_table", null, strCond, null, null, null, null);
            String szStatus = "";
            while (cur.moveToNext()) {
                int id = cur.getInt(cur.getColumnIndex("id"));
                long start = cur.getLong(cur.getColumnIndex("start"));
                long end = cur.getLong(cur.getColumnIndex("end"));
                szStatus += (id + " - " + start + "(" + PushTimeCalculator.secondToDate(start) + ") - " + end + "(" + PushTimeCalculator.secondToDate(end) + "); ");
            }
            PushLog.inst().log("PushDBHelper.printPushSvcRunningTime tuple id - start - end: " + szStatus);
        } catch (SQLException e) {
            PushLog.inst().log("PushDBHelper.printPushSvcRunningTime can not open db for writeable: " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (cur != null) {
                cur.close();
            }
        }
    }

    /**
     * Debug dump of every app status interval as 'id - status - start(date) - end(date); ' in one
     * log line.
     */
    public void printAppRunningStatus() {
        Cursor cur = null;
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db == null) {
                return;
            }

            String strCond = null;
            cur = db.query("app_running_status_table", null, strCond, null, null, null, null);
            String szStatus = "";
            while (cur.moveToNext()) {
                int id = cur.getInt(cur.getColumnIndex("id"));
                int status = cur.getInt(cur.getColumnIndex("status"));
                long start = cur.getLong(cur.getColumnIndex("start"));
                long end = cur.getLong(cur.getColumnIndex("end"));
                szStatus += (id + " - " + status + " - " + start + "(" + PushTimeCalculator.secondToDate(start) + ") - " + end + "(" + PushTimeCalculator.secondToDate(end) + "); ");
            }
            PushLog.inst().log("PushDBHelper.printAppRunningStatus tuple id - status - start - end: " + szStatus);
        } catch (SQLException e) {
            PushLog.inst().log("PushDBHelper.printAppRunningStatus can not open db for writeable: " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (cur != null) {
                cur.close();
            }
        }
    }

    /**
     * Debug dump of every network access event as 'id - status - time(date); ' in one log line.
     */
    public void printAppNetworkAccess() {
        Cursor cur = null;
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db == null) {
                return;
            }

            String strCond = null;
            cur = db.query("app_net_access_table", null, strCond, null, null, null, null);
            String szStatus = "";
            while (cur.moveToNext()) {
                int id = cur.getInt(cur.getColumnIndex("id"));
                int status = cur.getInt(cur.getColumnIndex("status"));
                long time = cur.getLong(cur.getColumnIndex("time"));
                szStatus += (id + " - " + status + " - " + time + "(" + PushTimeCalculator.secondToDate(time) + "); ");
            }
            PushLog.inst().log("PushDBHelper.printAppNetworkAccess tuple id - status - time: " + szStatus);
        } catch (SQLException e) {
            PushLog.inst().log("PushDBHelper.printAppNetworkAccess can not open db for writeable: " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (cur != null) {
                cur.close();
            }
        }
    }

    /**
     * Debug dump of every command time row as 'cmd - cmd_key - time; '; times are printed raw,
     * without date conversion.
     */
    public void printCmdTimeTable() {
        Cursor cur = null;
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db == null) {
                return;
            }

            String strCond = null;
            cur = db.query("push_cmd_time_table", null, strCond, null, null, null, null);
            String szStatus = "";
            while (cur.moveToNext()) {
                String cmd = cur.getString(cur.getColumnIndex("cmd"));
                long cmdKey = cur.getLong(cur.getColumnIndex("cmd_key"));
                long time = cur.getLong(cur.getColumnIndex("time"));
                szStatus += (cmd + " - " + cmdKey + " - " + time + "; ");
            }
            PushLog.inst().log("PushDBHelper.printCmdTimeTable tuple cmd - cmd_key - time: " + szStatus);
        } catch (SQLException e) {
            PushLog.inst().log("PushDBHelper.printCmdTimeTable can not open db for writeable: " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (cur != null) {
                cur.close();
            }
        }
    }

    /**
     * Delegates to isTableEmpty: 1 empty, 0 not empty, -1 unknown. The three wrappers below work
     * the same way for their tables.
     */
    public int isNetworkStatusTableEmpty() {
        return isTableEmpty("push_svc_net_time_table");
    }

    public int isTcpStatusTableEmpty() {
        return isTableEmpty("push_svc_tcp_time_table");
    }

    public int isPushSvcRunningTimeTableEmpty() {
        return isTableEmpty("push_svc_alive_time_table");
    }

    public int isAppRunningStatusTableEmpty() {
        return isTableEmpty("app_running_status_table");
    }

    /**
     * True when str_2_str_table has a row with this key; a null key becomes the text 'null'
     * through String.valueOf. False on a null database or an SQL error.
     */
    public boolean hasStrKey(String strKey) {
        Cursor cur = null;
        try {
            SQLiteDatabase db = getReadableDatabase();
            if (db == null)
                return false;
            cur = db.query("str_2_str_table", null, "key_str=?", new String[]{String.valueOf(strKey)}, null, null, null);
            if (cur.moveToFirst())
                return true;
        } catch (SQLiteException e) {
            PushLog.inst().log("PushDBHelper.hasStrKey " + e.getMessage());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (cur != null)
                cur.close();
        }
        return false;
    }

    /**
     * Called by checkMsgValidity when a duplicate arrives; logs id, msg_id and state for every
     * stored message in one line.
     */
    public void printReceivedMsgs() {
        Cursor query = null;
        try {
            SQLiteDatabase writtableDatabase = getWritableDatabase();
            if (writtableDatabase == null) {
                return;
            }
            query = writtableDatabase.query("push_msg", null, null, null, null, null, null);
            String str = "";
            while (query.moveToNext()) {
                str = (((str + query.getString(query.getColumnIndex("id"))) + " - ") + query.getString(query.getColumnIndex("msg_id"))) + " - " + query.getLong(query.getColumnIndex("state")) + "; ";
            }
            PushLog.inst().log("PushDBHelper.printReceivedMsgs tuple id - msg_id - state: " + str);
        } catch (SQLException e) {
            PushLog.inst().log("PushDBHelper.printReceivedMsgs can not open db for writeable: " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (query != null) {
                query.close();
            }
        }
    }

    /**
     * Debug dump of every key/value row in one log line; each key and each value appears twice,
     * once plain and once in parentheses.
     */
    public void printStrKey2StrVal() {
        Cursor query = null;
        try {
            SQLiteDatabase writtableDatabase = getWritableDatabase();
            if (writtableDatabase == null) {
                return;
            }
            query = writtableDatabase.query("str_2_str_table", null, null, null, null, null, null);
            String str = "";
            while (query.moveToNext()) {
                String string = query.getString(query.getColumnIndex("key_str"));
                String string2 = query.getString(query.getColumnIndex("val_str"));
                str = ((((((str + query.getInt(query.getColumnIndex("id"))) + " - ") + string) + "(" + string + ")") + " - ") + string2) + "(" + string2 + "); ";
            }
            PushLog.inst().log("PushDBHelper.printStrKey2StrVal tuple id - start - end: " + str);
        } catch (SQLException e) {
            PushLog.inst().log("PushDBHelper.printStrKey2StrVal can not open db for writeable: " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (query != null) {
                query.close();
            }
        }
    }

    /**
     * Debug dump of every TCP interval; tcp_connected is printed as true or false by comparing it
     * with 1.
     */
    public void printTcpStatus() {
        Cursor query = null;
        try {
            SQLiteDatabase writtableDatabase = getWritableDatabase();
            if (writtableDatabase == null) {
                return;
            }
            query = writtableDatabase.query("push_svc_tcp_time_table", null, null, null, null, null, null);
            String str = "";
            while (query.moveToNext()) {
                long start = query.getLong(query.getColumnIndex("start"));
                long end = query.getLong(query.getColumnIndex("end"));
                str = ((((((((str + query.getInt(query.getColumnIndex("id"))) + " - ") + (query.getInt(query.getColumnIndex("tcp_connected")) == 1)) + " - ") + start) + "(" + PushTimeCalculator.secondToDate(start) + ")") + " - ") + end) + "(" + PushTimeCalculator.secondToDate(end) + "); ";
            }
            PushLog.inst().log("PushDBHelper.printTcpStatus tuple id - tcp_connected - start - end: " + str);
        } catch (SQLException e) {
            PushLog.inst().log("PushDBHelper.printTcpStatus can not open db for writeable: " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (query != null) {
                query.close();
            }
        }
    }

    /**
     * Stores a received message id and body with state 1 and msgflag set from msgFromThirdParty,
     * then trims push_msg to its newest 500 rows by id. For messages not from a third party, when
     * the manifest app key is non-zero, the message is stored only if its appKey equals that key
     * or is 0; any other key returns false without an insert. Also returns false on a null
     * database, an insert failure or an SQL error.
     */
    public boolean recordMsg(PushMessage msg, boolean msgFromThirdParty) {
        SQLiteDatabase writrableDatabase = null;
        try {
            writrableDatabase = getWritableDatabase();
            if (writrableDatabase == null) {
                return false;
            }
            int appKey = 0;
            if (!(msgFromThirdParty)) {
                int appKeyFromAndroidManifest = AppPackageUtil.getAppKey(this.mcontext);
                if (appKeyFromAndroidManifest != 0) {
                    try {
                        if (msg.appKey != appKeyFromAndroidManifest) {
                            // appKey is still 0 here, so this inner test lets messages whose
                            // appKey is 0 through even when they differ from the manifest key.
                            if (msg.appKey != appKey) {
                                PushLog.inst().log("PushDBhelper.recordMsg, msg.appkey is not same with the appkey from androidmanifest.xml");
                                return false;
                            }
                        }
                    } catch (NumberFormatException ne) {
                        PushLog.inst().log("PushDBhelper.recordMsg" + ne.toString());
                    }
                }
            }
            ContentValues contentValues = new ContentValues();
            contentValues.put("msg_id", Long.valueOf(msg.msgID));
            contentValues.put("msg_body", msg.msgBody);
            // State starts as bit 1; addMsgState ORs further bits in and clearMsgState toggles
            // them.
            contentValues.put("state", Long.valueOf(1L));
            // ContentValues stores the Boolean as 1 or 0, which getUnreportedMsgs compares against
            // 1.
            contentValues.put("msgflag", Boolean.valueOf(msgFromThirdParty));
            if (writrableDatabase.insert("push_msg", null, contentValues) < 0) {
                PushLog.inst().log("PushDBHelper.recordMsg failed on saving msgid to db");
                return false;
            }
            // The trim below deletes the rows past the first 500 in id-descending order, and only
            // when the row count exceeds 500. Example: 503 rows lose the three lowest ids; exactly
            // 500 rows lose nothing.
            PushLog.inst().log("PushDBHelper.recordMsg successfully save msgid to db, msg from thirdparty = " + msgFromThirdParty);
            // keep only the newest 500 messages
            writrableDatabase.execSQL("delete from push_msg where (select count(id) from push_msg) > 500 and id in (select id from push_msg order by id desc limit (select count(id) from push_msg) offset 500)");
            return true;
        } catch (SQLException e) {
            PushLog.inst().log("PushDBHelper.recordMsg can not open db for writeable: " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
            return false;
        }
    }

    /**
     * Appends a notification state row with the channel code, state, push id and message id, then
     * trims the table to its newest 500 rows the same way recordMsg does. An unknown channel name
     * returns false with nothing written. Rows stay until clearMsgStateInfos deletes them.
     */
    public boolean recordNotification(String pushChannel, long msg_state, long pushid, long msgid) {
        PushLog.inst().log("PushDBHelper.recordNotification, pushchannel " + pushChannel + ", state:" + msg_state);
        SQLiteDatabase writableDatabase;
        try {
            writableDatabase = getWritableDatabase();
            if (writableDatabase == null) {
                PushLog.inst().log("PushDBHelper.recordNotification, db is null");
            }

            short pushchannelCode = getShortValueFromStr(pushChannel);
            if (pushchannelCode == (short) -1) {
                return false;
            }
            ContentValues contentValues = new ContentValues();
            contentValues.put("pushchannel", Short.valueOf(pushchannelCode));
            contentValues.put("state", Long.valueOf(msg_state));
            contentValues.put("pushid", Long.valueOf(pushid));
            contentValues.put("msgid", Long.valueOf(msgid));
            if (writableDatabase.insert("push_notification_state_statistics", null, contentValues) < 0) {
                PushLog.inst().log("PushDBHelper.recordNotification, failed insert notification to db");
                return false;
            }
            // Example for the trim that follows: with 501 rows after the insert, the row with the
            // lowest id is removed.
            PushLog.inst().log("PushDBHelper.recordNotification, succeed insert notification to db");
            // keep only the newest 500 notification states
            writableDatabase.execSQL("delete from push_notification_state_statistics where (select count(id) from push_notification_state_statistics) > 500 and id in (select id from push_notification_state_statistics order by id desc limit(select count(id) from push_notification_state_statistics) offset 500)");
            return true;
        } catch (SQLiteException sle) {
            PushLog.inst().log("PushDBHelper.recordNotification, exception:" + sle.getMessage());
            PushInfoCollector.instance().dbErrorHappened();
            return false;
        }
    }

    /**
     * Deletes bind rows equal to this account and returns true whether or not any row matched;
     * false only on a null database or an SQLiteException.
     */
    public boolean removeAccountFromDB(String account) {
        try {
            SQLiteDatabase sqLiteDatabase = getWritableDatabase();
            if (sqLiteDatabase == null) {
                PushLog.inst().log("PushDBHelper.removeAccountFromDB, db is null.");
                return false;
            }
            sqLiteDatabase.delete("push_account_bind_token", "account = ?", new String[]{account});
            PushLog.inst().log("PushDBHelper.removeAccountFromDB, remove the account, account = " + account);
            return true;
        } catch (SQLiteException sle) {
            PushLog.inst().log("PushDBHelper.removeAccountFromDB can not open db for writeable: " + sle.toString());
            PushInfoCollector.instance().dbErrorHappened();
            return false;
        }
    }

    /**
     * Empties push_account_info; getPushAccountInfoFromDB then returns a default-filled object,
     * not null.
     */
    public boolean removePushAccountInfoFromDB() {
        try {
            SQLiteDatabase sqLiteDatabase = getWritableDatabase();
            if (sqLiteDatabase == null) {
                PushLog.inst().log("PushDBHelper.removePushAccountInfoFromDB can not get db");
                return false;
            }
            sqLiteDatabase.delete("push_account_info", null, null);
            PushLog.inst().log("PushDBHelper.removePushAccountInfoFromDB delete finished");
            return true;
        } catch (SQLiteException sle) {
            PushLog.inst().log("PushDBHelper.removePushAccountInfoFromDB can not open db for writeable: " + sle.toString());
            PushInfoCollector.instance().dbErrorHappened();
            return false;
        }
    }

    /**
     * Empties push_ctl_info_from_server, so getPushCtlInfoFromServer returns null afterwards.
     */
    public void removePushCtlInfoFromServer() {
        try {
            SQLiteDatabase sqLiteDatabase = getWritableDatabase();
            if (sqLiteDatabase == null) {
                return;
            }
            sqLiteDatabase.delete("push_ctl_info_from_server", null, null);
        } catch (SQLiteException sle) {
            PushLog.inst().log("PushDBHelper.removePushCtlInfoFromServer can not open db for writeable: " + sle.toString());
            PushInfoCollector.instance().dbErrorHappened();
        }
    }

    /**
     * push_info is shared with saveTokenIDToPersistence, so this clears the token together with
     * the device id and mac.
     */
    public void removePushDeviceInfo() {
        try {
            SQLiteDatabase sqLiteDatabase = getWritableDatabase();
            if (sqLiteDatabase == null) {
                return;
            }
            sqLiteDatabase.delete("push_info", null, null);
        } catch (SQLiteException sle) {
            PushLog.inst().log("PushDBHelper.removePushDeviceInfo can not open db for writeable: " + sle.toString());
            PushInfoCollector.instance().dbErrorHappened();
        }
    }

    /**
     * Clears the whole push_info table, so the device id and mac saved by savePushDeviceInfo go
     * with the token; returns true unless the database cannot be opened or SQL fails.
     */
    public boolean removeTokenIDFromDB() {
        try {
            SQLiteDatabase sqLiteDatabase = getWritableDatabase();
            if (sqLiteDatabase == null) {
                return false;
            }
            sqLiteDatabase.delete("push_info", null, null);
            return true;
        } catch (SQLiteException sle) {
            PushLog.inst().log("PushDBHelper.removeTokenIDFromDB can not open db for writeable: " + sle.toString());
            PushInfoCollector.instance().dbErrorHappened();
            return false;
        }
    }

    /**
     * Shifts event times by timeDifference. It finds rows whose time equals svcStart, sorts their
     * ids and walks down from the largest while the ids stay consecutive, choosing the start of
     * the run nearest the table's end; every row from that id on gets time + timeDifference.
     * Example: matches at ids [3, 7, 8, 9] pick 7, and with timeDifference=-60 a time of 1000
     * becomes 940 for ids 7 and above. Nothing happens for svcStart <= 0, timeDifference 0 or no
     * match.
     */
    public void reviseAppNetAccess(long svcStart, long timeDifference) {
        PushLog.inst().logToFile("PushDBHelper.reviseAppNetAccess svcStart=" + svcStart + ", timeDifference=" + timeDifference);
        if (svcStart <= 0 || timeDifference == 0) {
            return;
        }
        Cursor cursorToFind = null;
        Cursor cursorSetNewVal = null;
        try {
            SQLiteDatabase writtableDatabase = getWritableDatabase();
            if (writtableDatabase == null) {
                return;
            }
            cursorToFind = writtableDatabase.rawQuery("select * from app_net_access_table where time=" + svcStart + ";", null);
            int total = cursorToFind.getCount();
            List<Integer> allTimeIds = new ArrayList<>();
            PushLog.inst().logToFile("PushDBHelper.reviseAppNetAccess rowCount=" + total);
            while (cursorToFind.moveToNext()) {
                allTimeIds.add(Integer.valueOf(cursorToFind.getInt(cursorToFind.getColumnIndex("id"))));
            }
            if (allTimeIds.size() > 0) {
                Collections.sort(allTimeIds);
                // walk back from the largest id to the start of its run of consecutive ids
                int id = allTimeIds.get(allTimeIds.size() - 1).intValue();
                int i = allTimeIds.size() - 1;
                // Example: sorted ids [3, 7, 8, 9] move id from 9 to 8 to 7 and stop, because 3 is
                // not 6.
                while (i > 0 && allTimeIds.get(i - 1).intValue() == allTimeIds.get(i).intValue() - 1) {
                    id = allTimeIds.get(i - 1).intValue();
                    i--;
                }
                PushLog.inst().logToFile("PushDBHelper.reviseAppNetAccess has " + allTimeIds.size() + " ids: " + allTimeIds.toString());
                PushLog.inst().logToFile("PushDBHelper.reviseAppNetAccess use id=" + id);
                if (id != -1) {
                    cursorSetNewVal = writtableDatabase.rawQuery("select * from app_net_access_table where id>=" + id + ";", null);
                    while (cursorSetNewVal.moveToNext()) {
                        // Both cursors select all columns of the same table, so column indexes
                        // taken from cursorToFind also fit cursorSetNewVal.
                        long oldTime = cursorSetNewVal.getLong(cursorToFind.getColumnIndex("time"));
                        long newTime = oldTime + timeDifference;
                        int execID = cursorSetNewVal.getInt(cursorToFind.getColumnIndex("id"));
                        PushLog.inst().logToFile("PushDBHelper.reviseAppRunningStatus id=" + execID + ", time from (" + PushTimeCalculator.secondToDate(oldTime) + ") to (" + PushTimeCalculator.secondToDate(newTime) + ")");
                        writtableDatabase.execSQL("update app_net_access_table set time=" + newTime + " where id=" + execID + ";");
                    }
                }
                return;
            }
            PushLog.inst().logToFile("PushDBHelper.reviseAppNetAccess no ids");
        } catch (SQLException sle) {
            PushLog.inst().log("PushDBHelper.reviseAppNetAccess can not open db for writeable: " + sle.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (cursorToFind != null) {
                cursorToFind.close();
            }
            if (cursorSetNewVal != null) {
                cursorSetNewVal.close();
            }
        }
    }

    /**
     * Same id selection as reviseAppNetAccess, matching rows on start; both start and end of every
     * row from the chosen id on are shifted by timeDifference. Example: matches at ids [5, 6] pick
     * 5, and with timeDifference=30 a row (100, 200) becomes (130, 230). Nothing happens for
     * svcStart <= 0, timeDifference 0 or no match.
     */
    public void reviseAppRunningStatus(long svcStart, long timeDifference) {
        PushLog.inst().logToFile("PushDBHelper.reviseAppRunningStatus svcStart=" + svcStart + ", timeDifference=" + timeDifference);
        if (svcStart <= 0 || timeDifference == 0) {
            return;
        }
        Cursor cursorToFind = null;
        Cursor cursorSetNewVal = null;
        try {
            SQLiteDatabase writtableDatabase = getWritableDatabase();
            if (writtableDatabase == null) {
                return;
            }
            cursorToFind = writtableDatabase.rawQuery("select * from app_running_status_table where start=" + svcStart + ";", null);
            int total = cursorToFind.getCount();
            List<Integer> allStartIds = new ArrayList<>();
            PushLog.inst().log("PushDBHelper.reviseAppRunningStatus rowCount=" + total);
            while (cursorToFind.moveToNext()) {
                allStartIds.add(Integer.valueOf(cursorToFind.getInt(cursorToFind.getColumnIndex("id"))));
            }
            if (allStartIds.size() > 0) {
                Collections.sort(allStartIds);
                // walk back from the largest id to the start of its run of consecutive ids
                int id = allStartIds.get(allStartIds.size() - 1).intValue();
                int i = allStartIds.size() - 1;
                while (i > 0 && allStartIds.get(i - 1).intValue() == allStartIds.get(i).intValue() - 1) {
                    id = allStartIds.get(i - 1).intValue();
                    i--;
                }
                PushLog.inst().logToFile("PushDBHelper.reviseAppRunningStatus has " + allStartIds.size() + " ids: " + allStartIds.toString());
                PushLog.inst().logToFile("PushDBHelper.reviseAppRunningStatus use id=" + id);
                if (id != -1) {
                    cursorSetNewVal = writtableDatabase.rawQuery("select * from app_running_status_table where id>=" + id + ";", null);
                    while (cursorSetNewVal.moveToNext()) {
                        // Column indexes come from cursorToFind; both cursors select all columns
                        // of app_running_status_table, so the indexes match.
                        long oldStart = cursorSetNewVal.getLong(cursorToFind.getColumnIndex("start"));
                        long newStart = oldStart + timeDifference;
                        long oldEnd = cursorSetNewVal.getLong(cursorToFind.getColumnIndex("end"));
                        long newEnd = oldEnd + timeDifference;
                        int execID = cursorSetNewVal.getInt(cursorToFind.getColumnIndex("id"));
                        PushLog.inst().logToFile("PushDBHelper.reviseAppRunningStatus id=" + execID + ", start from (" + PushTimeCalculator.secondToDate(oldStart) + ") to (" + PushTimeCalculator.secondToDate(newStart) + "), end from (" + PushTimeCalculator.secondToDate(oldEnd) + ") to (" + PushTimeCalculator.secondToDate(newEnd) + ")");
                        writtableDatabase.execSQL("update app_running_status_table set start=" + newStart + ",end=" + newEnd + " where id=" + execID + ";");
                    }
                }
                return;
            }
            PushLog.inst().logToFile("PushDBHelper.reviseAppRunningStatus no ids");
        } catch (SQLException sle) {
            PushLog.inst().log("PushDBHelper.reviseAppRunningStatus can not open db for writeable: " + sle.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (cursorToFind != null) {
                cursorToFind.close();
            }
            if (cursorSetNewVal != null) {
                cursorSetNewVal.close();
            }
        }
    }

	/**
	 * Same id selection and shift as reviseAppRunningStatus, applied to push_svc_net_time_table.
	 * Arguments above Integer.MAX_VALUE return before logging; a negative ticksDiff is allowed and
	 * moves the times earlier.
	 */
	public void reviseNetStatusTimeTable(final long svcStartTime, final long ticksDiff) {
		if (svcStartTime > Integer.MAX_VALUE || ticksDiff > Integer.MAX_VALUE) { return; }
		
		PushLog.inst().logToFile("PushDBHelper.reviseNetStatusTimeTable svcStart=" + svcStartTime + 
				", timeDifference=" + ticksDiff);
		if (svcStartTime <= 0 || ticksDiff == 0) { return; }
		
		Cursor cursor = null;
		Cursor timeCursor = null;
		
		try {
			final SQLiteDatabase db = getWritableDatabase();
			if (null == db) {
				return;
			}
			
			timeCursor = db.rawQuery("select * from push_svc_net_time_table where start=" + svcStartTime + ";", null);
			final int rowCount = timeCursor.getCount();
			final ArrayList<Integer> ids = new ArrayList<Integer>();
			PushLog.inst().logToFile("PushDBHelper.reviseNetStatusTimeTable rowCount=" + rowCount);
			while (timeCursor.moveToNext()) {
				final int id = timeCursor.getInt(timeCursor.getColumnIndex("id"));
				ids.add(id);
			}
			
			// Walk back from the highest id while the ids stay consecutive
			int id = -1;
			if (ids.size() > 0) {
				Collections.sort(ids);
				id = ids.get(ids.size() - 1);
				for (int i = ids.size() - 1; i > 0; --i) {
					// The right side is an int, so the Integer on the left is unboxed and the
					// values are compared, not the object references.
					if (ids.get(i - 1) == ids.get(i) - 1) {
						id = ids.get(i - 1);
					} else {
						break;
					}
				}
				PushLog.inst().logToFile("PushDBHelper.reviseNetStatusTimeTable has " + ids.size() + " ids: " + ids.toString());
				PushLog.inst().logToFile("PushDBHelper.reviseNetStatusTimeTable use id=" + id);
			} else {
				PushLog.inst().logToFile("PushDBHelper.reviseNetStatusTimeTable no ids");
			}
			
			// id stays -1 only when no row matched svcStartTime, in which case nothing is updated.
			if (id != -1) {
				cursor = db.rawQuery("select * from push_svc_net_time_table where id>=" + id + ";", null);
				while (cursor.moveToNext()) {
					// Indexes come from timeCursor; both cursors select all columns of
					// push_svc_net_time_table, so they line up.
					final long start = cursor.getLong(timeCursor.getColumnIndex("start"));
					final long end = cursor.getLong(timeCursor.getColumnIndex("end"));
					final long revisedStart = start + ticksDiff;
					final long revisedEnd = end + ticksDiff;
					final int revisedId = cursor.getInt(timeCursor.getColumnIndex("id"));
					
					PushLog.inst().logToFile("PushDBHelper.reviseNetStatusTimeTable id=" + revisedId + ", start from (" + 
							PushTimeCalculator.secondToDate(start) + ") to (" + PushTimeCalculator.secondToDate(revisedStart) + "), end " +
							"from (" + PushTimeCalculator.secondToDate(end) + ") to (" + PushTimeCalculator.secondToDate(revisedEnd) + ")");
					
					db.execSQL("update push_svc_net_time_table set start=" + revisedStart + ",end=" + revisedEnd + " where " + 
							"id=" + revisedId + ";");
				}
			}
		} catch (SQLException e) {
			PushLog.inst().log("PushDBHelper.reviseNetStatusTimeTable can not open db for writeable: " + e.toString());
			PushInfoCollector.instance().dbErrorHappened();
		} finally {
			if (null != timeCursor) {
				timeCursor.close();
			}
			
			if (null != cursor) {
				cursor.close();
			}
		}
	}

	
	/**
	 * Same procedure as reviseNetStatusTimeTable for push_svc_alive_time_table; a negative
	 * svcStartTime is also rejected before logging.
	 */
	public void revisePushSvcRunningTime(final long svcStartTime, final long ticksDiff) {
		if (svcStartTime > Integer.MAX_VALUE || ticksDiff > Integer.MAX_VALUE || svcStartTime < 0) { return; }
		PushLog.inst().logToFile("PushDBHelper.revisePushSvcRunningTime svcStart=" + svcStartTime + 
				", timeDifference=" + ticksDiff);
		if (svcStartTime <= 0 || ticksDiff == 0) { return; }
		
		Cursor cursor = null;
		Cursor timeCursor = null;
		
		try {
			final SQLiteDatabase db = getWritableDatabase();
			if (null == db) {
				return;
			}
			
			timeCursor = db.rawQuery("select * from push_svc_alive_time_table where start=" + svcStartTime + ";", null);
			final int rowCount = timeCursor.getCount();
			final ArrayList<Integer> ids = new ArrayList<Integer>();
			PushLog.inst().logToFile("PushDBHelper.revisePushSvcRunningTime rowCount=" + rowCount);
			while (timeCursor.moveToNext()) {
				final int id = timeCursor.getInt(timeCursor.getColumnIndex("id"));
				ids.add(id);
			}
			
			// Walk back from the highest id while the ids stay consecutive
			int id = -1;
			if (ids.size() > 0) {
				Collections.sort(ids);
				id = ids.get(ids.size() - 1);
				for (int i = ids.size() - 1; i > 0; --i) {
					if (ids.get(i - 1) == ids.get(i) - 1) {
						id = ids.get(i - 1);
					} else {
						break;
					}
				}
				PushLog.inst().logToFile("PushDBHelper.revisePushSvcRunningTime has " + 
                        ids.size() + " ids: " + ids.toString());
				PushLog.inst().logToFile("PushDBHelper.revisePushSvcRunningTime use id=" + id);
			} else {
				PushLog.inst().logToFile("PushDBHelper.revisePushSvcRunningTime no ids");
			}
			
			// id stays -1 only when no alive interval started at svcStartTime.
			if (id != -1) {
				cursor = db.rawQuery("select * from push_svc_alive_time_table where id>=" + id + ";", null);
				while (cursor.moveToNext()) {
					final long start = cursor.getLong(timeCursor.getColumnIndex("start"));
					final long end = cursor.getLong(timeCursor.getColumnIndex("end"));
					final long revisedStart = start + ticksDiff;
					final long revisedEnd = end + ticksDiff;
					final int revisedId = cursor.getInt(timeCursor.getColumnIndex("id"));
					
					PushLog.inst().logToFile("PushDBHelper.revisePushSvcRunningTime id=" + revisedId + ", start from (" + 
							PushTimeCalculator.secondToDate(start) + ") to (" + PushTimeCalculator.secondToDate(revisedStart) +
							"), end from (" + PushTimeCalculator.secondToDate(end) + ") to (" + 
							PushTimeCalculator.secondToDate(revisedEnd) + ")");
					
					db.execSQL("update push_svc_alive_time_table set start=" + revisedStart + ",end=" + revisedEnd + 
							" where id=" + revisedId + ";");
				}
			}
		} catch (SQLException e) { 
		    PushLog.inst().log("PushDBHelper.revisePushSvcRunningTime can not open db for writeable: " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
		} finally {
			if (null != timeCursor) {
				timeCursor.close();
			}
			
			if (null != cursor) {
				cursor.close();
			}
		}
	}

	
	/**
	 * Same procedure as revisePushSvcRunningTime for push_svc_tcp_time_table; tcp_connected is
	 * left unchanged, only start and end move.
	 */
	public void reviseTcpStatusTimeTable(final long svcStartTime, final long ticksDiff) {
		if (svcStartTime > Integer.MAX_VALUE || ticksDiff > Integer.MAX_VALUE || svcStartTime < 0) { return; }
		PushLog.inst().logToFile("PushDBHelper.reviseTcpStatusTimeTable svcStart=" + svcStartTime + 
				", timeDifference=" + ticksDiff);
		if (svcStartTime <= 0 || ticksDiff == 0) { return; }
		
		Cursor cursor = null;
		Cursor timeCursor = null;
		
		try {
			final SQLiteDatabase db = getWritableDatabase();
			if (null == db) {
				return;
			}
			
			timeCursor = db.rawQuery("select * from push_svc_tcp_time_table where start=" + svcStartTime + ";", null);
			final int rowCount = timeCursor.getCount();
			PushLog.inst().logToFile("PushDBHelper.reviseTcpStatusTimeTable rowCount=" + rowCount);
			final ArrayList<Integer> ids = new ArrayList<Integer>();
			while (timeCursor.moveToNext()) {
				final int id = timeCursor.getInt(timeCursor.getColumnIndex("id"));
				ids.add(id);
			}
			
			// Walk back from the highest id while the ids stay consecutive
			int id = -1;
			if (ids.size() > 0) {
				Collections.sort(ids);
				id = ids.get(ids.size() - 1);
				for (int i = ids.size() - 1; i > 0; --i) {
					if (ids.get(i - 1) == ids.get(i) - 1) {
						id = ids.get(i - 1);
					} else {
						break;
					}
				}
				PushLog.inst().logToFile("PushDBHelper.reviseTcpStatusTimeTable has " + ids.size() + " ids: " + ids.toString());
				PushLog.inst().logToFile("PushDBHelper.reviseTcpStatusTimeTable use id=" + id);
			} else {
                PushLog.inst().logToFile("PushDBHelper.reviseTcpStatusTimeTable no ids");
            }
			
			// id stays -1 only when no TCP interval started at svcStartTime.
			if (id != -1) {
				cursor = db.rawQuery("select * from push_svc_tcp_time_table where id>=" + id + ";", null);
				
				while (cursor.moveToNext()) {
					final long start = cursor.getLong(timeCursor.getColumnIndex("start"));
					final long end = cursor.getLong(timeCursor.getColumnIndex("end"));
					final long revisedStart = start + ticksDiff;
					final long revisedEnd = end + ticksDiff;
					int revisedId = cursor.getInt(timeCursor.getColumnIndex("id"));
					
					PushLog.inst().log("PushDBHelper.reviseTcpStatusTimeTable id=" + revisedId + ", start from " +
							"(" + PushTimeCalculator.secondToDate(start) + ") to (" + PushTimeCalculator.secondToDate(revisedStart) + 
							"), end from (" + PushTimeCalculator.secondToDate(end) + ") to (" + 
							PushTimeCalculator.secondToDate(revisedEnd) + ")");
					
					db.execSQL("update push_svc_tcp_time_table set start=" + revisedStart + ",end=" + revisedEnd + " where " + 
							"id=" + revisedId + ";");
				}
			}
		} catch (SQLException e) {
            PushLog.inst().log("PushDBHelper.reviseTcpStatusTimeTable can not open db for writeable: " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
			if (null != timeCursor) {
				timeCursor.close();
			}
			
			if (null != cursor) {
				cursor.close();
			}
		}
	}

	
	/**
	 * Replaces the stored watcher pid. The table is emptied first, so a negative pid just clears
	 * it and returns true, while a non-negative pid becomes the only row that
	 * getJNIWatcherPidFromDB reads.
	 */
	public boolean saveJNIWatcherPidToDB(final int selfPid) {
		try {
		    SQLiteDatabase db = getWritableDatabase();
			if (null == db) {
				return false;
			}
			
			db.delete("push_jni_watcher", null, null);
			
			if (selfPid < 0) {
				return true;
			}
			
			ContentValues values = new ContentValues();
			values.put("pid", selfPid);
			
			final long id = db.insert("push_jni_watcher", null, values);
			if (id < 0) {
				PushLog.inst().log("PushDBHelper.saveJNIWatcherPidToDB failed on saving to db");
				return false;
			} else {
				PushLog.inst().log("PushDBHelper.saveJNIWatcherPidToDB successfully save to db");
				return true;
			}
		} catch (SQLiteException e) {
		    PushLog.inst().log("PushDBHelper.saveJNIWatcherPidToDB can not open db for writeable: " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
			return false;
		}
		
	}

	
	/**
	 * Replaces the stored registration. The table is emptied first, and when account or ticket is
	 * null the method returns true with no row, which getPushAccountInfoFromDB reads back as a
	 * default-filled object. A missing app version is stored as the text 'null' and missing tokens
	 * as the bytes of 'null', so readers see those markers rather than NULL.
	 */
	public boolean savePushAccountInfoToDB(RegPushAppV2Req regReq) {
		try {
			final SQLiteDatabase db = getWritableDatabase();
			if (null == db) {
				return false;
			}
			
			db.delete("push_account_info", null, null);
			
			if (null == regReq.mAccount || null == regReq.mTicket) return true;
			
			final ContentValues values = new ContentValues(); {
			
				// appid is the table's primary key; after the delete above this insert is the only
				// row, so the key cannot collide.
				values.put("appid", regReq.mAppID);
				values.put("account", regReq.mAccount);
				if (null == regReq.mTicket) {
					values.put("ticket", ("null").getBytes());
				} else {
					values.put("ticket", regReq.mTicket);
				}
				values.put("multi", regReq.mMulti);
				if (null == regReq.mAppVer) {
					values.put("appver", ("null"));
				} else {
					values.put("appver", regReq.mAppVer);
				}
				if (null == regReq.mToken) {
					values.put("thirdpartytoken", ("null").getBytes());
				} else {
					values.put("thirdpartytoken", regReq.mToken);
				}
				if (null == regReq.mThirdTokenForNonSys) {
					values.put("umengtoken", ("null").getBytes());
				} else {
					values.put("umengtoken", regReq.mThirdTokenForNonSys);
				}
				
				final long id = db.insert("push_account_info", null, values);
				if (id < 0) {
					PushLog.inst().log("PushDBHelper.savePushAccountInfoToDB failed on saving to db");
					return false;
				} else {
					PushLog.inst().log("PushDBHelper.savePushAccountInfoToDB successfully save to db, thirdpartytoken = " + 
							(null == regReq.mToken? "null" : new String(regReq.mToken)) + ", umengtoken = " + 
							(null == regReq.mThirdTokenForNonSys? "null" : new String(regReq.mThirdTokenForNonSys)));
				}
			}
			
			return true;
		} catch (SQLiteException e) {
		    PushLog.inst().log("PushDBHelper.savePushAccountInfoToDB can not open db for writeable: " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
			return false;
		}
		
		
	}

	
	/**
	 * Keeps at most one bound account: the table is cleared, then the new account is inserted
	 * unless it is null, in which case the table stays empty and true is returned.
	 * getAccountFromPersistence and isContainAccountInDB read this row.
	 */
	public boolean savePushAccountToPersistence(String account) {
		try {
			final SQLiteDatabase db = getWritableDatabase();
			if (null == db) {
				PushLog.inst().log("PushDBHelper.savePushAccountToPersistence, db is null." );
				return false;
			}
			
			db.delete("push_account_bind_token", null, null);
			
			if (null == account){
				PushLog.inst().log("PushDBHelper.savePushAccountToPersistence, account is null.");
				return true;
			}
			
			final ContentValues values = new ContentValues(); {
				values.put("account", account);
				
				final long id = db.insert("push_account_bind_token", null, values);
				if (id < 0) {
					PushLog.inst().log("PushDBHelper.savePushAccountToPersistence failed on saving to db");
					return false;
				} else {
					PushLog.inst().log("PushDBHelper.savePushAccountToPersistence successfully save to db, when thirdparty token come " +
							"or network is enable,call appBind again, account = "+account);
				}
			}
			
			return true;
		} catch (SQLiteException e) {
			PushLog.inst().log("PushDBHelper.savePushAccountToPersistence can not open db for writeable: " + e.toString());
		    PushInfoCollector.instance().dbErrorHappened();
			return false;
		}
		
		
	}

    /**
     * Holder for a start/end pair of a service running period.
     */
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

    /**
     * Writes one push_info row only when token, device id and mac are all non-null; otherwise the
     * table is just cleared and true is returned. The delete also replaces a token-only row
     * written by saveTokenIDToPersistence.
     */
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

            db.delete("push_info", null, null);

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
            PushLog.inst().log("PushDBHelper.savePushDeviceInfo can not open db for writeable: " + ex.toString());
            PushInfoCollector.instance().dbErrorHappened();
            return false;
        }
    }

    /**
     * Stores the flag as 1 or 0 in a single row after clearing the table; getTestFlagFromDB reads
     * only 1 as true.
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
     * Replaces the single start record with the given start time and count; getLastStartTime and
     * getStartTimes read it back.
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
     * Clears push_info, dropping any device id and mac saved by savePushDeviceInfo, then stores
     * the token alone; a null token leaves the table empty and still returns true.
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
     * Replaces the stored server flags with one row of version and 1/0 flags. A null msg clears
     * the table, logs success and returns true, so getPushCtlInfoFromServer then returns null.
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
     * Moves the end of the newest net interval (highest id) to time, extending the row opened by
     * addNetworkStatusToTimeTable. The same 0..Integer.MAX_VALUE rule applies, and an empty table
     * is only logged. Example: newest row id 42 with end 100 and time 160 sets end=160 on id 42
     * only.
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
                    if (id > 0)
                    {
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
            PushLog.inst().log("PushDBHelper.updateNetworkStatusToTimeTable can not open db for writeable: " + ex.toString());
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
     * Same as updateNetworkStatusToTimeTable for the newest alive interval: only its end changes,
     * and older rows are left as they were.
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
     * Upserts by cmd, the table's primary key: when no row has this cmd, (cmd, cmdKey, time) is
     * inserted, otherwise cmd_key and time are rewritten. cmd is bound as an argument in the
     * lookup and the update, while the two numbers are spliced into the SQL text.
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

            cursor = db.rawQuery("SELECT * FROM push_cmd_time_table where cmd=?",
                    new String[]{String.valueOf(cmd)});

            // A null or empty cursor means no row has this cmd yet, so a new row is added.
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
     * Same as updateNetworkStatusToTimeTable for the newest TCP interval; tcp_connected is left as
     * it was stored.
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
     * Same as updateNetworkStatusToTimeTable for the newest app status interval; the status column
     * is not changed.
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
     * Rewrites val_str on every row with this key. A missing key is logged, and then nothing
     * changes because the lookup finds no row. A null key or value returns early with a log line.
     */
    public void updateStrKey2StrVal(String key, String val)
    {
        if (key == null || val == null)
        {
            PushLog.inst().log("PushDBHelper.updateStrKey2StrVal invalid args, key=" + key + ", value=" + val);
            return;
        }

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
