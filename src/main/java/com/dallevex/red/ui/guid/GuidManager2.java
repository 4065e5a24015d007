/*
 * Process-wide helper that picks one BaseGuide subclass, feeds it target views and starts it.
 * Calls go in the order with(), then addGuidView(), then show().
 */
package com.dallevex.red.ui.guid;

import android.view.View;

import java.lang.reflect.Constructor;

public class GuidManager2 {

    /**
     * The holder class creates the instance on the first getInstance call, lazily and with the
     * thread safety of class loading.
     */
    private static class SingletonHolder {
        public static final GuidManager2 INSTANCE = new GuidManager2();
    }

    public BaseGuide mBaseGuide;

    public static GuidManager2 getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * A new guide is built through the public no-argument constructor only when none exists or the
     * simple class name differs. A matching name reuses the existing guide along with any views
     * still queued in it. Failures are printed, and the previous guide, possibly null, is kept.
     */
    public GuidManager2 with(Class<? extends BaseGuide> tClass) {
        try {
            if (mBaseGuide == null || !mBaseGuide.getClass().getSimpleName().equals(tClass.getSimpleName())) {
                Constructor<? extends BaseGuide> constructor = tClass.getConstructor();
                constructor.setAccessible(true);
                mBaseGuide = constructor.newInstance();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * Requires a successful with() call first, since mBaseGuide is used without a null check.
     */
    public GuidManager2 addGuidView(View... views) {
        if (views != null && views.length > 0) {
            for (View view : views) {
                mBaseGuide.addGuidView(view);
            }
        }
        return this;
    }

    public void show() {
        if (null != mBaseGuide) {
            mBaseGuide.show();
        }
    }

    private GuidManager2() {
    }

}
