package lantatia.com.mvijesti;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
