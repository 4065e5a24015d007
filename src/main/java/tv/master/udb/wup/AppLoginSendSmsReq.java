package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b_2;
import com.duowan.taf.jce.c_2;
import com.duowan.taf.jce.d_2;
import com.duowan.taf.jce.e;

/**
 * credential sits at 1, right after header. Unlike the login requests, uid comes last at 4.
 */
public final class AppLoginSendSmsReq extends JceStruct implements Cloneable {
   static RequestHeader cache_header;
   static byte[] cache_credential;
   static ProtoInfo cache_protoInfo;
   static DeviceInfo cache_deviceInfo;
   public RequestHeader header = null;
   public byte[] credential = null;
   public ProtoInfo protoInfo = null;
   public DeviceInfo deviceInfo = null;
   public long uid = 0L;

   public AppLoginSendSmsReq() {
   }

   public AppLoginSendSmsReq(RequestHeader header, byte[] credential, ProtoInfo protoInfo, DeviceInfo deviceInfo, long uid) {
      this.header = header;
      this.credential = credential;
      this.protoInfo = protoInfo;
      this.deviceInfo = deviceInfo;
      this.uid = uid;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o != null && this.getClass() == o.getClass()) {
         AppLoginSendSmsReq other = (AppLoginSendSmsReq)o;
         return e.a(this.header, other.header)
            && e.a((Object)this.credential, (Object)other.credential)
            && e.a(this.protoInfo, other.protoInfo)
            && e.a(this.deviceInfo, other.deviceInfo)
            && e.a(this.uid, other.uid);
      } else {
         return false;
      }
   }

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
    * header, credential and uid are passed without a null check. protoInfo and deviceInfo are
    * skipped when null.
    */
   @Override
   public void writeTo(d_2 _os) {
      _os.a(this.header, 0);
      _os.a(this.credential, 1);
      if (this.protoInfo != null) {
         _os.a(this.protoInfo, 2);
      }

      if (this.deviceInfo != null) {
         _os.a(this.deviceInfo, 3);
      }

      _os.a(this.uid, 4);
   }

   /**
    * header, credential and uid are read with true, and protoInfo and deviceInfo with false. This
    * mirrors which fields writeTo may omit.
    */
   @Override
   public void readFrom(c_2 _is) {
      if (cache_header == null) {
         cache_header = new RequestHeader();
      }

      this.header = (RequestHeader)_is.b(cache_header, 0, true);
      if (cache_credential == null) {
         cache_credential = new byte[1];
         cache_credential[0] = 0;
      }

      this.credential = (byte[])_is.a(cache_credential, 1, true);
      if (cache_protoInfo == null) {
         cache_protoInfo = new ProtoInfo();
      }

      this.protoInfo = (ProtoInfo)_is.b(cache_protoInfo, 2, false);
      if (cache_deviceInfo == null) {
         cache_deviceInfo = new DeviceInfo();
      }

      this.deviceInfo = (DeviceInfo)_is.b(cache_deviceInfo, 3, false);
      // uid passes its current value in, which is 0 on a fresh instance.
      this.uid = _is.a(this.uid, 4, true);
   }

   @Override
   public void display(StringBuilder _os, int _level) {
      b_2 _ds = new b_2(_os, _level);
      _ds.a(this.header, "header");
      _ds.a(this.credential, "credential");
      _ds.a(this.protoInfo, "protoInfo");
      _ds.a(this.deviceInfo, "deviceInfo");
      _ds.a(this.uid, "uid");
   }

   public String className() {
      return "wup.AppLoginSendSmsReq";
   }

   public String fullClassName() {
      return "tv.master.udb.wup.AppLoginSendSmsReq";
   }
}
