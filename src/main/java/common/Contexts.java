/*
 * Exposes the ContextUtils static helpers under this package and adds none.
 */
package common;

import app.util.ContextUtils;

public class Contexts extends ContextUtils {
}
