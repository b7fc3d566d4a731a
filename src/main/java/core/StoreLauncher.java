/*
 * Subclass of util.StoreLauncher that adds no members of its own.
 */
package core;

public class StoreLauncher extends util.StoreLauncher {
}
