/*
 * Holds a shared level, weight and tag in public static fields.
 */
package app.ui;

public class MixedState {
    public static int level = 0;
    public static double weight = 0.0;
    public static String tag = "";
}
