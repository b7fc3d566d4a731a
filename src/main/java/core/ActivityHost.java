package core;

import android.content.SharedPreferences;
import android.view.KeyEvent;

import app.util.LifecycleHost;

/** What the base activity offers its helper and its subclasses. */
public interface ActivityHost extends LifecycleHost {
  int getErrorIconId();

  void loadPreferences(SharedPreferences pref);

  boolean savePreferences(SharedPreferences.Editor edit);

  boolean defaultKeyDown(int keyCode, KeyEvent event);

  SharedPreferences getAppPreferences();
}
