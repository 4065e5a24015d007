package com.dallevex.mtp.pushsvc;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.dallevex.mtp.pushsvc.msg.PushMsgStateInfo;
import com.dallevex.mtp.pushsvc.util.AppPackageUtil;
import com.dallevex.mtp.pushsvc.util.PushLog;
import com.dallevex.mtp.pushsvc.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

/**
 * Read-only access to the push service's SQLite tables. Every getter catches database errors, logs
 * them, reports them through PushInfoCollector.dbErrorHappened() and returns a fallback value
 * instead of throwing. Most tables are treated as single-row, so only the first row is read.
 */
public class PushDBHelper extends SQLiteOpenHelper {
    public Context mcontext = null;

    public class PushAccountInfo {
        public int mAppID;
        public String mAccount;
        public String mAppver;
        public byte[] mTicket;
        public boolean mMulti;
        public byte[] mThirdpartyToken;
        public byte[] mUmengToken;
    }

    /**
     * Returns null only when no database handle is obtained. If the table is empty, or an
     * SQLException or any other Throwable occurs, the result is a non-null object holding whatever
     * was filled in so far, with zero, false or null elsewhere. Callers therefore cannot tell "no
     * row" from a stored row of defaults.
     */
    public PushAccountInfo getPushAccountInfoFromDB(){
        PushAccountInfo rst = null;
        Cursor cursor = null;
        try {
            try {
                SQLiteDatabase sqliteDatabase= getReadableDatabase();
                if (null == sqliteDatabase) return null;
                // Created before the query so a later failure still returns this object rather
                // than null.
                rst = new PushAccountInfo();
                cursor = sqliteDatabase.query("push_account_info", null, null, null, null, null, null);
                if(cursor.moveToFirst()){
                    rst.mAppID = cursor.getInt(cursor.getColumnIndex("appid"));
                    rst.mAccount = cursor.getString(cursor.getColumnIndex("account"));
                    rst.mTicket = cursor.getBlob(cursor.getColumnIndex("ticket"));
                    // Any positive value counts as multi, unlike the control flags below, which
                    // need exactly 1.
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

    public static class PushCtlMsgFromServer {
        public int mVersion;
        public boolean mStopService;
        public boolean mNotRestart;
        public boolean mNoCrashreport;

        public PushCtlMsgFromServer(){
            mStopService = false;
            mNotRestart = false;
            mNoCrashreport = false;
        }

        public PushCtlMsgFromServer(int version, boolean stop, boolean notRestart, boolean noCrashReport){
            mVersion = version;
            mStopService = stop;
            mNotRestart = notRestart;
            mNoCrashreport = noCrashReport;
        }
    }

    /**
     * Returns null when the table has no row or an SQLException occurs. Only SQLException is
     * caught here, so other runtime exceptions reach the caller. A missing column falls back to
     * version -1 or a false flag, so a table without those columns still reads.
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
                    // Only exactly 1 means true; 0, 2 or any other value read as false.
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
         * Both byte arrays only need to be non-null, so empty arrays still count as valid. The
         * token must be non-empty.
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
     * Returns null when push_info has no row or on SQLException. A missing deviceid or mac column
     * leaves that field null, which makes isValid() false.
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

    public Map<Long, Long> getPushSvcRunningTime(){
        // -1 is not positive, so no start-time cutoff is applied.
        return this.getPushSvcRunningTimeBefore(-1);
    }

    /**
     * A t of zero or less returns every row. A positive t keeps rows whose start is strictly below
     * it; for example, t = 1000 keeps start 999 and drops start 1000. Keys are start times in a
     * TreeMap, so iteration is ascending, and two rows with the same start keep only the last one
     * read. Returns null on failure.
     */
    public Map<Long, Long> getPushSvcRunningTimeBefore(long t){
        Map<Long, Long> ret = null;
        Cursor cursor = null;
        SQLiteDatabase db = null;

        try{
            db = this.getWritableDatabase();
            if (null == db) return null;
            ret = new TreeMap<Long, Long>();
            if(t > 0){
                // t is a primitive long and is positive here, so the concatenation only adds
                // digits.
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
     * -1 covers an empty table, no database handle and an SQLException alike. Otherwise it is the
     * times column of the first row.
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
     * A null key returns null without opening the database. The key is bound as a query argument.
     * Only the first matching row is used, and only SQLiteException is caught.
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

    public static class PushTcpTime{
        public boolean mIsConnected;
        public long mStart;
        public long mEnd;

        public PushTcpTime(){}

        public PushTcpTime(boolean isConnected, long start, long end){
            mIsConnected = isConnected;
            mStart = start;
            mEnd = end;
        }
    }

    /**
     * Empty list when the table is empty, null on SQLException. With no ORDER BY, rows come back
     * in SQLite's scan order.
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
                // Only the value 1 counts as connected.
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
     * True only when the first row's test column is exactly 1. No row, any other value or any
     * failure gives false.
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
     * Same first-row token that getPushDeviceInfo reads. Null on no row, no handle or
     * SQLException.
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
     * Never returns null. An SQLiteException leaves whatever rows were collected before it.
     */
    public Vector<PushMsgStateInfo> getUnreportedMsgStaInfos() {
        PushLog.inst().log("PushDBHelper.getUnreportedMsgStaInfos");
        Vector<PushMsgStateInfo> statInfoList = new Vector<PushMsgStateInfo>();
        final int REPORT_COUNT_ONCE = 100;
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db == null)
                PushLog.inst().log("PushDBHelper.getUnreportedMsgStaInfos, db is null");
            // Rows with state 0 are left out.
            cursor = db.query("push_notification_state_statistics", null, "state<>0", null, null, null, null);
            int i = 0;
            PushMsgStateInfo statInfo;
            while (cursor.moveToNext() && i <= REPORT_COUNT_ONCE) {
                short usChannel = cursor.getShort(cursor.getColumnIndex("pushchannel"));
                int nState = cursor.getInt(cursor.getColumnIndex("state"));
                long msgId = cursor.getLong(cursor.getColumnIndex("msgid"));
                long pushId = cursor.getLong(cursor.getColumnIndex("pushid"));
                statInfo = new PushMsgStateInfo();
                statInfo.uChannel = usChannel;
                // The app id comes from the running package, not from the stored row.
                statInfo.uAppId = AppPackageUtil.getAppKey(mcontext);
                statInfo.uMsgid = msgId;
                statInfo.uPushid = pushId;
                statInfo.uStat = nState;
                // Empty string rather than null, so consumers of strExt never see null from this
                // path.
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
     * Maps msg_id to state for rows whose state is nonzero and whose msgflag is not 1. An
     * SQLException yields an empty or partial map; null only when no database handle is obtained.
     * A repeated msg_id keeps the last row read.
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
                // Rows with msgflag 1 are skipped even when their state is nonzero.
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
}
