/*
 * Dagger factory for StatisticsSdk that keeps one shared factory instance and builds a new
 * StatisticsSdk on every get(), since the constructor needs no dependencies.
 */
package com.dallevex.red.sdk;

import dagger.internal.Factory;

public final class StatisticsSdk_Factory implements Factory<StatisticsSdk> {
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
