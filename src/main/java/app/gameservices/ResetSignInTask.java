package app.gameservices;

import android.content.SharedPreferences;

public final class ResetSignInTask implements Runnable {
  public final i.f.c.b helper;

  public ResetSignInTask(i.f.c.b helper) {
    this.helper = helper;
  }

  @Override
  public final void run() {
    i.f.c.b helper = this.helper;
    // commit() writes the reset count synchronously, before any of the sign-in state below
    // changes.
    helper.f.getSharedPreferences("GAMEHELPER_SHARED_PREFS", 0).edit().putInt("KEY_SIGN_IN_CANCELLATIONS", 0).commit();
    helper.d = false;
    helper.k = true;
    if (helper.i_3.l()) {
      helper.h(true);
      return;
    }
    if (!helper.b) {
      helper.l = true;
      if (helper.m != null) {
        helper.b = true;
        helper.i();
      }
      else {
        helper.b = true;
        helper.b();
      }
    }
  }
}
