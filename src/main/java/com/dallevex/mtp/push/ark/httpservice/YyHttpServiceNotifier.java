/*
 * Routes finished HTTP results and download progress to listeners that EventNotifyCenter keeps
 * under the YyHttpService class key, tagging each event with one of the CallbackMsg codes.
 * Listeners join with add and leave with remove, while the task classes call notifyResult and
 * notifyProgress.
 */
package com.dallevex.mtp.push.ark.httpservice;

import com.dallevex.mtp.push.ark.service.EventNotifyCenter;

public class YyHttpServiceNotifier {
	public interface CallbackMsg {
		public static final int DOWNLOAD_RESULT = 1;
		public static final int QUERY_RESULT = 2;
		public static final int FORM_SUBMIT_RESULT = 3;
		public static final int DOWNLOAD_PROGRESS = 4;
	}

	public static void add(Object inst) {
		EventNotifyCenter.add(YyHttpService.class, inst);
	}

	public static void remove(Object inst) {
		EventNotifyCenter.remove(inst);
	}

	/**
	 * Matches the exact runtime class, so a subclass of the three result types, or any other
	 * HttpResultBase, sends no event.
	 */
	public static void notifyResult(HttpResultBase result) {
		if (result.getClass().equals(YyHttpRequestWrapper.DownloadResult.class)) {
			EventNotifyCenter.notifyEvent(YyHttpService.class, CallbackMsg.DOWNLOAD_RESULT, result);
		} else if (result.getClass().equals(YyHttpRequestWrapper.QueryResult.class)) {
			EventNotifyCenter.notifyEvent(YyHttpService.class, CallbackMsg.QUERY_RESULT, result);
		} else if (result.getClass().equals(YyHttpRequestWrapper.FormSubmitResult.class)) {
			EventNotifyCenter.notifyEvent(YyHttpService.class, CallbackMsg.FORM_SUBMIT_RESULT, result);
		}
	}

	public static void notifyProgress(HttpProgress progress) {
		// Sends progress.clone() rather than the object that the transfer loop keeps incrementing.
		EventNotifyCenter.notifyEvent(YyHttpService.class, CallbackMsg.DOWNLOAD_PROGRESS, progress.clone());
	}
}
