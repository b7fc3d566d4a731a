/*
 * Exposes the common.Checks members under this name; adds nothing.
 */
package util;

import common.Checks;

public class ErrorReporter extends Checks {
}
