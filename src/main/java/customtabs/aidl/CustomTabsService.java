/*
 * Binder interface with one call, newSession, plus a client Proxy that marshals that call onto a
 * remote IBinder using transaction code 3 under the ICustomTabsService interface token.
 */
package customtabs.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface CustomTabsService extends IInterface {
    
    boolean newSession(CustomTabsCallback callback) throws RemoteException;

    abstract class Stub extends Binder implements CustomTabsService {
        public static final int NO_TRANSACTION;

        static {
            NO_TRANSACTION = 0;
        }

        public static class Proxy implements CustomTabsService {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public boolean newSession(CustomTabsCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // The callback must be a CustomTabsCallback.Stub, or the cast throws
                    // ClassCastException before anything is sent.
                    data.writeStrongBinder((CustomTabsCallback.Stub) callback);
                    // Flags 0 make the call synchronous, so reply is filled before transact
                    // returns; readException then rethrows any exception the remote side wrote.
                    remote.transact(3, data, reply, 0);
                    reply.readException();
                    // Any nonzero int in the reply is read as true.
                    return reply.readInt() != 0;
                } finally {
                    // Recycling in finally returns both parcels to the pool even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
