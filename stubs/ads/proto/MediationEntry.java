// Stand-in for the mediation protocol's waterfall entry: one network with its unit ids.
package ads.proto;

import i.f.d.f_2;

public class MediationEntry {
  public final AdNetwork network;
  public final String primaryUnitId;
  public final String secondaryUnitId;
  public f_2 trackingData = f_2.b;

  public MediationEntry(AdNetwork network, String primaryUnitId, String secondaryUnitId) {
    this.network = network;
    this.primaryUnitId = primaryUnitId;
    this.secondaryUnitId = secondaryUnitId;
  }

  public boolean hasNetwork() {
    return network != null;
  }

  public AdNetwork getNetwork() {
    return network;
  }

  public boolean hasSecondaryUnitId() {
    return secondaryUnitId != null;
  }
}
