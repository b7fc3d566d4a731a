/*
 * Holds puzzle progress as a message with ten optional fields (scores, flags, timers and two
 * GridMessage values) and a repeated list of PuzzleRecord entries, numbered 1 to 11 on the wire.
 * Each optional field has its own bit in bitField. The bit is set whenever the field is assigned
 * or read, and it is tested before the field is written in d() or counted in f(), which keeps
 * those two methods in step. k dispatches on the ordinal of its first argument: 0 returns the
 * default instance, 1 combines fields with another instance, 2 reads tagged input, 3 resets the
 * list flag, 4 and 5 create an instance or a Builder, and 7 hands out the shared parser.
 */
package app.puzzle;

import java.io.IOException;

import app.data.proto.GridMessage;

public final class PuzzleProgress extends i.f.d.m_2<PuzzleProgress, PuzzleProgress.Builder> implements i.f.d.x {
    public static final PuzzleProgress defaultInstance = new PuzzleProgress();
    public static volatile i.f.d.y<PuzzleProgress> parser;
    /**
     * Presence bits: score 1, moves 2, solved 4, time 8, hintUsed 0x10, streak 0x20, bestStreak
     * 0x40, grid 0x80, solution 0x100, elapsed 0x200; entries_ has no bit and is written once per
     * element instead.
     */
    public int bitField;
    public int bestStreak_;
    public GridMessage grid_;
    public boolean hintUsed_;
    public int moves_;
    public int score_;
    public boolean solved_;
    public GridMessage solution_;
    public int streak_;
    public int time_;
    public int elapsed_;
    /**
     * Starts as the shared i.f.d.z.c list; reading replaces it through i.f.d.m_2.v before the
     * first add whenever its a_4 flag is false.
     */
    public i.f.d.o.e_2<PuzzleRecord> entries_ = (i.f.d.o.e_2<PuzzleRecord>) (i.f.d.o.e_2) i.f.d.z.c;

    public static final class Builder extends i.f.d.m_2.b<PuzzleProgress, PuzzleProgress.Builder> implements i.f.d.x {
        public Builder() {
            super(PuzzleProgress.defaultInstance);
        }

        /**
         * Calls j() before touching b_3, then stores the grid together with bit 0x80 so that d()
         * writes it as field 9 and f() counts it.
         */
        public Builder setGrid(GridMessage value) {
            j();
            PuzzleProgress instance = this.b_3;
            instance.grid_ = value;
            instance.bitField |= 0x80;
            return this;
        }

        /**
         * Same pattern as setGrid, with bit 0x100 and field 10.
         */
        public Builder setSolution(GridMessage value) {
            j();
            PuzzleProgress instance = this.b_3;
            instance.solution_ = value;
            instance.bitField |= 0x100;
            return this;
        }
    }

    /**
     * Each has-method tests a single bit; elapsed_ has no has-method, so bit 0x200 is tested
     * inline in k, d() and f().
     */
    public boolean hasScore() {
        return (bitField & 1) == 1;
    }

    public boolean hasMoves() {
        return (bitField & 2) == 2;
    }

    public boolean hasSolved() {
        return (bitField & 4) == 4;
    }

    public boolean hasTime() {
        return (bitField & 8) == 8;
    }

    public boolean hasHintUsed() {
        return (bitField & 16) == 16;
    }

    public boolean hasStreak() {
        return (bitField & 32) == 32;
    }

    public boolean hasBestStreak() {
        return (bitField & 64) == 64;
    }

    @Override
    public final Object k(i.f.d.m_2.i_2 method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return PuzzleProgress.defaultInstance;
            case 1: {
                i.f.d.m_2.j_2 visitor = (i.f.d.m_2.j_2) arg0;
                PuzzleProgress other = (PuzzleProgress) arg1;
                // Each scalar goes through the visitor paired with both instances' presence bits,
                // while the list and the two grids are passed without bits.
                entries_ = visitor.k(entries_, other.entries_);
                score_ = visitor.f(hasScore(), score_, other.hasScore(), other.score_);
                moves_ = visitor.f(hasMoves(), moves_, other.hasMoves(), other.moves_);
                solved_ = visitor.l(hasSolved(), solved_, other.hasSolved(), other.solved_);
                time_ = visitor.f(hasTime(), time_, other.hasTime(), other.time_);
                hintUsed_ = visitor.l(hasHintUsed(), hintUsed_, other.hasHintUsed(), other.hintUsed_);
                streak_ = visitor.f(hasStreak(), streak_, other.hasStreak(), other.streak_);
                bestStreak_ = visitor.f(hasBestStreak(), bestStreak_, other.hasBestStreak(), other.bestStreak_);
                grid_ = visitor.b(grid_, other.grid_);
                solution_ = visitor.b(solution_, other.solution_);
                elapsed_ = visitor.f((bitField & 0x200) == 512, elapsed_, (other.bitField & 0x200) == 512, other.elapsed_);
                // Bits from other are ORed in only when the visitor is the constant h_2.a; with
                // any other visitor, bitField stays as it was.
                if (visitor == i.f.d.m_2.h_2.a) {
                    bitField |= other.bitField;
                }
                return this;
            }
            case 2: {
                i.f.d.g_2 input = (i.f.d.g_2) arg0;
                i.f.d.j_2 registry = (i.f.d.j_2) arg1;
                boolean done = false;
                try {
                    while (!done) {
                        // Each tag is the field number times 8 plus the wire type: 10 is field 1
                        // length-delimited, 16 is field 2 varint, 74 is field 9 and 88 is field
                        // 11; tag 0 ends the loop.
                        int tag = input.x();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10: {
                                // copy the list before the first write if it is still shared
                                if (!((i.f.d.c) entries_).a_4) {
                                    entries_ = i.f.d.m_2.v(entries_);
                                }
                                PuzzleRecord record = input.o(PuzzleRecord.defaultInstance.o(), registry);
                                entries_.add(record);
                                break;
                            }
                            case 16:
                                bitField |= 1;
                                score_ = input.t();
                                break;
                            case 24:
                                bitField |= 2;
                                moves_ = input.t();
                                break;
                            case 32:
                                bitField |= 4;
                                solved_ = input.g();
                                break;
                            case 40:
                                bitField |= 8;
                                time_ = input.t();
                                break;
                            case 48:
                                bitField |= 0x10;
                                hintUsed_ = input.g();
                                break;
                            case 56:
                                bitField |= 0x20;
                                streak_ = input.t();
                                break;
                            case 64:
                                bitField |= 0x40;
                                bestStreak_ = input.t();
                                break;
                            case 74: {
                                // merge into an already present grid
                                i.f.d.m_2.b subBuilder = null;
                                if ((bitField & 0x80) == 128) {
                                    subBuilder = (GridMessage.Builder) grid_.b();
                                }
                                // The freshly read grid is stored first; if a grid was already
                                // present, the builder taken from the old grid gets the new one
                                // through l, and grid_ becomes the result of i.
                                grid_ = input.o(GridMessage.defaultInstance.o(), registry);
                                if (subBuilder != null) {
                                    subBuilder.l(grid_);
                                    grid_ = (GridMessage) subBuilder.i();
                                }
                                bitField |= 0x80;
                                break;
                            }
                            case 82: {
                                // merge into an already present solution
                                i.f.d.m_2.b subBuilder = null;
                                if ((bitField & 0x100) == 256) {
                                    subBuilder = (GridMessage.Builder) solution_.b();
                                }
                                solution_ = input.o(GridMessage.defaultInstance.o(), registry);
                                if (subBuilder != null) {
                                    subBuilder.l(solution_);
                                    solution_ = (GridMessage) subBuilder.i();
                                }
                                // Bit 0x100 is set on both paths, so any solution read from input
                                // is written back as field 10.
                                bitField |= 0x100;
                                break;
                            }
                            case 88:
                                bitField |= 0x200;
                                elapsed_ = input.t();
                                break;
                            default:
                                // An unrecognised tag is passed to z; reading stops when z returns
                                // false and otherwise continues with the next tag.
                                if (!z(tag, input)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (i.f.d.p e) {
                    throw new RuntimeException(e);
                } catch (IOException e) {
                    // The IOException becomes an i.f.d.p carrying the same message, so callers of
                    // case 2 receive a RuntimeException either way.
                    throw new RuntimeException(new i.f.d.p(e.getMessage()));
                }
                break;
            }
            case 3:
                ((i.f.d.c) entries_).a_4 = false;
                return null;
            case 4:
                return new PuzzleProgress();
            case 5:
                return new Builder();
            case 6:
                break;
            case 7:
                // Double-checked creation: the volatile field is read once without a lock and
                // again under the class lock, so concurrent first calls build only one parser.
                if (parser == null) {
                    synchronized (PuzzleProgress.class) {
                        if (parser == null) {
                            parser = new i.f.d.m_2.c<>(defaultInstance);
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
        // Cases 2 and 6 end here and return the default instance.
        return PuzzleProgress.defaultInstance;
    }

    public GridMessage getGrid() {
        // Returns GridMessage.defaultInstance instead of null, so d() and f() never pass null for
        // field 9.
        if (grid_ == null) {
            return GridMessage.defaultInstance;
        }
        return grid_;
    }

    public GridMessage getSolution() {
        if (solution_ == null) {
            return GridMessage.defaultInstance;
        }
        return solution_;
    }

    static {
        // Runs q() on the default instance once, during class initialisation, after the field
        // initialiser has created it.
        defaultInstance.q();
    }

    /**
     * Builders start from b() on the shared default instance, the same call that reading uses to
     * get a sub-builder from grid_.
     */
    public static Builder newBuilder() {
        return defaultInstance.b();
    }

    @Override
    public void d(i.f.d.h_2 output) throws IOException {
        // Writes the entries first, each as its own field 1, then every optional field whose bit
        // is set in field-number order, and b_3 last.
        int i;
        for (i = 0; i < entries_.size(); i++) {
            output.F(1, entries_.get(i));
        }
        if ((bitField & 1) == 1) {
            output.D(2, score_);
        }
        if ((bitField & 2) == 2) {
            output.D(3, moves_);
        }
        if ((bitField & 4) == 4) {
            output.u(4, solved_);
        }
        if ((bitField & 8) == 8) {
            output.D(5, time_);
        }
        if ((bitField & 16) == 16) {
            output.u(6, hintUsed_);
        }
        if ((bitField & 32) == 32) {
            output.D(7, streak_);
        }
        if ((bitField & 64) == 64) {
            output.D(8, bestStreak_);
        }
        if ((bitField & 128) == 128) {
            output.F(9, getGrid());
        }
        if ((bitField & 256) == 256) {
            output.F(10, getSolution());
        }
        if ((bitField & 512) == 512) {
            output.D(11, elapsed_);
        }
        b_3.d(output);
    }

    @Override
    public int f() {
        int size;
        int bH;
        int iA;
        // c_3 caches the size, with -1 meaning not yet computed, so the sum below runs only on the
        // first call.
        int memoized = this.c_3;
        if (memoized != -1) {
            return memoized;
        }
        size = 0;
        int entries_size = 0;
        // Tests the same bits as d(), field by field; for example, with only score set the size is
        // i.f.d.h_2.g(2, score_) plus b_3.a().
        while (entries_size < entries_.size()) {
            size += i.f.d.h_2.k(1, entries_.get(entries_size));
            entries_size++;
        }
        if ((bitField & 1) == 1) {
            size += i.f.d.h_2.g(2, score_);
        }
        if ((bitField & 2) == 2) {
            size += i.f.d.h_2.g(3, moves_);
        }
        if ((bitField & 4) == 4) {
            size += i.f.d.h_2.b(4, solved_);
        }
        if ((bitField & 8) == 8) {
            size += i.f.d.h_2.g(5, time_);
        }
        if ((bitField & 16) == 16) {
            size += i.f.d.h_2.b(6, hintUsed_);
        }
        if ((bitField & 32) == 32) {
            size += i.f.d.h_2.g(7, streak_);
        }
        if ((bitField & 64) == 64) {
            size += i.f.d.h_2.g(8, bestStreak_);
        }
        if ((bitField & 128) == 128) {
            size += i.f.d.h_2.k(9, getGrid());
        }
        if ((bitField & 256) == 256) {
            size += i.f.d.h_2.k(10, getSolution());
        }
        if ((bitField & 512) == 512) {
            size += i.f.d.h_2.g(11, elapsed_);
        }
        bH = b_3.a();
        iA = size + bH;
        this.c_3 = iA;
        return iA;
    }
}
