/*
 * Keeps two int counters with presence bits and serves k by the ordinal of its first argument: 1
 * merges another message in, 2 reads tagged fields, and 7 returns one shared parser. The other
 * ordinals give the default instance, a new message, a new Builder or null. d writes and f sizes
 * only the counters whose bit is set.
 */
package app.data.proto;

import java.io.IOException;

/**
 * State of one hint counter: the total granted as field 1 and the number used as field 2. Bit 0x1
 * marks total and 0x2 marks hintsUsed; only fields whose bit is set are merged, written and
 * counted.
 */
public final class GridMessage extends i.f.d.m_2<GridMessage, GridMessage.Builder> implements i.f.d.x {
    public static final GridMessage defaultInstance = new GridMessage();
    /**
     * Volatile so the double-checked creation in k publishes a fully built parser to other
     * threads.
     */
    public static volatile i.f.d.y<GridMessage> parser;
    public int bitField;
    public int total;
    public int hintsUsed;

    public static final class Builder extends i.f.d.m_2.b<GridMessage, GridMessage.Builder> implements i.f.d.x {
        public Builder() {
            super(GridMessage.defaultInstance);
        }

        /**
         * The bit set with the value makes hasTotal true and brings field 1 into d and f.
         */
        public Builder setTotal(int value) {
            j();
            GridMessage instance = this.b_3;
            instance.bitField |= 1;
            instance.total = value;
            return this;
        }

        public Builder setHintsUsed(int value) {
            j();
            GridMessage instance = this.b_3;
            instance.bitField |= 2;
            instance.hintsUsed = value;
            return this;
        }
    }

    public boolean hasTotal() {
        return (bitField & 1) == 1;
    }

    public boolean hasHintsUsed() {
        return (bitField & 2) == 2;
    }

    @Override
    public final Object k(i.f.d.m_2.i_2 method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return GridMessage.defaultInstance;
            case 1: {
                i.f.d.m_2.j_2 visitor = (i.f.d.m_2.j_2) arg0;
                GridMessage other = (GridMessage) arg1;
                // Each counter is assigned the result of the visitor's f over both presence flags
                // and values, even when neither side has it set.
                total = visitor.f(hasTotal(), total, other.hasTotal(), other.total);
                hintsUsed = visitor.f(hasHintsUsed(), hintsUsed, other.hasHintsUsed(), other.hintsUsed);
                // Only with visitor h_2.a are the other message's bits OR-ed in: 0x1 here and 0x2
                // there give 0x3.
                if (visitor == i.f.d.m_2.h_2.a) {
                    bitField |= other.bitField;
                }
                return this;
            }
            case 2: {
                i.f.d.g_2 input = (i.f.d.g_2) arg0;
                boolean done = false;
                try {
                    while (!done) {
                        // Tag 0 ends the loop; tag 8 carries field 1 and tag 16 carries field 2,
                        // each the field number times eight.
                        int tag = input.x();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                bitField |= 1;
                                total = input.t();
                                break;
                            case 16:
                                bitField |= 2;
                                hintsUsed = input.t();
                                break;
                            default:
                                // Any other tag goes to z with the input; a false result stops
                                // reading.
                                if (!z(tag, input)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (i.f.d.p e) {
                    throw new RuntimeException(e);
                } catch (IOException e) {
                    // The IOException's message goes into a new i.f.d.p, so both failures surface
                    // as a RuntimeException around an i.f.d.p.
                    throw new RuntimeException(new i.f.d.p(e.getMessage()));
                }
                break;
            }
            case 3:
                return null;
            case 4:
                return new GridMessage();
            case 5:
                return new Builder();
            case 6:
                break;
            case 7:
                // The lock is taken only while parser is null; the second check stops two racing
                // threads from each creating one.
                if (parser == null) {
                    synchronized (GridMessage.class) {
                        if (parser == null) {
                            parser = new i.f.d.m_2.c<>(defaultInstance);
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
        // Ordinals 2 and 6 reach here and return the default instance, not this.
        return GridMessage.defaultInstance;
    }

    static {
        defaultInstance.q();
    }

    @Override
    public void d(i.f.d.h_2 output) throws IOException {
        if ((bitField & 1) == 1) {
            output.D(1, total);
        }
        if ((bitField & 2) == 2) {
            output.D(2, hintsUsed);
        }
        b_3.d(output);
    }

    @Override
    public int f() {
        int size = this.c_3;
        // A c_3 other than -1 is returned as is; otherwise the sum is stored there. For example,
        // with only bit 0x2 set, the sum is field 2 plus b_3.a().
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((bitField & 1) == 1) {
            size += i.f.d.h_2.g(1, total);
        }
        if ((bitField & 2) == 2) {
            size += i.f.d.h_2.g(2, hintsUsed);
        }
        size += b_3.a();
        this.c_3 = size;
        return size;
    }
}
