// Stand-in for the Chartboost SDK error model.
package com.chartboost.sdk.Model;

public class CBError {
  public enum CBImpressionError {NO_AD_FOUND}
}
