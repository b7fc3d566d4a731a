/*
 * Key extractor that returns a PuzzleRecord's name_ field; an object of any other type fails the
 * cast.
 */
package app.puzzle;

import app.sync.KeyExtractor;

@SuppressWarnings("ALL")
public final class ValueExtractor implements KeyExtractor {
    public static final ValueExtractor INSTANCE = new ValueExtractor();

    @Override
    public final Object apply(Object t) {
        return ((PuzzleRecord) t).name_;
    }
}
