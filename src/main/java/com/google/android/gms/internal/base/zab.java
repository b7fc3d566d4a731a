/*
 * Binder base that attaches itself as the local interface for the descriptor passed in and hands
 * incoming transactions to the overridable dispatchTransaction hook, after checking the interface
 * token for ordinary call codes or trying Binder's default handling for higher codes.
 */
package com.google.android.gms.internal.base;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zab extends Binder implements IInterface {
    private static zad zac_2;

    public zab(String name) {
        this.attachInterface(this, name);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean warned = false;
        // 16777215 is 0x00FFFFFF, Binder's last user call code; enforceInterface throws if the
        // caller's interface token differs from this object's descriptor.
        if (code <= 16777215) {
            data.enforceInterface(this.getInterfaceDescriptor());
            warned = false;
        } else {
            warned = super.onTransact(code, data, reply, flags);
        }
        if (warned) {
            return true;
        }
        return this.dispatchTransaction(code, data, reply, flags);
    }

	@Override
	public IBinder asBinder() {
		return this;
	}

    /**
     * Returning false reports the code as unhandled; subclasses override this to serve their own
     * calls.
     */
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        return false;
    }
}
