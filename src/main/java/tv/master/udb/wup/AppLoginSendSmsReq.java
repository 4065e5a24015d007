/*
 * Describes a request to send a login SMS, made of a header, credential bytes, optional protocol
 * and device info, and a user id, and encodes it to and decodes it from the JCE tagged format.
 * Here credential sits at tag 1 and uid at tag 4. Both are required along with the header, so
 * writeTo writes those three without checks and readFrom rejects a stream missing any of them.
 * protoInfo and deviceInfo at tags 2 and 3 are optional in both directions.
 */
package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class AppLoginSendSmsReq extends JceStruct implements Cloneable {
   /**
    * Type templates for readFrom, built once and shared by all instances of this class.
    */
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
         return JceUtil.equals(this.header, other.header)
            && JceUtil.equals((Object)this.credential, (Object)other.credential)
            && JceUtil.equals(this.protoInfo, other.protoInfo)
            && JceUtil.equals(this.deviceInfo, other.deviceInfo)
            && JceUtil.equals(this.uid, other.uid);
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      try {
         // All instances hash to 0 after printing a stack trace.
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
      _os.write(this.header, 0);
      // credential is written with no null check because readFrom treats tag 1 as required.
      _os.write(this.credential, 1);
      if (this.protoInfo != null) {
         _os.write(this.protoInfo, 2);
      }

      if (this.deviceInfo != null) {
         _os.write(this.deviceInfo, 3);
      }

      _os.write(this.uid, 4);
   }

   @Override
   public void readFrom(JceInputStream _is) {
      if (cache_header == null) {
         cache_header = new RequestHeader();
      }

      this.header = (RequestHeader)_is.read(cache_header, 0, true);
      if (cache_credential == null) {
         cache_credential = new byte[1];
         // The one-byte array only marks tag 1 as a byte array for the decoder.
         cache_credential[0] = 0;
      }

      this.credential = _is.read(cache_credential, 1, true);
      if (cache_protoInfo == null) {
         cache_protoInfo = new ProtoInfo();
      }

      this.protoInfo = (ProtoInfo)_is.read(cache_protoInfo, 2, false);
      if (cache_deviceInfo == null) {
         cache_deviceInfo = new DeviceInfo();
      }

      this.deviceInfo = (DeviceInfo)_is.read(cache_deviceInfo, 3, false);
      // uid is read last and is required, so its 0L default never stands in for a missing tag 4.
      this.uid = _is.read(this.uid, 4, true);
   }

   @Override
   public void display(StringBuilder _os, int _level) {
      // Appends the fields in tag order, with their names, to _os at nesting level _level.
      JceDisplayer _ds = new JceDisplayer(_os, _level);
      _ds.display(this.header, "header");
      _ds.display(this.credential, "credential");
      _ds.display(this.protoInfo, "protoInfo");
      _ds.display(this.deviceInfo, "deviceInfo");
      _ds.display(this.uid, "uid");
   }

   public String className() {
      return "wup.AppLoginSendSmsReq";
   }

   public String fullClassName() {
      return "tv.master.udb.wup.AppLoginSendSmsReq";
   }
}
