/*
 * A Runnable posted to an ImageView that sets the view's layout width to its current height, which
 * makes it square once it has been laid out.
 */
package app.interstitial;

import android.view.ViewGroup;
import android.widget.ImageView;

public final class ImageSizeFixer implements Runnable {
  public final ImageView image;

  public ImageSizeFixer(ImageView image) {
    this.image = image;
  }

  @Override public final void run() {
    ImageView image = this.image;
    ViewGroup.LayoutParams p = image.getLayoutParams();
    p.width = image.getHeight();
    image.setLayoutParams(p);
  }
}
