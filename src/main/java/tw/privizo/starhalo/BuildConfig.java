package tw.privizo.starhalo;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
