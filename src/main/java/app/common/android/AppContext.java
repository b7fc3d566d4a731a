/*
 * Exposes util.AppContext under the app package and adds nothing to it.
 */
package app.common.android;

public class AppContext extends util.AppContext {
}
