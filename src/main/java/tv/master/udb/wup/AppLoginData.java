package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b_2;
import com.duowan.taf.jce.c_2;
import com.duowan.taf.jce.d_2;
import com.duowan.taf.jce.e;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Login result with fields numbered 0 to 13. uid and hyid are the only ones read with true.
 */
public final class AppLoginData extends JceStruct implements Cloneable {
   static ArrayList<Biztoken> cache_biztoken_vec;
   static Cookie cache_cookie;
   static byte[] cache_cred;
   static Map<String, String> cache_thirdParams;
   public long uid = 0L;
   public long hyid = 0L;
   public String passport = "";
   public byte[] cred = null;
   public ArrayList<Biztoken> biztoken_vec = null;
   public Cookie cookie = null;
   public String mobileMask = "";
   public String emailMask = "";
   public long timestamp = 0L;
   public long subUid = 0L;
   public long status = 0L;
   public int regOrigin = 0;
   public Map<String, String> thirdParams = null;
   public long hyOpenId = 0L;

   public AppLoginData() {
   }

   public AppLoginData(long uid, long hyid, String passport, byte[] cred, ArrayList<Biztoken> biztoken_vec, Cookie cookie, String mobileMask, String emailMask, long timestamp, long subUid, long status, int regOrigin, Map<String, String> thirdParams, long hyOpenId) {
      this.uid = uid;
      this.hyid = hyid;
      this.passport = passport;
      this.cred = cred;
      this.biztoken_vec = biztoken_vec;
      this.cookie = cookie;
      this.mobileMask = mobileMask;
      this.emailMask = emailMask;
      this.timestamp = timestamp;
      this.subUid = subUid;
      this.status = status;
      this.regOrigin = regOrigin;
      this.thirdParams = thirdParams;
      this.hyOpenId = hyOpenId;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o != null && this.getClass() == o.getClass()) {
         AppLoginData other = (AppLoginData)o;
         return e.a(this.uid, other.uid)
            && e.a(this.hyid, other.hyid)
            && e.a((Object)this.passport, (Object)other.passport)
            && e.a((Object)this.cred, (Object)other.cred)
            && e.a((Object)this.biztoken_vec, (Object)other.biztoken_vec)
            && e.a(this.cookie, other.cookie)
            && e.a((Object)this.mobileMask, (Object)other.mobileMask)
            && e.a((Object)this.emailMask, (Object)other.emailMask)
            && e.a(this.timestamp, other.timestamp)
            && e.a(this.subUid, other.subUid)
            && e.a(this.status, other.status)
            && e.a(this.regOrigin, other.regOrigin)
            && e.a(this.thirdParams, other.thirdParams)
            && e.a(this.hyOpenId, other.hyOpenId);
      } else {
         return false;
      }
   }

   /**
    * Always returns 0 after printing a stack trace, so all instances share one hash bucket.
    */
   @Override
   public int hashCode() {
      try {
         throw new Exception("Need define key first!");
      } catch (Exception ex) {
         ex.printStackTrace();
         return 0;
      }
   }

   @Override
   public Object clone() {
      Object o = null;

      try {
         o = super.clone();
         return (Object)o;
      } catch (CloneNotSupportedException ex) {
         assert false;

         return (Object)o;
      }
   }

   /**
    * The three String fields go to _os.c and every other field to _os.a. Reference fields are
    * skipped when null, while the numeric fields are always passed. Each number must match
    * readFrom.
    */
   @Override
   public void writeTo(d_2 _os) {
      _os.a(this.uid, 0);
      _os.a(this.hyid, 1);
      if (this.passport != null) {
         _os.c(this.passport, 2);
      }

      if (this.cred != null) {
         _os.a(this.cred, 3);
      }

      if (this.biztoken_vec != null) {
         _os.a(this.biztoken_vec, 4);
      }

      if (this.cookie != null) {
         _os.a(this.cookie, 5);
      }

      if (this.mobileMask != null) {
         _os.c(this.mobileMask, 6);
      }

      if (this.emailMask != null) {
         _os.c(this.emailMask, 7);
      }

      _os.a(this.timestamp, 8);
      _os.a(this.subUid, 9);
      _os.a(this.status, 10);
      _os.a(this.regOrigin, 11);
      if (this.thirdParams != null) {
         _os.a(this.thirdParams, 12);
      }

      _os.a(this.hyOpenId, 13);
   }

   @Override
   public void readFrom(c_2 _is) {
      this.uid = _is.a(this.uid, 0, true);
      this.hyid = _is.a(this.hyid, 1, true);
      // No current value is passed for the string fields. readFrom replaces passport, mobileMask
      // and emailMask with whatever the call returns instead of keeping their initial values.
      this.passport = _is.a(2, false);
      if (cache_cred == null) {
         cache_cred = new byte[1];
         cache_cred[0] = 0;
      }

      this.cred = (byte[])_is.a(cache_cred, 3, false);
      // cache_biztoken_vec holds one default Biztoken, and cache_thirdParams holds one placeholder
      // entry. Both are static, shared by every instance, and built on the first read without
      // synchronization.
      if (cache_biztoken_vec == null) {
         cache_biztoken_vec = new ArrayList<>();
         Biztoken biztoken = new Biztoken();
         cache_biztoken_vec.add(biztoken);
      }

      this.biztoken_vec = (ArrayList<Biztoken>)_is.a((Object)cache_biztoken_vec, 4, false);
      if (cache_cookie == null) {
         cache_cookie = new Cookie();
      }

      this.cookie = (Cookie)_is.b(cache_cookie, 5, false);
      this.mobileMask = _is.a(6, false);
      this.emailMask = _is.a(7, false);
      // timestamp, subUid, status, regOrigin and hyOpenId pass their current values in, so a fresh
      // instance supplies 0 for each.
      this.timestamp = _is.a(this.timestamp, 8, false);
      this.subUid = _is.a(this.subUid, 9, false);
      this.status = _is.a(this.status, 10, false);
      this.regOrigin = _is.a(this.regOrigin, 11, false);
      if (cache_thirdParams == null) {
         cache_thirdParams = new HashMap<>();
         cache_thirdParams.put("", "");
      }

      this.thirdParams = (Map<String, String>)_is.a((Object)cache_thirdParams, 12, false);
      this.hyOpenId = _is.a(this.hyOpenId, 13, false);
   }

   /**
    * Labels are string literals. A renamed field keeps its old label here unless this is edited as
    * well.
    */
   @Override
   public void display(StringBuilder _os, int _level) {
      b_2 _ds = new b_2(_os, _level);
      _ds.a(this.uid, "uid");
      _ds.a(this.hyid, "hyid");
      _ds.a(this.passport, "passport");
      _ds.a(this.cred, "cred");
      _ds.a(this.biztoken_vec, "biztoken_vec");
      _ds.a(this.cookie, "cookie");
      _ds.a(this.mobileMask, "mobileMask");
      _ds.a(this.emailMask, "emailMask");
      _ds.a(this.timestamp, "timestamp");
      _ds.a(this.subUid, "subUid");
      _ds.a(this.status, "status");
      _ds.a(this.regOrigin, "regOrigin");
      _ds.a(this.thirdParams, "thirdParams");
      _ds.a(this.hyOpenId, "hyOpenId");
   }

   /**
    * Uses the "wup." prefix while fullClassName uses the Java package. Both are literals and need
    * editing if the class moves.
    */
   public String className() {
      return "wup.AppLoginData";
   }

   public String fullClassName() {
      return "tv.master.udb.wup.AppLoginData";
   }
}
