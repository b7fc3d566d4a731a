// Stand-in for the mediation protocol's placement id message (1 type, 2 index), generated style
// on the protobuf-lite runtime; nothing parses it here, so it is only built and written.
package common.proto;

import java.io.IOException;

public final class AdIdProto extends i.f.d.m_2<AdIdProto, AdIdProto.Builder> implements i.f.d.x {
    public enum Type {
        BANNER(0), INTERSTITIAL(1);

        public final int value;

        Type(int value) {
            this.value = value;
        }
    }

    public static final AdIdProto DEFAULT_INSTANCE = new AdIdProto();
    public int bitField0_;
    public int type_;
    public int index_;

    public static final class Builder extends i.f.d.m_2.b<AdIdProto, AdIdProto.Builder> implements i.f.d.x {
        public Builder() {
            super(AdIdProto.DEFAULT_INSTANCE);
        }
    }

    @Override
    public final Object k(i.f.d.m_2.i_2 method, Object arg0, Object arg1) {
        switch (method) {
            case VISIT: {
                i.f.d.m_2.j_2 visitor = (i.f.d.m_2.j_2) arg0;
                AdIdProto other = (AdIdProto) arg1;
                type_ = visitor.f((bitField0_ & 1) != 0, type_, (other.bitField0_ & 1) != 0, other.type_);
                index_ = visitor.f((bitField0_ & 2) != 0, index_, (other.bitField0_ & 2) != 0, other.index_);
                bitField0_ |= other.bitField0_;
                return this;
            }
            case MAKE_IMMUTABLE:
                return null;
            case NEW_MUTABLE_INSTANCE:
                return new AdIdProto();
            case NEW_BUILDER:
                return new Builder();
            case IS_INITIALIZED:
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            // Other methods, MERGE_FROM_STREAM and GET_PARSER among them, throw here, whereas
            // generated protobuf-lite code answers them by parsing the message.
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.b();
    }

    @Override
    public void d(i.f.d.h_2 output) throws IOException {
        if ((bitField0_ & 1) != 0) {
            output.D(1, type_);
        }
        if ((bitField0_ & 2) != 0) {
            output.D(2, index_);
        }
        b_3.d(output);
    }

    @Override
    public int f() {
        int size = b_3.a();
        if ((bitField0_ & 1) != 0) {
            size += i.f.d.h_2.g(1, type_);
        }
        if ((bitField0_ & 2) != 0) {
            size += i.f.d.h_2.g(2, index_);
        }
        return size;
    }
}
