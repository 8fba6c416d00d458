/*
 * Lists fourteen int style identifiers, 0x7f160000 through 0x7f16000d, as constants in a class
 * that cannot be instantiated. The declaration order differs from the numeric order, so look
 * constants up by name rather than by position.
 */
package app.ui;

public final class StyleIds {
    private StyleIds() {}

    public static final int thirdStyleId = 0x7f160002;
    public static final int ninthStyleId = 0x7f160008;
    public static final int sixthStyleId = 0x7f160005;
    public static final int secondStyleId = 0x7f160001;
    public static final int tenthStyleId = 0x7f160009;
    public static final int fifthStyleId = 0x7f160004;
    public static final int fourteenthStyleId = 0x7f16000d;
    public static final int fourthStyleId = 0x7f160003;
    public static final int thirteenthStyleId = 0x7f16000c;
    public static final int twelfthStyleId = 0x7f16000b;
    public static final int firstStyleId = 0x7f160000;
    public static final int eighthStyleId = 0x7f160007;
    public static final int seventhStyleId = 0x7f160006;
    public static final int eleventhStyleId = 0x7f16000a;
}
