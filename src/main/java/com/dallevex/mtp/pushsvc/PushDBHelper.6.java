package com.dallevex.mtp.pushsvc;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.dallevex.mtp.pushsvc.msg.PushMessage;
import com.dallevex.mtp.pushsvc.util.AppPackageUtil;
import com.dallevex.mtp.pushsvc.util.PushLog;
import com.dallevex.mtp.pushsvc.util.PushTimeCalculator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * SQLite store for the push service. Every method opens the writable database itself. A database
 * error is logged and reported through PushInfoCollector.dbErrorHappened rather than thrown, and
 * methods returning boolean return false for it.
 */
public class PushDBHelper extends SQLiteOpenHelper {
    /**
     * Read by recordMsg to look up the app key, so it must be set before recording messages that
     * are not from a third party.
     */
    public Context mcontext = null;

    /**
     * Debug dump that logs every push_msg row as "id - msg_id - state; " in a single line; an
     * empty table logs an empty list.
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
     * Debug dump of str_2_str_table; each key and value is printed twice, once bare and once in
     * parentheses.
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
     * Debug dump of push_svc_tcp_time_table. tcp_connected prints as true only when the stored
     * value is exactly 1, and each time is printed raw and again through
     * PushTimeCalculator.secondToDate.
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
                long j = query.getLong(query.getColumnIndex("start"));
                long j2 = query.getLong(query.getColumnIndex("end"));
                str = ((((((((str + query.getInt(query.getColumnIndex("id"))) + " - ") + (query.getInt(query.getColumnIndex("tcp_connected")) == 1)) + " - ") + j) + "(" + PushTimeCalculator.secondToDate(j) + ")") + " - ") + j2) + "(" + PushTimeCalculator.secondToDate(j2) + "); ";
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
     * Stores a received message with state 1 and returns true only if the insert succeeded. After
     * that the table is trimmed to its newest 500 rows by id.
     */
    public boolean recordMsg(PushMessage msg, boolean msgFromThirdParty) {
        SQLiteDatabase writrableDatabase = null;
        try {
            writrableDatabase = getWritableDatabase();
            if (writrableDatabase == null) {
                return false;
            }
            // Third-party messages skip the app key check entirely, and so does every message when
            // the manifest key is 0.
            int appKey = 0;
            if (!(msgFromThirdParty)) {
                int appKeyFromAndroidManifest = AppPackageUtil.getAppKey(this.mcontext);
                if (appKeyFromAndroidManifest != 0) {
                    try {
                        // A message is rejected only when its appKey is nonzero and differs from
                        // the manifest key, so appKey 0 passes for any app. With manifest key 12,
                        // messages with 12 and 0 are stored and one with 5 is dropped.
                        if (msg.appKey != appKeyFromAndroidManifest) {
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
            contentValues.put("state", Long.valueOf(1L));
            contentValues.put("msgflag", Boolean.valueOf(msgFromThirdParty));
            // insert returns -1 when the row could not be written.
            if (writrableDatabase.insert("push_msg", null, contentValues) < 0) {
                PushLog.inst().log("PushDBHelper.recordMsg failed on saving msgid to db");
                return false;
            }
            // In the trim below, the row count is only an upper bound for limit, and offset 500
            // skips the 500 highest ids. With 503 rows, the 3 lowest ids are deleted; with 500 or
            // fewer, the count guard deletes nothing.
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
     * Records one notification state. The channel name must map to a short code, otherwise nothing
     * is written and false is returned. The table is then trimmed to its newest 500 rows in the
     * same way as push_msg.
     */
    public boolean recordNotification(String pushChannel, long msg_state, long pushid, long msgid) {
        PushLog.inst().log("PushDBHelper.recordNotification, pushchannel " + pushChannel + ", state:" + msg_state);
        SQLiteDatabase writableDatabase;
        try {
            writableDatabase = getWritableDatabase();
            if (writableDatabase == null) {
                PushLog.inst().log("PushDBHelper.recordNotification, db is null");
            }

            // A code of -1 marks a channel name with no mapping.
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
     * Deletes every binding row for the account and returns true even when no row matched.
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
     * Clears the same push_info table as removeTokenIDFromDB; the two differ only in whether the
     * outcome is returned.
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
     * Adds timeDifference to the time column of rows from the last run of rows stamped svcStart
     * onward. Nothing happens when svcStart <= 0 or the difference is 0.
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
            // Say the rows with time equal to svcStart have ids [3, 7, 8, 9]. The walk stops at 7,
            // so every row with id >= 7 is shifted, including later rows whose time is not
            // svcStart, while row 3 keeps its time.
            if (allTimeIds.size() > 0) {
                Collections.sort(allTimeIds);
                // walk back from the largest id to the start of its run of consecutive ids
                int id = ((Integer) allTimeIds.get(allTimeIds.size() - 1)).intValue();
                int i = allTimeIds.size() - 1;
                while (i > 0 && ((Integer) allTimeIds.get(i - 1)).intValue() == ((Integer) allTimeIds.get(i)).intValue() - 1) {
                    id = ((Integer) allTimeIds.get(i - 1)).intValue();
                    i--;
                }
                PushLog.inst().logToFile("PushDBHelper.reviseAppNetAccess has " + allTimeIds.size() + " ids: " + allTimeIds.toString());
                PushLog.inst().logToFile("PushDBHelper.reviseAppNetAccess use id=" + id);
                if (id != -1) {
                    cursorSetNewVal = writtableDatabase.rawQuery("select * from app_net_access_table where id>=" + id + ";", null);
                    while (cursorSetNewVal.moveToNext()) {
                        // Column indices come from cursorToFind; both cursors select * from the
                        // same table, so the indices match.
                        long oldTime = cursorSetNewVal.getLong(cursorToFind.getColumnIndex("time"));
                        long newTime = oldTime + timeDifference;
                        int execID = cursorSetNewVal.getInt(cursorToFind.getColumnIndex("id"));
                        PushLog.inst().logToFile("PushDBHelper.reviseAppRunningStatus id=" + execID + ", time from (" + PushTimeCalculator.secondToDate(oldTime) + ") to (" + PushTimeCalculator.secondToDate(newTime) + ")");
                        // Each row is updated by its own statement outside a transaction, so an
                        // error partway leaves the earlier rows already shifted.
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
     * Works like reviseAppNetAccess on app_running_status_table: it matches rows on start and
     * shifts both start and end by timeDifference. With ids [4, 5, 9] matching svcStart, rows from
     * id 9 on are shifted.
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
                int id = ((Integer) allStartIds.get(allStartIds.size() - 1)).intValue();
                int i = allStartIds.size() - 1;
                while (i > 0 && ((Integer) allStartIds.get(i - 1)).intValue() == ((Integer) allStartIds.get(i)).intValue() - 1) {
                    id = ((Integer) allStartIds.get(i - 1)).intValue();
                    i--;
                }
                PushLog.inst().logToFile("PushDBHelper.reviseAppRunningStatus has " + allStartIds.size() + " ids: " + allStartIds.toString());
                PushLog.inst().logToFile("PushDBHelper.reviseAppRunningStatus use id=" + id);
                if (id != -1) {
                    cursorSetNewVal = writtableDatabase.rawQuery("select * from app_running_status_table where id>=" + id + ";", null);
                    while (cursorSetNewVal.moveToNext()) {
                        // Column indices come from cursorToFind; both cursors select * from
                        // app_running_status_table, so they line up.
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
}
