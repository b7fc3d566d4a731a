/*
 * Single-constant enum whose b() returns the code 1 that INTEGRITY_ONLY was built with.
 */
package app.integrity;

import i.f.d.o;

public enum IntegrityMode implements o.a {
    INTEGRITY_ONLY(1);

    public final int value;

    IntegrityMode(int value) {
        this.value = value;
    }

    @Override
    public final int b() {
        return this.value;
    }
}
