/*
 * Holds the account data returned after a login: user and other ids, a passport string, credential
 * bytes, a list of Biztoken entries, a Cookie, masked phone and email strings, a timestamp,
 * status, registration origin and a string map of extra parameters. writeTo emits the fields under
 * tags 0 through 13 in declaration order and skips null strings, arrays, lists, maps and structs.
 * readFrom decodes the same tags and treats only uid and hyid as required. Its four static cache_
 * fields are type templates created on first decode and shared by all instances, and the response
 * classes embed this struct as their loginData.
 */
package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class AppLoginData extends JceStruct implements Cloneable {
   /**
    * Templates passed to the decoder for the container and struct tags; they carry no decoded
    * data.
    */
   static ArrayList<Biztoken> cache_biztoken_vec;
   static Cookie cache_cookie;
   static byte[] cache_cred;
   static Map<String, String> cache_thirdParams;
   public long uid = 0L;
   public long hyid = 0L;
   /**
    * Strings start as empty rather than null, so a new instance writes tags 2, 6 and 7 even when
    * they are unset.
    */
   public String passport = "";
   public byte[] cred = null;
   public ArrayList<Biztoken> biztoken_vec = null;
   public Cookie cookie = null;
   public String mobileMask = "";
   public String emailMask = "";
   public long timestamp = 0L;
   public long subUid = 0L;
   public long status = 0L;
   /**
    * The only int field; it is written and read as an int under tag 11, while the other numeric
    * fields are long.
    */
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
         return JceUtil.equals(this.uid, other.uid)
            && JceUtil.equals(this.hyid, other.hyid)
            && JceUtil.equals((Object)this.passport, (Object)other.passport)
            && JceUtil.equals((Object)this.cred, (Object)other.cred)
            && JceUtil.equals((Object)this.biztoken_vec, (Object)other.biztoken_vec)
            && JceUtil.equals(this.cookie, other.cookie)
            && JceUtil.equals((Object)this.mobileMask, (Object)other.mobileMask)
            && JceUtil.equals((Object)this.emailMask, (Object)other.emailMask)
            && JceUtil.equals(this.timestamp, other.timestamp)
            && JceUtil.equals(this.subUid, other.subUid)
            && JceUtil.equals(this.status, other.status)
            && JceUtil.equals(this.regOrigin, other.regOrigin)
            && JceUtil.equals(this.thirdParams, other.thirdParams)
            && JceUtil.equals(this.hyOpenId, other.hyOpenId);
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      try {
         // Always prints a stack trace and returns 0, so all instances hash alike.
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
         return o;
      } catch (CloneNotSupportedException ex) {
         assert false;

         return o;
      }
   }

   @Override
   public void writeTo(JceOutputStream _os) {
      // Primitive fields are always written. Object fields are skipped when null, so the decoder
      // sees those tags as absent.
      _os.write(this.uid, 0);
      _os.write(this.hyid, 1);
      if (this.passport != null) {
         _os.write(this.passport, 2);
      }

      if (this.cred != null) {
         _os.write(this.cred, 3);
      }

      if (this.biztoken_vec != null) {
         _os.write(this.biztoken_vec, 4);
      }

      if (this.cookie != null) {
         _os.write(this.cookie, 5);
      }

      if (this.mobileMask != null) {
         _os.write(this.mobileMask, 6);
      }

      if (this.emailMask != null) {
         _os.write(this.emailMask, 7);
      }

      _os.write(this.timestamp, 8);
      _os.write(this.subUid, 9);
      _os.write(this.status, 10);
      _os.write(this.regOrigin, 11);
      if (this.thirdParams != null) {
         _os.write(this.thirdParams, 12);
      }

      _os.write(this.hyOpenId, 13);
   }

   @Override
   public void readFrom(JceInputStream _is) {
      // uid and hyid are the required tags. The optional primitive reads further down keep the
      // value already in the field when their tag is missing.
      this.uid = _is.read(this.uid, 0, true);
      this.hyid = _is.read(this.hyid, 1, true);
      this.passport = _is.readString(2, false);
      if (cache_cred == null) {
         cache_cred = new byte[1];
         cache_cred[0] = 0;
      }

      this.cred = _is.read(cache_cred, 3, false);
      if (cache_biztoken_vec == null) {
         cache_biztoken_vec = new ArrayList<>();
         // A single Biztoken in the template list tells the decoder which element type to build
         // for tag 4.
         Biztoken biztoken = new Biztoken();
         cache_biztoken_vec.add(biztoken);
      }

      this.biztoken_vec = (ArrayList<Biztoken>)_is.read((Object)cache_biztoken_vec, 4, false);
      if (cache_cookie == null) {
         cache_cookie = new Cookie();
      }

      this.cookie = (Cookie)_is.read(cache_cookie, 5, false);
      this.mobileMask = _is.readString(6, false);
      this.emailMask = _is.readString(7, false);
      this.timestamp = _is.read(this.timestamp, 8, false);
      this.subUid = _is.read(this.subUid, 9, false);
      this.status = _is.read(this.status, 10, false);
      this.regOrigin = _is.read(this.regOrigin, 11, false);
      if (cache_thirdParams == null) {
         cache_thirdParams = new HashMap<>();
         // One empty-string pair fixes both the key and value types of the tag 12 map as String.
         cache_thirdParams.put("", "");
      }

      this.thirdParams = (Map<String, String>)_is.read((Object)cache_thirdParams, 12, false);
      // hyOpenId is the last tag and optional, so a stream that ends at tag 12 still decodes,
      // leaving hyOpenId unchanged.
      this.hyOpenId = _is.read(this.hyOpenId, 13, false);
   }

   @Override
   public void display(StringBuilder _os, int _level) {
      // Lists every field with its name in tag order, appending the text to _os at nesting level
      // _level.
      JceDisplayer _ds = new JceDisplayer(_os, _level);
      _ds.display(this.uid, "uid");
      _ds.display(this.hyid, "hyid");
      _ds.display(this.passport, "passport");
      _ds.display(this.cred, "cred");
      _ds.display(this.biztoken_vec, "biztoken_vec");
      _ds.display(this.cookie, "cookie");
      _ds.display(this.mobileMask, "mobileMask");
      _ds.display(this.emailMask, "emailMask");
      _ds.display(this.timestamp, "timestamp");
      _ds.display(this.subUid, "subUid");
      _ds.display(this.status, "status");
      _ds.display(this.regOrigin, "regOrigin");
      _ds.display(this.thirdParams, "thirdParams");
      _ds.display(this.hyOpenId, "hyOpenId");
   }

   /**
    * Returns the short name prefixed with "wup.", while fullClassName gives the Java package path.
    */
   public String className() {
      return "wup.AppLoginData";
   }

   public String fullClassName() {
      return "tv.master.udb.wup.AppLoginData";
   }
}
