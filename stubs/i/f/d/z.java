// Stand-in for the protobuf-lite runtime: ProtobufArrayList.
package i.f.d;

import java.util.ArrayList;

public final class z<E> extends c<E> {
    /** The shared immutable empty list every repeated field starts on. */
    public static final z<Object> c = new z<>(0);

    static {
        c.a_4 = false;
    }

    private final ArrayList<E> list;

    z(int capacity) {
        list = new ArrayList<>(capacity);
    }

    @Override
    public E get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public void add(int index, E element) {
        a();
        list.add(index, element);
        modCount++;
    }
}
