/*
 * Parcelable pair of a hint Bundle and a window IBinder, built from a ViewHintData or from raw
 * parts, and read back through BundleBinderCreator.
 */
package games.client.rpc;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import lib.support.data.parcel.ParcelUtil;

public final class ConnectionHintParcel
   extends BaseParcelResult {
   public static final Parcelable.Creator<ConnectionHintParcel> CREATOR = new BundleBinderCreator();
   public final Bundle hintBundle;
   public final IBinder hintBinder;

   /**
    * Takes the hint's bundle form and window token at construction, so this parcel keeps those two
    * values.
    */
   public ConnectionHintParcel(ViewHintData hint) {
      this.hintBundle = hint.toBundle();
      this.hintBinder = hint.windowToken;
   }

   public ConnectionHintParcel(Bundle bundle, IBinder binder) {
      this.hintBundle = bundle;
      this.hintBinder = binder;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int startPos = ParcelUtil.beginObjectHeader(parcel, 20293);
      Bundle hint = this.hintBundle;
      // Field ids 1 and 2 must match the cases in BundleBinderCreator; the reader skips any other
      // id, so a renumbered field would come back null.
      ParcelUtil.writeBundle(parcel, 1, hint, false);
      IBinder binder = this.hintBinder;
      ParcelUtil.writeBinder(parcel, 2, binder, false);
      ParcelUtil.finishObjectHeader(parcel, startPos);
   }
}
