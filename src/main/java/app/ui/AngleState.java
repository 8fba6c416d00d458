/*
 * Holds a mutable static angle and label text that any caller can read or change.
 */
package app.ui;

public class AngleState {
    public static double angle = 0.0;
    public static String label = "";
}
