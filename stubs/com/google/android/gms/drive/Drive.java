package com.google.android.gms.drive;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;

/** Stand-in for the Play services Drive facade: the app-folder scope (e) and the API key (f). */
public final class Drive {
  public static final Scope SCOPE_APPFOLDER = new Scope("https://www.googleapis.com/auth/drive.appdata");
  public static final com.google.android.gms.common.api.Api API = new com.google.android.gms.common.api.Api(options -> Collections.singletonList(SCOPE_APPFOLDER));
}
