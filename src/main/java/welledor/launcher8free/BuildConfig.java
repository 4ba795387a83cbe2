package welledor.launcher8free;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
