package rk.tutorial.and;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
