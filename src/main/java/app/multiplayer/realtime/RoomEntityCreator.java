/*
 * Parcelable creator that rebuilds RoomEntity objects from a parcel and allocates RoomEntity
 * arrays of a requested size.
 */
package app.multiplayer.realtime;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.games.multiplayer.realtime.RoomEntity;

public class RoomEntityCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel in) {
        return new RoomEntity(in);
    }

    @Override
    public Object[] newArray(int size) {
        return new RoomEntity[size];
    }


}
