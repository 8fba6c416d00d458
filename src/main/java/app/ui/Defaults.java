/*
 * Holds one mutable, process-wide scale value that starts at zero.
 */
package app.ui;

public class Defaults {
    public static float scale = 0.0f;
}
