package com.google.android.gms.games.multiplayer;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for a Play Games invitation, handed over as an intent extra; S0() is its id. */
public final class Invitation implements Parcelable {
  public static final Creator<Invitation> CREATOR = new Creator<Invitation>() {
    @Override
    public Invitation createFromParcel(Parcel in) {
      return new Invitation(in.readString());
    }

    @Override
    public Invitation[] newArray(int size) {
      return new Invitation[size];
    }
  };

  public final String invitationId;

  public Invitation(String invitationId) {
    this.invitationId = invitationId;
  }

  public String getInvitationId() {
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
