/*
 * Holds one ad configuration record: a label, a list of strings, three lists of i.f.d.f_2 values
 * (units, networks, placements) and two boolean flags. d() writes the set fields in ascending
 * field number, f() computes the matching size and caches it in c_3, and k() dispatches on the
 * ordinal of its i.f.d.m_2.i_2 argument to merge, parse, clear list flags, or hand out instances,
 * builders and the shared parser. Whether the label and the two flags are set is tracked in
 * bitField0_, so a field that is unset differs from one explicitly set to false. Builder changes
 * the instance held in its b_3 field and calls j() first in each setter.
 */
package app.puzzle;

import java.io.IOException;

public final class AdConfig extends i.f.d.m_2<AdConfig, AdConfig.Builder> implements i.f.d.x {
    /**
     * Presence bits: 1 for label_, 2 for useCache_, 4 for preload_. The parser, the builder and
     * the merge step set these bits, and d() and f() include a single field only when its bit is
     * set.
     */
    public int bitField0_;
    public String label_ = "";
    public i.f.d.o.e_2<String> strings_;
    public i.f.d.o.e_2<i.f.d.f_2> units_;
    public i.f.d.o.e_2<i.f.d.f_2> networks_;
    public boolean useCache_;
    public boolean preload_;
    public i.f.d.o.e_2<i.f.d.f_2> placements_;
    public static final AdConfig DEFAULT_INSTANCE;
    public static volatile i.f.d.y<AdConfig> PARSER;

    public AdConfig() {
        // All four lists start as the same shared i.f.d.z.c value; every add path checks that
        // list's a_4 flag and first replaces the list through i.f.d.m_2.v when the flag is false.
        i.f.d.z empty = i.f.d.z.c;
        strings_ = empty;
        units_ = empty;
        networks_ = empty;
        placements_ = empty;
    }

    static {
        // Static blocks run in textual order, so DEFAULT_INSTANCE is assigned here before the
        // later block calls q() on it.
        AdConfig defaultInstance = new AdConfig();
        DEFAULT_INSTANCE = defaultInstance;
    }

    public String getStringAt(int index) {
        return strings_.get(index);
    }

    public boolean hasUseCache() {
        // True once bit 2 is set by parsing or by a merge, even if useCache_ itself is false.
        return (bitField0_ & 2) == 2;
    }

    public boolean hasPreload() {
        return (bitField0_ & 4) == 4;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.b();
    }

    @Override
    public void d(i.f.d.h_2 output) throws IOException {
        // The label goes out only when bit 1 is set; repeated fields write one entry per element,
        // and b_3.d(output) is called last, after field 7.
        if ((bitField0_ & 1) == 1) {
            output.H(1, label_);
        }
        for (int i = 0; i < strings_.size(); i++) {
            output.H(2, strings_.get(i));
        }
        for (int i = 0; i < units_.size(); i++) {
            output.w(3, units_.get(i));
        }
        for (int i = 0; i < networks_.size(); i++) {
            output.w(4, networks_.get(i));
        }
        if ((bitField0_ & 2) == 2) {
            output.u(5, useCache_);
        }
        if ((bitField0_ & 4) == 4) {
            output.u(6, preload_);
        }
        for (int i = 0; i < placements_.size(); i++) {
            output.w(7, placements_.get(i));
        }
        b_3.d(output);
    }

    @Override
    public int f() {
        // c_3 holds the cached size, and -1 means not yet computed; while it holds any other
        // value, later changes to the fields are not reflected in what f() returns.
        int size = c_3;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((bitField0_ & 1) == 1) {
            size += i.f.d.h_2.m(1, label_);
        }
        // Repeated fields: payload sizes plus one tag byte per element.
        int dataSize = 0;
        for (int idx = 0; idx < strings_.size(); idx++) {
            dataSize += i.f.d.h_2.n(strings_.get(idx));
        }
        // For two strings whose n() sizes are 4 and 6, dataSize is 10 and this adds 12.
        size += dataSize + strings_.size() * 1;
        dataSize = 0;
        for (int idx = 0; idx < units_.size(); idx++) {
            dataSize += i.f.d.h_2.d(units_.get(idx));
        }
        // Units, networks and placements are sized the same way through d(): three units of size 5
        // each add 15 + 3 = 18.
        size += dataSize + units_.size() * 1;
        dataSize = 0;
        for (int idx = 0; idx < networks_.size(); idx++) {
            dataSize += i.f.d.h_2.d(networks_.get(idx));
        }
        size += dataSize + networks_.size() * 1;
        if ((bitField0_ & 2) == 2) {
            size += i.f.d.h_2.b(5, useCache_);
        }
        if ((bitField0_ & 4) == 4) {
            size += i.f.d.h_2.b(6, preload_);
        }
        dataSize = 0;
        for (int idx = 0; idx < placements_.size(); idx++) {
            dataSize += i.f.d.h_2.d(placements_.get(idx));
        }
        size += dataSize + placements_.size() * 1;
        size += b_3.a();
        // Storing the result makes the next call return early at the check above.
        c_3 = size;
        return size;
    }

    @Override
    public final Object k(i.f.d.m_2.i_2 method, Object arg1, Object arg2) {
        // Ordinal 0 returns DEFAULT_INSTANCE, 1 merges, 2 parses, 3 clears list flags, 4 and 5
        // create an instance or a builder, and 7 returns the parser; ordinals 2 and 6 end at the
        // final return of DEFAULT_INSTANCE, and any other ordinal throws.
        switch(method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1:
                i.f.d.m_2.j_2 visitor = (i.f.d.m_2.j_2)arg1;
                AdConfig other = (AdConfig)arg2;
                // The visitor decides each field's result, given both sides' presence and values;
                // the lists are passed only as the two lists.
                label_ = visitor.i((bitField0_ & 1) == 1, label_, (other.bitField0_ & 1) == 1, other.label_);
                strings_ = visitor.k(strings_, other.strings_);
                units_ = visitor.k(units_, other.units_);
                networks_ = visitor.k(networks_, other.networks_);
                useCache_ = visitor.l(hasUseCache(), useCache_, other.hasUseCache(), other.useCache_);
                preload_ = visitor.l(hasPreload(), preload_, other.hasPreload(), other.preload_);
                placements_ = visitor.k(placements_, other.placements_);
                // Presence bits are combined only for the visitor i.f.d.m_2.h_2.a; with any other
                // visitor bitField0_ is left as it was, even when values came from other.
                if (visitor == i.f.d.m_2.h_2.a) {
                    bitField0_ = bitField0_ | other.bitField0_;
                }
                return this;
            case 2:
                i.f.d.g_2 input = (i.f.d.g_2)arg1;
                i.f.d.j_2 extensionRegistry = (i.f.d.j_2)arg2;
                boolean done = false;
                while(!done) {
                    try {
                        // Each tag is the field number times 8 plus a wire type: 10 is field 1
                        // with type 2, 40 is field 5 with type 0, and 58 is field 7 with type 2,
                        // matching the field numbers d() writes. Tag 0 ends the loop.
                        int tag = input.x();
                        switch(tag) {
                            case 0:
                                done = true;
                                break;
                            case 10: {
                                String s = input.w();
                                bitField0_ = bitField0_ | 1;
                                label_ = s;
                                break;
                            }
                            case 18: {
                                String s = input.w();
                                // A list whose a_4 flag is false is replaced by i.f.d.m_2.v(list)
                                // before the add; the same check guards every list below.
                                if (!((i.f.d.c) strings_).a_4) {
                                    strings_ = i.f.d.m_2.v(strings_);
                                }

                                ((i.f.d.c<String>) strings_).add(s);
                                break;
                            }
                            case 26:
                                if (!((i.f.d.c) units_).a_4) {
                                    units_ = i.f.d.m_2.v(units_);
                                }

                                ((i.f.d.c<i.f.d.f_2>) units_).add(input.i());
                                break;
                            case 34:
                                if (!((i.f.d.c) networks_).a_4) {
                                    networks_ = i.f.d.m_2.v(networks_);
                                }

                                ((i.f.d.c<i.f.d.f_2>) networks_).add(input.i());
                                break;
                            case 40:
                                // Parsed flags set their presence bit as the builder does, so
                                // hasUseCache and hasPreload report values read from input.
                                bitField0_ = bitField0_ | 2;
                                useCache_ = input.g();
                                break;
                            case 48:
                                bitField0_ = bitField0_ | 4;
                                preload_ = input.g();
                                break;
                            case 58:
                                if (!((i.f.d.c) placements_).a_4) {
                                    placements_ = i.f.d.m_2.v(placements_);
                                }

                                ((i.f.d.c<i.f.d.f_2>) placements_).add(input.i());
                                break;
                            default:
                                // Tags not listed go to z; parsing stops when z returns false, and
                                // the fields read so far stay set.
                                if (!z(tag, input)) {
                                    done = true;
                                }
                        }
                    } catch (i.f.d.p error) {
                        // Both failure kinds leave as a RuntimeException whose cause is an
                        // i.f.d.p; an IOException is first wrapped in one, keeping its message.
                        throw new RuntimeException(error);
                    } catch (IOException error) {
                        throw new RuntimeException(new i.f.d.p(error.getMessage()));
                    }
                }
                break;
            // Clears a_4 on all four lists, so the next add on any of them goes through the
            // replacement step first.
            case 3:
                ((i.f.d.c)strings_).a_4 = false;
                ((i.f.d.c)units_).a_4 = false;
                ((i.f.d.c)networks_).a_4 = false;
                ((i.f.d.c)placements_).a_4 = false;
                return null;
            case 4:
                return new AdConfig();
            case 5:
                return new Builder(null);
            case 6:
                break;
            case 7:
                // PARSER is volatile and checked again under the class lock, so concurrent first
                // calls create a single parser, and later calls read it without locking.
                if (PARSER == null) {
                    synchronized(AdConfig.class) {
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

    public static final class Builder extends i.f.d.m_2.b<AdConfig, Builder> implements i.f.d.x {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setLabel(String value) {
            this.j();
            AdConfig instance = this.b_3;
            // Null is rejected after j() but before the bit or the value changes, so a failed call
            // leaves the label as it was.
            if (value == null) {
                throw new NullPointerException();
            }
            // Bit 1 is what makes d() and f() include the label.
            instance.bitField0_ |= 1;
            instance.label_ = value;
            return this;
        }

        public Builder addStrings(String value) {
            this.j();
            AdConfig instance = this.b_3;
            if (value == null) {
                throw new NullPointerException();
            }
            if (!((i.f.d.c) instance.strings_).a_4) {
                instance.strings_ = i.f.d.m_2.v(instance.strings_);
            }
            ((i.f.d.c<String>) instance.strings_).add(value);
            return this;
        }

        public Builder addUnits(i.f.d.f_2 value) {
            this.j();
            AdConfig instance = this.b_3;
            if (!((i.f.d.c) instance.units_).a_4) {
                instance.units_ = i.f.d.m_2.v(instance.units_);
            }
            ((i.f.d.c<i.f.d.f_2>) instance.units_).add(value);
            return this;
        }

        public Builder addPlacements(i.f.d.f_2 value) {
            this.j();
            AdConfig instance = this.b_3;
            if (!((i.f.d.c) instance.placements_).a_4) {
                instance.placements_ = i.f.d.m_2.v(instance.placements_);
            }
            ((i.f.d.c<i.f.d.f_2>) instance.placements_).add(value);
            return this;
        }

        /**
         * The argument is ignored; k() calls this with null for ordinal 5.
         */
        public Builder(Placeholder placeholder) {
            this();
        }
    }
}
