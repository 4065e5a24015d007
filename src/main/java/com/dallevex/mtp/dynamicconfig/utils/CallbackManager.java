package com.dallevex.mtp.dynamicconfig.utils;

import java.util.ArrayList;

/**
 * List-backed registry with no locking. A callback already present by equals is not added twice.
 */
public class CallbackManager<T> {

	public ArrayList<T> mCallbacks = new ArrayList<T>();

	public void addCallback(T callback) {
		if (!containsCallback(callback)) {
			mCallbacks.add(callback);
		}
	}

	public boolean containsCallback(T callback) {
		return mCallbacks.contains(callback);
	}

	public boolean removeCallback(T callback) {
		return mCallbacks.remove(callback);
	}

	public void traversal(TraversalCallback<T> traversalCallback) {
		// A snapshot is taken before the loop. Removing a callback during traversal does not
		// affect this pass, and callbacks added during traversal are not visited.
		ArrayList<T> snapshot = new ArrayList<T>(mCallbacks);
		int size = snapshot.size();
		for (int i = 0; i < size; i++) {
			traversalCallback.execute(snapshot.get(i));
		}
	}

	public interface TraversalCallback<T> {
		void execute(T callback);
	}

}
