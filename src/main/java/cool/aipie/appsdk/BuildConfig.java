package cool.aipie.appsdk;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final Boolean stat = true;
  public static final Boolean isRelease = true;
}
