/*
 * Holds two final values and gives pairs value equality: equals compares both components with
 * null-safe equality, and hashCode mixes the two component hashes.
 */
package app.puzzle;

public class Pair<F, S> {
    public final F first;
    public final S second;

    public Pair(F f, S s) {
        this.first = f;
        this.second = s;
    }

    public static boolean objectsEqual(Object obj, Object obj2) {
        return (obj == null || obj2 == null) ? obj == obj2 : obj.equals(obj2);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Pair)) {
            return false;
        }
        Pair pair = (Pair) obj;
        return objectsEqual(pair.first, this.first) && objectsEqual(pair.second, this.second);
    }

    @Override
    public int hashCode() {
        F f = this.first;
        int i = 0;
        int hashCode = f == null ? 0 : f.hashCode();
        S s = this.second;
        if (s != null) {
            i = s.hashCode();
        }
        // XOR makes the hash symmetric, so Pair(a, b) and Pair(b, a) hash alike, and a pair of two
        // equal non-null values hashes to 0.
        return hashCode ^ i;
    }
}
