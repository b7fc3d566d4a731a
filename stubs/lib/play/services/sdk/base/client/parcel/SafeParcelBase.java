package lib.play.services.sdk.base.client.parcel;

import android.os.Parcelable;

/** Stand-in for the Play services base of parcelables written with ParcelUtil's field headers. */
public abstract class SafeParcelBase implements Parcelable {
  @Override
  public int describeContents() {
    return 0;
  }
}
