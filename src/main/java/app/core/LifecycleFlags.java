/*
 * Holds a single int constant, DEFAULT, set to 0.
 */
package app.core;

public class LifecycleFlags {
  public static final int DEFAULT = 0;
}
