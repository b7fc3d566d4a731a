// Stand-in for the cross-promotion SDK's request manager handed to its listener (StreakScreen);
// it holds nothing.
package i.b;

public class n {
}
