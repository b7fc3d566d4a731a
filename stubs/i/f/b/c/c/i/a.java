package i.f.b.c.c.i;

import com.google.android.gms.common.api.Scope;

import java.util.List;

/** Stand-in for a Play services Api key: what a client builder asks it for is the scopes it implies. */
public final class a {
  public final b a;

  public a(b scopes) {
    this.a = scopes;
  }

  public interface b {
    List<Scope> a(Object options);
  }
}
