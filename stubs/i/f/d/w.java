// Stand-in for the protobuf-lite runtime: MessageLite, what every message can do.
package i.f.d;

import java.io.IOException;
import java.io.OutputStream;

public interface w {
    byte[] toByteArray();

    /** writeTo(OutputStream). */
    void c(OutputStream output) throws IOException;

    /** writeTo(CodedOutputStream). */
    void d(h_2 output) throws IOException;

    /** getSerializedSize. */
    int f();
}
