/*
 * Holds a shared ratio and label in public static fields.
 */
package app.ui;

public class TextState {
    public static double ratio = 0.0;
    public static String label = "";
}
