package com.zalbemex.burn;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zalbemex.bodytempyoga";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 3160001;
  public static final String VERSION_NAME = "3.16.0";
  public static final String AppId = "YOUR_APP_ID";
  public static final String GID_VALUE = "";
  public static final String TAG_NAME = "3.16.0";
}
