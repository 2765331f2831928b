package quanti.com.kotlinlog;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final boolean DEBUG_LOG = false;
  public static final String LIBRARY_PACKAGE_NAME = "quanti.com.kotlinlog";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 3;
  public static final String VERSION_NAME = "2.2.3";
}
