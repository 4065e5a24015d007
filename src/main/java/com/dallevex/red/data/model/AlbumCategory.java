/*
 * Models a category record with a numeric id, a name, a parent id and an ordering number, and
 * encodes it in the JCE tagged format under tags 0 to 3. writeTo and readFrom define the wire
 * layout. writeToParcel and CREATOR reuse that layout, so an Android Parcel carries the whole
 * struct as one JCE byte array. equals and hashCode both cover all four fields, so an unchanged
 * instance behaves consistently as a map key.
 */
package com.dallevex.red.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AlbumCategory extends JceStruct implements Cloneable,Parcelable {

    /**
     * Rebuilds an instance from the single byte array that writeToParcel wrote, so both sides must
     * keep exchanging exactly one byte array.
     */
    static final public Creator<AlbumCategory> CREATOR  = new Creator<AlbumCategory>() {
        @Override
        public AlbumCategory createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);

            AlbumCategory _t = new AlbumCategory();
            _t.readFrom(_is);
            return _t;
        }

        @Override
        public AlbumCategory[] newArray(int size) {
            return new AlbumCategory[size];
        }
    };

    /**
     * Zero because the parcel holds only bytes and no file descriptors.
     */
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public String className() {
        return "Red.AlbumCategory";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.AlbumCategory";
    }
    
    /**
     * Field initializers run before this body, so each setter receives the declared default: 0,
     * "", 0 and 0.
     */
    public AlbumCategory() {
    	setId(this.id);
    	setName(this.name);
    	setParentId(this.parentId);
    	setSeqNo(this.seqNo);
    }

    public AlbumCategory(long id, String name, long parentId, int seqNo) {
    	setId(id);
    	setName(name);
    	setParentId(parentId);
    	setSeqNo(seqNo);
    }

    @SuppressWarnings("rawtypes")
    public boolean equals(Object o) {
       if(this == o) return true;
       if(null == o) return false ;
       // Compares exact classes, so a subclass instance is never equal to this one.
       if(AlbumCategory.class != o.getClass()) return false ;
       AlbumCategory other = (AlbumCategory)o;
       boolean ret = true ;
    	ret = JceUtil.equals(this.id, other.id);
    	if( !ret ) return ret ;
    	ret = JceUtil.equals(this.name, other.name);
    	if( !ret ) return ret ;
    	ret = JceUtil.equals(this.parentId, other.parentId);
    	if( !ret ) return ret ;
    	ret = JceUtil.equals(this.seqNo, other.seqNo);
    	if( !ret ) return ret ;
    	return ret ;
    }

    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal objects get equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(id), JceUtil.hashCode(name), JceUtil.hashCode(parentId),
                JceUtil.hashCode(seqNo)});
    }

    public Object clone()
    {
        Object o = null ;
        try {
            // Shallow copy; the name string is shared, which is harmless because strings are
            // immutable.
            o = super.clone();
        } catch(CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.id, "id");
        _ds.display(this.name, "name");
        _ds.display(this.parentId, "parentId");
        _ds.display(this.seqNo, "seqNo");
    }

    /**
     * 分类ID
     */
	public long getId()
	{
		return this.id;
	}
	public void setId(long l)
	{
		this.id = l;
	}
    public long id = 0L;
    /**
     * 分类名称
     */
	public String getName()
	{
		return this.name;
	}
	public void setName(String s)
	{
		this.name = s;
	}
    public String name = "";
    /**
     * 父ID
     */
	public long getParentId()
	{
		return this.parentId;
	}
	public void setParentId(long l)
	{
		this.parentId = l;
	}
    public long parentId = 0L;
    /**
     * 顺序号
     */
	public int getSeqNo()
	{
		return this.seqNo;
	}
	public void setSeqNo(int i)
	{
		this.seqNo = i;
	}
    public int seqNo = 0;

    public void readFrom(JceInputStream _is) {
    	// Each primitive read passes the current value, which the stream returns when the tag is
    	// absent; all four fields are optional.
    	this.id = _is.read(this.id, 0, false);
    	this.setId(this.id);
    	this.name = _is.readString(1, false);
    	this.setName(this.name);
    	this.parentId = _is.read(this.parentId, 2, false);
    	this.setParentId(this.parentId);
    	this.seqNo = _is.read(this.seqNo, 3, false);
    	this.setSeqNo(this.seqNo);
    }

    public void writeTo(JceOutputStream _os) {
    	// Tags here must match those in readFrom, and renumbering them breaks bytes already
    	// written with the old layout.
    	_os.write(this.id, 0);
        // A null name is left out of the output, so a reader sees tag 1 as missing.
        if(null != this.name) {
        	_os.write(this.name, 1);
        }
    	_os.write(this.parentId, 2);
    	_os.write(this.seqNo, 3);
    }

}
