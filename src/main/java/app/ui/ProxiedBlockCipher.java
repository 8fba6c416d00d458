/*
 * Wraps a delegate BlockCipher2 with a chaining buffer that links each block to the one before it.
 * The constructor sizes the buffer from an int returned by a no-argument method called
 * reflectively on the delegate. encryptBlock mixes the input into the buffer with a static helper,
 * has the delegate transform the buffer in place, and copies the buffer out. decryptBlock saves
 * the input, has the delegate write into the output, then mixes the output with the buffer before
 * the saved input replaces the buffer. Every class and method is resolved by a name built at run
 * time, and all failures pass through sneakyThrow.
 */
package app.ui;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.util.Arrays;

public class ProxiedBlockCipher implements BlockCipher2 {
    /**
     * Cipher that does the block transform. It is always reached by reflection: a no-argument call
     * in the constructor and in reset, and a four-argument (byte[], int, byte[], int) call in each
     * block method.
     */
    private final BlockCipher2 delegate;
    /**
     * Chaining state shared by all methods. Its length is fixed in the constructor. encryptBlock
     * leaves the ciphertext in it, decryptBlock overwrites it with the saved input, and reset XORs
     * random bytes into it.
     */
    private final byte[] buffer;

    /**
     * Declares Throwable because the delegate's own exception is unwrapped from the reflection
     * wrapper and rethrown as is. Arrays.copyOf pads bytes with zeros if it is shorter than the
     * block size and cuts it off if it is longer.
     */
    public ProxiedBlockCipher(byte[] bytes, BlockCipher2 delegate) throws Throwable {
        this.delegate = delegate;
        // The XOR of a seed with a constant mask, cut to its low 16 bits by the short cast. It
        // serves as the key for the class name built below.
        short classKey = (short) (SeedSource.nextSeed() ^ (0x749f29f | 0xf8b60711) & (~122286751 | ~-122288367));
        // Has one slot for each char of the source string, so the loop below cannot write past the
        // end.
        int[] codePoints = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int length = 0;
        // Each char is mapped by a codec picked from its own value. It is then shifted by twice
        // the key plus its index and mapped back.
        while (cursor.hasNext()) {
            int codePoint = cursor.nextChar();
            CodecStrategy codec = CodecStrategy.forCode(codePoint);
            int encoded = codec.encode(codePoint);
            // (k & k) + (k | k) is k + k, so this is twice classKey. For example, a classKey of 5
            // gives 10.
            int doubledKey = (classKey & classKey) + (classKey | classKey);
            // (d & n) + (d | n) equals d + n, because the AND and the OR together count every set
            // bit once per operand. For example, d = 10 and n = 3 give 2 + 11 = 13.
            codePoints[length] = codec.decode(encoded - ((doubledKey & length) + (doubledKey | length)));
            // Adds one to length. For example, 2 gives (2 & 1) + (2 | 1) = 0 + 3 = 3, and 3 gives
            // 1 + 3 = 4.
            length = (length & 1) + (length | 1);
        }
        // Only the first length slots are used, so any unfilled slots are left out of the name.
        Class<?> cipherClass = Class.forName(new String(codePoints, 0, length));
        Class[] parameterTypes = new Class[0];
        Object[] arguments = new Object[0];
        int providerSeed = SeedProvider.nextSeed();
        int mask = 0x34621893 ^ 0xa16a46b7;
        // ~mask & seed | ~seed & mask is mask XOR seed. That value, XORed again with another seed,
        // is the key for decoding the method name.
        Method method = cipherClass.getMethod(StringDecoder.decode("",
                (short) (SeedGenerator.nextSeed() ^ (~mask & providerSeed | ~providerSeed & mask))), parameterTypes);
        Object result;
        try {
            // The method is found with getMethod, so it is public. setAccessible still lets the
            // call go through when its class cannot be reached from here.
            method.setAccessible(true);
            result = method.invoke(delegate, arguments);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // The chaining buffer is sized to the delegate's block size.
        buffer = Arrays.copyOf(bytes, (int) result);
    }

    /**
     * Chains the input into the buffer, encrypts the buffer in place with the delegate
     * and copies the result to the output.
     */
    @Override
    public int encryptBlock(byte[] input, int inOff, byte[] output, int outOff) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        // The whole body is guarded so that any Throwable, checked or not, goes out through
        // sneakyThrow without a wrapper.
        try {
            int interfaceMaskBase = (0x535ab16f | 0x45329fd4) & (~1398452591 | ~1160945620);
            int interfaceMask = ~-375945663 & interfaceMaskBase | ~interfaceMaskBase & 0xe9978641;
            int providerSeed = SeedProvider.nextSeed();
            int shiftMaskBase = ~-1498538931 & 0x33a627c7 | ~866527175 & 0xa6ae1c4d;
            // ~a & b | ~b & a is a XOR b, so shiftMask is shiftMaskBase XOR providerSeed.
            int shiftMask = ~shiftMaskBase & providerSeed | ~providerSeed & shiftMaskBase;
            int entropySeed = EntropySource.nextSeed();
            int secondEntropySeed = EntropySource.nextSeed();
            // (a | b) & (~a | ~b) is also a XOR b. Both short keys are seeds XORed with masks
            // built just above.
            Class<?> cls = Class.forName(PairKeyDecoder.decodePair("",
                    (short) (~interfaceMask & entropySeed | ~entropySeed & interfaceMask),
                    (short) ((secondEntropySeed | shiftMask) & (~secondEntropySeed | ~shiftMask))));
            Class[] clsArr = new Class[0];
            Object[] objArr = new Object[0];
            int sizeMaskBase = 0x51aa5eba ^ 0x411ccfe8;
            int sizeMask = ~280428327 & sizeMaskBase | ~sizeMaskBase & 0x10b6ff27;
            int sizeSeed = EntropyProvider.nextSeed();
            // The no-argument method is called on this wrapper, not on the delegate. Its int
            // result is the byte count used for the helper, the output copy and the return value.
            Method method = cls.getMethod(StringDecoder.decodeShifted("",
                    (short) ((sizeSeed | sizeMask) & (~sizeSeed | ~sizeMask))), clsArr);
            Object result;
            try {
                method.setAccessible(true);
                result = method.invoke(this, objArr);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // Unboxing throws a NullPointerException on null and a ClassCastException if the
            // result is not an Integer.
            int lenToWrite = (int) result;
            byte[] buf = buffer;
            int helperMask = ~-1501343407 & 0x597cdf38 | ~1501355832 & 0xa6835151;
            int helperSeed = KeySeed.nextSeed();
            short helperKey = (short) ((helperSeed | helperMask) & (~helperSeed | ~helperMask));
            int[] helperCodePoints = new int["".length()];
            StringCursor helperCursor = new StringCursor("");
            int helperLength = 0;
            while (helperCursor.hasNext()) {
                int codePoint = helperCursor.nextChar();
                CodecStrategy codec = CodecStrategy.forCode(codePoint);
                int encoded = codec.encode(codePoint);
                // offset starts at twice helperKey. The two carry loops below add helperKey and
                // then the index, so offset ends as 3 × helperKey + helperLength.
                int offset = helperKey + helperKey;
                int carry = helperKey;
                // Adds carry to offset without using +. For example, offset 6 and carry 3 step
                // through sum 5 and carry 4, then sum 1 and carry 8, then sum 9 and carry 0, which
                // gives 9.
                while (carry != 0) {
                    int sum = offset ^ carry;
                    carry = (offset & carry) << 1;
                    offset = sum;
                }
                int indexCarry = helperLength;
                while (indexCarry != 0) {
                    int sum = offset ^ indexCarry;
                    indexCarry = (offset & indexCarry) << 1;
                    offset = sum;
                }
                // (o & e) + (o | e) is o + e, so the char is the encoded value plus the offset.
                helperCodePoints[helperLength] = codec.decode((offset & encoded) + (offset | encoded));
                helperLength = (helperLength & 1) + (helperLength | 1);
            }
            Class<?> cls2 = Class.forName(new String(helperCodePoints, 0, helperLength));
            // The helper's signature is (byte[], int, byte[], int, int). It gets the buffer at
            // offset 0, the input at inOff, and lenToWrite as the count.
            Class[] clsArr2 = new Class[5];
            clsArr2[0] = byte[].class;
            clsArr2[1] = int.class;
            clsArr2[2] = byte[].class;
            clsArr2[3] = int.class;
            clsArr2[4] = int.class;
            Object[] objArr2 = new Object[5];
            objArr2[0] = buf;
            objArr2[1] = 0;
            objArr2[2] = input;
            objArr2[3] = Integer.valueOf(inOff);
            objArr2[4] = Integer.valueOf(lenToWrite);
            int helperNameMaskBase = 0x377f0480 ^ 0x7d60647c;
            int helperNameMask = ~-1243577314 & helperNameMaskBase | ~helperNameMaskBase & 0xb5e0841e;
            int helperShiftBase = ~644242172 & 0x53e14935 | ~1407273269 & 0x26665afc;
            int helperShift = ~-1971812423 & helperShiftBase | ~helperShiftBase & 0x8a7887b9;
            int helperNameSeed = KeySeed.nextSeed();
            int helperShiftSeed = KeySeed.nextSeed();
            // getDeclaredMethod finds only methods declared directly in cls2, including non-public
            // ones, which is why setAccessible is needed below.
            Method declaredMethod = cls2.getDeclaredMethod(PairKeyDecoder.decodePairShifted("",
                    (short) ((helperNameSeed | helperNameMask) & (~helperNameSeed | ~helperNameMask)),
                    (short) (~helperShift & helperShiftSeed | ~helperShiftSeed & helperShift)), clsArr2);
            try {
                declaredMethod.setAccessible(true);
                // The receiver is null, so the helper must be static. An instance method would
                // throw a NullPointerException here.
                declaredMethod.invoke(null, objArr2);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            BlockCipher2 blockCipher2 = this.delegate;
            byte[] bArr = buffer;
            int cipherMask = (0x75ed77c7 | 0x8a1285b3) & (~1978496967 | ~-1978497613);
            int cipherSeed = KeySeed.nextSeed();
            short cipherKey = (short) (~cipherMask & cipherSeed | ~cipherSeed & cipherMask);
            int[] cipherCodePoints = new int["".length()];
            StringCursor cipherCursor = new StringCursor("");
            int cipherLength = 0;
            while (cipherCursor.hasNext()) {
                int codePoint = cipherCursor.nextChar();
                CodecStrategy codec = CodecStrategy.forCode(codePoint);
                int encoded = codec.encode(codePoint);
                // The index wraps modulo the table length. For example, with a table of 4 entries,
                // index 5 reads entry 1. An empty table would make % throw an ArithmeticException.
                short[] table = ShortTable.values;
                short tableValue = table[cipherLength % table.length];
                // The carry loop below leaves offset equal to cipherKey + cipherLength.
                int offset = cipherKey;
                int carry = cipherLength;
                while (carry != 0) {
                    int sum = offset ^ carry;
                    carry = (offset & carry) << 1;
                    offset = sum;
                }
                // Subtracts the index-shifted key XORed with the table entry for this position.
                cipherCodePoints[cipherLength] = codec.decode(encoded - (~offset & tableValue | ~tableValue & offset));
                cipherLength++;
            }
            Class<?> cls3 = Class.forName(new String(cipherCodePoints, 0, cipherLength));
            Class[] clsArr3 = new Class[4];
            clsArr3[0] = byte[].class;
            clsArr3[1] = int.class;
            clsArr3[2] = byte[].class;
            clsArr3[3] = int.class;
            Object[] objArr3 = new Object[4];
            // The buffer is both source and destination at offset 0, so the delegate encrypts it
            // in place.
            objArr3[0] = bArr;
            objArr3[1] = 0;
            objArr3[2] = bArr;
            objArr3[3] = 0;
            int processKeyMask = ~1417782353 & 0x5481daf9 | ~1417796345 & 0x5481a451;
            int processStepMask = ~4773594 & 0x4894a5 | ~4756645 & 0x48d6da;
            int processKeySeed = KeySource.nextSeed();
            short processKey = (short) ((processKeySeed | processKeyMask) & (~processKeySeed | ~processKeyMask));
            int processStepSeed = KeySource.nextSeed();
            short processStep = (short) (~processStepMask & processStepSeed | ~processStepSeed & processStepMask);
            int[] processCodePoints = new int["".length()];
            StringCursor processCursor = new StringCursor("");
            int processLength = 0;
            while (processCursor.hasNext()) {
                int codePoint = processCursor.nextChar();
                CodecStrategy codec = CodecStrategy.forCode(codePoint);
                int encoded = codec.encode(codePoint);
                // The shift grows with the position. For example, step 3 at index 4 gives 12,
                // which is then XORed with processKey.
                int scaled = processLength * processStep;
                processCodePoints[processLength] = codec.decode(encoded - (~processKey & scaled | ~scaled & processKey));
                processLength++;
            }
            // getMethod finds public methods, including inherited ones, because the call goes
            // through BlockCipher2's runtime class.
            Method method2 = cls3.getMethod(new String(processCodePoints, 0, processLength), clsArr3);
            try {
                method2.setAccessible(true);
                method2.invoke(blockCipher2, objArr3);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The buffer keeps this ciphertext as the chaining value for the next encryptBlock.
            // The copy throws an IndexOutOfBoundsException if lenToWrite exceeds the buffer length
            // or the room in output after outOff.
            System.arraycopy(buffer, 0, output, outOff, lenToWrite);
            return lenToWrite;
        } catch (Throwable thrown) {
            // sneakyThrow never returns. Writing throw here only satisfies the compiler's check
            // that the method ends.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Decrypts the input with the delegate, chains the result with the buffer and keeps
     * the input, saved before the output may overwrite it, as the next chaining value.
     */
    @Override
    public int decryptBlock(byte[] input, int inOff, byte[] output, int outOff) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        try {
            // The mask is the XOR of a seed with a constant expression. Note that & binds tighter
            // than ^ here.
            int interfaceMask = SeedGenerator.nextSeed() ^ (0x3c129688 | 0x8af3a2f5) & (~1007851144 | ~-1963744523);
            int entropySeed = EntropySource.nextSeed();
            Class<?> cls = Class.forName(StringCipher.decodePair("", (short) (SeedProvider.nextSeed() ^ interfaceMask),
                    (short) (SeedProvider.nextSeed() ^ (~-1628953488 & entropySeed | ~entropySeed & 0x9ee82470))));
            Class[] clsArr = new Class[0];
            Object[] objArr = new Object[0];
            int sizeSeed = EntropySource.nextSeed();
            // The byte count again comes from a no-argument method called on this wrapper.
            Method method = cls.getMethod(StringScrambler.decode("",
                    (short) (SaltSource.nextSeed() ^ (~-1628935718 & sizeSeed | ~sizeSeed & 0x9ee869da))), clsArr);
            Object result;
            try {
                method.setAccessible(true);
                result = method.invoke(this, objArr);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int lenToWrite = (int) result;
            // The input is copied before the delegate writes to output, so the copy holds the
            // ciphertext even when input and output are the same array. copyOfRange pads with
            // zeros past the end of input.
            byte[] nextChain = Arrays.copyOfRange(input, inOff, inOff + lenToWrite);
            BlockCipher2 blockCipher2 = this.delegate;
            int cipherMask = ~-1009959217 & 0x3c328162 | ~1009942882 & 0xc3cd3ecf;
            int cipherSeed = SeedSource.nextSeed();
            Class<?> cls2 = Class.forName(StringCipher.decode("", (short) (~cipherMask & cipherSeed | ~cipherSeed & cipherMask)));
            Class[] clsArr2 = new Class[4];
            clsArr2[0] = byte[].class;
            clsArr2[1] = int.class;
            clsArr2[2] = byte[].class;
            clsArr2[3] = int.class;
            Object[] objArr2 = new Object[4];
            // The delegate reads from input at inOff and writes to output at outOff, unlike
            // encryptBlock, where it works on the buffer in place.
            objArr2[0] = input;
            objArr2[1] = Integer.valueOf(inOff);
            objArr2[2] = output;
            objArr2[3] = Integer.valueOf(outOff);
            int processKeyMask = ~-1714282575 & 0x662df38a | ~1714287498 & 0x99d21fb1;
            int processShiftMask = ~1888199627 & 0x5514ed4b | ~1427434827 & 0x708ba3cb;
            int processKeySeed = EntropySource.nextSeed();
            short processKey = (short) (~processKeyMask & processKeySeed | ~processKeySeed & processKeyMask);
            short processShift = (short) (EntropySource.nextSeed() ^ (processShiftMask | 0xda60eb50) & (~processShiftMask | ~-631182512));
            int[] processCodePoints = new int["".length()];
            StringCursor processCursor = new StringCursor("");
            int processLength = 0;
            while (processCursor.hasNext()) {
                int codePoint = processCursor.nextChar();
                CodecStrategy codec = CodecStrategy.forCode(codePoint);
                int encoded = codec.encode(codePoint);
                // After the carry loop, offset is processKey + processLength.
                int offset = processKey;
                int carry = processLength;
                while (carry != 0) {
                    int sum = offset ^ carry;
                    carry = (offset & carry) << 1;
                    offset = sum;
                }
                // Adds the offset and then processShift to the encoded value.
                processCodePoints[processLength] = codec.decode((offset & encoded) + (offset | encoded) + processShift);
                // Adds one to processLength by the same AND-plus-OR identity used in the
                // constructor.
                processLength = (processLength & 1) + (processLength | 1);
            }
            Method method2 = cls2.getMethod(new String(processCodePoints, 0, processLength), clsArr2);
            try {
                method2.setAccessible(true);
                method2.invoke(blockCipher2, objArr2);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            byte[] buf = buffer;
            int helperKeyMask = 0x85936ed ^ 0x8591ef9;
            int helperShiftBase = 0x274a540 ^ 0x3c407b5d;
            int helperShiftMask = ~1043637468 & helperShiftBase | ~helperShiftBase & 0x3e34a4dc;
            int helperKeySeed = KeySource.nextSeed();
            int helperShiftSeed = KeySource.nextSeed();
            Class<?> cls3 = Class.forName(StringScrambler.decodePair("",
                    (short) ((helperKeySeed | helperKeyMask) & (~helperKeySeed | ~helperKeyMask)),
                    (short) (~helperShiftMask & helperShiftSeed | ~helperShiftSeed & helperShiftMask)));
            Class[] clsArr3 = new Class[5];
            clsArr3[0] = byte[].class;
            clsArr3[1] = int.class;
            clsArr3[2] = byte[].class;
            clsArr3[3] = int.class;
            clsArr3[4] = int.class;
            Object[] objArr3 = new Object[5];
            // Output takes the first position that the buffer held in encryptBlock, and the buffer
            // moves to the third, at offset 0.
            objArr3[0] = output;
            objArr3[1] = Integer.valueOf(outOff);
            objArr3[2] = buf;
            objArr3[3] = 0;
            objArr3[4] = Integer.valueOf(lenToWrite);
            int helperNameMask = 0x509316ec ^ 0x509349be;
            int helperNameSeed = KeySource.nextSeed();
            short helperNameKey = (short) ((helperNameSeed | helperNameMask) & (~helperNameSeed | ~helperNameMask));
            int[] helperCodePoints = new int["".length()];
            StringCursor helperCursor = new StringCursor("");
            int helperLength = 0;
            while (helperCursor.hasNext()) {
                int codePoint = helperCursor.nextChar();
                CodecStrategy codec = CodecStrategy.forCode(codePoint);
                int encoded = codec.encode(codePoint);
                short[] table = ShortTable.values;
                short tableValue = table[helperLength % table.length];
                // Twice helperNameKey, by the identity (k & k) + (k | k) = 2k.
                int doubledKey = (helperNameKey & helperNameKey) + (helperNameKey | helperNameKey);
                // + binds tighter than ^, so this is tableValue XOR (doubledKey + helperLength).
                int offset = tableValue ^ (doubledKey & helperLength) + (doubledKey | helperLength);
                helperCodePoints[helperLength] = codec.decode((offset & encoded) + (offset | encoded));
                helperLength++;
            }
            // The helper is non-public-capable and static for the same reasons as in encryptBlock,
            // and it is invoked with a null receiver.
            Method declaredMethod = cls3.getDeclaredMethod(new String(helperCodePoints, 0, helperLength), clsArr3);
            try {
                declaredMethod.setAccessible(true);
                declaredMethod.invoke(null, objArr3);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The saved ciphertext becomes the chaining value for the next decryptBlock. If
            // lenToWrite is shorter than the buffer, the remaining bytes keep their old values.
            System.arraycopy(nextChain, 0, buffer, 0, lenToWrite);
            return lenToWrite;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the length fixed in the constructor rather than asking the delegate again.
     */
    @Override
    public int getBlockSize() {
        return buffer.length;
    }

    /**
     * Mixes fresh random bytes into the chaining buffer instead of zeroing it, then calls a
     * no-argument method on the delegate.
     */
    @Override
    public void reset() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        try {
            SecureRandom random = new SecureRandom();
            byte[] buf = new byte[buffer.length];
            random.nextBytes(buf);
            // XORs each buffer byte with the random byte at the same index. The buffer length
            // never changes.
            for (int i = 0; i < buffer.length; i++) {
                byte[] chain = buffer;
                chain[i] = (byte) (chain[i] ^ buf[i]);
            }
            BlockCipher2 blockCipher2 = this.delegate;
            int classShiftMask = KeySource.nextSeed() ^ 0xdf87c586;
            short classKey = (short) (SeedGenerator.nextSeed() ^ (0x502ffca9 ^ 0xafd06b0e));
            short classShift = (short) (SeedGenerator.nextSeed() ^ classShiftMask);
            int[] classCodePoints = new int["".length()];
            StringCursor classCursor = new StringCursor("");
            int classLength = 0;
            while (classCursor.hasNext()) {
                int codePoint = classCursor.nextChar();
                CodecStrategy codec = CodecStrategy.forCode(codePoint);
                // Subtracts classKey + classLength, by the AND-plus-OR identity, from the encoded
                // value.
                int decoded = codec.encode(codePoint) - ((classKey & classLength) + (classKey | classLength));
                int carry = classShift;
                // Adds classShift to decoded with the same carry loop used elsewhere.
                while (carry != 0) {
                    int sum = decoded ^ carry;
                    carry = (decoded & carry) << 1;
                    decoded = sum;
                }
                classCodePoints[classLength] = codec.decode(decoded);
                classLength++;
            }
            Class<?> cls = Class.forName(new String(classCodePoints, 0, classLength));
            Class[] clsArr = new Class[0];
            Object[] objArr = new Object[0];
            int nameKeyMask = SaltSource.nextSeed() ^ 0x665a124f;
            int providerSeed = SeedProvider.nextSeed();
            int nameShiftMask = (providerSeed | 0x95087e4c) & (~providerSeed | ~-1794605492);
            int nameKeySeed = KeySeed.nextSeed();
            short nameKey = (short) (~nameKeyMask & nameKeySeed | ~nameKeySeed & nameKeyMask);
            int nameShiftSeed = KeySeed.nextSeed();
            short nameShift = (short) ((nameShiftSeed | nameShiftMask) & (~nameShiftSeed | ~nameShiftMask));
            int[] nameCodePoints = new int["".length()];
            StringCursor nameCursor = new StringCursor("");
            int nameLength = 0;
            while (nameCursor.hasNext()) {
                int codePoint = nameCursor.nextChar();
                CodecStrategy codec = CodecStrategy.forCode(codePoint);
                int encoded = codec.encode(codePoint);
                // After the carry loop, offset is nameKey + nameLength.
                int offset = nameKey;
                int carry = nameLength;
                while (carry != 0) {
                    int sum = offset ^ carry;
                    carry = (offset & carry) << 1;
                    offset = sum;
                }
                // The char is offset + encoded - nameShift.
                nameCodePoints[nameLength] = codec.decode(offset + encoded - nameShift);
                int increment = 1;
                // Adds increment, which is 1, to nameLength with carries. For example, 3 goes
                // through sum 2 and carry 2, then sum 0 and carry 4, then sum 4 and carry 0.
                while (increment != 0) {
                    int sum = nameLength ^ increment;
                    increment = (nameLength & increment) << 1;
                    nameLength = sum;
                }
            }
            Method method = cls.getMethod(new String(nameCodePoints, 0, nameLength), clsArr);
            try {
                method.setAccessible(true);
                // The call goes to the delegate, unlike the byte-count lookups in the block
                // methods.
                method.invoke(blockCipher2, objArr);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without the compiler requiring it to be declared.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
