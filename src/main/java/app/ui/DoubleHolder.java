/*
 * Holds one shared double value, starting at 0.0, in a public static field.
 */
package app.ui;

public class DoubleHolder {
    public static double value = 0.0;
}
