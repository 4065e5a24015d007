/*
 * Collects timed state records grouped by type and marshals them as a 64-bit key, the app id set
 * and a type-to-list map. splitBySize regroups the records by start time and packs whole time
 * groups into new objects of bounded state count, each with a copy of the app ids. The nested
 * classes are the wire forms of one type's list and one record; the sorted TreeSet and TreeMap
 * keep encoding order stable.
 */
package com.dallevex.mtp.pushsvc.msg;

import android.util.Log;
import android.util.Pair;

import com.dallevex.mtp.pushsvc.Marshallable;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * 上传的各类状态统计列表，按类型分组保存。
 */
public class PushReqUploadTypeStates extends Marshallable {

	public static final int MAX_STATE_LIMIT = 50;
	public static final int PUSH_SVC_RUNNING_TIME_TABLE = 1;
	public static final int PUSH_NET_TIME_TABLE = 2;
	public static final int PUSH_TCP_TIME_TABLE = 3;
	public static final int PUSH_APP_RUNNING_TIME_TABLE = 4;
	public static final int PUSH_NET_ACCESS_TIME_TABLE = 5;
	public static final int PUSH_PING_RTT = 6;

	public Set<Integer> mAppID;

	public long mKey;

	public Map<Integer, PushReqTypeStateList> mTypeStateMap;

	public PushReqUploadTypeStates() {
		mAppID = new TreeSet<>();
		mTypeStateMap = new TreeMap<>();
		super.setType(0x23);
	}

	@Override
	public byte[] marshall() {
		marshallInit();
		pushInt64(mKey);
		pushCollection(mAppID, Integer.class);
		pushMap(mTypeStateMap, PushReqTypeStateList.class);
		return super.marshall();
	}

	/**
	 * 把大包按startTime分割成状态数不超过size的小包，同一startTime下的状态不拆开。

	 * @return 拆分后的列表，size小于类型数时返回null.
	 */
	public ArrayList<PushReqUploadTypeStates> splitBySize(int size) {
		// A size smaller than the number of types is rejected with null after logging; for example
		// two types with size 1.
		if (size < containTypeSize()) {
			// Fully qualified because this package has its own PushLog message class.
			com.dallevex.mtp.pushsvc.util.PushLog.inst().log(
					"PushReqUploadTypeStates.splitBySize, invalid size=" + size + ", while type size="
							+ containTypeSize());
			return null;
		}

		//临时按时间保存类型的各obj
		Map<Long, ArrayList<Pair<Integer, PushReqState>>> time2TypeState = new TreeMap<>();
		// First pass: bucket every (type, state) pair by its start time in a TreeMap, so later
		// passes see start times in ascending order; null lists are skipped.
		for (Map.Entry<Integer, PushReqTypeStateList> typeState : mTypeStateMap.entrySet()) {
			PushReqTypeStateList typeStateList = typeState.getValue();
			if (typeStateList != null && typeStateList.mStateList != null) {
				// The type comes from the list's mType, not from the map key.
				int type = typeStateList.mType;

				for (PushReqState pairState : typeStateList.mStateList) {
					ArrayList<Pair<Integer, PushReqState>> stateList = time2TypeState.get(pairState.mStartTime);
					if (stateList == null) {
						stateList = new ArrayList<>();
					}
					stateList.add(new Pair<>(type, pairState));
					time2TypeState.put(pairState.mStartTime, stateList);
				}
			}
		}

		for (Map.Entry<Long, ArrayList<Pair<Integer, PushReqState>>> item : time2TypeState.entrySet()) {
			StringBuilder sb = new StringBuilder();
			sb.append("start=" + item.getKey() + "; ");
			for (Pair<Integer, PushReqState> type2State : item.getValue()) {
				sb.append("(type=" + type2State.first + ", start=" + type2State.second.mStartTime + ") ");
			}
			com.dallevex.mtp.pushsvc.util.PushLog.inst().logToFile("PushReqUploadTypeStates.splitBySize " + sb);
		}

		ArrayList<PushReqUploadTypeStates> resList = new ArrayList<>();
		// Second pass: fill one chunk at a time, each starting with a copy of the app id set.
		PushReqUploadTypeStates tmpReqUploadTypeStates = new PushReqUploadTypeStates();
		tmpReqUploadTypeStates.mAppID.addAll(mAppID);

		for (Map.Entry<Long, ArrayList<Pair<Integer, PushReqState>>> time2StateList : time2TypeState.entrySet()) {
			Long startTime = time2StateList.getKey();
			ArrayList<Pair<Integer, PushReqState>> type2StateList = time2StateList.getValue();
			if (startTime == null || type2StateList == null) {
				Log.i("PushReqUploadTypeStates", "startTime == null or type2StateList == null");
				continue;
			}

			// A whole time bucket joins the current chunk only if the total stays within size;
			// otherwise that chunk is closed and a fresh one started. Example, size 2 with buckets
			// {100: two states, 200: one}: 0+2<=2 puts both in chunk one, then 2+1>2 closes it and
			// 200 starts chunk two. A bucket is never split, so a chunk can exceed size.
			if (tmpReqUploadTypeStates.containStateSize() + type2StateList.size() <= size) {
				Log.i("PushReqUploadTypeStates", "splitBySize reqUploadTypeStates and type2StateList size <= size");
			} else {
				resList.add(tmpReqUploadTypeStates);
				tmpReqUploadTypeStates = new PushReqUploadTypeStates();
				tmpReqUploadTypeStates.mAppID.addAll(mAppID);
			}

			// Overwritten per bucket, so each chunk's key ends as the latest start time it holds.
			tmpReqUploadTypeStates.mKey = startTime;

			for (Pair<Integer, PushReqState> typeState : type2StateList) {
				Integer type = typeState.first;
				PushReqState state = typeState.second;
				if (type == null || state == null) {
					continue;
				}
				// Per-type lists are rebuilt inside the chunk, creating one the first time a type
				// appears.
				PushReqTypeStateList list = tmpReqUploadTypeStates.mTypeStateMap.get(type);
				if (list == null) {
					list = new PushReqTypeStateList();
					list.mType = type;
					tmpReqUploadTypeStates.mTypeStateMap.put(type, list);
				}
				list.mStateList.add(state);
			}
		}

		// The last chunk is always added, so with no states the result is one chunk holding only
		// the app ids.
		resList.add(tmpReqUploadTypeStates);
		return resList;
	}

	/**
	 * One state with start and end times; both marshall forms write the same three fields in the
	 * same order.
	 */
	public static class PushReqState extends Marshallable {
		public int mState;
		public long mStartTime;
		public long mEndTime;

		@Override
		public byte[] marshall() {
			marshallInit();
			pushInt(mState);
			pushInt64(mStartTime);
			pushInt64(mEndTime);
			return super.marshall();
		}

		@Override
		public String toString() {
			return "(state: " + mState + ", start=" + mStartTime + ", end=" + mEndTime + ")";
		}

		@Override
		public void marshall(ByteBuffer buffer) {
			super.marshall(buffer);
			pushInt(mState);
			pushInt64(mStartTime);
			pushInt64(mEndTime);
		}
	}

	public int containTypeSize() {
		return mTypeStateMap != null ? mTypeStateMap.size() : 0;
	}

	/**
	 * Sums list sizes across types, skipping null entries; unlike containTypeSize it dereferences
	 * mTypeStateMap, so the map must be non-null.
	 */
	public int containStateSize() {
		int size = 0;
		for (Map.Entry<Integer,PushReqTypeStateList> stateList : mTypeStateMap.entrySet()) {
			if (stateList == null || stateList.getValue() == null || stateList.getValue().mStateList == null) {
				continue;
			}
			size += stateList.getValue().mStateList.size();
		}
		return size;
	}

	/** PushReqTypeStates需要用{type1, [[state1, startTime, endTime], [state2, startTime, endTime]]}格式压缩. */
	public static class PushReqTypeStateList extends Marshallable {
		/**
		 * Stored separately from the map key; splitBySize reads this value when regrouping.
		 */
		public int mType;
		public ArrayList<PushReqState> mStateList;

		public PushReqTypeStateList() {
			mStateList = new ArrayList<>();
		}

		@Override
		public byte[] marshall() {
			marshallInit();
			pushInt(mType);
			pushCollection(mStateList, PushReqState.class);
			return super.marshall();
		}

		@Override
		public String toString() {
			StringBuilder sb = new StringBuilder("[type=" + mType + " :");
			if (mStateList != null ) {
				for (PushReqState item : mStateList) {
					if (item != null) {
						sb.append(" " + item.toString());
					}
				}
			}
			sb.append("]");
			return sb.toString();
		}

		@Override
		public void marshall(ByteBuffer buffer) {
			super.marshall(buffer);
			pushInt(mType);
			pushCollection(mStateList, PushReqState.class);
		}
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("{key=" + mKey + ", size=" + containStateSize() + "; appid=(");
		if (mAppID != null) {
			for (Integer each : mAppID) {
				sb.append(" " + each);
			}
		}
		sb.append(" ); ");

		if (mTypeStateMap != null) {
			for (Map.Entry<Integer, PushReqTypeStateList> each : mTypeStateMap.entrySet()) {
				sb.append(each.getValue() == null ? "null" : each.getValue().toString());
				sb.append("; ");
			}
		}
		sb.append("}");
		return sb.toString();
	}
}
