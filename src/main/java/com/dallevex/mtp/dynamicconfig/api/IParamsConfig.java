package com.dallevex.mtp.dynamicconfig.api;

/**
 * Parameter values.
 */
public interface IParamsConfig extends IDataConfig {
}
