package com.google.android.gms.common.api;

import com.google.android.gms.common.api.Scope;

import java.util.List;

/** Stand-in for a Play services Api key: what a client builder asks it for is the scopes it implies. */
public final class Api {
  public final BaseClientBuilder clientBuilder;

  public Api(BaseClientBuilder scopes) {
    this.clientBuilder = scopes;
  }

  public interface BaseClientBuilder {
    List<Scope> getImpliedScopes(Object options);
  }
}
