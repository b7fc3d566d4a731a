// Stand-in for the protobuf-lite runtime: ByteString, wrapping the library's ByteString (its
// constructor is not public).
package i.f.d;

import com.google.protobuf.ByteString;

public final class f_2 {
    /** EMPTY. */
    public static final f_2 b = new f_2(ByteString.EMPTY);

    public final ByteString a;

    public f_2(ByteString a) {
        this.a = a;
    }

    /** copyFrom(byte[]). */
    public static f_2 f(byte[] bytes) {
        return new f_2(ByteString.copyFrom(bytes));
    }

    /** copyFrom(byte[], offset, size). */
    public static f_2 g(byte[] bytes, int offset, int size) {
        return new f_2(ByteString.copyFrom(bytes, offset, size));
    }

    /** byteAt. */
    public byte b(int index) {
        return a.byteAt(index);
    }
}
