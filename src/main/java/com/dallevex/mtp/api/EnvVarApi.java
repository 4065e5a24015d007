package com.dallevex.mtp.api;

/**
 * The environment the MTP modules run in.
 */
public interface EnvVarApi {

    boolean isTestEnv();

    boolean isDebuggable();
}
