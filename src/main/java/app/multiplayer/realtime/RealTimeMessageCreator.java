/*
 * Rebuilds RealTimeMessage objects from parcels through the Parcel constructor, and allocates
 * typed RealTimeMessage arrays of a requested size.
 */
package app.multiplayer.realtime;

import android.os.Parcel;
import android.os.Parcelable;

public final class RealTimeMessageCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        return new RealTimeMessage(in, null);
    }

    @Override
    public final Object[] newArray(int size) {
        return new RealTimeMessage[size];
    }
}
