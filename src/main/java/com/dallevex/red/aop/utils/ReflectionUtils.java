/*
 * Reads private fields by name from a fragment, often the one held by the current BaseActivity,
 * for statistics code that has no direct reference to them. The wrappers funnel into getField and
 * turn a missing or inaccessible field into a fixed default rather than an exception.
 */
package com.dallevex.red.aop.utils;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallevex.red.ui.ActivityLifecycle;
import com.dallevex.red.ui.BaseActivity;

import java.lang.reflect.Field;

/**
 * 获取一些属性值
 */
public class ReflectionUtils {

    /**
     * getDeclaredField searches only the runtime class itself, not its superclasses, so a field
     * declared in a parent fragment class is not found. A null target throws NullPointerException.
     */
    public static Object getField(Object target, String fieldName) throws NoSuchFieldException, IllegalAccessException {
        Class<?> aClass = target.getClass();
        Field field = aClass.getDeclaredField(fieldName);
        field.setAccessible(true);
        return field.get(target);
    }

    public static int getIntByFieldName(Fragment fragment, String fieldName) {
        try {
            if (fragment == null || TextUtils.isEmpty(fieldName)) {
                return 0;
            } else {
                // The result is unboxed as Integer, so a field of another type throws
                // ClassCastException, which the catch below does not handle.
                return (int) getField(fragment, fieldName);
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        // Callers get 0 for a null fragment or empty name, and -1 for a missing or inaccessible
        // field.
        return -1;
    }


    /**
     * Unlike the typed getters, this catches every Exception and returns null. It also returns
     * null when the current activity is not a BaseActivity or has no fragment.
     */
    public static Object getFieldByCurrentPage(String fieldName) {
        try {
            Activity activity = ActivityLifecycle.getInstance().getCurrentActivity();
            if (activity instanceof BaseActivity) {
                Fragment fragment = ((BaseActivity) activity).getFragment();
                if (fragment != null) {
                    return getField(fragment, fieldName);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public static long getLongByFieldName(Fragment fragment, String fieldName) {
        try {
            if (fragment == null || TextUtils.isEmpty(fieldName)) {
                return 0;
            } else {
                // Needs a long or Long field; an int field boxes to Integer and fails the cast.
                return (long) getField(fragment, fieldName);
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return -1;
    }


    public static long getLongByCurrentPage(String fieldName) {
        Activity activity = ActivityLifecycle.getInstance().getCurrentActivity();
        if (activity instanceof BaseActivity) {
            Fragment fragment = ((BaseActivity) activity).getFragment();
            if (fragment != null) {
                return getLongByFieldName(fragment, fieldName);
            }
        }
        // A 0 here means there is no BaseActivity or fragment, and callers cannot tell that apart
        // from a field holding 0.
        return 0;
    }


    public static long getLongByCurrentPage(String className, String fieldName) {
        Activity activity = ActivityLifecycle.getInstance().getCurrentActivity();
        if (activity instanceof BaseActivity) {
            Fragment fragment = ((BaseActivity) activity).getFragment();
            if (fragment != null) {
                // className is matched exactly against the simple name, without package, and any
                // other fragment yields 0.
                if (fragment.getClass().getSimpleName().equals(className)) {
                    return getLongByFieldName(fragment, fieldName);
                }
            }
        }
        return 0;
    }


    /**
     * 获取fragment 中的 adapter变量
     *
     * @param fieldName 变量名
     */

    public static BaseQuickAdapter getAdapterByFieldName(Fragment fragment, String fieldName) {

        try {
            // fragment is not null-checked, so a null one raises NullPointerException from
            // getField rather than returning null.
            return (BaseQuickAdapter) getField(fragment, fieldName);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getStringByFieldName(Fragment fragment, String fieldName) {
        try {
            if (fragment == null || TextUtils.isEmpty(fieldName)) {
                return "";
            } else {
                Object obj = getField(fragment, fieldName);
                if (obj != null) {
                    return obj.toString();
                }
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        // The empty string covers a null fragment, an empty name, a null field value and a failed
        // lookup alike.
        return "";
    }
}
