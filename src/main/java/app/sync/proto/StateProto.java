/*
 * Message for one stored state: the presence bits in bitField0 say which of version and data were
 * set, and serialization, sizing and merging all consult them. k dispatches the runtime's
 * operations by ordinal. Parsing and merging fill the fields, and d and f write and size only the
 * fields that are present.
 */
package app.sync.proto;

import java.io.IOException;

/**
 * Stored state with the version of its format: version as field 1 (bit 0x1) and the state's own
 * bytes as field 2 (bit 0x2).
 */
public final class StateProto extends i.f.d.m_2<StateProto, StateProto.Builder> implements i.f.d.x {
    public static final StateProto DEFAULT_INSTANCE = new StateProto();
    public static volatile i.f.d.y<StateProto> PARSER;
    /**
     * Bit 0x1 marks version as present and bit 0x2 marks data. A field whose bit is clear is
     * neither written nor counted in the size.
     */
    public int bitField0;
    public int version;
    /**
     * Starts as the shared f_2.b value, not null.
     */
    public i.f.d.f_2 data = i.f.d.f_2.b;

    public static final class Builder extends i.f.d.m_2.b<StateProto, StateProto.Builder> implements i.f.d.x {
        public Builder() {
            super(StateProto.DEFAULT_INSTANCE);
        }
    }

    public boolean hasVersion() {
        return (bitField0 & 1) == 1;
    }

    public boolean hasData() {
        return (bitField0 & 2) == 2;
    }

    @Override
    public final Object k(i.f.d.m_2.i_2 method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1: {
                i.f.d.m_2.j_2 visitor = (i.f.d.m_2.j_2) arg0;
                StateProto other = (StateProto) arg1;
                // The visitor picks each field from this side or the other, using both sides'
                // presence flags.
                version = visitor.f(hasVersion(), version, other.hasVersion(), other.version);
                data = visitor.e(hasData(), data, other.hasData(), other.data);
                // Only with the visitor h_2.a are the other side's presence bits ORed in; for
                // example, 0x1 | 0x2 gives 0x3, so both fields count as present.
                if (visitor == i.f.d.m_2.h_2.a) {
                    bitField0 |= other.bitField0;
                }
                return this;
            }
            case 2: {
                i.f.d.g_2 input = (i.f.d.g_2) arg0;
                boolean done = false;
                try {
                    while (!done) {
                        // A tag is the field number shifted left three bits plus the wire type: 8
                        // is field 1 as a varint, 18 is field 2 as length-delimited bytes, and 0
                        // ends the input.
                        int tag = input.x();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                bitField0 |= 1;
                                version = input.t();
                                break;
                            case 18:
                                bitField0 |= 2;
                                data = input.i();
                                break;
                            default:
                                // Any other tag goes to z, and a false return stops the reading.
                                if (!z(tag, input)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (i.f.d.p e) {
                    // Both failures leave as a RuntimeException; an IOException is first wrapped
                    // in p, so the cause is a p in either case.
                    throw new RuntimeException(e);
                } catch (IOException e) {
                    throw new RuntimeException(new i.f.d.p(e.getMessage()));
                }
                break;
            }
            case 3:
                return null;
            case 4:
                return new StateProto();
            case 5:
                return new Builder();
            case 6:
                break;
            case 7:
                // The null test is repeated inside the lock, so racing threads create a single
                // parser, and the volatile PARSER makes it visible to the other threads.
                if (PARSER == null) {
                    synchronized (StateProto.class) {
                        if (PARSER == null) {
                            PARSER = new i.f.d.m_2.c<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    static {
        DEFAULT_INSTANCE.q();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.b();
    }

    @Override
    public void d(i.f.d.h_2 output) throws IOException {
        // Only fields whose presence bit is set are written, in field-number order: version, then
        // data.
        if ((bitField0 & 1) == 1) {
            output.D(1, version);
        }
        if ((bitField0 & 2) == 2) {
            output.w(2, data);
        }
        b_3.d(output);
    }

    @Override
    public int f() {
        // c_3 caches the size, with -1 meaning not yet computed.
        int size = this.c_3;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((bitField0 & 1) == 1) {
            size += i.f.d.h_2.g(1, version);
        }
        if ((bitField0 & 2) == 2) {
            size += i.f.d.h_2.c(2, data);
        }
        size += b_3.a();
        // The sum is stored back, so later calls return it without counting again.
        this.c_3 = size;
        return size;
    }
}
