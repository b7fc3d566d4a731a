package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcelable;

/** Stand-in for the Play services base of parcelables written with ParcelUtil's field headers. */
public abstract class AbstractSafeParcelable implements Parcelable {
  @Override
  public int describeContents() {
    return 0;
  }
}
