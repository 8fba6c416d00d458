/*
 * Names 36 drawable resource IDs as int constants, listed out of order. Each DRAWABLE_n holds
 * 2130837504 + n. The names therefore cover the consecutive range 2130837504 through 2130837539,
 * with no gaps or repeats.
 */
package app.ui;

public final class DrawableIds {

    /**
     * For example, DRAWABLE_30 is 2130837504 + 30 = 2130837534. A new entry keeps this pattern by
     * taking the next free n and adding it to the value of DRAWABLE_0.
     */
    public static final int DRAWABLE_30 = 2130837534;
    public static final int DRAWABLE_2 = 2130837506;
    public static final int DRAWABLE_34 = 2130837538;
    public static final int DRAWABLE_8 = 2130837512;
    public static final int DRAWABLE_5 = 2130837509;
    public static final int DRAWABLE_18 = 2130837522;
    public static final int DRAWABLE_28 = 2130837532;
    public static final int DRAWABLE_1 = 2130837505;
    public static final int DRAWABLE_20 = 2130837524;
    public static final int DRAWABLE_9 = 2130837513;
    public static final int DRAWABLE_24 = 2130837528;
    public static final int DRAWABLE_4 = 2130837508;
    public static final int DRAWABLE_29 = 2130837533;
    public static final int DRAWABLE_31 = 2130837535;
    public static final int DRAWABLE_13 = 2130837517;
    public static final int DRAWABLE_14 = 2130837518;
    public static final int DRAWABLE_26 = 2130837530;
    public static final int DRAWABLE_15 = 2130837519;

    public static final int DRAWABLE_3 = 2130837507;
    public static final int DRAWABLE_12 = 2130837516;
    public static final int DRAWABLE_17 = 2130837521;
    public static final int DRAWABLE_35 = 2130837539;
    public static final int DRAWABLE_25 = 2130837529;
    public static final int DRAWABLE_11 = 2130837515;
    /**
     * DRAWABLE_0 holds the base value that every other constant here is offset from.
     */
    public static final int DRAWABLE_0 = 2130837504;
    public static final int DRAWABLE_23 = 2130837527;
    public static final int DRAWABLE_16 = 2130837520;
    public static final int DRAWABLE_7 = 2130837511;
    public static final int DRAWABLE_6 = 2130837510;
    public static final int DRAWABLE_21 = 2130837525;
    public static final int DRAWABLE_10 = 2130837514;
    public static final int DRAWABLE_33 = 2130837537;
    public static final int DRAWABLE_19 = 2130837523;
    public static final int DRAWABLE_27 = 2130837531;
    public static final int DRAWABLE_32 = 2130837536;
    public static final int DRAWABLE_22 = 2130837526;

    /**
     * Private and empty, so no instances can exist and the class only holds these constants.
     */
    private DrawableIds() {
        // no instances
    }
}
