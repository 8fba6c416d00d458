/*
 * Builds four final strings once, when the class loads, by passing embedded text and 16-bit keys
 * to decoders. Each key mixes a random-source value with fixed constants. The first string is
 * decoded here one character at a time through CodecStrategy. The other three go to AssetExtractor
 * and ArchiveWriter methods.
 */
package app.ui;

/**
 * Build constants and strings decoded from embedded data at class load.
 */
public final class AppConstants {

    private AppConstants() {
        // no instances
    }

    public static final boolean ENABLED = false;

    public static final int VERSION_CODE = 1001301;

    public static final String decodedText;

    public static final String decodedKey;

    public static final String decodedSecret;

    public static final String decodedTag;

    static {
        // Per-character decode: each code point is shifted by a seed-derived offset plus its position.
        int mask = ~1856797629 & 0x6eac0aa6 | ~1856768678 & 0x6eac7bbd;
        int seedA = MersenneRandom.nextInt();
        // The bit expression is mask XOR seedA, cut to 16 bits by the short cast.
        short offset = (short) (~mask & seedA | ~seedA & mask);
        int[] out = new int["".length()];
        StringCursor it = new StringCursor("");
        int oi = 0;
        while (it.hasNext()) {
            int s = it.nextChar();
            CodecStrategy codec = CodecStrategy.forCode(s);
            int r = codec.encode(s);
            // (a & b) + (a | b) equals a + b, so shift is offset plus the character's position.
            // The next line uses the same identity to add shift to the encoded value before
            // decoding it.
            int shift = (offset & oi) + (offset | oi);
            out[oi] = codec.decode((shift & r) + (shift | r));
            oi++;
        }
        // Only the first oi entries hold output, one for each character read.
        decodedText = new String(out, 0, oi);

        int seedB = RandomSource2.nextInt();
        // The key is MersenneRandom.nextInt() XOR (seedB XOR a constant), cut to 16 bits.
        decodedKey = AssetExtractor.decodeString("", (short) (MersenneRandom.nextInt() ^ (seedB | 0x791b201d) & (~seedB | ~2031820829)));

        int keyA = (~1148427348 & 0x20e62cdc | ~551955676 & 0x44739c54) ^ 0x6495ef03;
        int mixC = (0x7ad80f0a | 0x228a27c7) & (~2060979978 | ~579479495);
        int keyB = (mixC | 0x585279f4) & (~mixC | ~1481800180);
        int seedC = MersenneRandom.nextInt();
        int seedD = MersenneRandom.nextInt();
        decodedSecret = ArchiveWriter.decodeStringAffine("", (short) ((seedC | keyA) & (~seedC | ~keyA)), (short) (~keyB & seedD | ~seedD & keyB));

        int mixE = (0x504f9fa | 0x187cb45a) & (~84212218 | ~410825818);
        int keyE = (mixE | 0xe287bf60) & (~mixE | ~-494420128);
        int seedE = SeedGenerator.nextInt();
        decodedTag = AssetExtractor.decodeStringXor("", (short) (~keyE & seedE | ~seedE & keyE));
    }
}
