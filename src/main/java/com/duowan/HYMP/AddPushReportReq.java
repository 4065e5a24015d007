/*
 * Same layout as AddPushReportEventReq, but tag 0 holds a UserId rather than a BizUserId. writeTo
 * skips null fields, readFrom reads both tags as optional using shared static templates built on
 * first read, and equals and hashCode compare tId and vEvent.
 */
package com.duowan.HYMP;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Reports what happened to pushes for a user given by UserId: the user (tag 0) and the events (tag 1).
 */
public class AddPushReportReq extends JceStruct implements Cloneable {

    /**
     * Template for tag 0, made on the first readFrom and shared by every instance.
     */
    public static UserId cache_tId;

    /**
     * Holds one sample PushReportEvent, from which the reader takes the element type.
     */
    public static ArrayList<PushReportEvent> cache_vEvent;

    public UserId tId = null;

    public ArrayList<PushReportEvent> vEvent = null;

    public String className() {
        return "HYMP.AddPushReportReq";
    }

    public String fullClassName() {
        return "com.duowan.HYMP.AddPushReportReq";
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public ArrayList<PushReportEvent> getVEvent() {
        return this.vEvent;
    }

    public void setVEvent(ArrayList<PushReportEvent> vEvent) {
        this.vEvent = vEvent;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.vEvent, "vEvent");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact class; a subclass instance is never equal.
        if (o == null || AddPushReportReq.class != o.getClass()) {
            return false;
        }
        AddPushReportReq that = (AddPushReportReq) o;
        return JceUtil.equals(this.tId, that.tId)
                && JceUtil.equals(this.vEvent, that.vEvent);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.vEvent)});
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // A null field is left out of the stream rather than written.
        if (this.tId != null) {
            os.write(this.tId, 0);
        }
        if (this.vEvent != null) {
            os.write(this.vEvent, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = (UserId) is.read(cache_tId, 0, false);
        // Built once, and filled with its sample element before it is shared.
        if (cache_vEvent == null) {
            cache_vEvent = new ArrayList<>();
            cache_vEvent.add(new PushReportEvent());
        }
        // false: tag 1 is optional, as tag 0 is above.
        this.vEvent = (ArrayList<PushReportEvent>) is.read(cache_vEvent, 1, false);
    }
}
