/*
 * Adds to IDataConfig a single string form of the whole experiment map.
 */
package com.dallevex.mtp.dynamicconfig.api;

/**
 * Experiment values.
 */
public interface IExperimentConfig extends IDataConfig {

    String getExperimentMapString();
}
