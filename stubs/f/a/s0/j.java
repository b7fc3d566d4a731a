// Stand-in for the cross-promotion SDK's state ("more games", StreakScreen): whether the SDK was
// started. Nothing starts it here, so the button does nothing unless a test sets it.
package f.a.s0;

public class j {
  public static boolean started;

  public static boolean e() {
    return started;
  }
}
