// Stand-in for the protobuf-lite runtime: Internal (EnumLite and ProtobufList).
package i.f.d;

import java.util.List;

public final class o {
    /** EnumLite. */
    public interface a {
        /** getNumber. */
        int b();
    }

    /** ProtobufList. */
    public interface e_2<E> extends List<E> {
    }
}
