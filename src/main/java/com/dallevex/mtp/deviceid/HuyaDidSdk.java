/*
 * Holds one process-wide OAID. The builder sets sInstance, and init loads any OAID saved in shared
 * preferences and starts the identifier library. The library's callback stores each new OAID,
 * saves it and passes it to the client. getOaid prefers mOldOaid, which init fills from the saved
 * value. So if a first run saves "A", on later runs getOaid returns "A" even if "B" arrives; only
 * getRealOaid returns "B".
 */
package com.dallevex.mtp.deviceid;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.bun.miitmdid.core.IIdentifierListener;
import com.bun.miitmdid.core.JLibrary;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.supplier.IdSupplier;

public class HuyaDidSdk {

    public final static String TAG = "HuyaDidSdk";
    public HuyaDidClient mClient;
    public static HuyaDidSdk sInstance;

    public static String SP_NAME = "huyadid";
    public static String SP_KEY_OAID = "oaid";

    public Context mContext;
    public String mOldOaid; // oaid of software by private impl which is old
    public int mMdidSdkInitResult = 0;
    public IdSupplier mIdSupplier = null;
    /**
     * Written by the callback and read without the lock; volatile makes the latest value visible
     * to other threads.
     */
    public volatile String mOaid = null;
    public boolean inited = false;
    public Object mLock = new Object();

    public static HuyaDidSdk getInstance(){
        return sInstance;
    }

    public String getOaid() {
        return mOldOaid != null ? mOldOaid : mOaid;
    }

    public String getRealOaid() {
        return mOaid;
    }

    // old oaid is used in compatible model when old oaid exists
    public void init(Context context) {
        // The lock and the inited flag make init run only once; later calls return at once, even
        // when given another context.
        synchronized (mLock) {
            // already initialized
            if (this.inited) return;
            this.inited = true;
            // mContext must be set before InitSdk, because the callback saves preferences through
            // it.
            this.mContext = context;

            if (mOldOaid == null) {
                SharedPreferences preferences = this.mContext.getSharedPreferences(SP_NAME, Context.MODE_MULTI_PROCESS);
                mOldOaid = preferences.getString(SP_KEY_OAID, null);
            }

            try {
                JLibrary.InitEntry(context);
                mMdidSdkInitResult = MdidSdkHelper.InitSdk(mContext, true, mIdentifierListener);
            } catch (Throwable ignore) {

            }


            Log.d(TAG, "init mdid sdk result: " + mMdidSdkInitResult);
        }
    }

    public IIdentifierListener mIdentifierListener = new IIdentifierListener() {
        @Override
        public void OnSupport(boolean isSupport, IdSupplier supplier) {
            mIdSupplier = supplier;

            if (mIdSupplier != null) {
                String id = mIdSupplier.getOAID();
                Log.d(TAG, "IIdentifierListener.OnSupport: " + mIdSupplier.isSupported() + ", OAID: " + id);
                // Only a non-null OAID that differs from the current one is stored and saved. The
                // client is still notified on every callback that has a supplier, with the current
                // mOaid, which may be null.
                if (id != null && !id.equals(mOaid)) {
                    mOaid = id;
                    mContext
                            .getSharedPreferences(SP_NAME, Context.MODE_MULTI_PROCESS)
                            .edit()
                            .putString(SP_KEY_OAID, mOaid)
                            .apply();
                }


                if (mClient != null) {
                    mClient.onOaidReceived(mOaid);
                } else {
                    Log.d(TAG, "initUodis -- HuyaDidClient is null");
                }
            } else {
                Log.d(TAG, "IIdentifierListener.OnSupport: mIdSupplier is null");
            }
        }
    };
}
