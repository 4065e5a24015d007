/*
 * Hands out Gson by calling provideGson on the held StartupModule and rejecting a null result.
 */
package com.dallevex.red;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StartupModule_ProvideGsonFactory implements Factory<Gson> {
  public final StartupModule module;

  public StartupModule_ProvideGsonFactory(StartupModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static StartupModule_ProvideGsonFactory create(StartupModule module) {
    return new StartupModule_ProvideGsonFactory(module);
  }

  /**
   * Each call runs the module method again, so with this module every get returns a new Gson.
   */
  public static Gson provideGson(StartupModule instance) {
    Gson gson = instance.provideGson();
    // A null result throws NullPointerException with this message instead of being injected.
    Preconditions.checkNotNull(gson, "Cannot return null from a non-@Nullable @Provides method");
    return gson;
  }
}
