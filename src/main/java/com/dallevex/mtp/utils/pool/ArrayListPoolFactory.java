/*
 * Supplies ArrayList objects to a pool base class: createObject logs and builds a new empty list,
 * and resetObject empties one so it can be reused.
 */
package com.dallevex.mtp.utils.pool;

import android.util.Log;

import java.util.ArrayList;

public class ArrayListPoolFactory extends AbsPoolFactory<ArrayList> {

    public ArrayListPoolFactory() {

    }

    public ArrayListPoolFactory(int maxCount) {
        super(maxCount);
    }

    @Override
    public ArrayList createObject() {
        Log.d("pool","createObject new ArrayList()");
        return new ArrayList();
    }

    @Override
    public void resetObject(ArrayList arrayList) {
        // A null list is skipped.
        if (arrayList != null) {
            arrayList.clear();
        }
    }
}
