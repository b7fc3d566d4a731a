// Stand-in for the Play services ads banner size (dp).
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
  public final int width;
  public final int height;

  public AdSize(int width, int height) {
    this.width = width;
    this.height = height;
  }

  /** Height in pixels. */
  public int a(Context context) {
    return (int) (height * context.getResources().getDisplayMetrics().density + 0.5f);
  }
}
