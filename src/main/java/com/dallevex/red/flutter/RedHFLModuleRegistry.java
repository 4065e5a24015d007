/*
 * Lists the six native module classes that RedFlutterManager hands to the Flutter SDK as its
 * module registry.
 */
package com.dallevex.red.flutter;

import androidx.annotation.Nullable;

import com.dallevex.hybrid.flutter.core.BaseFlutterNativeModule;
import com.dallevex.hybrid.flutter.core.IFlutterModuleRegistry;
import com.dallevex.red.flutter.module.RedHFLLoginModule;
import com.dallevex.red.flutter.module.RedHFLRouterModule;
import com.dallevex.red.flutter.module.RedHFLSendMessageModule;
import com.dallevex.red.flutter.module.RedHFLShareModule;
import com.dallevex.red.flutter.module.RedHFLStatisticsModule;
import com.dallevex.red.flutter.module.RedHFLUserModule;

import java.util.Arrays;
import java.util.List;

public class RedHFLModuleRegistry implements IFlutterModuleRegistry {
    @Nullable
    @Override
    public List<Class<? extends BaseFlutterNativeModule>> modules() {
        // Arrays.asList gives a fixed-size list, so callers cannot add or remove entries; exposing
        // another module means adding its class here.
        return Arrays.asList(RedHFLSendMessageModule.class, RedHFLRouterModule.class , RedHFLUserModule.class ,
                RedHFLStatisticsModule.class, RedHFLShareModule.class, RedHFLLoginModule.class);
    }
}
