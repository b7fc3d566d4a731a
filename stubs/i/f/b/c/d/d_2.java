package i.f.b.c.d;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;

/** Stand-in for the Play services Drive facade: the app-folder scope (e) and the API key (f). */
public final class d_2 {
  public static final Scope e = new Scope("https://www.googleapis.com/auth/drive.appdata");
  public static final i.f.b.c.c.i.a f = new i.f.b.c.c.i.a(options -> Collections.singletonList(e));
}
