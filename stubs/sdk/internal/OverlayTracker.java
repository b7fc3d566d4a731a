// Stand-in for the mediation SDK's overlay tracker (reports nothing).
package sdk.internal;

public class OverlayTracker implements WebOverlay.Listener {
  public final String name;

  public OverlayTracker(String name) {
    this.name = name;
  }
}
