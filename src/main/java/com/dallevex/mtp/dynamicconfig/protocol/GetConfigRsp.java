/*
 * Reads and writes the config center's answer in Jce form. writeTo writes each map only when it is
 * not null. readFrom reads both tags as optional fields, using one shared static map as the type
 * template. display prints both maps under their field names.
 */
package com.dallevex.mtp.dynamicconfig.protocol;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * Jce response of ConfigCenter.getConfig: the parameter values (tag 0) and the experiment values
 * (tag 1). A map that the server leaves out stays null.
 */
public class GetConfigRsp extends JceStruct {

    public java.util.Map<String, String> mpConfig = null;

    public java.util.Map<String, String> mpExperiment = null;

    /**
     * Static template that tells JceInputStream the key and value types of a map field. Both tags
     * reuse it, since both maps are String to String.
     */
    public static java.util.Map<String, String> cache_mpConfig;

    public GetConfigRsp() {
    }

    public GetConfigRsp(java.util.Map<String, String> mpConfig, java.util.Map<String, String> mpExperiment) {
        this.mpConfig = mpConfig;
        this.mpExperiment = mpExperiment;
    }

    public void writeTo(JceOutputStream _os) {
        if (null != this.mpConfig) {
            _os.write(this.mpConfig, 0);
        }
        if (null != this.mpExperiment) {
            _os.write(this.mpExperiment, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Built on the first readFrom and then kept, because it is static, for every later
        // instance.
        if (cache_mpConfig == null) {
            cache_mpConfig = new java.util.HashMap<String, String>();
            cache_mpConfig.put("", "");
        }
        // The false flag marks the tag as optional. A missing map therefore leaves the field null
        // instead of failing the read.
        this.mpConfig = (java.util.Map) _is.read(cache_mpConfig, 0, false);
        this.mpExperiment = (java.util.Map) _is.read(cache_mpConfig, 1, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jp = new JceDisplayer(sb, level);
        jp.display(this.mpConfig, "mpConfig");
        jp.display(this.mpExperiment, "mpExperiment");
    }

    /**
     * These type names identify the struct to the Jce layer and are not used in the field
     * encoding.
     */
    public String className() {
        return "HYCOMM.GetConfigRsp";
    }

    public String fullClassName() {
        return "com.duowan.HYCOMM.GetConfigRsp";
    }
}
