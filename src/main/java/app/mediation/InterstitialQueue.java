package app.mediation;

import java.util.ArrayList;
import java.util.List;

/**
 * The attempts of one loader in request order, the first one that loaded, and whether it was shown.
 */
public class InterstitialQueue {
  public final List<MediatedInterstitial> items = new ArrayList<MediatedInterstitial>();
  public MediatedInterstitial ready;
  public boolean shown;
}
