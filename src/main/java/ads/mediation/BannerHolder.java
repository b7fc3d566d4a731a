package ads.mediation;

/**
 * State holder of a banner slot.
 */
public class BannerHolder {
  public final BannerState state = new BannerState();
}
