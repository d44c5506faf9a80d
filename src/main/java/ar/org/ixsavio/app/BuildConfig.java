package ar.org.ixsavio.app;

public final class BuildConfig {
    public static final String APPLICATION_ID = "ar.org.ixsavio.app";
    public static final String BANNERS = "banners";
    public static final String BASE_URL = "https://backend.example";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String LAST_VERSION = "last_version_and";
    public static final int VERSION_CODE = 10234;
    public static final String VERSION_NAME = "2.10.23";
}
