/*
 * Records the result of a check on an item identified by additionalId: a violation flag and a
 * reason text. The three fields are encoded with JCE as optional tags 0 to 2, null strings are
 * left out of the stream, and Parcel transfer reuses that JCE byte form. Equality and hashing
 * cover all three fields in tag order.
 */
package com.dallevex.red.data.model;

import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PunishAudioFileReqCheck extends JceStruct implements Cloneable ,Parcelable {

    /**
     * Defaults to the empty string rather than null, so a freshly built object writes all three
     * tags.
     */
    public String additionalId = "";

    public boolean isViolation = false;

    public String violateReason = "";

    /**
     * Applies the field defaults through the setters, matching the argument constructor.
     */
    public PunishAudioFileReqCheck() {
        setAdditionalId(additionalId);
        setIsViolation(isViolation);
        setViolateReason(violateReason);
    }

    public PunishAudioFileReqCheck(String additionalId, boolean isViolation, String violateReason) {
        setAdditionalId(additionalId);
        setIsViolation(isViolation);
        setViolateReason(violateReason);
    }

    public String className() {
        return "Red.PunishAudioFileReqCheck";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.PunishAudioFileReqCheck";
    }

    @Override
    public Object clone() {
        Object o = null;
        // Object.clone copies the three fields; if the checked exception occurs, it is swallowed
        // and null is returned.
        try {
            o = super.clone();
        } catch(CloneNotSupportedException ignore) {
        }

        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(additionalId, "additionalId");
        _ds.display(isViolation, "isViolation");
        _ds.display(violateReason, "violateReason");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact class, so subclass instances never compare equal.
        if (o == null || PunishAudioFileReqCheck.class != o.getClass()) return false;
        PunishAudioFileReqCheck that = (PunishAudioFileReqCheck) o;
        return JceUtil.equals(additionalId, that.additionalId)
                && JceUtil.equals(isViolation, that.isViolation)
                && JceUtil.equals(violateReason, that.violateReason);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode gives ((31 + h(id)) * 31 + h(flag)) * 31 + h(reason), so the field order
        // matters.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(additionalId), JceUtil.hashCode(isViolation),
                JceUtil.hashCode(violateReason)});
    }

    public String getAdditionalId() {
        return this.additionalId;
    }

    public boolean getIsViolation() {
        return this.isViolation;
    }

    public String getViolateReason() {
        return this.violateReason;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // All three reads are optional, so a stream missing any tag still decodes; the boolean
        // read gets the current value as its default.
        setAdditionalId(_is.readString(0, false));

        setIsViolation(_is.read(isViolation, 1, false));

        setViolateReason(_is.readString(2, false));
    }

    public void setAdditionalId(String additionalId) {
        this.additionalId = additionalId;
    }

    public void setIsViolation(boolean isViolation) {
        this.isViolation = isViolation;
    }

    public void setViolateReason(String violateReason) {
        this.violateReason = violateReason;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null string is skipped, leaving tag 0 absent; readFrom accepts this because it reads
        // the tag as optional.
        if (null != this.additionalId) {
            _os.write(this.additionalId, 0);
        }

        // The flag is always written because a primitive cannot be null.
        _os.write(this.isViolation, 1);
        if (null != this.violateReason) {
            _os.write(this.violateReason, 2);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel( android.os.Parcel _dest, int _flags) {

        // The parcel holds only the JCE byte array; createFromParcel depends on this single write.
        JceOutputStream out = new JceOutputStream();

        writeTo(out);

        _dest.writeByteArray(out.toByteArray());

    }

    public static final Parcelable.Creator<PunishAudioFileReqCheck> CREATOR = new Parcelable.Creator<PunishAudioFileReqCheck>(){

        @Override
        public PunishAudioFileReqCheck createFromParcel( android.os.Parcel _source) {

            // Decodes into a new default instance, so tags missing from the bytes go through
            // readFrom's optional reads.
            byte [] _bytes = _source.createByteArray();

            JceInputStream _is = new JceInputStream();

            _is.warp(_bytes);

            PunishAudioFileReqCheck args = new PunishAudioFileReqCheck();

            args.readFrom(_is);

            return args;

        }

        @Override
        public PunishAudioFileReqCheck[] newArray( int n) {

            return new PunishAudioFileReqCheck[n];

        }

    };

}
