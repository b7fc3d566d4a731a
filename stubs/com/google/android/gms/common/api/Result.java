package com.google.android.gms.common.api;

/** Stand-in for the Play services result type: anything that carries a status. */
public interface Result {
  Status getStatus();
}
