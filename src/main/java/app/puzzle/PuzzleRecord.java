/*
 * Holds one entry of the PuzzleProgress list: a name string as field 1 and an integer count as
 * field 2, with presence bits 1 and 2 in bitField. k dispatches the same way as in PuzzleProgress:
 * 1 combines with another instance through a visitor, 2 reads tags until tag 0 or until z returns
 * false, and 7 creates the shared parser lazily under the class lock. d() and f() write and size
 * only the fields whose bit is set, and f() caches its result in c_3.
 */
package app.puzzle;

import java.io.IOException;

public final class PuzzleRecord extends i.f.d.m_2<PuzzleRecord, PuzzleRecord.Builder> implements i.f.d.x {
    public static final PuzzleRecord defaultInstance = new PuzzleRecord();
    public static volatile i.f.d.y<PuzzleRecord> parser;
    public int bitField;
    public int count_;
    public String name_ = "";

    public static final class Builder extends i.f.d.m_2.b<PuzzleRecord, PuzzleRecord.Builder> implements i.f.d.x {
        public Builder() {
            super(PuzzleRecord.defaultInstance);
        }
    }

    public boolean hasName() {
        return (bitField & 1) == 1;
    }

    @Override
    public final Object k(i.f.d.m_2.i_2 method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return PuzzleRecord.defaultInstance;
            case 1: {
                i.f.d.m_2.j_2 visitor = (i.f.d.m_2.j_2) arg0;
                PuzzleRecord other = (PuzzleRecord) arg1;
                name_ = visitor.i(hasName(), name_, other.hasName(), other.name_);
                // count has no has-method, so bit 2 is tested inline here and in d() and f().
                count_ = visitor.f((bitField & 2) == 2, count_, (other.bitField & 2) == 2, other.count_);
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
                        int tag = input.x();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10: {
                                // The string is read before bit 1 is set, so if the read throws,
                                // the bit stays clear.
                                String s = input.w();
                                bitField |= 1;
                                name_ = s;
                                break;
                            }
                            // Tag 16 is field 2 as a varint (2 × 8 + 0), and tag 10 above is field
                            // 1 length-delimited (1 × 8 + 2).
                            case 16:
                                bitField |= 2;
                                count_ = input.t();
                                break;
                            default:
                                if (!z(tag, input)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (i.f.d.p e) {
                    throw new RuntimeException(e);
                } catch (IOException e) {
                    throw new RuntimeException(new i.f.d.p(e.getMessage()));
                }
                break;
            }
            // There is no list field here, so unlike PuzzleProgress nothing is reset.
            case 3:
                return null;
            case 4:
                return new PuzzleRecord();
            case 5:
                return new Builder();
            case 6:
                break;
            case 7:
                if (parser == null) {
                    synchronized (PuzzleRecord.class) {
                        if (parser == null) {
                            parser = new i.f.d.m_2.c<>(defaultInstance);
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
        return PuzzleRecord.defaultInstance;
    }

    static {
        defaultInstance.q();
    }

    public static Builder newBuilder() {
        return defaultInstance.b();
    }

    @Override
    public void d(i.f.d.h_2 output) throws IOException {
        if ((bitField & 1) == 1) {
            output.H(1, name_);
        }
        if ((bitField & 2) == 2) {
            output.D(2, count_);
        }
        b_3.d(output);
    }

    @Override
    public int f() {
        // -1 means not computed; for example, with only count set the size becomes i.f.d.h_2.g(2,
        // count_) plus b_3.a() and is stored in c_3.
        int size = this.c_3;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((bitField & 1) == 1) {
            size = 0 + i.f.d.h_2.m(1, name_);
        }
        if ((bitField & 2) == 2) {
            size += i.f.d.h_2.g(2, count_);
        }
        int bH = b_3.a();
        size += bH;
        this.c_3 = size;
        return size;
    }
}
