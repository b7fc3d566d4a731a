// Stand-in for the mediation SDK's offerwall messages: ShowOptions (1 cooldownMillis, 2
// sampleRate), generated style on the protobuf-lite runtime; nothing parses it here, so it is
// only built and written.
package protos.offerwall;

import java.io.IOException;

public final class OfferwallProto {
    public static final class ShowOptions extends i.f.d.m_2<ShowOptions, ShowOptions.Builder> implements i.f.d.x {
        public static final ShowOptions DEFAULT_INSTANCE = new ShowOptions();
        public int bitField0_;
        public long cooldownMillis_;
        public double sampleRate_;

        public static final class Builder extends i.f.d.m_2.b<ShowOptions, ShowOptions.Builder> implements i.f.d.x {
            public Builder() {
                super(ShowOptions.DEFAULT_INSTANCE);
            }
        }

        @Override
        public final Object k(i.f.d.m_2.i_2 method, Object arg0, Object arg1) {
            switch (method) {
                case VISIT: {
                    i.f.d.m_2.j_2 visitor = (i.f.d.m_2.j_2) arg0;
                    ShowOptions other = (ShowOptions) arg1;
                    cooldownMillis_ = visitor.c((bitField0_ & 1) != 0, cooldownMillis_, (other.bitField0_ & 1) != 0, other.cooldownMillis_);
                    sampleRate_ = visitor.d((bitField0_ & 2) != 0, sampleRate_, (other.bitField0_ & 2) != 0, other.sampleRate_);
                    bitField0_ |= other.bitField0_;
                    return this;
                }
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_MUTABLE_INSTANCE:
                    return new ShowOptions();
                case NEW_BUILDER:
                    return new Builder();
                case IS_INITIALIZED:
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                // Unlike generated code, MERGE_FROM_STREAM and GET_PARSER reach this throw, so
                // this message can neither be parsed nor give its parser.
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
                output.E(1, cooldownMillis_);
            }
            if ((bitField0_ & 2) != 0) {
                output.y(2, sampleRate_);
            }
            b_3.d(output);
        }

        @Override
        public int f() {
            // Unlike generated code, the size is recomputed on each call and is never stored in
            // c_3.
            int size = b_3.a();
            if ((bitField0_ & 1) != 0) {
                size += i.f.d.h_2.h(1, cooldownMillis_);
            }
            if ((bitField0_ & 2) != 0) {
                size += i.f.d.h_2.e(2, sampleRate_);
            }
            return size;
        }
    }
}
