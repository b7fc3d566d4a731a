// Stand-in for the Play services wrapper of a native ad listener.
package com.google.android.gms.internal.ads;

import i.f.b.c.a.a0.m_2;

public class zzags {
  public final m_2.a a;

  public zzags(m_2.a listener) {
    this.a = listener;
  }
}
