/*
 * Holds a shared progress value and title in public static fields.
 */
package app.ui;

public class LabelState2 {
    public static double progress = 0.0;
    public static String title = "";
}
