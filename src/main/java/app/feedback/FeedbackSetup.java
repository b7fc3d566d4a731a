/*
 * init installs an AppContext holding the application context as the shared instance, then fills
 * AppConfig from that same context.
 */
package app.feedback;

import android.content.Context;

import app.core.AppConfig;
import util.AppContext;

/** One-time setup at application start. */
public class FeedbackSetup {
  public static void init(Context context) {
    AppContext appContext = new AppContext();
    appContext.context = context.getApplicationContext();
    AppContext.instance = appContext;
    AppConfig.init(appContext.context);
  }
}
