/*
 * Supplies a default-configured Gson, scoped so each component builds it once.
 */
package com.dallevex.red;

import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class StartupModule {

    @Provides
    @Singleton
    public Gson provideGson() {
        return new Gson();
    }

}
