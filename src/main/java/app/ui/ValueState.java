/*
 * Holds a mutable static scale; both constructors leave instances without state.
 */
package app.ui;

public class ValueState {
    public ValueState() {}
    public ValueState(Object marker) {}
    public static double scale = 0.0;
}
