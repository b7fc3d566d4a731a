/*
 * Subclass of app.core.AppConfig that adds no members of its own.
 */
package common;

public class AppConfig extends app.core.AppConfig {
}
