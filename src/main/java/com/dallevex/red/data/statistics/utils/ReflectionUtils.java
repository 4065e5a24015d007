/*
 * Reads fields of a Fragment subclass by name through reflection and returns either the field as a
 * BaseQuickAdapter or its value as a long. getDeclaredField finds only fields declared directly on
 * the fragment's runtime class, not inherited ones.
 */
package com.dallevex.red.data.statistics.utils;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.lang.reflect.Field;

public class ReflectionUtils {

    /**
     * 反射获取属性
     *
     * @param fragment Fragment
     * @return Adapter
     */
    public static BaseQuickAdapter getAdapterByFieldName(Fragment fragment, String name) {
        // Stays null when the field is missing or unreadable, because those exceptions are caught
        // and printed; a field of another type throws ClassCastException instead.
        BaseQuickAdapter adapter = null;
        try {
            Class<?> zzz = fragment.getClass();
            Field field = zzz.getDeclaredField(name);
            field.setAccessible(true);
            Object object = field.get(fragment);
            adapter = (BaseQuickAdapter) object;
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }

        return adapter;
    }

    public static long getIdByFieldName(Fragment fragment, String name) {
        // The result is 0 for a null fragment or an empty name, -1 when the field is missing or
        // unreadable, and otherwise the field's value.
        long id = Long.MAX_VALUE;
        try {
            if (null == fragment || TextUtils.isEmpty(name)) {
                id = 0;
                return id;
            }
            Class<?> zzz = fragment.getClass();
            Field field = zzz.getDeclaredField(name);
            field.setAccessible(true);
            Object object = field.get(fragment);
            // The cast unboxes a Long; a field holding another type, such as an int, throws
            // ClassCastException, which is not caught here.
            id = (long) object;
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
            id = -1;
        }

        return id;
    }
}
