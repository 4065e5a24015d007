package com.dallevex.mtp.dynamicconfig.api;

import java.util.concurrent.Executor;

/**
 * Contract for the dynamic config manager. It covers request setup, polling, listeners, and typed
 * reads that fall back to the caller's default.
 */
public interface IDynamicConfigManager {
    /**
     * 是否开启轮询
     */
    boolean isPollEnable();

    void init(InitCallback initCallback);
    void setListenerExecutor(Executor executor);

    /**
     * 设置条件回调
     */
    void setConditionCalblack(AbsConditionCallback conditionCalblack);

    String getRequestTag();

    /**
     * 注册监听器
     */
    void registerListener(IDataConfigListener listener);

    /**
     * 解除注册监听器
     */
    void unregisterListener(IDataConfigListener listener);


    /**
     * 立即请求新的配置数据
     */
    void queryDynamicConfig();


    /**
     * 设置是否开启轮询
     *
     * @param enable 是否需要轮询
     */
    void setPollEnable(boolean enable);

    /**
     * Values set here are read back through getRequestParam.
     */
    void setRequestParam(String key, String value);

    /**
     * 设置轮询时间间隔
     * @param time 时间间隔
     */
    boolean setPollInterval(long time);

    /**
     * 设置请求tag
     */
    void setRequestTag(String tag);

    /**
     * 获取某个请求参数
     *
     * @param key 参数key
     * @return 参数值
     */
    String getRequestParam(String key);

    /**
     * 获取boolean类型返回值
     *
     * @param key      key
     * @param defValue 没有key时的默认值
     * @return 属性对应的值
     */
    boolean getBoolean(String key, boolean defValue);

    /**
     * 获取key对应的float值
     * @param key 要获取参数的key
     * @param defValue 默认值
     */
    float getFloat(String key, float defValue);

    /**
     * 获取key对应的int值
     * @param key 要获取参数的key
     * @param defValue 默认值
     */
    int getInt(String key, int defValue);

    /**
     * 获取key对应的long值
     * @param key 要获取参数的key
     * @param defValue 默认值
     */
    long getLong(String key, long defValue);

    /**
     * 获取key对应的字符串值
     * @param key 要获取参数的key
     * @param defValue 默认值
     */
    String getString(String key, String defValue);

    /**
     * 获取参数配置
     */
    IParamsConfig getParamsConfig();

    /**
     * 获取实验配置
     */
    IExperimentConfig getExperimentConfig();

}
