/*
 * Carries a credential-based login request (header, protocol and device info, user id, credential
 * bytes, app ids and a cookie flag) and encodes it to and decodes it from the JCE tagged format.
 * Unlike AppCommonParam, uid sits at tag 3 and credential at tag 4. Header through credential are
 * mandatory: writeTo writes them unconditionally and readFrom reads them with the required flag
 * set, so a stream lacking any of them fails to decode. Only bizAppids (tag 5) and needCookie (tag
 * 6) are optional.
 */
package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class AppCredentialLoginReq extends JceStruct implements Cloneable {
   /**
    * Lazily built type templates for readFrom, shared by every instance of this class.
    */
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
   /**
    * Written last under tag 6; on read, an absent tag keeps the current value, which is true for a
    * new instance.
    */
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
         return JceUtil.equals(this.header, other.header)
            && JceUtil.equals(this.protoInfo, other.protoInfo)
            && JceUtil.equals(this.deviceInfo, other.deviceInfo)
            && JceUtil.equals(this.uid, other.uid)
            && JceUtil.equals((Object)this.credential, (Object)other.credential)
            && JceUtil.equals((Object)this.bizAppids, (Object)other.bizAppids)
            && JceUtil.equals(this.needCookie, other.needCookie);
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      try {
         // Each call logs a stack trace and yields 0, giving every instance the same hash.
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
      // Tags 0 to 4 go out with no null check, matching readFrom's required reads, and a null in
      // any of them is passed straight to the stream.
      _os.write(this.header, 0);
      _os.write(this.protoInfo, 1);
      _os.write(this.deviceInfo, 2);
      _os.write(this.uid, 3);
      _os.write(this.credential, 4);
      // bizAppids is the one optional object, so a null list is simply left out of the encoding.
      if (this.bizAppids != null) {
         _os.write(this.bizAppids, 5);
      }

      _os.write(this.needCookie, 6);
   }

   @Override
   public void readFrom(JceInputStream _is) {
      if (cache_header == null) {
         cache_header = new RequestHeader();
      }

      this.header = (RequestHeader)_is.read(cache_header, 0, true);
      if (cache_protoInfo == null) {
         cache_protoInfo = new ProtoInfo();
      }

      this.protoInfo = (ProtoInfo)_is.read(cache_protoInfo, 1, true);
      if (cache_deviceInfo == null) {
         cache_deviceInfo = new DeviceInfo();
      }

      this.deviceInfo = (DeviceInfo)_is.read(cache_deviceInfo, 2, true);
      // uid is read as required even though it is a primitive, so the 0L default acts only as the
      // type hint.
      this.uid = _is.read(this.uid, 3, true);
      if (cache_credential == null) {
         cache_credential = new byte[1];
         cache_credential[0] = 0;
      }

      this.credential = _is.read(cache_credential, 4, true);
      if (cache_bizAppids == null) {
         cache_bizAppids = new ArrayList<>();
         // The single empty string tells the decoder that the list elements are Strings.
         cache_bizAppids.add("");
      }

      this.bizAppids = (ArrayList<String>)_is.read((Object)cache_bizAppids, 5, false);
      this.needCookie = _is.read(this.needCookie, 6, false);
   }

   @Override
   public void display(StringBuilder _os, int _level) {
      JceDisplayer _ds = new JceDisplayer(_os, _level);
      _ds.display(this.header, "header");
      _ds.display(this.protoInfo, "protoInfo");
      _ds.display(this.deviceInfo, "deviceInfo");
      _ds.display(this.uid, "uid");
      _ds.display(this.credential, "credential");
      _ds.display(this.bizAppids, "bizAppids");
      _ds.display(this.needCookie, "needCookie");
   }

   public String className() {
      return "wup.AppCredentialLoginReq";
   }

   public String fullClassName() {
      return "tv.master.udb.wup.AppCredentialLoginReq";
   }
}
