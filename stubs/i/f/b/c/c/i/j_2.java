package i.f.b.c.c.i;

import com.google.android.gms.common.api.Result;

/** Stand-in for the Play services result callback. */
public interface j_2<R extends Result> {
  void onResult(R result);
}
