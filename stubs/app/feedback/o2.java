// Stand-in for the cross-promotion SDK's listener that goes with a "more games" request
// (StreakScreen); it takes the SDK's request manager and does nothing.
package app.feedback;

public class o2 {
  public o2(Object manager) {
  }
}
