package lib.common.util;

import app.sync.ConflictResolver;
import app.sync.KeyComparator;
import app.sync.KeyExtractor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Utils {

    /**
     * Both lists, ascending by key; an item whose key is in both comes once, as the resolver
     * merges the two.
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> mergeLists(List<T> one, List<T> other, ConflictResolver<T> resolver, KeyExtractor<T, ?> extractor) {
        KeyComparator comparator = new KeyComparator(extractor);
        List<T> a = new ArrayList<>(one);
        List<T> b = new ArrayList<>(other);
        Collections.sort(a, comparator);
        Collections.sort(b, comparator);
        List<T> result = new ArrayList<>(a.size() + b.size());
        int i = 0;
        int j = 0;
        while (i < a.size() && j < b.size()) {
            int order = comparator.compare(a.get(i), b.get(j));
            if (order < 0) {
                result.add(a.get(i++));
            } else if (order > 0) {
                result.add(b.get(j++));
            } else {
                result.add(resolver.resolve(a.get(i++), b.get(j++)));
            }
        }
        result.addAll(a.subList(i, a.size()));
        result.addAll(b.subList(j, b.size()));
        return result;
    }

    /**
     * A 64-bit FNV-1a hash of the string's UTF-16 chars: the same on every device and run.
     */
    public static long hash(String s) {
        long h = 0xcbf29ce484222325L;
        for (int i = 0; i < s.length(); i++) {
            h ^= s.charAt(i);
            h *= 0x100000001b3L;
        }
        return h;
    }
}
