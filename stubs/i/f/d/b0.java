// Stand-in for the protobuf-lite runtime: UnknownFieldSetLite. The fields a parse did not know
// are kept as their raw bytes, tags included, and written back as they came.
package i.f.d;

import com.google.protobuf.ByteString;

import java.io.IOException;

public final class b0 {
    static final b0 e = new b0(ByteString.EMPTY);

    private final ByteString bytes;

    private b0(ByteString bytes) {
        this.bytes = bytes;
    }

    b0 c(ByteString more) {
        return more.size() == 0 ? this : new b0(bytes.concat(more));
    }

    b0 c(b0 other) {
        return c(other.bytes);
    }

    /** writeTo. */
    public void d(h_2 output) throws IOException {
        output.a.writeRawBytes(bytes);
    }

    /** getSerializedSize. */
    public int a() {
        return bytes.size();
    }
}
