package com.dallevex.mtp.pushsvc;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import com.dallevex.mtp.pushsvc.util.PushLog;

/**
 * Wraps the push service's SQLite tables. Each public method opens the writable database itself,
 * logs failures, and reports SQL errors to PushInfoCollector instead of throwing.
 */
public class PushDBHelper extends SQLiteOpenHelper {

    public void clearMsgState(long msgId, long stateMod) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = getWritableDatabase();
            if (db == null) {
                return;
            }
            // msgId is concatenated into the WHERE clause, so every row whose msg_id equals it is
            // matched, but only the first row read is used.
            cursor = db.query("push_msg", null, "msg_id" + "="
                    + msgId, null, null, null, null);
            if (cursor.moveToNext()) {
                PushLog.inst().log(
                        "PushDBHelper.clearMsgState found msg with msgid = "
                                + msgId);
                int stateIndex = cursor.getColumnIndex("state");
                long value = cursor.getLong(stateIndex);
                // A state of 0 is never updated, so no stateMod can move a message out of state 0.
                if (value != 0) {
                    ContentValues newState = new ContentValues();
                    // flip the given state bits
                    value ^= stateMod;
                    // XOR toggles rather than clears. A bit of stateMod that is clear in the
                    // stored state becomes set; for example state 6 (0b110) with stateMod 2 gives
                    // 4, but with stateMod 1 gives 7.
                    newState.put("state", value);
                    PushLog.inst().log(
                            "PushDBHelper.clearMsgState updating state to "
                                    + newState.getAsLong("state"));
                    // The update uses the same msg_id filter, so every row with this msg_id gets
                    // the state computed from the first row.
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
     * Null key or value is ignored silently. Any exception from the lookup or the write is printed
     * and swallowed, so the caller cannot tell whether it succeeded.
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

    public void addStrKey2StrVal(String key, String value) {
        if (key == null || value == null) {
            PushLog.inst().log(
                    "PushDBHelper.addStrKey2StrVal invalid args, key=" + key
                            + ", value=" + value);
            return;
        }

        // An existing key is only logged; the insert below still runs.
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
     * Returns false for a message seen before and dumps the received-message list for diagnosis;
     * otherwise returns true.
     */
    public boolean checkMsgValidity(long msgId) {
        if (isReduplicateMsg(msgId)) {
            printReceivedMsgs();
            return false;
        }
        return true;
    }

    public void clearDirtyData() {
        // The || chain short-circuits. Once one table reports dirty data, the remaining checks are
        // skipped and the rebuild runs once.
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

    public void addNetworkStatusToTimeTable(int type, long start, long end) {
        // Times must fit in 0..Integer.MAX_VALUE. Anything outside is logged and dropped. start is
        // not required to be at most end.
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
            // type is stored as given; no range is enforced here.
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

    public void addTcpStatusToTimetable(boolean connected, long start, long end) {
        // Same 0..Integer.MAX_VALUE bounds as the network table; out-of-range pairs are not
        // stored.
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
            // The flag is stored as an integer, 1 for connected and 0 for not.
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

    public void addPushSvcRunningTime(long start, long end) {
        // Same 0..Integer.MAX_VALUE bounds as the other time tables.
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

    public void addReceiver(String pkgName, String className) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = getWritableDatabase();
            if (db == null) {
                return;
            }
            // String.valueOf turns a null name into the text "null" for this lookup, while the
            // insert below stores SQL NULL. A null name therefore never matches its earlier row
            // and is inserted again on each call.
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

            // Stays 0 when the table is empty or has no start column, which makes the cutoff at
            // most 0.
            long maxStartTime = 0;
            // The newest row is the one with the highest id, not the largest start value.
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

            // The cutoff is the smaller of start and the newest row's start. The newest row is
            // never deleted by this method, since its start is not below the cutoff. For example,
            // start=1000 with newest start=800 gives cutoff 800; start=500 on an empty table gives
            // cutoff 0.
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
            // Rows with start equal to the cutoff are kept, because the comparison is strict.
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

            // Stays 0 on an empty table, so only rows with negative start could be removed.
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

            // Same min(start, newest start) cutoff as the network table, but a revised cutoff is
            // not logged here.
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

            // Stays 0 on an empty table or a missing column, limiting the delete to start values
            // below 0 or below a negative start.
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

            // Cutoff is min(start, newest row's start by id), which keeps the newest status row.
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

    public void clearAppNetAccessBeforeStart(long time) {
        PushLog.inst().logToFile(
                "PushDBHelper.clearAppNetAccessBeforeStart time=" + time);

        SQLiteDatabase db = null;
        try {
            db = getWritableDatabase();
            if (db == null) {
                return;
            }

            // Unlike the other clear methods, time is used directly with no clamp to the newest
            // row, so a large time removes every row.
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

    public void clearStartTimeInfo() {
        SQLiteDatabase db = null;
        try {
            db = getWritableDatabase();
            if (db == null) {
                return;
            }
            PushLog.inst().log("PushService.clearStartTimeInfo");
            // Removes every row; there is no filter.
            db.delete("push_start_info", null, null);
        } catch (SQLiteException e) {
            PushLog.inst().log(
                    "PushDBHelper.setStartTimeInfo can not open db for writeable: "
                            + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        }
    }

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
            // The lookup only decides which log line is written. The delete that follows uses the
            // same msgid/state filter, so all matching rows are removed, not just the first.
            cursor = db
                    .query("push_notification_state_statistics",
                            null, "msgid" + " = " + msgid
                                    + " and " + "state" + " = " + state, null, null, null, null);
            // Deletion runs only when at least one row matches, so a missing pair costs one query
            // and no write.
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
}
