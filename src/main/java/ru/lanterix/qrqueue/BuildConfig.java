package ru.lanterix.qrqueue;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "ru.lanterix.qrqueue";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 62001;
  public static final String VERSION_NAME = "0.6.20 (1)";
}
