/*
 * Separate singleton component over StartupModule alone; its singleton Gson is distinct from
 * RedComponent's.
 */
package com.dallevex.red;

import com.dallevex.red.data.remote.UserApiService;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = StartupModule.class)
public interface StartupComponent {

    void inject(RedApplication app);

    void inject(UserApiService userApiService);

}
