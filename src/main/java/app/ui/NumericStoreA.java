/*
 * Holds one shared double, scaleA, starting at 0.0.
 */
package app.ui;

public class NumericStoreA {

    public static double scaleA = 0.0;
}
