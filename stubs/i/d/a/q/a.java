// Stand-in for libGDX Array (utils): an ordered list whose size is the public field b.
package i.d.a.q;

import java.util.ArrayList;
import java.util.Iterator;

public class a<T> implements Iterable<T> {
    public int b;
    final ArrayList<T> items = new ArrayList<>();

    public void a(T value) {
        items.add(value);
        b = items.size();
    }

    public T get(int index) { return items.get(index); }

    public T h() {
        if (b == 0) throw new IllegalStateException("Array is empty.");
        return items.get(0);
    }

    public boolean q(T value, boolean identity) {
        int index = indexOf(value, identity);
        if (index == -1) return false;
        removeIndex(index);
        return true;
    }

    public void clear() {
        items.clear();
        b = 0;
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
        b = items.size();
        return value;
    }

    public void insert(int index, T value) {
        items.add(index, value);
        b = items.size();
    }

    /** Iterates over a copy, so the array may change while it is walked. */
    @Override
    public Iterator<T> iterator() { return new ArrayList<>(items).iterator(); }
}
