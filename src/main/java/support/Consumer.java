/*
 * A Runner of T under another name; it adds no members.
 */
package support;

import core.Runner;

public interface Consumer<T> extends Runner<T> {
}
