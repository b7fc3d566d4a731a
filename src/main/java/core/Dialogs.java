package core;

import android.app.Activity;
import android.app.AlertDialog;

/** Makes the app's alert dialogs; a caller fills the builder and shows it. */
public class Dialogs {
  public static final Dialogs INSTANCE = new Dialogs();

  public static Dialogs get() {
    return INSTANCE;
  }

  public Builder builder(Activity activity) {
    return new Builder(new AlertDialog.Builder(activity));
  }

  public static class Builder {
    public final AlertDialog.Builder builder;

    public Builder(AlertDialog.Builder builder) {
      this.builder = builder;
    }
  }
}
