/*
 * Exposes MainThread under the app package and adds nothing to it.
 */
package app;

import util.MainThread;

public class UiThread extends MainThread {
}
