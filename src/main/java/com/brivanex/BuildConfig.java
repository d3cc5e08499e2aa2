package com.brivanex;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.brivanex";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "tideProBlack";
  public static final int VERSION_CODE = 35;
  public static final String VERSION_NAME = "1.1.30";
  public static final int SHOW_YUHUO_LOGIN = 1;
  // The backend host: the one setting that RequestKt.development reads (tide.server, else the placeholder).
  public static final String BASE_URL = com.garneria.tide.network.RequestKt.getDevelopment().getFirst().getURL();
}
