// Stand-in for the protobuf-lite runtime: GeneratedMessageLite in its visitor style. The message
// classes say what each step does in k(...); this class runs the lifecycle: builders copy on
// write, parsing goes through MERGE_FROM_STREAM, merging through VISIT with the merge visitor.
package i.f.d;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;

public abstract class m_2<M extends m_2<M, B>, B extends m_2.b<M, B>> extends a<M, B> implements w {

    /** unknownFields. */
    public b0 b_3 = b0.e;

    /** memoizedSerializedSize; -1 until f() computed it. */
    public int c_3 = -1;

    /** dynamicMethod. */
    public abstract Object k(i_2 method, Object arg0, Object arg1);

    /** makeImmutable. */
    public void q() {
        k(i_2.MAKE_IMMUTABLE, null, null);
    }

    /** toBuilder. */
    @SuppressWarnings("unchecked")
    public final B b() {
        B builder = (B) k(i_2.NEW_BUILDER, null, null);
        builder.l((M) this);
        return builder;
    }

    /** getParserForType. */
    @SuppressWarnings("unchecked")
    public final y<M> o() {
        return (y<M>) k(i_2.GET_PARSER, null, null);
    }

    /** visit: the fields through k(VISIT), then the unknown fields. */
    final void a(j_2 visitor, M other) {
        k(i_2.VISIT, visitor, other);
        b_3 = b_3.c(other.b_3);
    }

    /** parseUnknownField: false for an end-group tag, else the field is kept as it came. */
    public boolean z(int tag, i.f.d.g_2 input) throws IOException {
        if (WireFormat.getTagWireType(tag) == WireFormat.WIRETYPE_END_GROUP) {
            return false;
        }
        b_3 = b_3.c(input.b(tag));
        return true;
    }

    /** mutableCopy: capacity 10 for an empty list, else twice its size. */
    public static <E> o.e_2<E> v(o.e_2<E> list) {
        int size = list.size();
        z<E> copy = new z<>(size == 0 ? 10 : size * 2);
        copy.addAll(list);
        return copy;
    }

    /** parseFrom(byte[]). */
    public static <T extends m_2<T, ?>> T x(T defaultInstance, byte[] data) throws p {
        return a(defaultInstance, new i.f.d.g_2(CodedInputStream.newInstance(data)));
    }

    /** parsePartialFrom, then the check that the input ended where a message may end. */
    static <T extends m_2<T, ?>> T a(T defaultInstance, i.f.d.g_2 input) throws p {
        T result = a(defaultInstance, input, i.f.d.j_2.a);
        try {
            input.a.checkLastTagWas(0);
        } catch (IOException e) {
            throw p.a(e);
        }
        return result;
    }

    /**
     * parsePartialFrom: NEW_MUTABLE_INSTANCE, MERGE_FROM_STREAM, makeImmutable. The generated
     * code wraps its parse errors in RuntimeException; they come out here as p again.
     */
    @SuppressWarnings("unchecked")
    static <T extends m_2<T, ?>> T a(T defaultInstance, i.f.d.g_2 input, i.f.d.j_2 registry) throws p {
        T result = (T) defaultInstance.k(i_2.NEW_MUTABLE_INSTANCE, null, null);
        try {
            result.k(i_2.MERGE_FROM_STREAM, input, registry);
            result.q();
        } catch (RuntimeException e) {
            if (e.getCause() instanceof p) {
                throw (p) e.getCause();
            }
            throw e;
        }
        return result;
    }

    /** MethodToInvoke; the messages switch on the ordinal. */
    public enum i_2 {
        IS_INITIALIZED,
        VISIT,
        MERGE_FROM_STREAM,
        MAKE_IMMUTABLE,
        NEW_MUTABLE_INSTANCE,
        NEW_BUILDER,
        GET_DEFAULT_INSTANCE,
        GET_PARSER
    }

    /** Visitor: each method gets both sides of one field and returns the result. */
    public interface j_2 {
        /** visitMessage. */
        <T extends w> T b(T mine, T other);

        /** visitInt. */
        int f(boolean minePresent, int mine, boolean otherPresent, int other);

        /** visitLong. */
        long c(boolean minePresent, long mine, boolean otherPresent, long other);

        /** visitDouble. */
        double d(boolean minePresent, double mine, boolean otherPresent, double other);

        /** visitBoolean. */
        boolean l(boolean minePresent, boolean mine, boolean otherPresent, boolean other);

        /** visitString. */
        String i(boolean minePresent, String mine, boolean otherPresent, String other);

        /** visitByteString. */
        f_2 e(boolean minePresent, f_2 mine, boolean otherPresent, f_2 other);

        /** visitList. */
        <E> o.e_2<E> k(o.e_2<E> mine, o.e_2<E> other);
    }

    /** MergeFromVisitor: a field present in the other message replaces this one's. */
    public static final class h_2 implements j_2 {
        public static final h_2 a = new h_2();

        private h_2() {
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public <T extends w> T b(T mine, T other) {
            if (mine != null && other != null) {
                return (T) ((m_2) mine).b().l((m_2) other).h();
            }
            return mine != null ? mine : other;
        }

        @Override
        public int f(boolean minePresent, int mine, boolean otherPresent, int other) {
            return otherPresent ? other : mine;
        }

        @Override
        public long c(boolean minePresent, long mine, boolean otherPresent, long other) {
            return otherPresent ? other : mine;
        }

        @Override
        public double d(boolean minePresent, double mine, boolean otherPresent, double other) {
            return otherPresent ? other : mine;
        }

        @Override
        public boolean l(boolean minePresent, boolean mine, boolean otherPresent, boolean other) {
            return otherPresent ? other : mine;
        }

        @Override
        public String i(boolean minePresent, String mine, boolean otherPresent, String other) {
            return otherPresent ? other : mine;
        }

        @Override
        public f_2 e(boolean minePresent, f_2 mine, boolean otherPresent, f_2 other) {
            return otherPresent ? other : mine;
        }

        @Override
        public <E> o.e_2<E> k(o.e_2<E> mine, o.e_2<E> other) {
            int size = mine.size();
            int otherSize = other.size();
            if (size > 0 && otherSize > 0) {
                if (!((i.f.d.c<E>) mine).a_4) {
                    mine = v(mine);
                }
                mine.addAll(other);
            }
            return size > 0 ? mine : other;
        }
    }

    /** DefaultInstanceBasedParser. */
    public static class c<T extends m_2<T, ?>> implements y<T> {
        public final T a;

        public c(T defaultInstance) {
            this.a = defaultInstance;
        }

        @Override
        public T c(InputStream input) throws p {
            return m_2.a(a, new i.f.d.g_2(CodedInputStream.newInstance(input)));
        }

        @Override
        public T a(i.f.d.g_2 input, i.f.d.j_2 registry) throws p {
            return m_2.a(a, input, registry);
        }
    }

    /**
     * Builder: b_3 is the message being built. h() and i() make it immutable and hand out that
     * same instance; the next change through j() first moves the builder to a copy.
     */
    public static abstract class b<M extends m_2<M, B>, B extends b<M, B>> {
        public final M a;
        public M b_3;
        public boolean c;

        @SuppressWarnings("unchecked")
        protected b(M defaultInstance) {
            this.a = defaultInstance;
            this.b_3 = (M) defaultInstance.k(i_2.NEW_MUTABLE_INSTANCE, null, null);
        }

        /** copyOnWrite. */
        @SuppressWarnings("unchecked")
        public void j() {
            if (c) {
                M copy = (M) b_3.k(i_2.NEW_MUTABLE_INSTANCE, null, null);
                copy.a(h_2.a, b_3);
                b_3 = copy;
                c = false;
            }
        }

        /** mergeFrom(message). */
        @SuppressWarnings("unchecked")
        public B l(M message) {
            j();
            b_3.a(h_2.a, message);
            return (B) this;
        }

        /** buildPartial. */
        public M i() {
            if (c) {
                return b_3;
            }
            b_3.q();
            c = true;
            return b_3;
        }

        /** build; these messages have no required fields. */
        public M h() {
            return i();
        }
    }
}
