// Stand-in for the multidex Application base class: nothing beyond Application.
package e.n;

import android.app.Application;

public class f_2 extends Application {
}
