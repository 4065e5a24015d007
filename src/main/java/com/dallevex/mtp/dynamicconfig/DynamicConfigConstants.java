/*
 * Names the two SharedPreferences files and the keys under which ParamsConfig and ExperimentConfig
 * store their whole maps as one JSON string each.
 */
package com.dallevex.mtp.dynamicconfig;

public class DynamicConfigConstants {

    /**
     * 参数配置 sp存储文件名
     */
    public static final String PREFS_FILE_PARAMS = "paramsprefs";
    /**
     * mParamsConfig 封装json
     */
    public static final String KEY_PREFS_LOCAL_DYNAMIC_CONFIG = "d4ff1ee32df4cbcc3e57b31e0ea2f2c5";


    /**
     * 实验配置 sp存储文件名
     */
    public static final String PREFS_FILE_EXP = "expprefs";
    /**
     * mExperimentalConfig 封装json
     */
    public static final String KEY_PREFS_LOCAL_EXPERIMENT_CONFIG = "6f8aafb4c3c622cfaf8eb1fc4b416af4";


}
