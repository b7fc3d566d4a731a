// Stand-in for the mediation SDK's own banner, used when there is no mediation config: no network,
// so its load finds nothing to show.
package app;

public class DefaultBannerLoader {
  public final BannerSettings.Options options;
  public final BannerRequest request;

  public DefaultBannerLoader(BannerSettings.Options options, BannerRequest request) {
    this.options = options;
    this.request = request;
  }

  public void load() {
  }
}
