/*
 * Writes a field by name on a wrapped object, setting it accessible so private fields can be
 * written, and returns the wrapper so that set calls can chain.
 */
package com.dallevex.mtp.utils;

import java.lang.reflect.Field;

/**
 * Sets a field of an object by name, looking through its superclasses.
 */
public class Reflect {

    private final Object object;

    private Reflect(Object object) {
        this.object = object;
    }

    public static Reflect on(Object object) {
        return new Reflect(object);
    }

    public Reflect set(String name, Object value) {
        // Walks from the runtime class up to Object, so the first declaration found wins and a
        // subclass field hides a superclass field of the same name.
        for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                field.set(object, value);
                return this;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        // Reached only when no class in the chain declares the name.
        throw new RuntimeException(new NoSuchFieldException(name));
    }
}
