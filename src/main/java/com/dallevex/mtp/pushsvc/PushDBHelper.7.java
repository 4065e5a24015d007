package com.dallevex.mtp.pushsvc;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import com.dallevex.mtp.pushsvc.msg.RegPushAppV2Req;
import com.dallevex.mtp.pushsvc.util.PushLog;
import com.dallevex.mtp.pushsvc.util.PushTimeCalculator;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Keeps the push service's time tables and single-row saved state in SQLite. Every save method
 * deletes the table's rows first, so each of those tables holds at most one row.
 */
public class PushDBHelper extends SQLiteOpenHelper {

	public void reviseNetStatusTimeTable(final long svcStartTime, final long ticksDiff) {
		// Rejects values above Integer.MAX_VALUE before logging. A negative ticksDiff passes here
		// and shifts rows back in time.
		if (svcStartTime > Integer.MAX_VALUE || ticksDiff > Integer.MAX_VALUE) { return; }
		
		PushLog.inst().logToFile("PushDBHelper.reviseNetStatusTimeTable svcStart=" + svcStartTime + 
				", timeDifference=" + ticksDiff);
		// Zero or negative start times and a zero shift are only logged, with no query.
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
			
			if (id != -1) {
				// Rewrites every row with id >= the chosen id, including later rows whose start
				// differs from svcStartTime.
				cursor = db.rawQuery("select * from push_svc_net_time_table where id>=" + id + ";", null);
				while (cursor.moveToNext()) {
					// Column indexes come from timeCursor. They stay valid here because both
					// queries run select * on the same table.
					final long start = cursor.getLong(timeCursor.getColumnIndex("start"));
					final long end = cursor.getLong(timeCursor.getColumnIndex("end"));
					// Both ends move by the same amount, so a row's duration is unchanged.
					// Example: start 1000, end 1060, diff 30 give 1030 and 1090.
					final long revisedStart = start + ticksDiff;
					final long revisedEnd = end + ticksDiff;
					final int revisedId = cursor.getInt(timeCursor.getColumnIndex("id"));
					
					PushLog.inst().logToFile("PushDBHelper.reviseNetStatusTimeTable id=" + revisedId + ", start from (" + 
							PushTimeCalculator.secondToDate(start) + ") to (" + PushTimeCalculator.secondToDate(revisedStart) + "), end " +
							"from (" + PushTimeCalculator.secondToDate(end) + ") to (" + PushTimeCalculator.secondToDate(revisedEnd) + ")");
					
					// Each row is updated on its own with no enclosing transaction. If an
					// exception occurs mid-loop, the rows already updated keep their new times.
					db.execSQL("update push_svc_net_time_table set start=" + revisedStart + ",end=" + revisedEnd + " where " + 
							"id=" + revisedId + ";");
				}
			}
		} catch (SQLException e) {
			PushLog.inst().log("PushDBHelper.reviseNetStatusTimeTable can not open db for writeable: " + e.toString());
			PushInfoCollector.instance().dbErrorHappened();
		} finally {
			// Both cursors are closed on every path, including the early return when db is null.
			if (null != timeCursor) {
				timeCursor.close();
			}
			
			if (null != cursor) {
				cursor.close();
			}
		}
	}
	
	/**
	 * Same walk as reviseNetStatusTimeTable, applied to push_svc_alive_time_table.
	 */
	public void revisePushSvcRunningTime(final long svcStartTime, final long ticksDiff) {
		// Unlike reviseNetStatusTimeTable, a negative start is rejected here before the log line
		// is written.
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
	 * Same walk as reviseNetStatusTimeTable, applied to push_svc_tcp_time_table. Per-row changes
	 * go to PushLog.log rather than logToFile.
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
	 * Returns true when the table ends up in the requested state. A negative pid only clears the
	 * table.
	 */
	public boolean saveJNIWatcherPidToDB(final int selfPid) {
		try {
		    SQLiteDatabase db = getWritableDatabase();
			if (null == db) {
				return false;
			}
			
			// Clearing before the insert keeps a single pid row. If the insert then fails, the
			// table is left empty.
			db.delete("push_jni_watcher", null, null);
			
			if (selfPid < 0) {
				return true;
			}
			
			ContentValues values = new ContentValues();
			values.put("pid", selfPid);
			
			final long id = db.insert("push_jni_watcher", null, values);
			// SQLiteDatabase.insert returns -1 on failure rather than throwing.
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
	 * Replaces the stored account info with the fields of regReq. regReq itself must be non-null.
	 */
	public boolean savePushAccountInfoToDB(RegPushAppV2Req regReq) {
		try {
			final SQLiteDatabase db = getWritableDatabase();
			if (null == db) {
				return false;
			}
			
			// The old row is gone before the new one is written, so a failed insert leaves no
			// account info.
			db.delete("push_account_info", null, null);
			
			// Without both an account and a ticket, the table is just cleared and the call still
			// counts as success.
			if (null == regReq.mAccount || null == regReq.mTicket) return true;
			
			final ContentValues values = new ContentValues(); {
			
				values.put("appid", regReq.mAppID);
				values.put("account", regReq.mAccount);
				if (null == regReq.mTicket) {
					// Missing blob fields are stored as the bytes of the text "null" rather than
					// SQL NULL. Readers must treat that value as absent.
					values.put("ticket", ("null").getBytes());
				} else {
					values.put("ticket", regReq.mTicket);
				}
				values.put("multi", regReq.mMulti);
				if (null == regReq.mAppVer) {
					// appver is a text column, so its placeholder is the string "null", not bytes.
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
					// The success log includes both tokens decoded with the platform default
					// charset.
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
	 * Replaces the stored account with the given one. A null account only clears the table and
	 * returns true.
	 */
	public boolean savePushAccountToPersistence(String account) {
		try {
			final SQLiteDatabase db = getWritableDatabase();
			if (null == db) {
				PushLog.inst().log("PushDBHelper.savePushAccountToPersistence, db is null." );
				return false;
			}
			
			// Deleting first keeps at most one account row in push_account_bind_token.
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

}
