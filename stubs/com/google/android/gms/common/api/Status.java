package com.google.android.gms.common.api;

import android.app.PendingIntent;

/**
 * Stand-in for the Play services status: a code (0 success, 4 sign-in required, 16 canceled, 4004
 * snapshot conflict) and an optional message.
 */
public final class Status implements Result {
  public final int versionCode;
  public final int statusCode;
  public final String statusMessage;
  public final PendingIntent pendingIntent;

  public Status(int versionCode, int statusCode, String statusMessage, PendingIntent pendingIntent) {
    this.versionCode = versionCode;
    this.statusCode = statusCode;
    this.statusMessage = statusMessage;
    this.pendingIntent = pendingIntent;
  }

  public int getStatusCode() {
    return statusCode;
  }

  public String getStatusMessage() {
    return statusMessage;
  }

  public boolean isSuccess() {
    return statusCode <= 0;
  }

  @Override
  public Status getStatus() {
    return this;
  }

  @Override
  public String toString() {
    // Prints code number and message; Play services prints the code's name or message, plus the
    // resolution.
    return "Status{statusCode=" + statusCode + ", message=" + statusMessage + "}";
  }
}
