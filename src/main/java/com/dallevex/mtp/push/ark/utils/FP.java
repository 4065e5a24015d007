/*
 * Null-tolerant helpers for collections, arrays, Android sparse arrays and char sequences. empty
 * and size treat null as empty or zero, and length simply delegates to size. ref, add, toList and
 * map turn a null list into a new ArrayList instead of failing.
 */
package com.dallevex.mtp.push.ark.utils;

import android.util.SparseArray;
import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Functional Programming staff.
 */
@SuppressWarnings({"unused", "ForLoopReplaceableByForEach"})
public class FP {

    // Mutates and returns the given list; only a null list is replaced by a new ArrayList, so
    // callers must keep the returned reference.
    public static <E> List<E> add(List<E> list, E item) {
        List<E> listCopy = list;
        if (listCopy == null) {
            listCopy = new ArrayList<>();
        }
        listCopy.add(item);
        return listCopy;
    }

    // Every empty overload returns true for null as well as for zero length or size.
    public static boolean empty(CharSequence charSequence) {
        return charSequence == null || charSequence.length() == 0;
    }

    public static boolean empty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static <T> boolean empty(T[] array) {
        return array == null || array.length == 0;
    }

    public static boolean empty(SparseArray<?> sparseArray) {
        return sparseArray == null || sparseArray.size() == 0;
    }

    public static boolean empty(SparseIntArray sparseIntArray) {
        return sparseIntArray == null || sparseIntArray.size() == 0;
    }

    public static boolean empty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean empty(int[] intArray) {
        return intArray == null || intArray.length == 0;
    }

    public static boolean empty(long[] longArray) {
        return longArray == null || longArray.length == 0;
    }

    // Each length overload is an alias of the matching size overload, so null also gives 0.
    public static int length(CharSequence cs) {
        return size(cs);
    }

    public static int length(Collection<?> co) {
        return size(co);
    }

    public static int length(Map<?, ?> m) {
        return size(m);
    }

    public static <T> int length(T[] args) {
        return size(args);
    }

    public static int length(int[] intArray) {
        return size(intArray);
    }

    public static int length(SparseArray<?> sparseArray) {
        return size(sparseArray);
    }

    public static int length(SparseIntArray sparseIntArray) {
        return size(sparseIntArray);
    }

    // Get ref. if not nil, otherwise always return a new object.
    public static <E> List<E> ref(List<E> list) {
        return list != null ? list : new ArrayList<E>();
    }

    public static int size(CharSequence cs) {
        return cs == null ? 0 : cs.length();
    }

    public static int size(Collection<?> co) {
        return co == null ? 0 : co.size();
    }

    public static int size(Map<?, ?> m) {
        return m == null ? 0 : m.size();
    }

    public static int size(int[] intArray) {
        return intArray == null ? 0 : intArray.length;
    }

    public static <T> int size(T[] args) {
        return args == null ? 0 : args.length;
    }

    public static int size(SparseArray<?> sparseArray) {
        return sparseArray == null ? 0 : sparseArray.size();
    }

    public static int size(SparseIntArray sparseIntArray) {
        return sparseIntArray == null ? 0 : sparseIntArray.size();
    }

    // Always returns a new ArrayList, even for non-empty input, so the caller may change it
    // without touching the source; null gives an empty list.
    public static <E> List<E> toList(Collection<? extends E> collection) {
        if (empty(collection)) {
            return new ArrayList<>();
        }
        else {
            return new ArrayList<>(collection);
        }
    }

    // Applies f to each element in list order; a null list yields an empty result. The type order
    // is reversed: UnaryFunc<B, A> maps an A to a B.
    public static <A, B> List<B> map(UnaryFunc<B, A> f, List<A> l) {
        List<B> result = new ArrayList<>();

        l = ref(l);
        for (A a : l) {
            result.add(f.apply(a));
        }

        return result;
    }

    // R is the result type and A the argument type.
    public interface UnaryFunc<R, A> {
        R apply(A arg);
    }

}
