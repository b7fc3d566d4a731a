/*
 * Subclass of app.core.AppConfig that adds no members of its own.
 */
package core;

public class AppConfig extends app.core.AppConfig {
}
