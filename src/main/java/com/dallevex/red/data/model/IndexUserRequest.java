/*
 * Wraps one UserDoc as JCE tag 0 and makes it Parcelable by carrying its JCE encoding in the
 * parcel. writeToParcel runs writeTo and writes the bytes as one array. CREATOR turns that array
 * back into an instance by wrapping it in a JceInputStream and calling readFrom. Decoding uses the
 * static cache_user as a type prototype for tag 0, which is required. equals and hashCode look
 * only at user, keeping them in agreement.
 */
package com.dallevex.red.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class IndexUserRequest extends JceStruct implements Cloneable, Parcelable 
{

    public static final Creator<IndexUserRequest> CREATOR = new Creator<IndexUserRequest>(){
        @Override
        public IndexUserRequest createFromParcel(Parcel in) {
            // Must mirror writeToParcel, because the parcel carries a single byte array holding
            // the whole JCE encoding.
            byte[] _bytes = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_bytes);
            IndexUserRequest _instance = new IndexUserRequest();
            _instance.readFrom(_is);
            return _instance;
        }

        @Override
        public IndexUserRequest[] newArray(int size) {
            return new IndexUserRequest[size];
        }
    };
    public UserDoc user = null;

    public IndexUserRequest()
    {
        setUser(this.user);
    }

    /**
     * A CloneNotSupportedException is swallowed, leaving the result null.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex) { }
        return o;
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.user, "user");
    }

    public boolean equals(Object o)
    {
        if(this == o)
            return true;
        if(null == o)
            return false;
        if(IndexUserRequest.class != o.getClass())
        {
            return false;
        } else
        {
            IndexUserRequest other = (IndexUserRequest)o;
            return JceUtil.equals(this.user, other.user);
        }
    }

    public String fullClassName()
    {
	    return "com.dallevex.red.data.model.IndexUserRequest";
    }

    public String className()
    {
        return "Red.IndexUserRequest";
    }

    public UserDoc getUser()
    {
        return user;
    }

    public int hashCode()
    {
        int _hashCode = 1;
        _hashCode = 31 * _hashCode + JceUtil.hashCode(user);
        return _hashCode;
    }

    public void readFrom(JceInputStream _is)
    {
        // The prototype is built lazily and kept in a static field, so one prototype serves all
        // instances. The required flag makes a stream lacking tag 0 fail rather than yield a null
        // user.
        if(cache_user == null)
        {
            cache_user = new UserDoc();
        }
        setUser((UserDoc)_is.read(cache_user, 0, true));
    }

    public void setUser(UserDoc user)
    {
        this.user = user;
    }

    public void writeTo(JceOutputStream _os)
    {
        // The tag here must match the 0 used in readFrom, or a round trip through the parcel loses
        // the user.
        _os.write(user, 0);
    }

    public static UserDoc cache_user;

    public IndexUserRequest(UserDoc user)
    {
        setUser(user);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        byte[] _bytes = _os.toByteArray();
        dest.writeByteArray(_bytes);
    }
}
