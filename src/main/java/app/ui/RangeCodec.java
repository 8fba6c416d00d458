/*
 * Shifts nonzero codes down by 127 and back up, reducing modulo 1921 on decode. Encode followed by
 * decode returns the input for codes 128 through 2047.
 */
package app.ui;

/**
 * Range codec with affine translation modulo 1921.
 */
public final class RangeCodec extends CodecStrategy {
    private static final int OFFSET = 127;
    private static final int MODULUS = 1921;
    private static final int LIMIT = 2048;

    @Override
    public int encode(int code) {
        if (code == 0) return 0;
        // 0xffffff81 is ~0x7e, and (a & b) + (a | b) equals a + b, so this is code - 127. For
        // example, 200 gives 73.
        return (code & ~0x7e) + (code | 0xffffff81);
    }

    @Override
    public int decode(int raw) {
        int mod = raw % 1921;
        if (mod == 0) return 0;
        // 0x781 is 1921, so a negative remainder moves up into range by adding the modulus.
        if (mod < 0) mod = (mod & 0x781) + (mod | 0x781);
        return mod + 127;
    }

    @Override
    public boolean isValid(int code) {
        return code >= 0 && (code <= 0 || code >= (0x77fb7928 ^ 0x37958661 ^ 0x406effc9)) && code < (0x21418ee ^ 0x3b737b0b ^ 0x39676be5);
    }

    @Override
    public int bitWidth() {
        return 1921;
    }
}
