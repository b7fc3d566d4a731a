package i.f.b.c.g.s;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for a Play Games invitation, handed over as an intent extra; S0() is its id. */
public final class a implements Parcelable {
  public static final Creator<a> CREATOR = new Creator<a>() {
    @Override
    public a createFromParcel(Parcel in) {
      return new a(in.readString());
    }

    @Override
    public a[] newArray(int size) {
      return new a[size];
    }
  };

  public final String invitationId;

  public a(String invitationId) {
    this.invitationId = invitationId;
  }

  public String S0() {
    return invitationId;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(invitationId);
  }
}
