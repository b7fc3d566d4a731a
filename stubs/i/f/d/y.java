// Stand-in for the protobuf-lite runtime: Parser.
package i.f.d;

import java.io.InputStream;

public interface y<T> {
    /** parseFrom(InputStream). */
    T c(InputStream input) throws p;

    /** parsePartialFrom(CodedInputStream, ExtensionRegistryLite). */
    T a(g_2 input, j_2 registry) throws p;
}
