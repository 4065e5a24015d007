/*
 * Static helpers for null-safe emptiness checks and in-place removal of list elements by position,
 * plus a main that runs removeRange on sample data.
 */
package com.dallevex.red.utils;

import java.util.ArrayList;
import java.util.List;

public class Lists {

    public static <T> boolean isEmpty(List<T> list) {
        return (list == null || list.isEmpty());
    }

    public static <T> boolean isNotEmpty(List<T> list) {
        return (list != null && !list.isEmpty());
    }

    public static void main(String[] args) {
        List<String> list = new ArrayList<>();
        List<String> list2 = new ArrayList<>();

        for (int i = 0; i < 10; ++i) {
            list.add(i + " hello !");
            list2.add(i + " hello !");
        }

        // Removes indices 6 to 8 inclusive, so the printed list keeps items 0 to 5 and item 9.
        removeRange(list, 6, 8);

        System.out.println(list);
    }

    //移除开始的count个元素
    public static <T> void removeIfLess(List<T> list, int count) {
        // A count larger than the list size makes remove(0) throw once the list is empty.
        while (count > 0) {
            list.remove(0);
            count--;
        }
    }

//    移除下标from之后直到该list最后的所有元素
    public static <T> void removeIfMax(List<T> list, int from) {
        // Keeps indices 0 through from. Each removal at the fixed index i shifts the next element
        // down, so with size 10 and from 6, items 7, 8 and 9 go and seven remain.
        int maxIndex = list.size();
        int i = from + 1;
        while (i < maxIndex) {
            list.remove(i);
            maxIndex--;
        }
    }

//    移除从from到to之间的所有元素
    public static <T> void removeRange(List<T> list, int from, int to) {
        if (to < from) {
            return;
        }

        if (to >= list.size()) {
            return;
        }

        if (from == 0 && to == list.size() - 1) {
            list.clear();
            return;
        }

        // Both ends are inclusive. Removing at i pulls the next element into i, so to shrinks
        // instead of i advancing; from 6 to 8 removes exactly three elements.
        int i = from;
        while (i <= to && i < list.size()) {
            list.remove(i);
            to--;
        }
    }

}
