/*
 * Has the same layout as AppCredentialLoginResp under its own class name: a required
 * ResponseHeader at tag 0 and an optional AppLoginData at tag 1, converted to and from the JCE
 * tagged format. readFrom lazily builds two shared type templates and decodes into the public
 * fields, while writeTo leaves out loginData when it is null.
 */
package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class AppLoginDataResp extends JceStruct implements Cloneable {
   static ResponseHeader cache_header;
   static AppLoginData cache_loginData;
   public ResponseHeader header = null;
   public AppLoginData loginData = null;

   public AppLoginDataResp() {
   }

   public AppLoginDataResp(ResponseHeader header, AppLoginData loginData) {
      this.header = header;
      this.loginData = loginData;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o != null && this.getClass() == o.getClass()) {
         AppLoginDataResp other = (AppLoginDataResp)o;
         // Fields are compared through JceUtil.equals in tag order, so two replies are equal only
         // when header and loginData both match.
         return JceUtil.equals(this.header, other.header) && JceUtil.equals(this.loginData, other.loginData);
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      try {
         // Returns a constant 0 for every instance, after printing a stack trace.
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
      if (this.loginData != null) {
         _os.write(this.loginData, 1);
      }
   }

   @Override
   public void readFrom(JceInputStream _is) {
      if (cache_header == null) {
         cache_header = new ResponseHeader();
      }

      // The required flag makes decoding fail when tag 0 is absent, whereas a missing tag 1 is
      // accepted.
      this.header = (ResponseHeader)_is.read(cache_header, 0, true);
      if (cache_loginData == null) {
         cache_loginData = new AppLoginData();
      }

      this.loginData = (AppLoginData)_is.read(cache_loginData, 1, false);
   }

   @Override
   public void display(StringBuilder _os, int _level) {
      JceDisplayer _ds = new JceDisplayer(_os, _level);
      _ds.display(this.header, "header");
      _ds.display(this.loginData, "loginData");
   }

   public String className() {
      return "wup.AppLoginDataResp";
   }

   public String fullClassName() {
      return "tv.master.udb.wup.AppLoginDataResp";
   }
}
