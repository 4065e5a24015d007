package com.dallevex.red.sdk;

import i.a.g_2;

/**
 * One shared stateless INSTANCE, but every get() builds a new StatisticsSdk.
 */
public final class StatisticsSdk_Factory implements g_2<StatisticsSdk> {
  public static final StatisticsSdk_Factory INSTANCE = new StatisticsSdk_Factory();

  public static StatisticsSdk_Factory create() {
    return INSTANCE;
  }

  public static StatisticsSdk newInstance() {
    return new StatisticsSdk();
  }

  @Override
  public StatisticsSdk get() {
    return newInstance();
  }
}
