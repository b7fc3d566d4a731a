// Stand-in for the multidex Application base class: nothing beyond Application.
package androidx.multidex;

import android.app.Application;

public class MultiDexApplication extends Application {
}
