/*
 * A Runner of Object; AssetLoader hands it a Result or null.
 */
package common;

import core.Runner;

public interface Callback extends Runner<Object> {
}
