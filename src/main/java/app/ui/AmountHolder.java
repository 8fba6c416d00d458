/*
 * Holds one shared amount, starting at 0.0, in a public static field.
 */
package app.ui;

public class AmountHolder {
    public static double amount = 0.0;
}
