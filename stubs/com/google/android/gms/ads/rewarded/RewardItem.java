// Stand-in for the Play services reward item.
package com.google.android.gms.ads.rewarded;

public class RewardItem {
  public final String type;
  public final int amount;

  public RewardItem(String type, int amount) {
    this.type = type;
    this.amount = amount;
  }

  public String getType() {
    return type;
  }
}
