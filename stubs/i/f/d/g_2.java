// Stand-in for the protobuf-lite runtime: CodedInputStream, handing the wire format to the
// library's CodedInputStream.
package i.f.d;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

public final class g_2 {
    public final CodedInputStream a;

    public g_2(CodedInputStream a) {
        this.a = a;
    }

    /** readTag. */
    public int x() throws IOException {
        return a.readTag();
    }

    /** readInt32. */
    public int t() throws IOException {
        return a.readInt32();
    }

    /** readBool. */
    public boolean g() throws IOException {
        return a.readBool();
    }

    /** readString. */
    public String w() throws IOException {
        return a.readString();
    }

    /** readBytes. */
    public f_2 i() throws IOException {
        return new f_2(a.readBytes());
    }

    /** readMessage. */
    public <T> T o(y<T> parser, j_2 registry) throws IOException {
        int length = a.readRawVarint32();
        int oldLimit = a.pushLimit(length);
        T result = parser.a(this, registry);
        a.checkLastTagWas(0);
        a.popLimit(oldLimit);
        return result;
    }

    /** The field under tag, read whole as it came (tag included). */
    ByteString b(int tag) throws IOException {
        ByteString.Output bytes = ByteString.newOutput();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        a.skipField(tag, out);
        out.flush();
        return bytes.toByteString();
    }
}
