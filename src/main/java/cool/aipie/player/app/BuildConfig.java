package cool.aipie.player.app;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "cool.aipie.player.app";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "huawei";
  public static final int VERSION_CODE = 8;
  public static final String VERSION_NAME = "1.0.1";
  public static final String UM_APP_KEY = "YOUR_UMENG_APP_KEY";
  public static final String MTJ_APP_KEY = "YOUR_MTJ_APP_KEY";
  public static final String gBaiduTranslateAppId = "";
  public static final String gBaiduTranslateKey = "";
  public static final Boolean isRelease = true;
}
