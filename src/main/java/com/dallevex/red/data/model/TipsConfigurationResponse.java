/*
 * Wraps a common result header and a list of tip configurations as a JCE struct, with tag 0 for
 * the result and tag 1 for the list. readFrom decodes the result as a required tag and the list as
 * optional. It uses static templates that are created on first use and shared by all instances.
 * writeTo mirrors that order, and the Parcelable members carry the same encoding as a byte array.
 */
package com.dallevex.red.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class TipsConfigurationResponse extends JceStruct implements Cloneable, Parcelable {

    /**
     * Template for decoding the required tag 0, created by the first readFrom call.
     */
    public static CommonResponse cache_result;
    /**
     * Template list whose single default TipsConfiguration shows the stream the element type of
     * tag 1.
     */
    public static ArrayList<TipsConfiguration> cache_tipsConfigs;
    public CommonResponse result = null;
    public ArrayList<TipsConfiguration> tipsConfigs = null;

    /**
     * Both fields start null.
     */
    public TipsConfigurationResponse() {
        this.setResult(this.result);
        this.setTipsConfigs(this.tipsConfigs);
    }

    public TipsConfigurationResponse(CommonResponse result, ArrayList<TipsConfiguration> tipsConfigs) {
        this.setResult(result);
        this.setTipsConfigs(tipsConfigs);
    }

    public String className() {
        return "Red.TipsConfigurationResponse";
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.result, "result");
        displayer.display(this.tipsConfigs, "tipsConfigs");
    }

    /**
     * Requires an exact class match, then compares result and the whole tip list through JceUtil.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (TipsConfigurationResponse.class != o.getClass()) {
            return false;
        } else {
            TipsConfigurationResponse other = (TipsConfigurationResponse)o;
            return !JceUtil.equals(this.result, other.result) ? false : JceUtil.equals(this.tipsConfigs, other.tipsConfigs);
        }
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.TipsConfigurationResponse";
    }

    public CommonResponse getResult() {
        return this.result;
    }

    public ArrayList<TipsConfiguration> getTipsConfigs() {
        return this.tipsConfigs;
    }

    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.result), JceUtil.hashCode(this.tipsConfigs)};
        return Arrays.hashCode(hashes);
    }

    /**
     * The result template must exist before tag 0 is read. Tag 0 is required, so bytes without it
     * fail to decode; tag 1 is optional.
     */
    public void readFrom(JceInputStream stream) {
        if (cache_result == null) {
            cache_result = new CommonResponse();
        }

        this.setResult((CommonResponse)stream.read(cache_result, 0, true));
        if (cache_tipsConfigs == null) {
            cache_tipsConfigs = new ArrayList();
            TipsConfiguration configuration = new TipsConfiguration();
            cache_tipsConfigs.add(configuration);
        }

        this.setTipsConfigs((ArrayList)stream.read(cache_tipsConfigs, 1, false));
    }

    public void setResult(CommonResponse result) {
        this.result = result;
    }

    public void setTipsConfigs(ArrayList<TipsConfiguration> tipsConfigs) {
        this.tipsConfigs = tipsConfigs;
    }

    /**
     * result is written without a null check, matching its required status in readFrom. A null
     * tipsConfigs is simply left out of the output.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.result, 0);
        if (this.tipsConfigs != null) {
            stream.write(this.tipsConfigs, 1);
        }

    }

    /**
     * Decodes the parcelled bytes through readFrom, so the parcel must carry a result.
     */
    public static final Parcelable.Creator<TipsConfigurationResponse> CREATOR = new Parcelable.Creator<TipsConfigurationResponse>() {
        public TipsConfigurationResponse createFromParcel(Parcel src) {
            byte[] bytes = src.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            TipsConfigurationResponse _tmp = new TipsConfigurationResponse();
            _tmp.readFrom(jceInputStream);
            return _tmp;
        }

        public TipsConfigurationResponse[] newArray(int size) {
            return new TipsConfigurationResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jce = new JceOutputStream();
        writeTo(jce);
        dest.writeByteArray(jce.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Shallow copy: result and the tipsConfigs list are shared with the original.
     */
    @Override
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }
}
