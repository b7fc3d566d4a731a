package games.client.rpc;

import android.os.Bundle;
import android.os.IBinder;

/** Stand-in for the Play Games popup-location hint: where the view is on its window and display. */
public final class ViewHintData {
  public final int mode;
  public IBinder windowToken;
  public int displayId = -1;
  public int left;
  public int top;
  public int right;
  public int bottom;

  public ViewHintData(int mode, IBinder windowToken) {
    this.mode = mode;
    this.windowToken = windowToken;
  }

  public Bundle toBundle() {
    Bundle bundle = new Bundle();
    bundle.putInt("mode", mode);
    bundle.putInt("displayId", displayId);
    bundle.putInt("left", left);
    bundle.putInt("top", top);
    bundle.putInt("right", right);
    bundle.putInt("bottom", bottom);
    return bundle;
  }
}
