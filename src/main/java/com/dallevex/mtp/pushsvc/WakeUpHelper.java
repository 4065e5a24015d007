/*
 * Lazily creates a single instance that reads and writes two static flags, so every caller sees
 * the same values whatever instance it holds. setServiceAutoStart copies
 * CommonHelper.getRestartFlag() into the auto-start flag and logs the choice, and
 * resetServiceAutoStart clears it. The init flag is set by setInit and is never cleared anywhere
 * in this class.
 */
package com.dallevex.mtp.pushsvc;

import com.dallevex.mtp.pushsvc.util.PushLog;

public class WakeUpHelper
{
     public static WakeUpHelper mInstance = null;
     public static boolean mInit = false;
     public static boolean mServiceAutoStart = false;

     public static WakeUpHelper instance()
     {
         if (mInstance == null)
         {
             mInstance = new WakeUpHelper();
         }
         return mInstance;
     }

     public void setServiceAutoStart()
     {
         boolean restart = CommonHelper.getRestartFlag();

         if (!restart)
         {
             PushLog.inst().log("WakeUpHelper.setServiceAutoStart will not restart");
             mServiceAutoStart = false;
         }
         else
         {
             PushLog.inst().log("WakeUpHelper.setServiceAutoStart will restart");
             mServiceAutoStart = true;
         }
     }

     public boolean getServiceAutoStart()
     {
         return mServiceAutoStart;
     }

     public void resetServiceAutoStart()
     {
         mServiceAutoStart = false;
     }

     public void setInit()
     {
         mInit = true;
     }

     public boolean getInit()
     {
        return mInit;
     }
}
