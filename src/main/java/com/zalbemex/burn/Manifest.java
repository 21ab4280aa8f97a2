/*
 * Declares the app's custom permission name strings, each scoped under the application ID prefix.
 */
package com.zalbemex.burn;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.zalbemex.bodytempyoga.permission.C2D_MESSAGE";
    public static final String MAPS_RECEIVE = "com.zalbemex.bodytempyoga.permission.MAPS_RECEIVE";
  }
}
