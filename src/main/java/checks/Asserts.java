/*
 * Exposes common.Checks static methods under this package and adds none.
 */
package checks;

import common.Checks;

public class Asserts extends Checks {
}
