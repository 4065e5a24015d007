/*
 * Carries a request made of two nested JCE structs, a user id struct under tag 0 and a user action
 * message under tag 1, and encodes them in the JCE tagged binary format. Both fields are optional
 * in both directions: writeTo skips whichever one is null, and readFrom leaves a field null when
 * its tag is absent, so a null field stays null after a round trip. Parceling stores the JCE
 * encoding as one byte array. readFrom decodes the nested structs against static prototype objects
 * shared by every instance.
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

public class SendUserActionMessageRequest
        extends JceStruct
        implements Cloneable, Parcelable {

    /**
     * Rebuilds a request by decoding the parcel's byte array through readFrom into a new default
     * instance.
     */
    public static final Parcelable.Creator<SendUserActionMessageRequest> CREATOR =
            new Parcelable.Creator<SendUserActionMessageRequest>() {
                @Override
                public SendUserActionMessageRequest createFromParcel(final Parcel source) {
                    final byte[] data = source.createByteArray();
                    final JceInputStream jis = new JceInputStream();
                    jis.warp(data);
                    final SendUserActionMessageRequest value = new SendUserActionMessageRequest();
                    value.readFrom(jis);
                    return value;
                }

                @Override
                public SendUserActionMessageRequest[] newArray(final int size) {
                    return new SendUserActionMessageRequest[size];
                }
            };

    public UserId userId = null;

    public UserActionMessage userActionMessage = null;

    /**
     * Runs the null defaults through the setters, so a new request has neither nested struct set.
     */
    public SendUserActionMessageRequest() {
        setUserId(this.userId);
        setUserActionMessage(this.userActionMessage);
    }

    public SendUserActionMessageRequest(final UserId userId, final UserActionMessage userActionMessage) {
        setUserId(userId);
        setUserActionMessage(userActionMessage);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        final JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    /**
     * Each nested struct is written only when it is present. With both fields null, the encoding
     * holds no tags at all.
     */
    @Override
    public void writeTo(final JceOutputStream os) {

        if(this.userId != null) {
            os.write(this.userId, 0);
        }

        if(this.userActionMessage != null) {
            os.write(this.userActionMessage, 1);
        }
    }

    /**
     * Both reads pass false as the required flag, so a missing tag yields a null field instead of
     * a decoding failure.
     */
    @Override
    public void readFrom(final JceInputStream is) {
        // The prototype is built on first use and kept in a static field. It gives the stream the
        // struct type to decode under tag 0.
        if(cache_userId == null) {
            cache_userId = new UserId();
        }
        setUserId((UserId) is.read(cache_userId, 0, false));

        // The same lazy static prototype pattern, here for the message struct under tag 1.
        if(cache_userActionMessage == null) {
            cache_userActionMessage = new UserActionMessage();
        }
        setUserActionMessage((UserActionMessage) is.read(cache_userActionMessage, 1, false));
    }

    public UserId getUserId() {
        return this.userId;
    }

    public void setUserId(final UserId userId) {
        this.userId = userId;
    }

    public UserActionMessage getUserActionMessage() {
        return this.userActionMessage;
    }

    public void setUserActionMessage(final UserActionMessage userActionMessage) {
        this.userActionMessage = userActionMessage;
    }

    /**
     * Equality needs the exact same class and then matching user id and message structs through
     * JceUtil.equals.
     */
    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (SendUserActionMessageRequest.class != other.getClass()) {
            return false;
        }
        final SendUserActionMessageRequest t = (SendUserActionMessageRequest) other;

        if (!JceUtil.equals(getUserId(), t.getUserId())) {
            return false;
        }
        if (!JceUtil.equals(getUserActionMessage(), t.getUserActionMessage())) {
            return false;
        }
        return true;
    }

    /**
     * Hashes the two nested structs in the same order that equals compares them.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(getUserId()),
                JceUtil.hashCode(getUserActionMessage())
        });
    }

    /**
     * The shallow copy shares the same nested user id and message objects with this request. It
     * returns null if cloning is refused.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (final CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void display(final StringBuilder sb, final int level) {
        final JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.userId, "userId");
        jd.display(this.userActionMessage, "userActionMessage");
    }

    public String className() {
        return "Red.SendUserActionMessageRequest";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.SendUserActionMessageRequest";
    }

    /**
     * Type prototypes used only by readFrom. They are shared by all instances and carry no request
     * data.
     */
    public static UserId cache_userId;
    public static UserActionMessage cache_userActionMessage;

}
