/*
 * Parses a JSON placement string such as {"accountId":"a1","placementId":"42"} into an account ID
 * and a numeric placement ID.
 */
package ads.mediation.inmobi;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helper class to parse strings for InMobi placements.
 */
public final class PlacementParser {
  public static boolean debugEnabled;
  public static boolean initialized;

  /**
   * A single placement.
   */
  public static class Placement {
    public final String accountId;
    public final long placementId;
    public Placement(String accountId, long placementId) {
      this.accountId = accountId;
      this.placementId = placementId;
    }
  }

  /**
   * Returns null instead of throwing when the JSON is malformed or either key is missing
   * (JSONException), or when placementId is not a valid long (NumberFormatException). For example,
   * placementId "42" gives 42L, while "4x2" gives null.
   */
  public static Placement parse(String str) {
    try {
      JSONObject json = new JSONObject(str);
      String accountId = json.getString("accountId");
      long placementId = Long.parseLong(json.getString("placementId"));
      return new Placement(accountId, placementId);
    } catch (JSONException e) {
      return null;
    } catch (NumberFormatException e) {
      return null;
    }
  }
}
