// Stand-in for the mediation SDK's ad visibility flag.
package sdk.internal;

public class AdVisibility {
  public static boolean enabled = true;
}
