/*
 * Holds one static map from a Chartboost location string to the delegate that should receive
 * callbacks for that location.
 */
package ads.mediation.chartboost;

import com.chartboost.sdk.ChartboostDelegate;

import java.util.HashMap;
import java.util.Map;

/**
 * Registry of Chartboost delegates by location.
 */
public class ChartboostDelegateRegistry {
  public final static Map<String, ChartboostDelegate> delegates = new HashMap<String, ChartboostDelegate>();
}
