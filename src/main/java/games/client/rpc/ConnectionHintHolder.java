/*
 * Holder for one ConnectionHintParcel, fixed when the holder is built.
 */
package games.client.rpc;

public final class ConnectionHintHolder extends BaseHolder {
   public final ConnectionHintParcel hintParcel;

   public ConnectionHintHolder(ConnectionHintParcel parcel) {
      this.hintParcel = parcel;
   }
}
