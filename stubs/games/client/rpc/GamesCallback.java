package games.client.rpc;

import android.os.IInterface;

/** Stand-in for the Play Games service's callback binder type. */
public interface GamesCallback extends IInterface {
}
