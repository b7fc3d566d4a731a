// Stand-in for the mediation SDK's context of one show (carries nothing here).
package sdk.internal;

public class ShowContext {
  public static ShowContext create() {
    return new ShowContext();
  }
}
