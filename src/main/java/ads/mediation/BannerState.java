package ads.mediation;

import app.BannerRequest;
import app.BannerSettings;
import app.DefaultBannerLoader;

/**
 * The slot's options and request parameters, and the loader of the non-mediated banner.
 */
public class BannerState {
  public BannerSettings.Options options = new BannerSettings.Options();
  public BannerRequest.Params params = new BannerRequest.Params();
  public DefaultBannerLoader loader;
}
