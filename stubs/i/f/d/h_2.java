// Stand-in for the protobuf-lite runtime: CodedOutputStream, handing the wire format to the
// library's CodedOutputStream.
package i.f.d;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;

import java.io.IOException;

public final class h_2 {
    public final CodedOutputStream a;

    public h_2(CodedOutputStream a) {
        this.a = a;
    }

    /** writeInt32. */
    public void D(int field, int value) throws IOException {
        a.writeInt32(field, value);
    }

    /** writeInt64. */
    public void E(int field, long value) throws IOException {
        a.writeInt64(field, value);
    }

    /** writeDouble. */
    public void y(int field, double value) throws IOException {
        a.writeDouble(field, value);
    }

    /** writeBool. */
    public void u(int field, boolean value) throws IOException {
        a.writeBool(field, value);
    }

    /** writeString. */
    public void H(int field, String value) throws IOException {
        a.writeString(field, value);
    }

    /** writeBytes. */
    public void w(int field, f_2 value) throws IOException {
        a.writeBytes(field, value.a);
    }

    /** writeMessage. */
    public void F(int field, w value) throws IOException {
        a.writeTag(field, WireFormat.WIRETYPE_LENGTH_DELIMITED);
        a.writeUInt32NoTag(value.f());
        value.d(this);
    }

    /** computeInt32Size. */
    public static int g(int field, int value) {
        return CodedOutputStream.computeInt32Size(field, value);
    }

    /** computeInt64Size. */
    public static int h(int field, long value) {
        return CodedOutputStream.computeInt64Size(field, value);
    }

    /** computeDoubleSize. */
    public static int e(int field, double value) {
        return CodedOutputStream.computeDoubleSize(field, value);
    }

    /** computeBoolSize. */
    public static int b(int field, boolean value) {
        return CodedOutputStream.computeBoolSize(field, value);
    }

    /** computeStringSize. */
    public static int m(int field, String value) {
        return CodedOutputStream.computeStringSize(field, value);
    }

    /** computeStringSizeNoTag. */
    public static int n(String value) {
        return CodedOutputStream.computeStringSizeNoTag(value);
    }

    /** computeBytesSize. */
    public static int c(int field, f_2 value) {
        return CodedOutputStream.computeBytesSize(field, value.a);
    }

    /** computeBytesSizeNoTag. */
    public static int d(f_2 value) {
        return CodedOutputStream.computeBytesSizeNoTag(value.a);
    }

    /** computeMessageSize. */
    public static int k(int field, w value) {
        int size = value.f();
        return CodedOutputStream.computeTagSize(field) + CodedOutputStream.computeUInt32SizeNoTag(size) + size;
    }
}
