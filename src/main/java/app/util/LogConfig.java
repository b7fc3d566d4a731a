/*
 * Subclass of app.core.AppConfig that adds no members of its own.
 */
package app.util;

import app.core.AppConfig;

public class LogConfig extends AppConfig {
}
