package com.jy.base.model;

import com.jy.base.module.OXObserver;

/**
 * Observer of a BaseModel: told on the main thread each time a module finishes loading.
 */
public interface ModelObserver extends OXObserver {

    boolean isActive();

    void onModuleLoaded(int moduleId, int loadedMask, int moduleMask);
}
