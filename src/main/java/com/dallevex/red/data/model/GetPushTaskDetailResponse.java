/*
 * Carries the reply to a push-task detail request: a CommonResponse under tag 0, read as required,
 * and a PushTask under tag 1, read as optional. writeTo always writes the result and writes the
 * task only when it is non-null, which keeps both directions consistent. For Android Parcel
 * transport the JCE bytes are stored as one byte array, and CREATOR decodes them into an empty
 * instance. equals, hashCode and display cover both fields.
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

public class GetPushTaskDetailResponse extends JceStruct implements Cloneable, Parcelable {

    /**
     * Static templates telling the stream which struct types to decode for tags 0 and 1. Each is
     * created once, on first use in readFrom, and shared afterwards.
     */
    public static CommonResponse cache_result = null;
    public CommonResponse result = null;
    public static PushTask cache_pushTask = null;
    public PushTask pushTask = null;
    
    /**
     * Runs the setters with their null defaults, so an empty response has no result and no task.
     */
    public GetPushTaskDetailResponse() {
        setResult(this.result);
        setPushTask(this.pushTask);
    }

    /**
     * A CloneNotSupportedException from the superclass is swallowed, and null is returned.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.result, "result");
        displayer.display(this.pushTask, "pushTask");
    }
    
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }

        // Compares exact classes, so subclass instances are never equal to this class.
        if (GetPushTaskDetailResponse.class != o.getClass()) {
            return false;
        }

        GetPushTaskDetailResponse that = (GetPushTaskDetailResponse) o;

        return (JceUtil.equals(this.result, that.result))
            && (JceUtil.equals(this.pushTask, that.pushTask));
    }

    /**
     * Arrays.hashCode combines the two hashes as 31*(31+a)+b. For example, a=2 and b=1 give 1024.
     */
    public int hashCode() {
        int[] value = new int[2];
        value[0] = JceUtil.hashCode(this.result);
        value[1] = JceUtil.hashCode(this.pushTask);

        return Arrays.hashCode(value);
    }

    public PushTask getPushTask() {
        return this.pushTask;
    }
    public CommonResponse getResult() {
        return this.result;
    }
    public void readFrom(JceInputStream is)
    {
        if(null == cache_result) {
            cache_result = new CommonResponse();
        }
        // The result must be present, but the task may be missing, since writeTo omits tag 1 for a
        // null task.
        this.setResult((CommonResponse)is.read(cache_result, 0, true));
        if(null == cache_pushTask) {
            cache_pushTask = new PushTask();
        }
        this.setPushTask((PushTask)is.read(cache_pushTask, 1, false));
    }
    
    public void setPushTask(PushTask pushTask) {
        this.pushTask = pushTask;
    }
    public void setResult(CommonResponse result) {
        this.result = result;
    }
    
    public GetPushTaskDetailResponse(CommonResponse result, PushTask pushTask) {
        this.setResult(result);
        this.setPushTask(pushTask);
    }
    
    public void writeTo(JceOutputStream os) {
        os.write(this.result, 0);
        // Leaving a null task out of the stream relies on readFrom treating tag 1 as optional.
        if(null != this.pushTask) {
            os.write(this.pushTask, 1);
        }
    }

    public String className() {
        return "Red.GetPushTaskDetailResponse";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.GetPushTaskDetailResponse";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Serializes through writeTo and stores the bytes, ignoring flags.
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        dest.writeByteArray(outputStream.toByteArray());
    }

    public static final Parcelable.Creator<GetPushTaskDetailResponse> CREATOR = new Parcelable.Creator<GetPushTaskDetailResponse>() {
        @Override
        public GetPushTaskDetailResponse createFromParcel(Parcel source) {
            // Undoes writeToParcel by wrapping the stored bytes and running readFrom on a new
            // default instance.
            byte[] data = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(data);
            GetPushTaskDetailResponse ret = new GetPushTaskDetailResponse();
            ret.readFrom(inputStream);
            return ret;
        }

        @Override
        public GetPushTaskDetailResponse[] newArray(int size) {
            return new GetPushTaskDetailResponse[size];
        }
    };

}
