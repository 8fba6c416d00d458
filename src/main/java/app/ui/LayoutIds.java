/*
 * Gathers five consecutive int layout identifiers, from 0x7f030000 to 0x7f030004, in a class whose
 * only constructor is private.
 */
package app.ui;

public final class LayoutIds {
    private LayoutIds() {}

    public static final int firstLayoutId = 0x7f030000;
    public static final int secondLayoutId = 0x7f030001;
    public static final int thirdLayoutId = 0x7f030002;
    public static final int fourthLayoutId = 0x7f030003;
    public static final int fifthLayoutId = 0x7f030004;
}
