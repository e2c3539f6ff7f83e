package com.brivivel.core.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CollectionUtils {

    /**
     * Filters a list.
     *
     * @param list      list to filter
     * @param predicate if test returns true, add to returned list
     */
    public static <T> List<T> filter(List<T> list, Predicate<T> predicate) {
        List<T> matchedItems = new ArrayList<>();

        if (list != null) {
            for (T item : list) {
                if (predicate.test(item)) {
                    matchedItems.add(item);
                }
            }
        }

        return matchedItems;
    }

    /**
     * Maps a list to a list of different types.
     *
     * @param list list to map
     * @param map  function that transforms input T to output R
     * @param <T>  type of collection to be mapped from
     * @param <R>  type of collection to be mapped to
     * @return list of new type R
     */
    public static <T, R> List<R> map(List<T> list, Function<T, R> map) {
        List<R> matchedItems = new ArrayList<>();

        if (list != null) {
            for (T item : list) {
                matchedItems.add(map.apply(item));
            }
        }
        return matchedItems;
    }


    public static <T> int countMatching(Collection<T> list, Predicate<T> predicate) {
        int count = 0;

        if (list != null) {
            for (T item : list) {
                if (predicate.test(item)) {
                    count++;
                }
            }
        }

        return count;
    }

    public static <T> boolean isLastIndex(List<T> list, int index) {
        return list != null && index == list.size() - 1;

    }

    public static <T> boolean isEmpty(Collection<T> list) {
        return size(list) == 0;
    }

    public static <T> int size(Collection<T> list) {
        return list != null ? list.size() : 0;
    }

    public static <T> boolean contains(T[] haystack, T needle) {
        if (haystack != null && needle != null) {
            for (T item : haystack) {
                if (item.equals(needle)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static <T> T firstOrNull(List<T> list) {
        return !isEmpty(list) ? list.get(0) : null;
    }

    public static <T> T lastOrNull(List<T> list) {
        return !isEmpty(list) ? list.get(list.size() - 1) : null;
    }

    /**
     * Joins a list of items by their elements' toString() method (or by a defined transformation function)
     */
    @Nullable
    public static <T> String join(@NonNull List<T> items, @Nullable Function<T, String> transformer) {
        if (items.isEmpty()) {
            return null;
        }
        StringBuilder joined = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            T item = items.get(i);
            if (i != 0) {
                joined.append(",");
            }
            joined.append(transformer != null ? transformer.apply(item) : item.toString());
        }

        return joined.toString();
    }

    public interface Predicate<T> {
        boolean test(T t);
    }

    public interface Function<T, R> {
        R apply(T arg);
    }
}
