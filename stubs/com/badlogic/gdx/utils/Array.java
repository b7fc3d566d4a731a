// Stand-in for libGDX Array (utils): an ordered list whose size is the public field size.
package com.badlogic.gdx.utils;

import java.util.ArrayList;
import java.util.Iterator;

public class Array<T> implements Iterable<T> {
    public int size;
    final ArrayList<T> items = new ArrayList<>();

    public void add(T value) {
        items.add(value);
        size = items.size();
    }

    public T get(int index) { return items.get(index); }

    public T first() {
        if (size == 0) throw new IllegalStateException("Array is empty.");
        return items.get(0);
    }

    public boolean removeValue(T value, boolean identity) {
        int index = indexOf(value, identity);
        if (index == -1) return false;
        removeIndex(index);
        return true;
    }

    public void clear() {
        items.clear();
        size = 0;
    }

    public int indexOf(T value, boolean identity) {
        for (int i = 0; i < items.size(); i++) {
            T item = items.get(i);
            if (identity ? item == value : value != null && value.equals(item)) return i;
        }
        return -1;
    }

    public T removeIndex(int index) {
        T value = items.remove(index);
        size = items.size();
        return value;
    }

    public void insert(int index, T value) {
        items.add(index, value);
        size = items.size();
    }

    /** Iterates over a copy, so the array may change while it is walked. */
    @Override
    public Iterator<T> iterator() { return new ArrayList<>(items).iterator(); }
}
