package app;

/**
 * A request for the non-mediated banner.
 */
public class BannerRequest {
  public static class Params {
  }

  public final Params params;
  public final Object extra;

  public BannerRequest(Params params, Object extra) {
    this.params = params;
    this.extra = extra;
  }
}
