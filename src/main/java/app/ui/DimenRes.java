/*
 * Names 13 dimension resource IDs as int constants. Their values are the consecutive integers
 * 2131034112 through 2131034124, each used once. The numbers in the names do not follow the order
 * of the values, so each ID must be read from its own line.
 */
package app.ui;

/**
 * Dimension resource references.
 */
public final class DimenRes {

    public static final int DIMEN_1 = 2131034114;
    public static final int DIMEN_2 = 2131034120;
    public static final int DIMEN_3 = 2131034117;
    public static final int DIMEN_4 = 2131034113;
    public static final int DIMEN_5 = 2131034121;
    public static final int DIMEN_6 = 2131034116;
    public static final int DIMEN_7 = 2131034115;
    public static final int DIMEN_8 = 2131034124;
    public static final int DIMEN_9 = 2131034123;
    public static final int DIMEN_10 = 2131034112;
    public static final int DIMEN_11 = 2131034119;
    public static final int DIMEN_12 = 2131034118;
    public static final int DIMEN_13 = 2131034122;

    /**
     * Private and empty, so the class only holds constants.
     */
    private DimenRes() {
        // no instances
    }
}
