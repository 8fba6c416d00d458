/*
 * Holds a shared cached double and label in public static fields.
 */
package app.ui;

public class ValueCache {
    public static double cachedValue = 0.0;
    public static String cachedLabel = "";
}
