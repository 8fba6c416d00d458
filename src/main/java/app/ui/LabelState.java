/*
 * Holds a mutable static anchor value and label text shared by any caller.
 */
package app.ui;

public class LabelState {
    public static double anchor = 0.0;
    public static String labels = "";
}
