// Stand-in for the protobuf-lite runtime: AbstractMessageLite.
package i.f.d;

import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Collection;

public abstract class a<M extends a<M, B>, B> implements w {

    /** toByteString. */
    public f_2 e() {
        return f_2.f(toByteArray());
    }

    @Override
    public byte[] toByteArray() {
        try {
            byte[] result = new byte[f()];
            CodedOutputStream output = CodedOutputStream.newInstance(result);
            d(new h_2(output));
            output.checkNoSpaceLeft();
            return result;
        } catch (IOException e) {
            throw new RuntimeException("Serializing to a byte array threw an IOException (should never happen).", e);
        }
    }

    @Override
    public void c(OutputStream output) throws IOException {
        CodedOutputStream codedOutput = CodedOutputStream.newInstance(output);
        d(new h_2(codedOutput));
        codedOutput.flush();
    }

    /** addAll. */
    public static <T> void g(Iterable<T> values, Collection<? super T> list) {
        // Null elements are added as they come, where the protobuf library's addAll throws
        // NullPointerException for them.
        for (T value : values) {
            list.add(value);
        }
    }
}
