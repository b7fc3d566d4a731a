package com.google.android.gms.common.data;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the Play services data holder: rows of named columns, kept as one bundle per row. */
public final class DataHolder implements Parcelable {
  public static final Creator<DataHolder> CREATOR = new Creator<DataHolder>() {
    @Override
    public DataHolder createFromParcel(Parcel in) {
      return new DataHolder(in.createTypedArray(Bundle.CREATOR));
    }

    @Override
    public DataHolder[] newArray(int size) {
      return new DataHolder[size];
    }
  };

  public final Bundle[] rows;

  public DataHolder(Bundle[] rows) {
    this.rows = rows;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeTypedArray(rows, flags);
  }
}
