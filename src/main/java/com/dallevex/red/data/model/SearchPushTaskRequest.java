/*
 * Carries the parameters of a push-task search (user, paging, search text, an execution-time
 * window, status and terminal) and converts them to and from the JCE tagged binary format. writeTo
 * and readFrom fix the wire layout as tags 0 through 6. The Parcelable members reuse that same
 * encoding, so a Parcel carries one JCE byte array rather than separate fields. The static cache
 * fields are shared by every instance and serve as type templates when nested structs are decoded.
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

public class SearchPushTaskRequest extends JceStruct implements Cloneable, Parcelable {

    /**
     * Template handed to the stream so it can decode tag 0 as a UserId; it is created on the first
     * readFrom and then shared by all instances.
     */
    public static UserId cache_userId;

    /**
     * Same role as cache_userId, for the Page under tag 1.
     */
    public static Page cache_page;

    public UserId userId = null;

    public Page page = null;

    /**
     * Defaults to empty rather than null, so a freshly built request still writes tag 2; only an
     * explicit null makes writeTo skip it.
     */
    public String searchText = "";

    /**
     * Start and end of the execution-time window, tags 3 and 4; both default to 0 and are written
     * even at 0.
     */
    public long executeTimeStart = 0;

    public long executeTimeEnd = 0;

    public int status = 0;

    public int terminal = 0;

    /**
     * Runs each declared default through its setter, leaving userId and page null, searchText
     * empty and all numbers 0; CREATOR starts from this state before readFrom fills it.
     */
    public SearchPushTaskRequest() {
        setUserId(this.userId);
        setPage(this.page);
        setSearchText(this.searchText);
        setExecuteTimeStart(this.executeTimeStart);
        setExecuteTimeEnd(this.executeTimeEnd);
        setStatus(this.status);
        setTerminal(this.terminal);
    }

    public SearchPushTaskRequest(UserId userId, Page page, String searchText, long executeTimeStart,
            long executeTimeEnd, int status, int terminal) {
        setUserId(userId);
        setPage(page);
        setSearchText(searchText);
        setExecuteTimeStart(executeTimeStart);
        setExecuteTimeEnd(executeTimeEnd);
        setStatus(status);
        setTerminal(terminal);
    }

    @Override
    public Object clone() {
        // Returns null instead of propagating if the superclass clone throws
        // CloneNotSupportedException.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.userId, "userId");
        displayer.display(this.page, "page");
        displayer.display(this.searchText, "searchText");
        displayer.display(this.executeTimeStart, "executeTimeStart");
        displayer.display(this.executeTimeEnd, "executeTimeEnd");
        displayer.display(this.status, "status");
        displayer.display(this.terminal, "terminal");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Only an object of exactly this class can match, so a subclass instance never compares
        // equal; all seven fields are then compared with JceUtil.equals.
        if (null != o && SearchPushTaskRequest.class == o.getClass()) {
            SearchPushTaskRequest r = (SearchPushTaskRequest) o;

            return JceUtil.equals(this.userId, r.userId) && JceUtil.equals(this.page, r.page) && JceUtil
                    .equals(this.searchText, r.searchText) && JceUtil.equals(this.executeTimeStart,
                    r.executeTimeStart) && JceUtil.equals(this.executeTimeEnd, r.executeTimeEnd) && JceUtil
                    .equals(this.status, r.status) && JceUtil.equals(this.terminal, r.terminal);
        } else {
            return false;
        }
    }

    public String className() {
        return "Red.SearchPushTaskRequest";
    }

    public long getExecuteTimeEnd() {
        return executeTimeEnd;
    }

    public long getExecuteTimeStart() {
        return executeTimeStart;
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.SearchPushTaskRequest";
    }

    public Page getPage() {
        return page;
    }

    public String getSearchText() {
        return searchText;
    }

    public int getStatus() {
        return status;
    }

    public int getTerminal() {
        return terminal;
    }

    public UserId getUserId() {
        return userId;
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields that equals compares, in tag order, so equal requests get
        // equal hash codes.
        int[] result = {JceUtil.hashCode(this.userId), JceUtil.hashCode(this.page), JceUtil.hashCode(this.searchText),
                JceUtil.hashCode(this.executeTimeStart), JceUtil.hashCode(this.executeTimeEnd), JceUtil.hashCode(this
                .status), JceUtil.hashCode(this.terminal)};
        return Arrays.hashCode(result);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // Tags 0 and 1 are read as required, and the shared templates must exist before the stream
        // can decode them.
        if (cache_userId == null) {
            cache_userId = new UserId();
        }

        setUserId((UserId) stream.read(cache_userId, 0, true));

        if (cache_page == null) {
            cache_page = new Page();
        }

        setPage((Page) stream.read(cache_page, 1, true));
        // Tags 2 to 6 are optional; for the numeric ones the current field value is passed as the
        // default used when the tag is absent.
        setSearchText(stream.readString(2, false));
        setExecuteTimeStart(stream.read(this.executeTimeStart, 3, false));
        setExecuteTimeEnd(stream.read(this.executeTimeEnd, 4, false));
        setStatus(stream.read(this.status, 5, false));
        setTerminal(stream.read(this.terminal, 6, false));
    }

    public void setExecuteTimeEnd(long executeTimeEnd) {
        this.executeTimeEnd = executeTimeEnd;
    }

    public void setExecuteTimeStart(long executeTimeStart) {
        this.executeTimeStart = executeTimeStart;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTerminal(int terminal) {
        this.terminal = terminal;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // Tags must match readFrom one for one; userId and page are always written because
        // readFrom requires them.
        stream.write(this.userId, 0);
        stream.write(this.page, 1);

        // A null searchText leaves tag 2 out of the encoding, which readFrom accepts because that
        // tag is optional.
        if (null != this.searchText) {
            stream.write(this.searchText, 2);
        }

        stream.write(this.executeTimeStart, 3);
        stream.write(this.executeTimeEnd, 4);
        stream.write(this.status, 5);
        stream.write(this.terminal, 6);
    }

    public static final Parcelable.Creator<SearchPushTaskRequest> CREATOR = new Parcelable.Creator<SearchPushTaskRequest>() {
        @Override
        public SearchPushTaskRequest createFromParcel(Parcel in) {
            // Reverses writeToParcel: reads the single byte array, wraps it in a JCE stream and
            // decodes it into a fresh instance.
            byte[] data = in.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(data);
            SearchPushTaskRequest result = new SearchPushTaskRequest();
            result.readFrom(input);

            return result;
        }

        @Override
        public SearchPushTaskRequest[] newArray(int size) {
            return new SearchPushTaskRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes the whole request with writeTo and stores it as one byte array, the form CREATOR
        // reads back.
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        byte[] result = output.toByteArray();
        dest.writeByteArray(result);
    }
}
