/*
 * Exposes the app.core.AppConfig members under this name; adds nothing.
 */
package util;

import app.core.AppConfig;

public class Logging extends AppConfig {
}
