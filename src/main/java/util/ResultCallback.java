/*
 * A Runner of T under another name; it adds no members.
 */
package util;

import core.Runner;

public interface ResultCallback<T> extends Runner<T> {
}
