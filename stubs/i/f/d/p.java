// Stand-in for the protobuf-lite runtime: InvalidProtocolBufferException.
package i.f.d;

import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public class p extends InvalidProtocolBufferException {
    public p(String message) {
        super(message);
    }

    /** The library's own parse errors come through as p. */
    static p a(IOException e) {
        return e instanceof p ? (p) e : new p(e.getMessage());
    }
}
