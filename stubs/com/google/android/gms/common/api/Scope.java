package com.google.android.gms.common.api;

/** Stand-in for a Play services OAuth scope: its name. */
public final class Scope {
  public final String scopeUri;

  public Scope(String scopeUri) {
    this.scopeUri = scopeUri;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof Scope && ((Scope) o).scopeUri.equals(scopeUri);
  }

  @Override
  public int hashCode() {
    return scopeUri.hashCode();
  }
}
