/*
 * Exposes app.core.AppConfig under the util package; adds nothing.
 */
package util;

public class AppConfig extends app.core.AppConfig {
}
