package com.dallevex.mtp.pushsvc;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.dallevex.mtp.pushsvc.util.PushLog;

public class PushDBHelper extends SQLiteOpenHelper {
    public static final String TAG = "PushDBHelper";

    public Context mcontext = null;
    /**
     * These are static and mutable. Changing them before a helper is constructed changes which
     * file and schema version that helper opens.
     */
    public static String mDBName = "com.dallevex.mtp.pushsvc.db";
    /**
     * Raising this value makes SQLiteOpenHelper run its upgrade path on databases created with a
     * lower version.
     */
    public static int mDBVer = 12;

    public PushDBHelper(Context context) {
        super(context, mDBName, null, mDBVer);
        mcontext = context;
    }

    private boolean checkColumnExist(SQLiteDatabase db, String mTableName, String columnName) {
        boolean result = false;
        Cursor cursor = null;
        try {
            // LIMIT 0 returns no rows but still exposes the column names, which is all
            // getColumnIndex needs. Any exception results in false, the same as a missing column.
            String sql = "SELECT * FROM " + mTableName + " LIMIT 0";
            cursor = db.rawQuery(sql, null);
            if (null != cursor && cursor.getColumnIndex(columnName) != -1) {
                result = true;
            }
        } catch (Exception e) {
            PushLog.inst().log("PushDBHelper.checkColumnExists... error" + e.getMessage());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            // The cursor is closed in every case, including after an exception, to avoid leaking
            // it.
            if (null != cursor && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Each recognized name maps to its own power of two, except one that maps to 0. Matching is
     * exact and case-sensitive. Any other string returns -1, and a null name throws.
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
     * Returns a tri-state value: 1 means empty, 0 means it has rows, and -1 means unknown. Unknown
     * covers a null name, a null database, a missing column or a SQLException.
     */
    private int isTableEmpty(String tableName) {
        if (tableName == null) return -1;
        int ret = -1;
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db == null) return -1;
            String sql = "SELECT count(*) FROM " + tableName;
            cursor = db.rawQuery(sql, null);

            if (cursor != null && cursor.moveToNext()) {
                // The column is looked up by the literal name "count(*)", which must match the
                // select expression exactly.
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
                PushLog.inst().log(TAG + ".isTableEmpty is empty");
                ret = 1;
            }
        } catch (SQLException sqlEx) {
            PushLog.inst().log(TAG + ".isTableEmpty can not open db for writeable: "
                    + sqlEx.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            // Closed even when an exception occurs or an early return happens inside the try
            // block.
            if (cursor != null) {
                cursor.close();
            }
        }
        return ret;
    }

    /**
     * Drops every table and recreates it empty, so all stored data is lost. The existence checks
     * prevent the drop from failing on a table that is not there.
     */
    private void rebuildDB(SQLiteDatabase db) {
        PushLog.inst().log(TAG + ".rebuildDB");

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

        // Creation must come after the drops above, because create table fails when the table
        // already exists. The table names here must match the drop list exactly.
        String createTable = "create table push_info(token varchar(256), deviceid varchar(64), mac varchar(64));";
        db.execSQL(createTable);
        db.execSQL("create table push_ctl_info(test integer);");
        db.execSQL("create table push_jni_watcher(pid integer);");
        db.execSQL("create table push_account_info(appid integer primary key, account varchar(64), ticket varchar(64), multi bit, appver varchar(64), thirdpartytoken varchar(256), umengtoken varchar(256));");
        db.execSQL("create table push_msg(id integer primary key autoincrement, msg_id long, msg_body varchar(4096), state long, msgflag bit);");
        db.execSQL("create table push_start_info(start_time long, times integer);");
        db.execSQL("create table push_receivers(id integer primary key autoincrement, pkg_name varchar(128), class_name varchar(128));");
        db.execSQL("create table push_ctl_info_from_server(version integer, stop integer, not_restart integer, no_crash_report integer);");
        // These five schemas are repeated in rebuildStateCollectionData and must be kept identical
        // in both places.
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
        // Only the five state-collection tables are rebuilt, so every other table keeps its data.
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

        // Each table is recreated right after the drops above, with the same schema used in
        // rebuildDB.
        db.execSQL("create table push_svc_alive_time_table(id integer primary key autoincrement, start long, end long);");
        db.execSQL("create table push_svc_net_time_table(id integer primary key autoincrement, type integer, start long, end long);");
        db.execSQL("create table push_svc_tcp_time_table(id integer primary key autoincrement, tcp_connected integer, start long, end long);");
        db.execSQL("create table app_running_status_table(id integer primary key autoincrement, status integer, start long, end long);");
        db.execSQL("create table app_net_access_table(id integer primary key autoincrement, status integer, time long);");
    }

    private boolean dirtyDataInAppNetworkAccess() {
        boolean found = false;
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db == null) return false;
            String sql = "select * from app_net_access_table;";
            cursor = db.rawQuery(sql, null);
            // Stops at the first out-of-range row. A false result also comes back when the
            // database cannot be opened or a SQLException is caught, so false does not prove every
            // row is in range.
            while (cursor.moveToNext()) {
                long rowTime = cursor.getLong(cursor.getColumnIndex("time"));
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

    private boolean dirtyDataInAppRunningStatusTimeTable() {
        boolean found = false;
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db == null) return false;
            String sql = "select * from app_running_status_table;";
            cursor = db.rawQuery(sql, null);
            // The bounds match those enforced by addAppRunningStatusToTimeTable. A row fails if
            // either start or end is negative or above Integer.MAX_VALUE.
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

    private boolean dirtyDataInPushSvcRunningTime() {
        boolean found = false;
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getWritableDatabase();
            // Unlike the sibling checks, a null database is logged here rather than returned from
            // early. The result is still false.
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

    private boolean dirtyDataInNetStatusTimeTable() {
        boolean found = false;
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db == null) return false;
            String sql = "select * from push_svc_net_time_table;";
            cursor = db.rawQuery(sql, null);
            // Same rule as the other time tables: the scan stops at the first row whose start or
            // end is outside 0 to Integer.MAX_VALUE.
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

    private boolean dirtyDataInTcpStatusTimeTable() {
        boolean found = false;
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db == null) return false;
            String sql = "select * from push_svc_tcp_time_table;";
            cursor = db.rawQuery(sql, null);
            // Same rule as the other time tables: the scan stops at the first row whose start or
            // end is outside 0 to Integer.MAX_VALUE.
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

    public void addMsgState(long msgId, long state) {
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (null == db) return;
            // The msg_id filter is built by concatenating a long, so it holds only digits and an
            // optional minus sign. When no row matches, nothing is inserted and the call does
            // nothing.
            cursor = db.query("push_msg", null, "msg_id=" + msgId, null, null, null, null);
            if (cursor.moveToNext()) {
                long origState = cursor.getLong(cursor.getColumnIndex("state"));
                // State is merged bitwise with what is stored, so bits only accumulate and are
                // never cleared here. For example, stored 5 (binary 101) with new 2 (binary 010)
                // is written back as 7 (binary 111).
                state |= origState;

                ContentValues msgValues = new ContentValues();
                msgValues.put("state", state);
                PushLog.inst().log(TAG + ".addMsgState, msgid=" + msgId + " updating state to " + msgValues.getAsLong("state"));
                // Every row with this msg_id gets the merged value. That value was computed from
                // the first matching row only.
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

    public void addAppNetworkAccess(int status, long time) {
        // Times are accepted only in the range 0 to Integer.MAX_VALUE (2,147,483,647). For
        // example, 3,000,000,000 is rejected and logged, and no row is written. The dirtyData
        // checks use the same bounds, so rows written here never count as dirty.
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
            // SQLiteDatabase.insert returns -1 on failure instead of throwing, so this check
            // catches failures that the catch block would miss.
            if (ret < 0) {
                PushLog.inst().log(TAG + ".addAppNetworkAccess failed on saving to db");
            }
        } catch (SQLException sqlEx) {
            PushLog.inst().log(TAG + ".addAppNetworkAccess can not open db for writeable: "
                    + sqlEx.toString());
            PushInfoCollector.instance().dbErrorHappened();
        }
    }

    public void addAppRunningStatusToTimeTable(int status, long start, long end) {
        // The same non-negative int range applies to both start and end. If either one is out of
        // range, the whole record is dropped.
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

}
