/*
 * JCE struct for a push event report: writeTo puts tId at tag 0 and vEvent at tag 1, each only
 * when it is non-null, and readFrom reads both tags as optional. The static cache_ fields are
 * templates passed to the reader so it knows which types to build; they are created on the first
 * readFrom and shared by all instances. display, equals and hashCode go over the same two fields
 * in tag order.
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
 * Reports what happened to pushes (shown, clicked, ...) for a user: the user (tag 0) and the events (tag 1).
 */
public class AddPushReportEventReq extends JceStruct implements Cloneable {

    /**
     * Template for tag 0, created on the first readFrom and then shared by every instance.
     */
    public static BizUserId cache_tId;

    /**
     * List template holding one sample PushReportEvent, from which the reader takes the element
     * type.
     */
    public static ArrayList<PushReportEvent> cache_vEvent;

    public BizUserId tId = null;

    public ArrayList<PushReportEvent> vEvent = null;

    public String className() {
        return "HYMP.AddPushReportEventReq";
    }

    public String fullClassName() {
        return "com.duowan.HYMP.AddPushReportEventReq";
    }

    public BizUserId getTId() {
        return this.tId;
    }

    public void setTId(BizUserId tId) {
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
        // Writes the fields in tag order, for debugging text.
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.vEvent, "vEvent");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact class, so an instance of a subclass never equals this one.
        if (o == null || AddPushReportEventReq.class != o.getClass()) {
            return false;
        }
        AddPushReportEventReq that = (AddPushReportEventReq) o;
        return JceUtil.equals(this.tId, that.tId)
                && JceUtil.equals(this.vEvent, that.vEvent);
    }

    @Override
    public int hashCode() {
        // Combines the hashes of both fields, the same two that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.vEvent)});
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // A null field leaves its tag out of the stream.
        if (this.tId != null) {
            os.write(this.tId, 0);
        }
        if (this.vEvent != null) {
            os.write(this.vEvent, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        // Built only once; later reads reuse the same template.
        if (cache_tId == null) {
            cache_tId = new BizUserId();
        }
        // false marks tag 0 as optional, so a stream without it is still read.
        this.tId = (BizUserId) is.read(cache_tId, 0, false);
        if (cache_vEvent == null) {
            cache_vEvent = new ArrayList<>();
            cache_vEvent.add(new PushReportEvent());
        }
        this.vEvent = (ArrayList<PushReportEvent>) is.read(cache_vEvent, 1, false);
    }
}
