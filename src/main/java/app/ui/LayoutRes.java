/*
 * Names 66 layout resource IDs as int constants. Their values are the 66 consecutive integers
 * 2131427328 through 2131427393, each used once. The numbers in the names follow no order of the
 * values, so an ID cannot be worked out from its name and must be read from its line.
 */
package app.ui;

/**
 * Layout resource references.
 */
public final class LayoutRes {

    /**
     * LAYOUT_1 is 64 above the lowest ID, which makes it the second-highest value. Adjacent names
     * can be far apart: LAYOUT_2 is only 30 above the base.
     */
    public static final int LAYOUT_1 = 2131427392;
    public static final int LAYOUT_2 = 2131427358;
    public static final int LAYOUT_3 = 2131427380;
    public static final int LAYOUT_4 = 2131427330;
    public static final int LAYOUT_5 = 2131427362;
    public static final int LAYOUT_6 = 2131427336;
    public static final int LAYOUT_7 = 2131427333;
    public static final int LAYOUT_8 = 2131427370;
    public static final int LAYOUT_9 = 2131427346;
    public static final int LAYOUT_10 = 2131427375;
    public static final int LAYOUT_11 = 2131427356;
    public static final int LAYOUT_12 = 2131427329;
    public static final int LAYOUT_13 = 2131427348;
    public static final int LAYOUT_14 = 2131427337;
    public static final int LAYOUT_15 = 2131427373;
    public static final int LAYOUT_16 = 2131427389;
    public static final int LAYOUT_17 = 2131427352;
    public static final int LAYOUT_18 = 2131427332;
    public static final int LAYOUT_19 = 2131427376;
    public static final int LAYOUT_20 = 2131427357;
    public static final int LAYOUT_21 = 2131427391;
    public static final int LAYOUT_22 = 2131427377;
    /**
     * LAYOUT_23 holds the highest value, 2131427393, which is 65 above the lowest.
     */
    public static final int LAYOUT_23 = 2131427393;
    public static final int LAYOUT_24 = 2131427359;
    public static final int LAYOUT_25 = 2131427368;
    public static final int LAYOUT_26 = 2131427384;
    public static final int LAYOUT_27 = 2131427341;
    public static final int LAYOUT_28 = 2131427385;
    public static final int LAYOUT_29 = 2131427342;
    public static final int LAYOUT_30 = 2131427374;
    public static final int LAYOUT_31 = 2131427354;
    public static final int LAYOUT_32 = 2131427369;
    public static final int LAYOUT_33 = 2131427386;
    public static final int LAYOUT_34 = 2131427343;
    public static final int LAYOUT_35 = 2131427331;
    public static final int LAYOUT_36 = 2131427383;
    public static final int LAYOUT_37 = 2131427340;
    public static final int LAYOUT_38 = 2131427345;
    public static final int LAYOUT_39 = 2131427363;
    public static final int LAYOUT_40 = 2131427353;
    public static final int LAYOUT_41 = 2131427367;
    public static final int LAYOUT_42 = 2131427339;
    public static final int LAYOUT_43 = 2131427364;
    /**
     * LAYOUT_44 holds the lowest value, 2131427328, and LAYOUT_12 at 2131427329 comes next.
     */
    public static final int LAYOUT_44 = 2131427328;
    public static final int LAYOUT_45 = 2131427351;
    public static final int LAYOUT_46 = 2131427344;
    public static final int LAYOUT_47 = 2131427335;
    public static final int LAYOUT_48 = 2131427365;
    public static final int LAYOUT_49 = 2131427382;
    public static final int LAYOUT_50 = 2131427334;
    public static final int LAYOUT_51 = 2131427349;
    public static final int LAYOUT_52 = 2131427366;
    public static final int LAYOUT_53 = 2131427338;
    public static final int LAYOUT_54 = 2131427381;
    public static final int LAYOUT_55 = 2131427379;
    public static final int LAYOUT_56 = 2131427361;
    public static final int LAYOUT_57 = 2131427371;
    public static final int LAYOUT_58 = 2131427387;
    public static final int LAYOUT_59 = 2131427347;
    public static final int LAYOUT_60 = 2131427390;
    public static final int LAYOUT_61 = 2131427355;
    public static final int LAYOUT_62 = 2131427378;
    public static final int LAYOUT_63 = 2131427360;
    public static final int LAYOUT_64 = 2131427372;
    public static final int LAYOUT_65 = 2131427388;
    public static final int LAYOUT_66 = 2131427350;

    /**
     * Private and empty, so the class only holds constants. The current values leave no gaps, so a
     * new layout needs a new name and a value outside 2131427328 to 2131427393.
     */
    private LayoutRes() {
        // no instances
    }
}
