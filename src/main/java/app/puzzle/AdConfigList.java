/*
 * Wraps a list of AdConfig records stored as field 1. d() passes each config with field number 1
 * to output.F, f() sums their sizes and caches the total in c_3, and k() follows the same ordinal
 * dispatch as AdConfig. Parsing reads each tag-10 entry through input.o, using
 * AdConfig.DEFAULT_INSTANCE.o() and the extension registry, then appends it to configs_.
 */
package app.puzzle;

import java.io.IOException;

public final class AdConfigList extends i.f.d.m_2<AdConfigList, AdConfigList.Builder> implements i.f.d.x {
    /**
     * Starts as the shared i.f.d.z.c value, cast through the raw type to fit the element type; the
     * parse path replaces it before the first add when its a_4 flag is false.
     */
    public i.f.d.o.e_2<AdConfig> configs_ = (i.f.d.o.e_2<AdConfig>) (i.f.d.o.e_2) i.f.d.z.c;
    public static final AdConfigList DEFAULT_INSTANCE;
    public static volatile i.f.d.y<AdConfigList> PARSER;

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.b();
    }

    public AdConfig getConfigAt(int index) {
        return configs_.get(index);
    }

    @Override
    public void d(i.f.d.h_2 output) throws IOException {
        for (int i = 0; i < configs_.size(); i++) {
            output.F(1, configs_.get(i));
        }
        b_3.d(output);
    }

    @Override
    public int f() {
        // Same caching as AdConfig.f(), where -1 means not yet computed. Each config adds k(1,
        // config), which takes the field number, so unlike AdConfig's repeated fields no
        // per-element count is added.
        int size = c_3;
        if (size != -1) {
            return size;
        }
        size = 0;
        for (int idx = 0; idx < configs_.size(); idx++) {
            size += i.f.d.h_2.k(1, configs_.get(idx));
        }
        size += b_3.a();
        c_3 = size;
        return size;
    }

    @Override
    public final Object k(i.f.d.m_2.i_2 method, Object arg1, Object arg2) {
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1:
                i.f.d.m_2.j_2 visitor = (i.f.d.m_2.j_2) arg1;
                AdConfigList other = (AdConfigList) arg2;
                // Only configs_ is merged; this class keeps no presence bits, so there is no
                // bitField0_ step.
                configs_ = visitor.k(configs_, other.configs_);
                return this;
            case 2:
                i.f.d.g_2 input = (i.f.d.g_2) arg1;
                i.f.d.j_2 extensionRegistry = (i.f.d.j_2) arg2;
                boolean done = false;
                while (!done) {
                    try {
                        // Tag 10 is field 1 with type 2. Tag 0 ends the loop, and unknown tags go
                        // to z, which stops it by returning false.
                        int tag = input.x();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                if (!((i.f.d.c) configs_).a_4) {
                                    configs_ = i.f.d.m_2.v(configs_);
                                }
                                // The extension registry is used only here, passed down to each
                                // nested AdConfig.
                                AdConfig config = input.o(AdConfig.DEFAULT_INSTANCE.o(), extensionRegistry);
                                ((i.f.d.c<AdConfig>) configs_).add(config);
                                break;
                            default:
                                if (!z(tag, input)) {
                                    done = true;
                                }
                        }
                    } catch (i.f.d.p error) {
                        // As in AdConfig, every failure leaves as a RuntimeException whose cause
                        // is an i.f.d.p.
                        throw new RuntimeException(error);
                    } catch (IOException error) {
                        throw new RuntimeException(new i.f.d.p(error.getMessage()));
                    }
                }
                break;
            case 3:
                ((i.f.d.c) configs_).a_4 = false;
                return null;
            case 4:
                return new AdConfigList();
            case 5:
                return new Builder(null);
            case 6:
                break;
            case 7:
                if (PARSER == null) {
                    synchronized (AdConfigList.class) {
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
        // A single static block assigns DEFAULT_INSTANCE and calls q() on it, which fixes their
        // order.
        AdConfigList defaultInstance = new AdConfigList();
        DEFAULT_INSTANCE = defaultInstance;
        DEFAULT_INSTANCE.q();
    }

    public static final class Builder extends i.f.d.m_2.b<AdConfigList, Builder> implements i.f.d.x {
        public Builder() {
            super(AdConfigList.DEFAULT_INSTANCE);
        }

        /**
         * The argument is ignored; k() calls this with null for ordinal 5.
         */
        public Builder(Placeholder placeholder) {
            this();
        }
    }
}
