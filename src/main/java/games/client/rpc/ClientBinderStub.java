/*
 * Binder-side object whose zzba makes a new ClientStub inner instance of the held GamesCallbacks
 * on every call.
 */
package games.client.rpc;

import com.google.android.gms.internal.games.zzed;
import com.google.android.gms.internal.games.zzef;

public final class ClientBinderStub extends zzef {
   public final GamesCallbacks client;

   public ClientBinderStub(GamesCallbacks client) {
      this.client = client;
   }

   @Override
   public final zzed zzba() {
      return this.client.new ClientStub();
   }
}
