/*
 * Subclass of util.StoreLauncher that adds no members of its own.
 */
package common;

public class StoreLauncher extends util.StoreLauncher {
}
