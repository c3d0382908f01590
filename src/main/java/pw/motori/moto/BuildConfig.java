package pw.motori.moto;

public final class BuildConfig {
  public static final String APPLICATION_ID = "pw.motori.moto";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final int VERSION_CODE = 4000578;
  public static final String VERSION_NAME = "9.23.5";
}
