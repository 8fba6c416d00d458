/*
 * Holds one shared integer total, starting at 0, in a public static field.
 */
package app.ui;

public class CountHolder {
    public static int total = 0;
}
