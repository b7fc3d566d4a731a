// Stand-in for the cross-promotion SDK's kinds of offer screen (StreakScreen uses DIRECT_CLICK).
package l.d;

public enum t {
  DIRECT_CLICK
}
