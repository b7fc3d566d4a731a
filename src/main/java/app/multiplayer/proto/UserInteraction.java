/*
 * Message type with no declared fields of its own, whose behaviour runs through k, which answers a
 * request chosen by the ordinal of its first argument. DEFAULT_INSTANCE is created first and has
 * q() called on it in the static block. Builder starts from that instance, and PARSER is made on
 * the first request for it. Writing hands the output to b_3, and f caches the size that b_3
 * reports.
 */
package app.multiplayer.proto;

import java.io.IOException;

/**
 * What a player sends the others in a room, as a type-1 real-time message; the first one is the
 * handshake. It has no fields of its own: fields from another sender's version are kept as unknown
 * fields.
 */
public final class UserInteraction extends i.f.d.m_2<UserInteraction, UserInteraction.Builder> implements i.f.d.x {
    public static final UserInteraction DEFAULT_INSTANCE = new UserInteraction();
    public static volatile i.f.d.y<UserInteraction> PARSER;

    public static final class Builder extends i.f.d.m_2.b<UserInteraction, UserInteraction.Builder> implements i.f.d.x {
        public Builder() {
            super(UserInteraction.DEFAULT_INSTANCE);
        }
    }

    @Override
    public final Object k(i.f.d.m_2.i_2 method, Object arg0, Object arg1) {
        // Ordinals 0 and 1 return the default instance and this one, 4 and 5 a new message and a
        // new builder, and 7 the shared parser. Ordinals 2 and 6 fall through to return
        // DEFAULT_INSTANCE, and any other ordinal throws.
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1:
                return this;
            case 2: {
                i.f.d.g_2 input = (i.f.d.g_2) arg0;
                boolean done = false;
                try {
                    while (!done) {
                        int tag = input.x();
                        // A tag of 0 ends the loop, and so does z returning false; any other tag
                        // is handed to z and reading goes on.
                        if (tag == 0 || !z(tag, input)) {
                            done = true;
                        }
                    }
                } catch (i.f.d.p e) {
                    // Both kinds of failure leave k unchecked; an IOException is first wrapped in
                    // an i.f.d.p that carries its message.
                    throw new RuntimeException(e);
                } catch (IOException e) {
                    throw new RuntimeException(new i.f.d.p(e.getMessage()));
                }
                break;
            }
            case 3:
                return null;
            case 4:
                return new UserInteraction();
            case 5:
                return new Builder();
            case 6:
                break;
            case 7:
                // The field is volatile and is checked again under the class lock, so two first
                // calls at once still build a single parser.
                if (PARSER == null) {
                    synchronized (UserInteraction.class) {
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
        b_3.d(output);
    }

    @Override
    public int f() {
        int size = this.c_3;
        // A value of -1 in c_3 means the size has not been worked out yet; any other value is
        // returned as it is.
        if (size != -1) {
            return size;
        }
        size = b_3.a();
        this.c_3 = size;
        return size;
    }
}
