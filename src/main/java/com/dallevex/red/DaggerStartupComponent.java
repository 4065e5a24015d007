/*
 * Wires StartupComponent by hand with Dagger's internal helpers. The Builder supplies a
 * StartupModule, and the constructor wraps the module's Gson factory in a DoubleCheck provider.
 * inject(UserApiService) then sets that Gson on the service.
 */
package com.dallevex.red;

import com.google.gson.Gson;
import com.dallevex.red.data.remote.UserApiService;
import com.dallevex.red.data.remote.UserApiService_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerStartupComponent implements StartupComponent {
    public Provider<Gson> provideGsonProvider;

    private DaggerStartupComponent(StartupModule startupModule) {
        initialize(startupModule);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static StartupComponent create() {
        return new Builder().build();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final StartupModule startupModule) {

        // DoubleCheck creates the Gson once and returns the same instance for every injection
        // through this component.
        this.provideGsonProvider = DoubleCheck.provider(StartupModule_ProvideGsonFactory.create(startupModule));
    }

    @Override
    public void inject(RedApplication redApplication) {
    }

    @Override
    public void inject(UserApiService object) {
        injectUserApiService(object);
    }

    private UserApiService injectUserApiService(UserApiService instance) {
        // The provider is read at injection time, so the first inject call triggers Gson creation.
        UserApiService_MembersInjector.injectMGson(instance, provideGsonProvider.get());
        return instance;
    }

    public static final class Builder {
        public StartupModule startupModule;

        private Builder() {
        }

        public StartupComponent build() {
            // With no module set, build() substitutes a default StartupModule. The setter below
            // instead rejects null through checkNotNull.
            if (startupModule == null) {
                this.startupModule = new StartupModule();
            }
            return new DaggerStartupComponent(startupModule);
        }

        public Builder startupModule(StartupModule startupModule) {
            this.startupModule = Preconditions.checkNotNull(startupModule);
            return this;
        }
    }
}
