package ua.wellarix.mobile.purchase;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "ua.wellarix.mobile.purchase";
  public static final String BUILD_TYPE = "release";
  public static final String FONDY_MERCHANT_ID = "FONDY_MERCHANT_ID_PLACEHOLDER";
  public static final String FONDY_CALLBACK_URL = "https://mobile.shop.example/user/product/google/notification";
}
