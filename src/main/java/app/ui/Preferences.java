/*
 * Holds one app-wide text value in a mutable static field.
 */
package app.ui;

public class Preferences {
    public static String name = "";
}
