/*
 * Holds the shared parameters of an app request (request header, protocol and device info, a
 * credential byte array, a user id, a cookie flag and a list of app ids) and converts them to and
 * from the JCE tagged binary format. writeTo emits each field under tags 0 to 6 in order and skips
 * null optional objects. readFrom decodes the same tags back, creating the static cache_ templates
 * once on first use and sharing them across all instances. equals compares the fields one by one,
 * while hashCode returns the same constant for every instance.
 */
package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class AppCommonParam extends JceStruct implements Cloneable {
   /**
    * Static templates handed to the stream in readFrom so it knows which type to decode for each
    * tag; they are built lazily, shared by all instances, and are not the decoded values.
    */
   static RequestHeader cache_header;
   static ProtoInfo cache_protoInfo;
   static DeviceInfo cache_deviceInfo;
   static byte[] cache_credential;
   static ArrayList<String> cache_bizAppids;
   public RequestHeader header = null;
   public ProtoInfo protoInfo = null;
   public DeviceInfo deviceInfo = null;
   public byte[] credential = null;
   public long uid = 0L;
   /**
    * Defaults to true, and readFrom passes the current value as the fallback, so a stream without
    * tag 5 leaves a fresh instance's flag at true.
    */
   public boolean needCookie = true;
   public ArrayList<String> bizAppids = null;

   public AppCommonParam() {
   }

   public AppCommonParam(RequestHeader header, ProtoInfo protoInfo, DeviceInfo deviceInfo, byte[] credential, long uid, boolean needCookie, ArrayList<String> bizAppids) {
      this.header = header;
      this.protoInfo = protoInfo;
      this.deviceInfo = deviceInfo;
      this.credential = credential;
      this.uid = uid;
      this.needCookie = needCookie;
      this.bizAppids = bizAppids;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o != null && this.getClass() == o.getClass()) {
         AppCommonParam other = (AppCommonParam)o;
         return JceUtil.equals(this.header, other.header)
            && JceUtil.equals(this.protoInfo, other.protoInfo)
            && JceUtil.equals(this.deviceInfo, other.deviceInfo)
            && JceUtil.equals((Object)this.credential, (Object)other.credential)
            && JceUtil.equals(this.uid, other.uid)
            && JceUtil.equals(this.needCookie, other.needCookie)
            && JceUtil.equals((Object)this.bizAppids, (Object)other.bizAppids);
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      try {
         // Every call prints a stack trace and returns 0, so all instances share one hash and
         // equal objects still get equal hashes.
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
         // Because the class implements Cloneable this branch is not expected to run; with
         // assertions off it returns null.
         assert false;

         return o;
      }
   }

   @Override
   public void writeTo(JceOutputStream _os) {
      // The header is written without a null check because readFrom requires tag 0. The nullable
      // objects after it are written only when set, while uid and needCookie are always written.
      _os.write(this.header, 0);
      if (this.protoInfo != null) {
         _os.write(this.protoInfo, 1);
      }

      if (this.deviceInfo != null) {
         _os.write(this.deviceInfo, 2);
      }

      if (this.credential != null) {
         _os.write(this.credential, 3);
      }

      _os.write(this.uid, 4);
      _os.write(this.needCookie, 5);
      if (this.bizAppids != null) {
         _os.write(this.bizAppids, 6);
      }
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

      this.protoInfo = (ProtoInfo)_is.read(cache_protoInfo, 1, false);
      if (cache_deviceInfo == null) {
         cache_deviceInfo = new DeviceInfo();
      }

      this.deviceInfo = (DeviceInfo)_is.read(cache_deviceInfo, 2, false);
      if (cache_credential == null) {
         // The one-element array serves only as the byte-array type template for tag 3.
         cache_credential = new byte[1];
         cache_credential[0] = 0;
      }

      this.credential = _is.read(cache_credential, 3, false);
      this.uid = _is.read(this.uid, 4, false);
      this.needCookie = _is.read(this.needCookie, 5, false);
      if (cache_bizAppids == null) {
         cache_bizAppids = new ArrayList<>();
         cache_bizAppids.add("");
      }

      this.bizAppids = (ArrayList<String>)_is.read((Object)cache_bizAppids, 6, false);
   }

   @Override
   public void display(StringBuilder _os, int _level) {
      JceDisplayer _ds = new JceDisplayer(_os, _level);
      _ds.display(this.header, "header");
      _ds.display(this.protoInfo, "protoInfo");
      _ds.display(this.deviceInfo, "deviceInfo");
      _ds.display(this.credential, "credential");
      _ds.display(this.uid, "uid");
      _ds.display(this.needCookie, "needCookie");
      _ds.display(this.bizAppids, "bizAppids");
   }

   public String className() {
      return "wup.AppCommonParam";
   }

   public String fullClassName() {
      return "tv.master.udb.wup.AppCommonParam";
   }
}
