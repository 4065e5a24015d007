package com.dallevex.mtp.pushsvc;

import android.content.ComponentName;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.dallevex.mtp.pushsvc.util.PushLog;

import java.util.ArrayList;

public class PushDBHelper extends SQLiteOpenHelper {
    /**
     * One row of app_net_access_table as read by getAppNetworkAccess: the status column and the
     * time it was recorded.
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
     * One row of push_cmd_time_table, keyed by the cmd string. getCmdTime fills mCmd from its
     * argument, not from the row.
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
     * One row of app_running_status_table. mType holds the table's status column, not a column
     * named type.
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
     * One row of push_svc_net_time_table, covering the span from mStart to mEnd.
     */
    public static class PushNetTime {
        public PushNetTime() {
        }

        public PushNetTime(int type, long start, long end) {
            mType = type;
            mStart = start;
            mEnd = end;
        }

        public int mType;
        public long mStart;
        public long mEnd;
    }

    /**
     * Deletes TCP status rows whose start is below the given time. The newest row by id is always
     * kept, so the last known TCP state survives the purge.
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
            // The newest row is chosen by id, not by the largest start value.
            cursor = db.rawQuery("SELECT start FROM push_svc_tcp_time_table " + "order by id desc limit 1", null);
            if (cursor != null && cursor.moveToNext()) {
                int index = cursor.getColumnIndex("start");
                if (index != -1) {
                    maxStart = cursor.getLong(index);
                } else {
                    PushLog.inst().log("PushDBHelper." + "clearTcpStatusTimeTableBeforeStart invalid index=" + index);
                }
            } else {
                // An empty table leaves maxStart at 0, so the delete below only removes rows with
                // a negative start.
                PushLog.inst().log("PushDBHelper.clearTcpStatusTimeTableBeforeStart failed");
            }

            // This is min(start, maxStart). For example, start=500 and maxStart=300 give
            // clearTime=300. start=200 and maxStart=300 keep 200.
            long clearTime = start;
            if (start >= maxStart) {
                clearTime = maxStart;
            }
            if (clearTime != start) {
                PushLog.inst().log("PushDBHelper.clearTcpStatusTimeTableBeforeStart start=" +
                                           start + ", maxStart=" + maxStart +
                                           ", revise clear time to " + clearTime);
            }
            // The strict less-than keeps the row whose start equals clearTime. Using <= here could
            // delete the newest row.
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
     * Only the first row of push_account_bind_token is read. Null means no open database, an empty
     * table or a database error.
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
     * An empty table gives an empty list, while null means the database could not be opened or
     * read. Callers can tell the two apart.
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
     * Unlike the other list readers, this never returns an empty list. No rows and a failure both
     * come back as null.
     */
    public ArrayList<ComponentName> getAppReceivers() {
        ArrayList<ComponentName> receivers = new ArrayList<>();
        Cursor cursor = null;
        try {
            try {
                SQLiteDatabase db = getWritableDatabase();
                if (db == null) {
                    if (receivers.size() > 0) {
                        return receivers;
                    }
                    return null;
                }

                cursor = db.query("push_receivers", null, null, null, null, null, null);
                while (cursor.moveToNext()) {
                    // Each row becomes the package and class pair of one registered receiver.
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
        // Receivers read before a failure are still returned. Only a result with no receivers at
        // all becomes null.
        if (receivers.size() > 0) {
            return receivers;
        }
        return null;
    }

    /**
     * An empty list means no recorded states, and null means a database failure.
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
     * A null cmd returns null before the database is touched. The cmd is bound as a query argument
     * rather than joined into the SQL text.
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
            // Only the first matching row is used if several share the same cmd.
            if (cursor != null && cursor.moveToNext()) {
                int indexCmdKey = cursor.getColumnIndex("cmd_key");
                int indexTime = cursor.getColumnIndex("time");
                PushLog.inst().log("PushDBHelper.getCmdTime indexCmdKey=" + indexCmdKey + ", indexTime=" +
                                       indexTime);

                // A row missing either column is treated as not found, and null is returned.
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
     * -1 means no watcher pid is known, whether the table is empty or reading it failed.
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
     * Two sentinels are in use. -1 means the database could not be opened. -100 means no row, a
     * missing column or an SQLException. Neither should be confused with a stored status.
     */
    public int getLastAppRunningStatus() {
        Cursor cursor = null;
        int status = -100;
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db == null) {
                return -1;
            }

            // Takes the most recently inserted state by id, not by start time.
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
     * Returns the type of the newest row by id. Every failure, including an empty table, yields
     * -1.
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
     * Returns start_time of the first row in table order. The query has no ordering, so this
     * relies on the table holding a single row. -1 means no value.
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
     * Returns the tcp_connected value of the newest row by id. -1 covers no database, no rows, a
     * missing column and SQL errors.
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
     * Reads every row of push_svc_net_time_table. An empty list means no rows, and null means the
     * database failed.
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

}
