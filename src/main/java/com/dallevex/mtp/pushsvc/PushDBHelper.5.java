package com.dallevex.mtp.pushsvc;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import com.dallevex.mtp.pushsvc.util.PushLog;
import com.dallevex.mtp.pushsvc.util.PushTimeCalculator;

import java.lang.reflect.Method;

public class PushDBHelper extends SQLiteOpenHelper {
    /**
     * Schema version. onCreate builds this version's full schema in one go, while onUpgrade walks
     * steps up to the version it is given. A schema change therefore needs both the new table or
     * column in onCreate and a matching public onUpgrade<N>to<N+1> method.
     */
    public static int mDBVer = 12;

    @Override
    public void onCreate(SQLiteDatabase db) {

        PushLog.inst().log("PushDBHelper.onCreate ver=" + mDBVer);

        // SQLiteOpenHelper runs onCreate inside its transaction and stamps the version afterwards.
        // Because the exception is caught here, the version is still stamped, and every table
        // after the failing statement stays uncreated.
        try {

            // SQLite does not enforce the varchar lengths. Declared types "long" and "bit" get
            // NUMERIC affinity, so values are stored as integers when they fit.
            db.execSQL("create table push_info(token varchar(256), deviceid varchar(64), mac varchar(64));");
            db.execSQL("create table push_ctl_info(test integer);");
            db.execSQL("create table push_jni_watcher(pid integer);");
            // appid is the primary key, so there is at most one row per app id.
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
            // cmd is the primary key, so there is at most one row per command.
            db.execSQL("create table push_cmd_time_table(cmd varchar(64) primary key, cmd_key long, time long);");
            db.execSQL("create table str_2_str_table(id integer primary key autoincrement, key_str varchar(256), val_str varchar(256));");
            db.execSQL("create table push_account_bind_token(account varchar(64));");
            db.execSQL("create table push_notification_state_statistics(id integer primary key autoincrement, pushchannel varchar(64), state long, pushid long, msgid long);");
        } catch (SQLException e) {
            PushLog.inst().log("PushDBHelper.onCreate can not create db error: " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int curVersion) {

        PushLog.inst().log("PushDBHelper.onUpgrade oldVer=" + oldVersion + ", newVer=" + curVersion);

        // Runs each onUpgrade<N>to<N+1> step by reflection; any failed step rebuilds the db.
        for (int i = oldVersion; i < curVersion; i++) {
            String szFunName = "onUpgrade" + i + "to" + (i + 1);
            try {
                Method method = getClass().getMethod(szFunName, SQLiteDatabase.class);
                // An exception thrown inside a step arrives wrapped in InvocationTargetException
                // and is handled by the catch below. A null result would throw while unboxing and
                // is handled the same way.
                Boolean bRet = (Boolean) method.invoke(this, db);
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
     * Whether any push_msg row already holds this msg_id.
     */
    public boolean isReduplicateMsg(long mid) {
        Cursor cur = null;
        try {
            // The first getReadableDatabase or getWritableDatabase call may open the file and run
            // onCreate or onUpgrade before returning.
            SQLiteDatabase db = getReadableDatabase();
            if (db == null)
                return false;
            // mid is a long, so concatenating it into the selection cannot change the query's
            // shape.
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
        // A null db or a SQLiteException also ends here, so the message is reported as not yet
        // seen. Other runtime exceptions are not caught.
        return false;
    }

    /**
     * Whether the account is recorded in push_account_bind_token. Every outcome is logged,
     * including the account itself.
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
            // String.valueOf turns a null account into the text "null", which is then matched
            // literally.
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

    public boolean onUpgrade1to2(SQLiteDatabase db) {

        PushLog.inst().log("PushDBHelper.onUpgrade1to2");

        try {
            // ADD COLUMN fails if the column is already present. Here that returns false, and
            // onUpgrade rebuilds the db.
            db.execSQL("alter table push_msg add msg_body varchar(4096);");
            db.execSQL("alter table push_msg add state long;");
        } catch (SQLException e) {

            PushLog.inst().log("PushDBHelper.onUpgrade1to2 can not alert db " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
            return false;
        }

        return true;
    }

    public boolean onUpgrade2to3(SQLiteDatabase db) {

        PushLog.inst().log("PushDBHelper.onUpgrade2to3");

        try {

            // Each column is checked before its ALTER because SQLite rejects adding a column that
            // already exists. That would fail the step and rebuild the db. With the checks, the
            // step works on a push_info table in any earlier shape.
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

    public boolean onUpgrade6to7(SQLiteDatabase db) {

        PushLog.inst().log("PushDBHelper.onUpgrade6to7");

        try {
            // Plain create table: if the table already exists, the SQLException makes the step
            // return false, which leads to a rebuild. The same holds in onUpgrade7to8,
            // onUpgrade9to10 and onUpgrade11to12.
            db.execSQL("create table push_svc_alive_time_table(id integer primary key autoincrement, long start, long end);");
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
     * Whether a table with this name exists, according to sqlite_master. A null name, or any
     * exception during the query, gives false.
     */
    public boolean isTableExist(SQLiteDatabase db, String tb) {
        if (tb == null) {
            return false;
        }
        boolean bRet = false;
        Cursor cur = null;
        try {
            String szSql = "select count(*) as c from sqlite_master where type ='table' and name =? ";
            // The name is trimmed first, so " push_msg " matches push_msg.
            cur = db.rawQuery(szSql, new String[]{tb.trim()});
            // count(*) returns one row even when nothing matches; that row then holds 0.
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

    public void printNetworkStatus() {
        Cursor cur = null;
        try {
            // The method only reads, yet it opens the db for writing. A null selection reads every
            // row. The whole table is joined into one log line, so the line grows with the row
            // count.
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
            // SQLiteException extends SQLException, so failures while opening the db are caught
            // here too.
            PushLog.inst().log("PushDBHelper.printNetworkStatus can not open db for writeable: " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (cur != null) {
                cur.close();
            }
        }
    }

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
                // Unlike the other print methods, time is logged raw here, without secondToDate.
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
     * These wrappers pass table names to isTableEmpty. The names must match the ones created in
     * onCreate exactly.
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
     * Whether str_2_str_table has a row with this key_str. The schema does not make key_str
     * unique, so several rows may match; any one is enough.
     */
    public boolean hasStrKey(String strKey) {
        Cursor cur = null;
        try {
            SQLiteDatabase db = getReadableDatabase();
            if (db == null)
                return false;
            // As above, a null key is searched for as the text "null".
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
}
