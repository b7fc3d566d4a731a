package games.client.rpc;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import lib.support.data.parcel.ParcelUtil;

public final class BundleBinderCreator implements Parcelable.Creator<ConnectionHintParcel> {
   @Override
   public final ConnectionHintParcel createFromParcel(Parcel in) {
      int end = ParcelUtil.readHeader(in);
      Bundle bundle = null;
      IBinder binder = null;

      while (in.dataPosition() < end) {
         int header = in.readInt();
         // the low 16 bits of the header carry the field id
         switch ((char) header) {
            case '\u0001':
               bundle = ParcelUtil.readBundle(in, header);
               break;
            case '\u0002':
               binder = ParcelUtil.readBinder(in, header);
               break;
            default:
               ParcelUtil.skipUnknownField(in, header);
         }
      }

      ParcelUtil.ensureAtEnd(in, end);
      return new ConnectionHintParcel(bundle, binder);
   }

   @Override
   public final ConnectionHintParcel[] newArray(int size) {
      return new ConnectionHintParcel[size];
   }
}
