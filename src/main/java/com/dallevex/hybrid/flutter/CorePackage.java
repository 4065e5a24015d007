/*
 * Supplies the fixed set of core native module classes as class objects rather than instances, so
 * whoever receives the list decides how and when each module is built.
 */
package com.dallevex.hybrid.flutter;

import androidx.annotation.NonNull;

import com.dallevex.hybrid.flutter.core.BaseFlutterNativeModule;
import com.dallevex.hybrid.flutter.modules.HYFDartLifeCycleModule;
import com.dallevex.hybrid.flutter.modules.HYFDataCenterModule;
import com.dallevex.hybrid.flutter.modules.HYFExceptionReporter;
import com.dallevex.hybrid.flutter.modules.HYFLogModule;
import com.dallevex.hybrid.flutter.modules.HYFNativeEventCenterModule;
import com.dallevex.hybrid.flutter.modules.HYFPageInvokingModule;

import java.util.ArrayList;
import java.util.List;

public class CorePackage {

    /**
     * Builds a new ArrayList on every call, so a caller may add its own module classes without
     * affecting later results; the six entries keep the order they are added below.
     */
    @NonNull
    public static List<Class<? extends BaseFlutterNativeModule>> core () {
        ArrayList<Class<? extends BaseFlutterNativeModule>> modules = new ArrayList<>();
        modules.add(HYFDartLifeCycleModule.class);
        modules.add(HYFDataCenterModule.class);
        modules.add(HYFExceptionReporter.class);
        modules.add(HYFLogModule.class);
        modules.add(HYFNativeEventCenterModule.class);
        modules.add(HYFPageInvokingModule.class);
        return modules;
    }
}
