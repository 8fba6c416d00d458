package app.ui;

public class ValueState {
    public static double scale = 0.0;
}
