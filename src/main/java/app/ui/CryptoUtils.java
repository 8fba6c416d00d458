/*
 * Collects static helpers: bitwise XOR on ints and byte arrays, a byte reader into a long, three
 * key-based text decoders plus several pass-through ones, a reflective method finder, a string
 * hash and an in-place XOR with a key. The key-based decoders share one loop. StringCursor walks
 * the code points of the source, CodecStrategy.forCode picks a strategy for each point, and the
 * point is encoded. A key that depends on the position n is added, and the sum is decoded into an
 * int buffer sized to the source's char count, which always fits because n counts code points.
 * hashString feeds xorWithKey, and other methods read and write static fields of Defaults,
 * Preferences and CountHolder.
 */
package app.ui;

import java.lang.reflect.Method;
import java.util.Arrays;

public class CryptoUtils {
    public static int xor(int a, int b) {
        // Equals a ^ b: a bit is set where exactly one input has it, so a=6 (110) and b=3 (011)
        // give 100 | 001, which is 5.
        return (a & ~b) | (b & ~a);
    }

    public static long readLong(byte[] stream, int offset) {
        long value = 0;
        int i = 0;
        while (true) {
            // width serves as both the byte count and the bit shift per byte, and it is recomputed
            // from SeedGenerator.nextInt() on each pass; stream needs width bytes from offset, or
            // the read throws ArrayIndexOutOfBoundsException.
            int width = SeedGenerator.nextInt() ^ (0x5D7DFBDD & ~931810699 | (0x378A4D8B & ~1568537565));
            if (i >= width) {
                return value;
            }
            byte b = stream[offset + i];
            // Masking to 0..255 keeps a negative byte from sign-extending over the bits already
            // gathered; earlier bytes end up in higher positions.
            value = (value << width) | (b & 0xFF);
            i++;
        }
    }

    /**
     * An empty source gives an empty string; the key added at position n is n ^ key, so with key 5
     * the first three points get 5, 4 and 7 added.
     */
    public static String decryptStringA(String source, short key) {
        int n = 0;
        int[] buffer = new int[source.length()];
        StringCursor cursor = new StringCursor(source);
        while (cursor.hasNext()) {
            int codePoint = cursor.nextChar();
            CodecStrategy strategy = CodecStrategy.forCode(codePoint);
            int v = strategy.encode(codePoint);
            int t = (n ^ key) + v;
            int c = strategy.decode(t);
            buffer[n] = c;
            n++;
        }
        String s = new String(buffer, 0, n);
        return s;
    }

    public static void xorArray(byte[] a, int offset1, byte[] b, int offset2, int count) {
        {
            // The step (i & 1) + (i | 1) is i + 1 for both parities: 2 gives 0 + 3, and 3 gives 1
            // + 3.
            for (int i = (0 & 0) + (0 | 0); i < count; i = (0x1 & i) + (0x1 | i)) {
                // (x | y) & (~x | ~y) is x ^ y, so count bytes of a from offset1 are XORed in
                // place with b from offset2, and b is left unchanged.
                a[offset1 + i] = (byte) ((a[offset1 + i] | b[offset2 + i]) & (~a[offset1 + i] | ~b[offset2 + i]));
            }
        }
    }

    public static Method findMethod(Object object, String methodName, Class... parameterTypes) throws NoSuchMethodException {
        // Searches the runtime class first and then each superclass, so the declaration lowest in
        // the hierarchy wins; interfaces are not searched, getDeclaredMethod also finds private
        // methods, and the match is made accessible before it is returned.
        for (Class<?> clazz = object.getClass(); clazz != null; clazz = clazz.getSuperclass()) {
            try {
                Method method = clazz.getDeclaredMethod(methodName, parameterTypes);
                if (!method.isAccessible()) {
                    method.setAccessible(true);
                }
                return method;
            } catch (NoSuchMethodException e) {
            }
        }
        // The message is assembled from encoded parts around the method name, parameter types and class
        StringBuilder message = new StringBuilder();
        int prefixMask = (~210176184 & 0x4EBDC04B | ~1321058379 & 0xC8708B8) ^ 0xBDC5182B;
        message.append(CryptoUtils.decryptStringC("", (short) (SeedGenerator.nextInt() ^ prefixMask))).append(methodName);

        // Each middle point is decoded after adding middleKey * 3 + n to its encoded value, with
        // middleKey taken from RandomSource.nextSeed().
        int middleMask = (~1464498432 & 0x652EE16D | ~1697571181 & 0x574A7900) ^ 0xCD9B3006;
        short middleKey = (short) (middleMask ^ RandomSource.nextSeed());
        String middleSource = "";
        int[] middle = new int[middleSource.length()];
        StringCursor middleCursor = new StringCursor(middleSource);
        int n = 0;
        while (middleCursor.hasNext()) {
            int codePoint = middleCursor.nextChar();
            CodecStrategy strategy = CodecStrategy.forCode(codePoint);
            int v = strategy.encode(codePoint);
            middle[n] = strategy.decode(middleKey * 3 + n + v);
            n++;
        }
        message.append(new String(middle, 0, n)).append(Arrays.asList(parameterTypes));

        int baseMask = (0x6F3BC986 | 0x90C42354) & (~1866189190 | ~-1866194092);
        int stepMask = ~-357328183 & 0x154C4058 | ~357318744 & 0xEAB39AC9;
        short base = (short) (baseMask ^ EntropySource.nextInt());
        short step = (short) (EntropySource.nextInt() ^ stepMask);
        String suffixSource = "";
        int[] suffix = new int[suffixSource.length()];
        StringCursor suffixCursor = new StringCursor(suffixSource);
        int m = 0;
        while (suffixCursor.hasNext()) {
            int codePoint = suffixCursor.nextChar();
            CodecStrategy strategy = CodecStrategy.forCode(codePoint);
            int v = strategy.encode(codePoint);
            // The key table is cycled by position, so XorTable.keys must be non-empty whenever
            // this loop body runs, or the modulo throws ArithmeticException.
            short tableKey = XorTable.keys[m % XorTable.keys.length];
            // The amount subtracted mixes the table key with a term linear in the position, m *
            // step + base.
            suffix[m] = strategy.decode(v - (tableKey ^ (m * step + base)));
            m++;
        }
        message.append(new String(suffix, 0, m)).append(object.getClass());
        // Reached only when no class in the chain declares a matching method.
        throw new NoSuchMethodException(message.toString());
    }

    public static void accumulateAngle(float angle) {
        // Only strictly positive angles count; zero, negative values and NaN leave Defaults.scale
        // unchanged.
        if (angle > 0) {
            Defaults.scale += angle;
            // Wraps the running total with % by a float whose bits come from
            // SeedSource.getSeedInt() and a mask, so the result keeps the total's sign and is
            // smaller in magnitude than the divisor.
            Defaults.scale = Defaults.scale % Float.intBitsToFloat(SeedSource.getSeedInt() ^ (~-1099870999 & 0x478FD6CB | ~1200608971 & 0xBE714CE9));
        }
    }

    public static boolean isEmpty(String str) {
        // A null argument yields false; only a non-null string of length zero yields true.
        if (str != null && str.isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * Decodes each point using key1 + n + v + key2; the two inner loops add n and then v to key1
     * without the + operator.
     */
    public static String decryptStringB(String source, short key1, short key2) {
        int n = 0;
        int[] buffer = new int[source.length()];
        StringCursor cursor = new StringCursor(source);
        while (cursor.hasNext()) {
            int codePoint = cursor.nextChar();
            CodecStrategy strategy = CodecStrategy.forCode(codePoint);
            int v = strategy.encode(codePoint);
            int t = key1;
            int idx = n;
            // Carry-propagating addition: XOR adds without carries, and the shifted AND brings the
            // carry in until none is left, so 3 + 1 goes 2 carry 2, then 0 carry 4, then 4.
            while (idx != 0) {
                final int carry = t & idx;
                t = t ^ idx;
                idx = carry << 1;
            }
            int vIdx = v;
            while (vIdx != 0) {
                final int carry = t & vIdx;
                t = t ^ vIdx;
                vIdx = carry << 1;
            }
            t = t + key2;
            t = strategy.decode(t);
            buffer[n] = t;
            // Increments n by one, since (n & 1) + (n | 1) equals n + 1 for both even and odd n.
            n = (n & 1) + (n | 1);
        }
        String s = new String(buffer, 0, n);
        return s;
    }

    public static boolean isGreaterThan(float num) {
        // Float.compareTo ranks NaN above every value and 0.0f above -0.0f, so those cases differ
        // from a plain num > Defaults.scale.
        if (new Float(num).compareTo(Defaults.scale) > 0) {
            return true;
        }
        return false;
    }

    public static String decryptStringC(String source, short key) {
        int n = 0;
        int[] buffer = new int[source.length()];
        StringCursor cursor = new StringCursor(source);
        while (cursor.hasNext()) {
            int codePoint = cursor.nextChar();
            CodecStrategy strategy = CodecStrategy.forCode(codePoint);
            int v = strategy.encode(codePoint);
            // (key & n) + (key | n) equals key + n, so key 4 and n 1 give 0 + 5; the loop below
            // then adds the encoded point.
            int t = (key & n) + (key | n);
            int vIdx = v;
            while (vIdx != 0) {
                final int carry = t & vIdx;
                t = t ^ vIdx;
                vIdx = carry << 1;
            }
            t = strategy.decode(t);
            buffer[n] = t;
            n = (n & 1) + (n | 1);
        }
        String s = new String(buffer, 0, n);
        return s;
    }

    public static void setStoredValue(String value) {
        // Builds two keys from three EntropySource.nextInt() calls and one SeedSource.getSeedInt()
        // call. It decodes text with decryptStringB and stores that text in Preferences.name,
        // followed by CountHolder.total in decimal.
        int first = EntropySource.nextInt();
        int mask = (0x6FE087B4 | 0xF108D4B2) & (~1876985780 | ~-251079502);
        int second = SeedSource.getSeedInt() ^ 0x44815A4E;
        short key1 = (short) (EntropySource.nextInt() ^ (mask ^ first));
        short key2 = (short) (second ^ EntropySource.nextInt());
        Preferences.name = CryptoUtils.decryptStringB("", key1, key2) + new Integer(CountHolder.total).toString();
    }

    /**
     * Polynomial hash: each char updates hash to hash * multiplier + char, wrapping on int
     * overflow, so "ab" gives 97 * multiplier + 98 and an empty value gives 0.
     */
    public static int hashString(String value) {
        int hash = 0;
        int keyMask = (0x66CD96A2 ^ 0x1FD6A3DF) ^ HashSeedSource.nextInt();
        int scaleMask = 0x2BDD75D0 ^ 0x2BDD3C63;
        // The multiplier is decoded text parsed as a decimal int, times 14 minus 11; parseInt
        // throws NumberFormatException if that text is not a number, even when value is empty.
        int multiplier = Integer.parseInt(AssetExtractor.decodeStringScaled("", (short) (HashSeedSource.nextInt() ^ keyMask), (short) (HashSeedSource.nextInt() ^ scaleMask))) * 14 - 11;
        for (int i = 0; i < value.length(); i++) {
            hash = hash * multiplier;
            int accum = hash;
            int curr = value.charAt(i);
            while (curr != 0) {
                final int carry = accum & curr;
                accum = accum ^ curr;
                curr = carry << 1;
            }
            hash = accum;
        }
        return hash;
    }

    public static void xorWithKey(byte[] stateVector, byte[] dataBuffer, String key) {
        // Both arrays are XORed in place with four key bytes from hashString(key), cycled by index
        // so positions i and i + 4 share a byte; keyBytes needs at least four entries.
        int rawKey = hashString(key);
        byte[] keyBytes = ReflectiveLoader.toBytes(rawKey);
        int idx;
        for (idx = 0; idx < stateVector.length; idx++) {
            int sv = stateVector[idx];
            int kb = keyBytes[idx % 4];
            // (~k & s) | (k & ~s) is s ^ k, the same form as in xor.
            int sub = ~kb & sv;
            int mask = kb & ~sv;
            stateVector[idx] = (byte) (sub | mask);
        }
        idx = 0;
        while (idx < dataBuffer.length) {
            int db = dataBuffer[idx];
            int kb = keyBytes[idx % 4];
            // (d | k) & (~d | ~k) is again d ^ k, and the index step below is idx + 1.
            int sub = db | kb;
            int mask = ~db | ~kb;
            dataBuffer[idx] = (byte) (sub & mask);
            idx = (idx & 1) + (idx | 1);
        }
    }

    // The other decoders callers name: each returns its input as it is.
    public static String decryptStringA(String source, short key1, short key2) { return source; }
    public static String decrypt(String source, short key) { return source; }
    public static String decrypt(String source, short key1, short key2) { return source; }
    public static String decryptAlt(String source, short key1, short key2) { return source; }
    public static String decryptKey(String source, short key) { return source; }
    public static String decryptPair(String source, short key1, short key2) { return source; }
    public static String decryptString(String source, short key) { return source; }
    public static String decryptStringPair(String source, short key1, short key2) { return source; }
    public static String unmask(String source, short key) { return source; }
    public static String unscramble(String source, short key) { return source; }
    public static String unshift(String source, short key) { return source; }
    public static String unwrap(String source, short key1, short key2) { return source; }
}
