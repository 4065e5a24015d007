package com.dallevex.red;

import com.google.gson.Gson;

import i.h_2;
import i.i_2;

import javax.inject.Singleton;

@h_2
public class StartupModule {

    @i_2
    @Singleton
    public Gson provideGson() {
        return new Gson();
    }

}
