/*
 * Adds no bindings of its own and only pulls StartupModule's Gson into RedComponent.
 */
package com.dallevex.red;

import dagger.Module;

@Module(includes = StartupModule.class)
public class RedModule {
}
