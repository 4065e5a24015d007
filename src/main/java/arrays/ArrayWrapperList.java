package arrays;

import java.util.AbstractList;
import java.util.Objects;
import java.util.RandomAccess;

/**
 * A fixed-size list view over an array, with no copying, so changes to the array show through.
 */
public final class ArrayWrapperList<T> extends AbstractList<T> implements RandomAccess {
    public final T[] items;

    public ArrayWrapperList(T[] items) {
        this.items = items;
    }

    @Override
    public T get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }

    @Override
    public boolean contains(Object e) {
        // Compares by equals, as the List contract requires, so an equal but distinct object is found.
        for (Object item : items) {
            if (Objects.equals(item, e)) {
                return true;
            }
        }
        return false;
    }
}
