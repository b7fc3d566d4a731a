// Stand-in for the mediation SDK's web overlay; only its listener type is used.
package sdk.internal;

public class WebOverlay {
  public interface Listener {
  }
}
