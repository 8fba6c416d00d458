package app.ui;

/**
 * String resource references.
 */
public final class StringRes {

    public static final int appNameString = 2131820544;

    private StringRes() {
        // no instances
    }
}
