package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b_2;
import com.duowan.taf.jce.c_2;
import com.duowan.taf.jce.d_2;
import com.duowan.taf.jce.e;

import java.util.ArrayList;

/**
 * Same fields as AppCommonParam, numbered differently: uid is 3, credential 4, bizAppids 5 and
 * needCookie 6. A change to one class's numbering does not carry over to the other.
 */
public final class AppCredentialLoginReq extends JceStruct implements Cloneable {
   static RequestHeader cache_header;
   static ProtoInfo cache_protoInfo;
   static DeviceInfo cache_deviceInfo;
   static byte[] cache_credential;
   static ArrayList<String> cache_bizAppids;
   public RequestHeader header = null;
   public ProtoInfo protoInfo = null;
   public DeviceInfo deviceInfo = null;
   public long uid = 0L;
   public byte[] credential = null;
   public ArrayList<String> bizAppids = null;
   public boolean needCookie = true;

   public AppCredentialLoginReq() {
   }

   public AppCredentialLoginReq(RequestHeader header, ProtoInfo protoInfo, DeviceInfo deviceInfo, long uid, byte[] credential, ArrayList<String> bizAppids, boolean needCookie) {
      this.header = header;
      this.protoInfo = protoInfo;
      this.deviceInfo = deviceInfo;
      this.uid = uid;
      this.credential = credential;
      this.bizAppids = bizAppids;
      this.needCookie = needCookie;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o != null && this.getClass() == o.getClass()) {
         AppCredentialLoginReq other = (AppCredentialLoginReq)o;
         return e.a(this.header, other.header)
            && e.a(this.protoInfo, other.protoInfo)
            && e.a(this.deviceInfo, other.deviceInfo)
            && e.a(this.uid, other.uid)
            && e.a((Object)this.credential, (Object)other.credential)
            && e.a((Object)this.bizAppids, (Object)other.bizAppids)
            && e.a(this.needCookie, other.needCookie);
      } else {
         return false;
      }
   }

   /**
    * Always returns 0 after printing a stack trace, so every instance shares one hash bucket.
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

   /**
    * Returns null from the catch branch. assert false only fires with assertions enabled.
    */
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
    * Unlike AppCommonParam, protoInfo, deviceInfo and credential are passed without a null check.
    * Only bizAppids is skipped when null.
    */
   @Override
   public void writeTo(d_2 _os) {
      _os.a(this.header, 0);
      _os.a(this.protoInfo, 1);
      _os.a(this.deviceInfo, 2);
      _os.a(this.uid, 3);
      _os.a(this.credential, 4);
      if (this.bizAppids != null) {
         _os.a(this.bizAppids, 5);
      }

      _os.a(this.needCookie, 6);
   }

   /**
    * Fields 0 to 4 are read with true, and only bizAppids and needCookie with false. The static
    * cache_ objects are shared across instances and created lazily without synchronization.
    */
   @Override
   public void readFrom(c_2 _is) {
      if (cache_header == null) {
         cache_header = new RequestHeader();
      }

      this.header = (RequestHeader)_is.b(cache_header, 0, true);
      if (cache_protoInfo == null) {
         cache_protoInfo = new ProtoInfo();
      }

      this.protoInfo = (ProtoInfo)_is.b(cache_protoInfo, 1, true);
      if (cache_deviceInfo == null) {
         cache_deviceInfo = new DeviceInfo();
      }

      this.deviceInfo = (DeviceInfo)_is.b(cache_deviceInfo, 2, true);
      this.uid = _is.a(this.uid, 3, true);
      if (cache_credential == null) {
         cache_credential = new byte[1];
         cache_credential[0] = 0;
      }

      this.credential = (byte[])_is.a(cache_credential, 4, true);
      if (cache_bizAppids == null) {
         cache_bizAppids = new ArrayList<>();
         cache_bizAppids.add("");
      }

      this.bizAppids = (ArrayList<String>)_is.a((Object)cache_bizAppids, 5, false);
      // needCookie passes its current value in, so a fresh instance supplies true.
      this.needCookie = _is.a(this.needCookie, 6, false);
   }

   @Override
   public void display(StringBuilder _os, int _level) {
      b_2 _ds = new b_2(_os, _level);
      _ds.a(this.header, "header");
      _ds.a(this.protoInfo, "protoInfo");
      _ds.a(this.deviceInfo, "deviceInfo");
      _ds.a(this.uid, "uid");
      _ds.a(this.credential, "credential");
      _ds.a(this.bizAppids, "bizAppids");
      _ds.a(this.needCookie, "needCookie");
   }

   public String className() {
      return "wup.AppCredentialLoginReq";
   }

   /**
    * A literal rather than derived from getClass(), so moving or renaming the class needs this
    * string edited too.
    */
   public String fullClassName() {
      return "tv.master.udb.wup.AppCredentialLoginReq";
   }
}
