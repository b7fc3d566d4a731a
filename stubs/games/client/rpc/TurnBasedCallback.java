package games.client.rpc;

import android.os.IInterface;

/** Stand-in for the Play Games service's turn-based callback binder type. */
public interface TurnBasedCallback extends IInterface {
}
