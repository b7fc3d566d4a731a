/*
 * Offers MainThread's static main-thread helpers under a second class name, adding nothing.
 */
package util;

public class ThreadUtil extends MainThread {
}
