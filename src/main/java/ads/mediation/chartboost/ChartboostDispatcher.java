/*
 * A single Chartboost delegate that routes each callback, by its location string, to the delegate
 * registered under that location in ChartboostDelegateRegistry. Every override looks the registry
 * up when the callback arrives, not earlier, so a delegate added or removed later affects the next
 * event. Callbacks for a location with no registered delegate are dropped, not queued.
 */
package ads.mediation.chartboost;

import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;

/**
 * A delegate which forwards Chartboost callbacks to another ChartboostDelegate
 * which is registered in the ChartboostDelegateRegistry.
 */
public class ChartboostDispatcher extends ChartboostDelegate {

  @Override
  public void didCacheInterstitial(String location) {
    // The lookup is by exact location string, so "Default" and "default" resolve to different
    // delegates.
    ChartboostDelegate delegate = ChartboostDelegateRegistry.delegates.get(location);
    // With no delegate for this location the event is discarded, and a delegate registered
    // afterwards will not receive it.
    if (delegate != null) {
      delegate.didCacheInterstitial(location);
    }
  }

  @Override
  public void didCacheRewardedVideo(String location) {
    ChartboostDelegate delegate = ChartboostDelegateRegistry.delegates.get(location);
    if (delegate != null) {
      delegate.didCacheRewardedVideo(location);
    }
  }

  @Override
  public void didClickInterstitial(String location) {
    ChartboostDelegate delegate = ChartboostDelegateRegistry.delegates.get(location);
    if (delegate != null) {
      delegate.didClickInterstitial(location);
    }
  }

  @Override
  public void didCloseInterstitial(String location) {
    ChartboostDelegate delegate = ChartboostDelegateRegistry.delegates.get(location);
    if (delegate != null) {
      delegate.didCloseInterstitial(location);
    }
  }

  @Override
  public void didCompleteRewardedVideo(String location, int reward) {
    // The reward amount is forwarded unchanged, together with the same location key.
    ChartboostDelegate delegate = ChartboostDelegateRegistry.delegates.get(location);
    if (delegate != null) {
      delegate.didCompleteRewardedVideo(location, reward);
    }
  }

  @Override
  public void didDismissInterstitial(String location) {
    ChartboostDelegate delegate = ChartboostDelegateRegistry.delegates.get(location);
    if (delegate != null) {
      delegate.didDismissInterstitial(location);
    }
  }

  @Override
  public void didDisplayInterstitial(String location) {
    ChartboostDelegate delegate = ChartboostDelegateRegistry.delegates.get(location);
    if (delegate != null) {
      delegate.didDisplayInterstitial(location);
    }
  }

  @Override
  public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
    // The Chartboost impression error object is passed through as is, with no mapping.
    ChartboostDelegate delegate = ChartboostDelegateRegistry.delegates.get(location);
    if (delegate != null) {
      delegate.didFailToLoadInterstitial(location, error);
    }
  }
}
