// Stand-in for the Play services unified native ad: plain texts, no icon.
package i.f.b.c.a.a0;

import android.graphics.drawable.Drawable;

public class m_2 {
  /** Listener for a loaded native ad. */
  public interface a {
    void a(m_2 ad);
  }

  /** An ad image. */
  public abstract static class b {
    public abstract Drawable getDrawable();
  }

  public final String headline;
  public final String body;
  public final String callToAction;
  public boolean destroyed;

  public m_2(String headline, String body, String callToAction) {
    this.headline = headline;
    this.body = body;
    this.callToAction = callToAction;
  }

  public String getHeadline() {
    return headline;
  }

  public String getBody() {
    return body;
  }

  public b getIcon() {
    return null;
  }

  public String getCallToAction() {
    return callToAction;
  }

  public void destroy() {
    destroyed = true;
  }
}
