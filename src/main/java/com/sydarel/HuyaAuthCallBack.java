/*
 * Abstract callback that parses a JSON string into the class given at construction and hands the
 * object to the subclass's hyCallBack.
 */
package com.sydarel;

import com.alibaba.fastjson.JSON;

/**
 * 回调基类
 */
public abstract class HuyaAuthCallBack<T> {
    public Class modelClass;

    //注意：由于泛型擦除，调用的时候必须加上参数，否则解析会导致泛型擦除后变成空的JavaBean
    public HuyaAuthCallBack(Class modelClass) {

        this.modelClass = modelClass;
    }

    public static Object parseJson(String jsonStr, Class modelClass) {
        try {
            return JSON.parseObject(jsonStr, modelClass);
        } catch (Exception e) {
            // Any exception or error yields null, so hyCallBack must accept a null response.
            return null;
        } catch (Error e) {
            return null;
        }
    }

    public abstract void hyCallBack(T response);

    //jsonstring解析Object
    public void hyCallBackData(String data) {
        hyCallBack((T) parseJson(data, modelClass));
    }

}
