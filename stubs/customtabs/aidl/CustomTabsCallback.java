// Stand-in for the custom-tabs AIDL callback interface (ICustomTabsCallback): the binder that
// CustomTabsService.Proxy hands over with newSession.
package customtabs.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface CustomTabsCallback extends IInterface {

    abstract class Stub extends Binder implements CustomTabsCallback {
        public Stub() {
            attachInterface(this, "android.support.customtabs.ICustomTabsCallback");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
