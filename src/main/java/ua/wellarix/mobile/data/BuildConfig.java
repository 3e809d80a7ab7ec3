package ua.wellarix.mobile.data;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "ua.wellarix.mobile.data";

  public static final String BUILD_TYPE = "release";

  public static final String CLIENT_SECRET = "YOUR_CLIENT_SECRET";
}
