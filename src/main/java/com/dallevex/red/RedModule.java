package com.dallevex.red;

import i.h_2;

/**
 * Declares no provider methods of its own. Its only content is naming StartupModule.
 */
@h_2(includes = StartupModule.class)
public class RedModule {
}
