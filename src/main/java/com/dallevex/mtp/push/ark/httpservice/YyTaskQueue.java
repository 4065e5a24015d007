/*
 * Pairs a priority with a task list that YyHttpTaskBase edits in place through getTaskList. The
 * list starts with room for 8 and grows as needed.
 */
package com.dallevex.mtp.push.ark.httpservice;

import java.util.ArrayList;

public class YyTaskQueue {
	
	public YyHttpRequestWrapper.YyHttpRequestPriority mPriority;
	public ArrayList<YyHttpTaskBase> mTaskList;

	public YyTaskQueue(YyHttpRequestWrapper.YyHttpRequestPriority priority) {
		this.mPriority = priority;
		mTaskList = new ArrayList<YyHttpTaskBase>(8);
	}

	public YyHttpRequestWrapper.YyHttpRequestPriority getPriority() {
		return this.mPriority;
	}

	public ArrayList<YyHttpTaskBase> getTaskList() {
		return mTaskList;
	}
}
