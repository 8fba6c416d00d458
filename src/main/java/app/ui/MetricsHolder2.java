/*
 * Holds a shared count and scale in public static fields.
 */
package app.ui;

public class MetricsHolder2 {
    public static int count = 0;
    public static double scale = 0.0;
}
