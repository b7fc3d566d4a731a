package ads.mediation;

/**
 * A placement: which kinds of ad it takes, and its index in mediation requests. Besides the named
 * ones, a number names a custom placement with that index.
 */
public final class AdId {
  public static final AdId DEFAULT = new AdId("default", true, true, 0);
  public static final AdId EXIT = new AdId("exit", false, true, 1);

  public final String name;
  public final boolean banner;
  public final boolean interstitial;
  public final int index;

  public AdId(String name, boolean banner, boolean interstitial, int index) {
    this.name = name;
    this.banner = banner;
    this.interstitial = interstitial;
    this.index = index;
  }

  /**
   * Null for a name that is neither a named placement nor a number.
   */
  public static AdId fromString(String name) {
    for (AdId id : new AdId[] {DEFAULT, EXIT}) {
      if (id.name.equals(name)) {
        return id;
      }
    }
    try {
      return new AdId(name, true, true, Integer.parseInt(name));
    } catch (NumberFormatException e) {
      return null;
    }
  }

  @Override
  public String toString() {
    return name;
  }
}
