/*
 * Process-wide holder whose reference starts null and can be swapped atomically across threads.
 */
package app.ads;

import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public class StringSetHolder {
    public static final StringSetHolder INSTANCE = new StringSetHolder();
    public AtomicReference<Set<String>> values = new AtomicReference<Set<String>>();
}
