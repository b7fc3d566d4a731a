/*
 * Subclass of util.StoreLauncher that adds no members of its own.
 */
package app.util;

public class StoreLauncher extends util.StoreLauncher {
}
