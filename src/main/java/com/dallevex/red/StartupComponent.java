package com.dallevex.red;

import com.dallevex.red.data.remote.UserApiService;

import i.d_2;

import javax.inject.Singleton;

/**
 * Lists StartupModule, which RedModule also names, so both components use the same Gson provider
 * method.
 */
@Singleton
@d_2(modules = StartupModule.class)
public interface StartupComponent {

    void inject(RedApplication app);

    void inject(UserApiService userApiService);

}
