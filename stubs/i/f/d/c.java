// Stand-in for the protobuf-lite runtime: AbstractProtobufList.
package i.f.d;

import java.util.AbstractList;

public abstract class c<E> extends AbstractList<E> implements o.e_2<E> {
    /** isMutable; the generated code reads it and MAKE_IMMUTABLE clears it. */
    public boolean a_4 = true;

    void a() {
        if (!a_4) {
            throw new UnsupportedOperationException();
        }
    }
}
