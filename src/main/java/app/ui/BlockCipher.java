/*
 * Encrypts and decrypts two-word blocks using add, rotate and XOR rounds over a key schedule that
 * is computed once, in the constructor. The constructor passes the key to a method on this same
 * instance, resolved through reflection. In deriveSubkeys that method checks the key length
 * against the sizes a Builder reports and expands the key into the subkeys array, which
 * encryptBlock and decryptBlock then read round by round. Nearly every helper call goes through
 * Class.forName and getDeclaredMethod with names built at run time, and unwraps
 * InvocationTargetException so the callee's own exception surfaces. The Builder's fields are
 * shared, read-only parameters, while reset alters the subkeys in place, so any later block uses
 * the changed keys.
 */
package app.ui;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Random;

/**
 * Both fields are fixed at construction. Only the contents of subkeys can change later, through
 * reset.
 */
public class BlockCipher implements BlockCipher2 {
    /** The builder associated with the cipher **/
    private final Builder builder;

    /** A set of keys for each transformation round **/
    private final int[] subkeys;

    /**
     * Creates a new cipher with the given cipher key.
     *
     * @param key     The cipher key
     * @param builder The builder associated with the cipher
     */
    public BlockCipher(final byte[] key, final Builder builder) throws Throwable {
        // The reflective call below runs on this same instance before the constructor returns, so
        // any field that method reads must already be set. Assigning builder after that call would
        // let it see null.
        this.builder = builder;
        int classSeed = SeedSource.getSeedInt();
        // (a | b) & (~a | ~b) equals a ^ b, so this mask is the seed XOR a constant. The same
        // shape, and its twin ~a & b | ~b & a, stands for plain XOR all through this file.
        int classMask = (classSeed | 0xdf87ecac) & (~classSeed | ~-544740180);
        int classKeySeed = SeedGenerator.nextInt();
        // The short cast keeps only the low 16 bits, so each per-character key is a signed 16-bit
        // value.
        short classKey = (short) ((classKeySeed | classMask) & (~classKeySeed | ~classMask));
        // One slot per code point is enough, because a string never has more code points than
        // UTF-16 units. new String later reads only the first classLength slots.
        int[] classChars = new int["".length()];
        CodePointReader classReader = new CodePointReader("");
        int classLength = 0;
        while (classReader.hasNext()) {
            int codePoint = classReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            int value = codec.toValue(codePoint);
            short[] table = KeyTable.KEYS;
            // Because + binds tighter than ^, the table entry is XORed with (2 * classKey +
            // position), and the result is then added to the character value. For example, entry
            // 3, key 1 and position 0 give 3 ^ 2 = 1, which is added to the value. The % index
            // wraps, so positions past the table's end reuse its entries.
            classChars[classLength] = codec.fromValue((table[classLength % table.length] ^ classKey + classKey + classLength) + value);
            classLength++;
        }
        // The name is assembled from the decoded code points. If no class has that name,
        // ClassNotFoundException leaves the constructor and no cipher is created.
        Class<?> cipherClass = Class.forName(new String(classChars, 0, classLength));
        Class[] parameterTypes = {byte[].class};
        // The lookup matches a method whose single parameter is byte[], and the caller's key array
        // goes into the argument array by reference.
        Object[] arguments = {key};
        int nameMask = ~-321677825 & 0x132c023f | ~321651263 & 0xecd395ff;
        int stepSeed = MersenneRandom.nextInt();
        int stepMask = (stepSeed | 0x665a05f8) & (~stepSeed | ~1717175800);
        int nameKeySeed = MersenneRandom.nextInt();
        short nameKey = (short) ((nameKeySeed | nameMask) & (~nameKeySeed | ~nameMask));
        int nameStepSeed = MersenneRandom.nextInt();
        short nameStep = (short) (~stepMask & nameStepSeed | ~nameStepSeed & stepMask);
        int[] nameChars = new int["".length()];
        CodePointReader nameReader = new CodePointReader("");
        int nameLength = 0;
        while (nameReader.hasNext()) {
            int codePoint = nameReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            int value = codec.toValue(codePoint);
            // This loop subtracts the key plus the position, and then the step, from each value,
            // the opposite direction to the adding loop for the class name above.
            nameChars[nameLength] = codec.fromValue(value - (nameKey + nameLength) - nameStep);
            nameLength++;
        }
        // the sub-keys are derived through a reflective call on this instance
        Method deriveMethod = cipherClass.getDeclaredMethod(new String(nameChars, 0, nameLength), parameterTypes);
        Object result;
        try {
            // getDeclaredMethod can return private methods, and invoking one from reflection needs
            // setAccessible(true) first, or invoke throws IllegalAccessException.
            deriveMethod.setAccessible(true);
            result = deriveMethod.invoke(this, arguments);
        } catch (InvocationTargetException e) {
            // Rethrowing the cause means an exception raised inside the invoked method, such as
            // IllegalArgumentException, reaches the caller as itself and not wrapped.
            throw e.getCause();
        }
        // The cast throws ClassCastException unless the invoked method returned an int[]. The
        // array it returned becomes the cipher's only copy of the round keys.
        this.subkeys = (int[]) result;
    }

    /**
     * Derives the sub-keys for all rounds from the given cipher key.
     *
     * @param key The cipher key
     * @return A set of sub-keys
     * @throws IllegalArgumentException if the key length is not one of the supported sizes
     */
    private int[] deriveSubkeys(final byte[] key) throws Throwable {
        // The local copy is the receiver of the reflective key-size call below.
        Builder builder = this.builder;
        int classSeed = MersenneRandom.nextInt();
        int classMask = (0x590fae2c | 0x3f55a2b1) & (~1494199852 | ~1062576817);
        short classKey = (short) (EntropySource.nextInt() ^ (~classMask & classSeed | ~classSeed & classMask));
        int[] classChars = new int["".length()];
        CodePointReader classReader = new CodePointReader("");
        int classLength = 0;
        while (classReader.hasNext()) {
            int codePoint = classReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            int value = codec.toValue(codePoint);
            int shift = classKey + classLength;
            // (shift & value) + (shift | value) equals shift + value. For example, shift 5 and
            // value 3 give 1 + 7 = 8.
            classChars[classLength] = codec.fromValue((shift & value) + (shift | value));
            classLength++;
        }
        Class<?> builderClass = Class.forName(new String(classChars, 0, classLength));
        Class[] noTypes = new Class[0];
        Object[] noArguments = new Object[0];
        int sizesNameMask = RandomSource2.nextInt() ^ (0x67329b31 | 0xe1d62b94) & (~1731369777 | ~-506057836);
        // Unlike most lookups here, getMethod finds only public methods, inherited ones included.
        // An empty parameter-type array selects the no-argument overload.
        Method keySizesMethod = builderClass.getMethod(StringCipher.decode("", (short) (RandomSource.getSeedValue() ^ sizesNameMask)), noTypes);
        Object sizesResult;
        try {
            keySizesMethod.setAccessible(true);
            // The method is invoked on the builder instance itself, so its result depends on that
            // builder's state.
            sizesResult = keySizesMethod.invoke(builder, noArguments);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        int[] keySizes = (int[]) sizesResult;
        int sizeCount = keySizes.length;
        // Linear scan: the first size equal to key.length builds the schedule and returns at once.
        // Duplicates in the list change nothing, and an empty list or a miss falls through to the
        // exception at the end.
        int sizeIndex = 0;
        while (sizeIndex < sizeCount) {
            int keySize = keySizes[sizeIndex];
            if (key.length == keySize) {
                int wordSize = this.builder.wordSize;
                // Integer division truncates. A 16-byte key with 4-byte words gives 4 words, while
                // a 10-byte key gives 2, and its last two bytes are never read. A wordSize of zero
                // throws ArithmeticException.
                int keyWords = key.length / wordSize;
                int rounds = this.builder.rounds;
                // (a & b) + (a | b) equals a + b, so the length is rounds + keyWords - 2. For
                // example, rounds 10 and keyWords 4 give 12 round keys. A sum below 2 makes the
                // size negative and throws NegativeArraySizeException.
                int[] roundKeys = new int[(rounds & keyWords) + (rounds | keyWords) - 2];
                // This is the byte offset where the final key word starts. For example, 4 words of
                // 4 bytes give 12.
                int lastOffset = (keyWords - 1) * wordSize;
                int readKeyMask = 0x216d12d9 ^ 0x216d7656;
                int readStepMask = (0x2a1f303e | 0x2a1f4f2c) & (~706687038 | ~706694956);
                int readKeySeed = SeedSource.getSeedInt();
                short readKey = (short) ((readKeySeed | readKeyMask) & (~readKeySeed | ~readKeyMask));
                int readStepSeed = SeedSource.getSeedInt();
                short readStep = (short) ((readStepSeed | readStepMask) & (~readStepSeed | ~readStepMask));
                int[] readClassChars = new int["".length()];
                CodePointReader readClassReader = new CodePointReader("");
                int readClassLength = 0;
                while (readClassReader.hasNext()) {
                    int codePoint = readClassReader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    int value = codec.toValue(codePoint);
                    short[] table = KeyTable.KEYS;
                    short tableKey = table[readClassLength % table.length];
                    int step = readClassLength * readStep;
                    // ^ binds looser than +, and (step & readKey) + (step | readKey) is step +
                    // readKey. So each value loses tableKey ^ (position * readStep + readKey).
                    readClassChars[readClassLength] = codec.fromValue(value - (tableKey ^ (step & readKey) + (step | readKey)));
                    readClassLength++;
                }
                Class<?> readClass = Class.forName(new String(readClassChars, 0, readClassLength));
                // 0x...f7 ^ 0x...f4 is 3, giving one parameter slot each for byte[], int and int.
                Class[] readTypes = new Class[0x4e3b1af7 ^ 0x4e3b1af4];
                readTypes[0] = byte[].class;
                readTypes[1] = int.class;
                readTypes[0x22446aac ^ 0x22446aae] = int.class;
                // This length is also 3, matching the three types. The arguments are the key, the
                // offset of the last word, and the word size.
                Object[] readArguments = new Object[0x1d2d61cd ^ 0x1d2d61ce];
                readArguments[0] = key;
                readArguments[1] = lastOffset;
                int readIndexMask = (0x6209f3 | 0x398e70ee) & (~6425075 | ~965636334);
                // The nested XORs reduce to index 2, so wordSize fills the third slot, matching
                // the int type placed there above.
                readArguments[(readIndexMask | 0x39ec791f) & (~readIndexMask | ~971798815)] = wordSize;
                int readNamePartial = ~288583255 & 0x50de2e06 | ~1356738054 & 0x11336e57;
                short readNameKey = (short) (NoiseSource.nextInt() ^ (readNamePartial | 0xbe1298e6) & (~readNamePartial | ~-1106077466));
                int[] readNameChars = new int["".length()];
                CodePointReader readNameReader = new CodePointReader("");
                int readNameLength = 0;
                while (readNameReader.hasNext()) {
                    int codePoint = readNameReader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    int value = codec.toValue(codePoint);
                    short[] table = KeyTable.KEYS;
                    short tableKey = table[readNameLength % table.length];
                    // Each value loses tableKey ^ (readNameKey + position), with the table index
                    // wrapping as in the constructor.
                    readNameChars[readNameLength] = codec.fromValue(value - (tableKey ^ (readNameKey + readNameLength)));
                    readNameLength++;
                }
                Method readMethod = readClass.getDeclaredMethod(new String(readNameChars, 0, readNameLength), readTypes);
                Object lastWord;
                try {
                    readMethod.setAccessible(true);
                    // A null receiver works only for a static method. An instance method would
                    // make invoke throw NullPointerException.
                    lastWord = readMethod.invoke(null, readArguments);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // Unboxing throws NullPointerException if the reader returned null. Round key 0 is
                // the key's final word as read.
                roundKeys[0] = (Integer) lastWord;
                // the remaining key words, read from back to front
                int[] words = new int[keyWords];
                // The loop runs keyWords - 1 times and fills words[0] through words[keyWords - 2].
                // words[keyWords - 1] keeps its default 0 until the round loop writes it. With a
                // single key word, nothing is read here.
                for (int i = 0; i < -1 + keyWords; i++) {
                    int remaining = keyWords - i;
                    // For odd remaining, (remaining & ~1) is remaining - 1 and (remaining | ~1) is
                    // -1; for even remaining they are remaining and -2. Either way the sum is
                    // remaining - 2, so offset = (keyWords - i - 2) * wordSize. With 4 words of 4
                    // bytes, i = 0, 1, 2 gives offsets 8, 4, 0, which reads the key from back to
                    // front.
                    int offset = ((remaining & ~1) + (remaining | 0xfffffffe)) * wordSize;
                    int wordClassKeyMask = 0x1adbee87 ^ 0xe5244ed4;
                    int wordClassPartial = ~785459167 & 0x58f43c63 | ~1492401251 & 0x2ed127df;
                    int wordClassStepMask = ~-1982153717 & wordClassPartial | ~wordClassPartial & 0x89dabc0b;
                    int wordClassKeySeed = RandomSource.getSeedValue();
                    int wordClassStepSeed = RandomSource.getSeedValue();
                    Class<?> wordClass = Class.forName(StringDecoder.decodeWithStep("", (short) (~wordClassKeyMask & wordClassKeySeed | ~wordClassKeySeed & wordClassKeyMask),
                            (short) (~wordClassStepMask & wordClassStepSeed | ~wordClassStepSeed & wordClassStepMask)));
                    int wordTypesMask = 0x53ae02c4 ^ 0x1cc197e4;
                    Class[] wordTypes = new Class[~1332712739 & wordTypesMask | ~wordTypesMask & 0x4f6f9523];
                    wordTypes[0] = byte[].class;
                    wordTypes[1] = int.class;
                    int wordTypeIndexMask = 0x50daec33 ^ 0x6c97c127;
                    wordTypes[~1011690774 & wordTypeIndexMask | ~wordTypeIndexMask & 0x3c4d2d16] = int.class;
                    int wordArgumentsMask = (0x4c667878 | 0x44b4c0cc) & (~1281783928 | ~1152696524);
                    Object[] wordArguments = new Object[~148027575 & wordArgumentsMask | ~wordArgumentsMask & 0x8d2b8b7];
                    wordArguments[0] = key;
                    wordArguments[1] = offset;
                    int wordIndexMask = (0x2026ff6b | 0x7b2af73) & (~539426667 | ~129150835);
                    wordArguments[(wordIndexMask | 0x2794501a) & (~wordIndexMask | ~664031258)] = wordSize;
                    int wordNameKeyMask = 0x5d2fceb9 ^ 0x5d2f8357;
                    int wordNameStepMask = (0x471ea507 | 0x471ec618) & (~1193190663 | ~1193199128);
                    int wordNameKeySeed = RandomSource2.nextInt();
                    int wordNameStepSeed = RandomSource2.nextInt();
                    Method wordMethod = wordClass.getDeclaredMethod(TextDecoder.decodeWithStep("",
                            (short) ((wordNameKeySeed | wordNameKeyMask) & (~wordNameKeySeed | ~wordNameKeyMask)), (short) (~wordNameStepMask & wordNameStepSeed | ~wordNameStepSeed & wordNameStepMask)), wordTypes);
                    Object word;
                    try {
                        wordMethod.setAccessible(true);
                        word = wordMethod.invoke(null, wordArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    // Each word is stored by unboxing, in the same order the offsets descend, so
                    // words[0] holds the second-to-last key word.
                    words[i] = (Integer) word;
                }
                // Each pass produces roundKeys[round + 1] from roundKeys[round]. It stops at
                // length - 2, so the write to next never goes out of bounds.
                int round = 0;
                while (round < roundKeys.length - 1) {
                    // target is the slot just before the one being read, cyclically. With keyWords
                    // 4, rounds 0, 1 and 2 read words 0, 1, 2 and write words 3, 0, 1.
                    int target = (round + keyWords - 1) % keyWords;
                    int word = words[round % keyWords];
                    int alpha = this.builder.alpha;
                    int alphaClassKeyMask = ~342493895 & 0x146a1c33 | ~342498355 & 0x146a0ac7;
                    int alphaClassStepMask = (0x402d148a | 0x402d3ce6) & (~1076696202 | ~1076706534);
                    int alphaClassKeySeed = RandomSource2.nextInt();
                    short alphaClassKey = (short) ((alphaClassKeySeed | alphaClassKeyMask) & (~alphaClassKeySeed | ~alphaClassKeyMask));
                    int alphaClassStepSeed = RandomSource2.nextInt();
                    short alphaClassStep = (short) ((alphaClassStepSeed | alphaClassStepMask) & (~alphaClassStepSeed | ~alphaClassStepMask));
                    int[] alphaClassChars = new int["".length()];
                    CodePointReader alphaClassReader = new CodePointReader("");
                    int alphaClassLength = 0;
                    while (alphaClassReader.hasNext()) {
                        int codePoint = alphaClassReader.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        int value = codec.toValue(codePoint);
                        // Each value becomes value + key + position - step.
                        alphaClassChars[alphaClassLength] = codec.fromValue(alphaClassKey + alphaClassLength + value - alphaClassStep);
                        alphaClassLength++;
                    }
                    Class<?> alphaClass = Class.forName(new String(alphaClassChars, 0, alphaClassLength));
                    int alphaTypesMask = ~1036938760 & 0x6d6c582e | ~1835817006 & 0x3dce6e08;
                    Class[] alphaTypes = new Class[~1352807972 & alphaTypesMask | ~alphaTypesMask & 0x50a23624];
                    alphaTypes[0] = int.class;
                    alphaTypes[1] = int.class;
                    int alphaArgumentsMask = 0xf4c77ed ^ 0x5f5ff0f1;
                    Object[] alphaArguments = new Object[(alphaArgumentsMask | 0x5013871e) & (~alphaArgumentsMask | ~1343457054)];
                    alphaArguments[0] = word;
                    // The two int arguments are the current word and the builder's alpha amount.
                    // The method is invoked on this instance, so it may be a private instance
                    // method of the class.
                    alphaArguments[1] = alpha;
                    int alphaNamePartial = ~481641908 & 0x55b89ad5 | ~1438161621 & 0x1cb545b4;
                    int alphaNameMask = (alphaNamePartial | 0x490de636) & (~alphaNamePartial | ~1225647670);
                    int alphaNameSeed = RandomSource2.nextInt();
                    Method alphaMethod = alphaClass.getDeclaredMethod(NameDecoder.decode("", (short) ((alphaNameSeed | alphaNameMask) & (~alphaNameSeed | ~alphaNameMask))),
                            alphaTypes);
                    Object alphaResult;
                    try {
                        alphaMethod.setAccessible(true);
                        alphaResult = alphaMethod.invoke(this, alphaArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    // int addition wraps silently on overflow. The result is then XORed with the
                    // round counter, so round 0 leaves it unchanged.
                    int mixed = (Integer) alphaResult + roundKeys[round];
                    words[target] = mixed ^ round;
                    int next = round + 1;
                    // The previous key is saved before the beta call, which produces the rotated
                    // form used in the XOR below.
                    int previousKey = roundKeys[round];
                    int beta = this.builder.beta;
                    int betaClassPartial = ~1742275795 & 0x12cf689d | ~315582621 & 0x67d904d3;
                    int betaClassMask = ~-1964378931 & betaClassPartial | ~betaClassPartial & 0x8ae9f4cd;
                    int betaClassSeed = MersenneRandom.nextInt();
                    short betaClassKey = (short) ((betaClassSeed | betaClassMask) & (~betaClassSeed | ~betaClassMask));
                    int[] betaClassChars = new int["".length()];
                    CodePointReader betaClassReader = new CodePointReader("");
                    int betaClassLength = 0;
                    while (betaClassReader.hasNext()) {
                        int codePoint = betaClassReader.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        int value = codec.toValue(codePoint);
                        int doubled = betaClassKey + betaClassKey;
                        // Using the addition identity, each value becomes value + 2 * betaClassKey
                        // + position.
                        betaClassChars[betaClassLength] = codec.fromValue((doubled & betaClassLength) + (doubled | betaClassLength) + value);
                        betaClassLength++;
                    }
                    Class<?> betaClass = Class.forName(new String(betaClassChars, 0, betaClassLength));
                    Class[] betaTypes = new Class[(0x80ba2e4 | 0x80ba2e6) & (~134980324 | ~134980326)];
                    betaTypes[0] = int.class;
                    betaTypes[1] = int.class;
                    Object[] betaArguments = new Object[0x7f9ec20 ^ 0x7f9ec22];
                    betaArguments[0] = previousKey;
                    // The arguments are the previous round key and the builder's beta amount, in
                    // that order, matching the two int parameter types.
                    betaArguments[1] = beta;
                    int betaNameMask = (0x352afe82 | 0xcad539f0) & (~892010114 | ~-891995664);
                    int betaNameSeed = NoiseSource.nextInt();
                    Method betaMethod = betaClass.getDeclaredMethod(StringDecoder.decode("",
                            (short) (~betaNameMask & betaNameSeed | ~betaNameSeed & betaNameMask)), betaTypes);
                    Object betaResult;
                    try {
                        betaMethod.setAccessible(true);
                        betaResult = betaMethod.invoke(this, betaArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    int rotatedKey = (Integer) betaResult;
                    int newWord = words[target];
                    // This is the XOR of the rotated previous key and the word just written. For
                    // example, 0b1100 and 0b1010 give 0b0110.
                    roundKeys[next] = ~newWord & rotatedKey | ~rotatedKey & newWord;
                    round++;
                }
                // A matching size always returns here, so the exception below is reached only when
                // no listed size equals the key length.
                return roundKeys;
            }
            sizeIndex++;
        }
        int prefixMask = (0x5a23b00d | 0xa5dc4278) & (~1512288269 | ~-1512291720);
        int suffixPartial = 0x122147 ^ 0xa5910ea;
        int suffixKeyMask = ~-172700298 & suffixPartial | ~suffixPartial & 0xf5b4cd76;
        int suffixStepMask = 0x3df2f924 ^ 0xc20d4482;
        // These seeds are assigned inside the expression below. Java evaluates operands left to
        // right, so each seed is set before its complement is read.
        int prefixSeed;
        int suffixKeySeed;
        int suffixStepSeed;
        // The message is a decoded prefix, then Arrays.toString of the accepted sizes, such as
        // [16, 24, 32], then a decoded suffix.
        throw new IllegalArgumentException(StringUnscrambler.decode("",
                (short) (((prefixSeed = MersenneRandom.nextInt()) | prefixMask) & (~prefixSeed | ~prefixMask))) + Arrays.toString(keySizes) + NameDecoder.decodeWithStep("",
                (short) (((suffixKeySeed = MersenneRandom.nextInt()) | suffixKeyMask) & (~suffixKeySeed | ~suffixKeyMask)), (short) (((suffixStepSeed = MersenneRandom.nextInt()) | suffixStepMask) & (~suffixStepSeed | ~suffixStepMask))));
    }

    /**
     * Performs a circular right shift on the given x.
     *
     * @param x The word to shift
     * @param shift The number of bits to shift by
     * @return The shifted value
     */
    private int rotateRight(final int x, final int shift) {
        final int wordSize = builder.wordSize;
        // The rotation width is the word size in bits. For example, 4-byte words give 32.
        final int usedBits = wordSize * Byte.SIZE;
        // -1 - v equals ~v, so the expression is ~(~a & ~b), which is a | b, the usual rotate. For
        // example, x = 0x80000001, shift 1 and 32 bits give 0x40000000 | 0x80000000 = 0xC0000000.
        // Java masks int shift distances to 5 bits, so a shift of 0 yields x.
        return -1 - (-1 - (x >>> shift) & -1 - (x << (usedBits - shift)));
    }

    /**
     * Performs a circular left shift on the given x.
     *
     * @param x The word to shift
     * @param shift The number of bits to shift by
     * @return The shifted value
     */
    private int rotateLeft(final int x, final int shift) {
        final int wordSize = builder.wordSize;
        final int usedBits = wordSize * Byte.SIZE;
        // By the same identity this is (x << shift) | (x >>> (usedBits - shift)). For example, x =
        // 0x80000001 and shift 1 give 2 | 1 = 3.
        return -1 - (-1 - (x << shift) & -1 - (x >>> (usedBits - shift)));
    }

    @Override
    public int encryptBlock(final byte[] src, final int srcOffset, final byte[] dst,
            final int dstOffset) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        // The whole body sits in one try block, so any failure, checked or not, including ones
        // from the reflective lookups, goes to the single catch at the end.
        try {
            final int wordSize = builder.wordSize;
            int readSeed = RandomSource.getSeedValue();
            int readPartial = (0x3ddb7952 | 0xa8d3467a) & (~1037793618 | ~-1462548870);
            int readKeyMask = ~readPartial & readSeed | ~readSeed & readPartial;
            int readStepMask = 0x610a0e9d ^ 0x9ef5ee73;
            int readKeySeed = EntropySource.nextInt();
            short readKey = (short) (~readKeyMask & readKeySeed | ~readKeySeed & readKeyMask);
            int readStepSeed = EntropySource.nextInt();
            short readStep = (short) (~readStepMask & readStepSeed | ~readStepSeed & readStepMask);
            int[] readClassChars = new int["".length()];
            CodePointReader readClassReader = new CodePointReader("");
            int readClassLength = 0;
            while (readClassReader.hasNext()) {
                int codePoint = readClassReader.next();
                CharCodec codec = CharCodec.of(codePoint);
                // (readKey & position) + (readKey | position) is readKey + position, so each value
                // becomes value + readKey + position - readStep.
                readClassChars[readClassLength] = codec.fromValue((readKey & readClassLength) + (readKey | readClassLength) + codec.toValue(codePoint) - readStep);
                readClassLength++;
            }
            Class<?> readClass = Class.forName(new String(readClassChars, 0, readClassLength));
            Class[] readTypes = new Class[~555414454 & 0x211af3b5 | ~555414453 & 0x211af3b6];
            readTypes[0] = byte[].class;
            readTypes[1] = int.class;
            int readTypeIndexMask = (0x516ae58c | 0x1dceae9c) & (~1365960076 | ~500084380);
            readTypes[~1285835538 & readTypeIndexMask | ~readTypeIndexMask & 0x4ca44b12] = int.class;
            int readArgumentsMask = 0x74ca4f06 ^ 0x5aae0ac8;
            Object[] readArguments = new Object[(readArgumentsMask | 0x2e6445cd) & (~readArgumentsMask | ~778323405)];
            readArguments[0] = src;
            readArguments[1] = srcOffset;
            // The slot index is a run-time value XOR a constant. An index outside the array's
            // range throws ArrayIndexOutOfBoundsException, which the catch below rethrows.
            readArguments[RandomSource2.nextInt() ^ (0x2fd67035 | 0x56cd04a7) & (~802582581 | ~1456276647)] = wordSize;
            int readNameSeed = MersenneRandom.nextInt();
            int readNameMask = ~1717200162 & readNameSeed | ~readNameSeed & 0x665a6522;
            int readNameKeySeed = EntropySource.nextInt();
            short readNameKey = (short) (~readNameMask & readNameKeySeed | ~readNameKeySeed & readNameMask);
            int[] readNameChars = new int["".length()];
            CodePointReader readNameReader = new CodePointReader("");
            int readNameLength = 0;
            while (readNameReader.hasNext()) {
                int codePoint = readNameReader.next();
                CharCodec codec = CharCodec.of(codePoint);
                // Each value loses readNameKey + position.
                readNameChars[readNameLength] = codec.fromValue(codec.toValue(codePoint) - ((readNameKey & readNameLength) + (readNameKey | readNameLength)));
                readNameLength++;
            }
            Method readMethod = readClass.getDeclaredMethod(new String(readNameChars, 0, readNameLength), readTypes);
            Object firstResult;
            try {
                readMethod.setAccessible(true);
                firstResult = readMethod.invoke(null, readArguments);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The first word of the block is read at srcOffset, using the arguments src, srcOffset
            // and wordSize.
            int firstWord = (Integer) firstResult;
            // By the addition identity this is srcOffset + wordSize. For example, offset 0 with
            // 4-byte words reads the second word at 4.
            int secondOffset = (srcOffset & wordSize) + (srcOffset | wordSize);
            short secondClassKey = (short) (SeedGenerator.nextInt() ^ (0x2c563288 ^ 0x148e2fac ^ 0xc727ed50));
            int[] secondClassChars = new int["".length()];
            CodePointReader secondClassReader = new CodePointReader("");
            int secondClassLength = 0;
            while (secondClassReader.hasNext()) {
                int codePoint = secondClassReader.next();
                CharCodec codec = CharCodec.of(codePoint);
                int value = codec.toValue(codePoint);
                int doubled = secondClassKey + secondClassKey;
                // Each value gains twice the key plus its position.
                secondClassChars[secondClassLength] = codec.fromValue((doubled & secondClassLength) + (doubled | secondClassLength) + value);
                secondClassLength++;
            }
            Class<?> secondClass = Class.forName(new String(secondClassChars, 0, secondClassLength));
            Class[] secondTypes = new Class[~1595568814 & 0x5f1a72ad | ~1595568813 & 0x5f1a72ae];
            secondTypes[0] = byte[].class;
            secondTypes[1] = int.class;
            secondTypes[~2081841194 & 0x7c166028 | ~2081841192 & 0x7c16602a] = int.class;
            Object[] secondArguments = new Object[~327849246 & 0x138a951d | ~327849245 & 0x138a951e];
            secondArguments[0] = src;
            secondArguments[1] = secondOffset;
            int secondIndexMask = (0x6776408f | 0x2a0f19fb) & (~1735803023 | ~705632763);
            secondArguments[(secondIndexMask | 0x4d795976) & (~secondIndexMask | ~1299798390)] = wordSize;
            int secondNamePartial = 0x2a32f335 ^ 0x4f4d4be4;
            int secondNameMask = ~-1702881606 & secondNamePartial | ~secondNamePartial & 0x9a8016ba;
            int secondNameSeed = EntropySource.nextInt();
            short secondNameKey = (short) (~secondNameMask & secondNameSeed | ~secondNameSeed & secondNameMask);
            int[] secondNameChars = new int["".length()];
            CodePointReader secondNameReader = new CodePointReader("");
            int secondNameLength = 0;
            while (secondNameReader.hasNext()) {
                int codePoint = secondNameReader.next();
                CharCodec codec = CharCodec.of(codePoint);
                int value = codec.toValue(codePoint);
                int doubled = secondNameKey + secondNameKey;
                // Each value loses twice the key plus its position, the opposite direction to the
                // class-name loop just above.
                secondNameChars[secondNameLength] = codec.fromValue(value - ((doubled & secondNameLength) + (doubled | secondNameLength)));
                secondNameLength++;
            }
            Method secondMethod = secondClass.getDeclaredMethod(new String(secondNameChars, 0, secondNameLength), secondTypes);
            Object secondResult;
            try {
                secondMethod.setAccessible(true);
                secondResult = secondMethod.invoke(null, secondArguments);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int secondWord = (Integer) secondResult;
            int[] keys = subkeys;
            int keyCount = keys.length;
            int round = 0;
            // Subkeys are applied in ascending order. An empty array skips the loop and writes the
            // two input words back out unchanged.
            while (round < keyCount) {
                int roundKey = keys[round];
                int alpha = this.builder.alpha;
                int alphaClassPartial = ~738734449 & 0x67894ab0 | ~1737050800 & 0x2c083171;
                Class<?> alphaClass = Class.forName(StringUnscrambler.decode("",
                        (short) (EntropySource.nextInt() ^ (~-1266777732 & alphaClassPartial | ~alphaClassPartial & 0xb47e817c))));
                int alphaTypesPartial = ~1258154781 & 0x8ad1083 | ~145559683 & 0x4afdeb1d;
                Class[] alphaTypes = new Class[(alphaTypesPartial | 0x4250fb9c) & (~alphaTypesPartial | ~1112603548)];
                alphaTypes[0] = int.class;
                alphaTypes[1] = int.class;
                Object[] alphaArguments = new Object[~1539242478 & 0x5bbef9ec | ~1539242476 & 0x5bbef9ee];
                // alpha is applied to the second word, with the builder's alpha amount as the
                // other argument.
                alphaArguments[0] = secondWord;
                alphaArguments[1] = alpha;
                int alphaNameKeyMask = (0x1a55829c | 0x1a55c12a) & (~441811612 | ~441827626);
                int alphaNameStepMask = (0x175759cf | 0x62070833) & (~391600591 | ~1644628019) ^ 0x755047c0;
                int alphaNameKeySeed = RandomSource2.nextInt();
                short alphaNameKey = (short) (~alphaNameKeyMask & alphaNameKeySeed | ~alphaNameKeySeed & alphaNameKeyMask);
                int alphaNameStepSeed = RandomSource2.nextInt();
                short alphaNameStep = (short) (~alphaNameStepMask & alphaNameStepSeed | ~alphaNameStepSeed & alphaNameStepMask);
                int[] alphaNameChars = new int["".length()];
                CodePointReader alphaNameReader = new CodePointReader("");
                int alphaNameLength = 0;
                while (alphaNameReader.hasNext()) {
                    int codePoint = alphaNameReader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    int value = codec.toValue(codePoint);
                    int scaled = alphaNameLength * alphaNameStep;
                    // This is the XOR of the key with position * step, and it is added to each
                    // value.
                    int mixed = ~alphaNameKey & scaled | ~scaled & alphaNameKey;
                    alphaNameChars[alphaNameLength] = codec.fromValue(mixed + value);
                    alphaNameLength++;
                }
                Method alphaMethod = alphaClass.getDeclaredMethod(new String(alphaNameChars, 0, alphaNameLength), alphaTypes);
                Object alphaResult;
                try {
                    alphaMethod.setAccessible(true);
                    alphaResult = alphaMethod.invoke(this, alphaArguments);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // + binds tighter than ^, so this is (alpha result + firstWord) ^ roundKey. For
                // example, 5 + 3 = 8, and 8 ^ 6 = 14. The second word must be updated first,
                // because the next step reads the new value.
                secondWord = ((Integer) alphaResult).intValue() + firstWord ^ roundKey;
                int beta = this.builder.beta;
                int betaClassMask = (~1965453108 & 0x12d5a4ed | ~315991277 & 0x75266f34) ^ 0x980c2e85;
                int betaClassSeed = EntropySource.nextInt();
                short betaClassKey = (short) ((betaClassSeed | betaClassMask) & (~betaClassSeed | ~betaClassMask));
                int[] betaClassChars = new int["".length()];
                CodePointReader betaClassReader = new CodePointReader("");
                int betaClassLength = 0;
                while (betaClassReader.hasNext()) {
                    int codePoint = betaClassReader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    int value = codec.toValue(codePoint);
                    int doubled = (betaClassKey & betaClassKey) + (betaClassKey | betaClassKey);
                    // Using the addition identity, doubled is 2 * key and tripled is 3 * key. Each
                    // value then loses 3 * key + position.
                    int tripled = (doubled & betaClassKey) + (doubled | betaClassKey);
                    betaClassChars[betaClassLength] = codec.fromValue(value - ((tripled & betaClassLength) + (tripled | betaClassLength)));
                    betaClassLength++;
                }
                Class<?> betaClass = Class.forName(new String(betaClassChars, 0, betaClassLength));
                Class[] betaTypes = new Class[(0x38d0079e | 0x38d0079c) & (~953157534 | ~953157532)];
                betaTypes[0] = int.class;
                betaTypes[1] = int.class;
                int betaArgumentsPartial = ~984043024 & 0x75dbd8be | ~1977342142 & 0x3aa74e10;
                Object[] betaArguments = new Object[~1333565100 & betaArgumentsPartial | ~betaArgumentsPartial & 0x4f7c96ac];
                // beta takes the first word still holding its value from before this round.
                betaArguments[0] = firstWord;
                betaArguments[1] = beta;
                int betaNamePartial = (0x19271f9f | 0x47fecd24) & (~421994399 | ~1207880996);
                short betaNameKey = (short) (SeedGenerator.nextInt() ^ (betaNamePartial | 0xa1266ea2) & (~betaNamePartial | ~-1591316830));
                int[] betaNameChars = new int["".length()];
                CodePointReader betaNameReader = new CodePointReader("");
                int betaNameLength = 0;
                while (betaNameReader.hasNext()) {
                    int codePoint = betaNameReader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    betaNameChars[betaNameLength] = codec.fromValue(codec.toValue(codePoint) - (~betaNameLength & betaNameKey | ~betaNameKey & betaNameLength));
                    betaNameLength++;
                }
                Method betaMethod = betaClass.getDeclaredMethod(new String(betaNameChars, 0, betaNameLength), betaTypes);
                Object betaResult;
                try {
                    betaMethod.setAccessible(true);
                    betaResult = betaMethod.invoke(this, betaArguments);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // The new first word is beta(old first) ^ new second. The new second word comes in
                // here, which ties the two halves of the round together.
                firstWord = ((Integer) betaResult).intValue() ^ secondWord;
                round++;
            }
            int writePartial = (0x6b997a5 | 0x28a97f67) & (~112826277 | ~682196839);
            int writeClassKeyMask = (writePartial | 0xd1ef3f0d) & (~writePartial | ~-772849907);
            int writeStepPartial = 0x2de0c9e5 ^ 0x86346d5;
            int writeClassStepMask = ~-629380229 & writeStepPartial | ~writeStepPartial & 0xda7c6b7b;
            int writeClassKeySeed = RandomSource.getSeedValue();
            int writeClassStepSeed = RandomSource.getSeedValue();
            Class<?> writeClass = Class.forName(StringUnscrambler.decodeWithStep("", (short) ((writeClassKeySeed | writeClassKeyMask) & (~writeClassKeySeed | ~writeClassKeyMask)),
                    (short) (~writeClassStepMask & writeClassStepSeed | ~writeClassStepSeed & writeClassStepMask)));
            Class[] writeTypes = new Class[(0x47ff0ade | 0x82cba17) & (~1207896798 | ~137148951) ^ 0x4fd3b0cd];
            writeTypes[0] = int.class;
            writeTypes[1] = byte[].class;
            writeTypes[~267227778 & 0xfed9280 | ~267227776 & 0xfed9282] = int.class;
            int writeTypeIndexPartial = ~349054980 & 0x29cf03ad | ~701432749 & 0x14ce2804;
            writeTypes[(writeTypeIndexPartial | 0x3d012baa) & (~writeTypeIndexPartial | ~1023486890)] = int.class;
            int writeArgumentsPartial = (0x3402f7c4 | 0x3a930854) & (~872609732 | ~982714452);
            // The argument array holds the word, the destination array, the offset and the word
            // size, matching the four parameter types int, byte[], int and int.
            Object[] writeArguments = new Object[(writeArgumentsPartial | 0xe91ff94) & (~writeArgumentsPartial | ~244449172)];
            writeArguments[0] = firstWord;
            writeArguments[1] = dst;
            int writeIndexPartial = ~1476031721 & 0x6453cd55 | ~1683213653 & 0x57fa74e9;
            writeArguments[(writeIndexPartial | 0x33a9b9be) & (~writeIndexPartial | ~866761150)] = dstOffset;
            // The three constants XOR to 3, so wordSize lands in the fourth slot.
            writeArguments[0x219de2c6 ^ 0x19c3b687 ^ 0x385e5442] = wordSize;
            int writeNamePartial = ~638271470 & 0xbe7acba | ~199732410 & 0x260b3fee;
            int writeNameKeyMask = ~-770484754 & writeNamePartial | ~writeNamePartial & 0xd21355ee;
            int writeNameKeySeed = MersenneRandom.nextInt();
            Method writeMethod = writeClass.getDeclaredMethod(StringCipher.decodeWithStep("", (short) ((writeNameKeySeed | writeNameKeyMask) & (~writeNameKeySeed | ~writeNameKeyMask)),
                    (short) (MersenneRandom.nextInt() ^ ((~1749974577 & 0x33760790 | ~863373200 & 0x684e7e31) ^ 0xa4c7d102))), writeTypes);
            try {
                writeMethod.setAccessible(true);
                // The write is called only for its effect on dst. The return value is ignored.
                writeMethod.invoke(null, writeArguments);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // By the addition identity this is dstOffset + wordSize, so the second word is written
            // right after the first.
            int secondDstOffset = (dstOffset & wordSize) + (dstOffset | wordSize);
            int secondWriteClassMask = ~-1185590669 & 0x46aae330 | ~1185604400 & 0xb9555273;
            int secondWriteClassSeed = EntropySource.nextInt();
            short secondWriteClassKey = (short) ((secondWriteClassSeed | secondWriteClassMask) & (~secondWriteClassSeed | ~secondWriteClassMask));
            int[] secondWriteClassChars = new int["".length()];
            CodePointReader secondWriteClassReader = new CodePointReader("");
            int secondWriteClassLength = 0;
            while (secondWriteClassReader.hasNext()) {
                int codePoint = secondWriteClassReader.next();
                CharCodec codec = CharCodec.of(codePoint);
                int value = codec.toValue(codePoint);
                short[] table = KeyTable.KEYS;
                short tableKey = table[secondWriteClassLength % table.length];
                int shift = secondWriteClassKey + secondWriteClassKey + secondWriteClassLength;
                int mixed = (tableKey | shift) & (~tableKey | ~shift);
                // Each value gains tableKey ^ (2 * key + position), with the addition identity
                // used once more.
                secondWriteClassChars[secondWriteClassLength] = codec.fromValue((mixed & value) + (mixed | value));
                secondWriteClassLength++;
            }
            Class<?> secondWriteClass = Class.forName(new String(secondWriteClassChars, 0, secondWriteClassLength));
            Class[] secondWriteTypes = new Class[~737209443 & 0x2bf0ec67 | ~737209447 & 0x2bf0ec63];
            secondWriteTypes[0] = int.class;
            secondWriteTypes[1] = byte[].class;
            int secondWriteTypeIndexMask = 0x78f753eb ^ 0x5c74f834;
            secondWriteTypes[~612608989 & secondWriteTypeIndexMask | ~secondWriteTypeIndexMask & 0x2483abdd] = int.class;
            int secondWriteLastIndexMask = (0x42b886db | 0x26e9e3ff) & (~1119389403 | ~652862463);
            secondWriteTypes[~1683055911 & secondWriteLastIndexMask | ~secondWriteLastIndexMask & 0x64516527] = int.class;
            int secondWriteArgumentsMask = 0x47f75b2 ^ 0x1f360e86;
            Object[] secondWriteArguments = new Object[~457800496 & secondWriteArgumentsMask | ~secondWriteArgumentsMask & 0x1b497b30];
            secondWriteArguments[0] = secondWord;
            secondWriteArguments[1] = dst;
            int secondWriteIndexPartial = ~1482217692 & 0x73bb8366 | ~1941668710 & 0x5858d8dc;
            secondWriteArguments[~736320440 & secondWriteIndexPartial | ~secondWriteIndexPartial & 0x2be35bb8] = secondDstOffset;
            // The two constants XOR to 3, the last slot, which holds wordSize.
            secondWriteArguments[0x50a92812 ^ 0x50a92811] = wordSize;
            int secondWriteNameKeyMask = (0x417b9bdb | 0xbe841395) & (~1098619867 | ~-1098640491);
            int secondWriteNamePartial = 0x3cfdba5 ^ 0x3cc22ff0;
            int secondWriteNameStepMask = (secondWriteNamePartial | 0xc0f2317c) & (~secondWriteNamePartial | ~-1057869444);
            int secondWriteNameKeySeed = MersenneRandom.nextInt();
            short secondWriteNameKey = (short) ((secondWriteNameKeySeed | secondWriteNameKeyMask) & (~secondWriteNameKeySeed | ~secondWriteNameKeyMask));
            int secondWriteNameStepSeed = MersenneRandom.nextInt();
            short secondWriteNameStep = (short) (~secondWriteNameStepMask & secondWriteNameStepSeed | ~secondWriteNameStepSeed & secondWriteNameStepMask);
            int[] secondWriteNameChars = new int["".length()];
            CodePointReader secondWriteNameReader = new CodePointReader("");
            int secondWriteNameLength = 0;
            while (secondWriteNameReader.hasNext()) {
                int codePoint = secondWriteNameReader.next();
                CharCodec codec = CharCodec.of(codePoint);
                // Each value loses key + position, and then the step.
                secondWriteNameChars[secondWriteNameLength] = codec.fromValue(codec.toValue(codePoint) - (secondWriteNameKey + secondWriteNameLength) - secondWriteNameStep);
                secondWriteNameLength++;
            }
            Method secondWriteMethod = secondWriteClass.getDeclaredMethod(new String(secondWriteNameChars, 0, secondWriteNameLength), secondWriteTypes);
            try {
                secondWriteMethod.setAccessible(true);
                secondWriteMethod.invoke(null, secondWriteArguments);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // This is the number of bytes processed, one block of two words. For example, 4-byte
            // words give 8.
            return 2 * wordSize;
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the same object, so callers see the original exception type,
            // even a checked one not in the throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * srcOffset and dstOffset are not final because the body advances them. Java passes them by
     * value, so the caller's variables do not change.
     */
    @Override
    public int decryptBlock(final byte[] src, int srcOffset, final byte[] dst,
            int dstOffset) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        try {
            final int wordSize = builder.wordSize;
            int readSeed = RandomSource.getSeedValue();
            int readClassMask = ~-1794621835 & readSeed | ~readSeed & 0x95083e75;
            int readClassSeed = SeedGenerator.nextInt();
            Class<?> readClass = Class.forName(StringCipher.unmask("", (short) (~readClassMask & readClassSeed | ~readClassSeed & readClassMask)));
            // The array length is a run-time value XOR a constant. A negative result throws
            // NegativeArraySizeException, which is caught and rethrown below.
            Class[] readTypes = new Class[RandomSource.getSeedValue() ^ 0x6af7b65d];
            readTypes[0] = byte[].class;
            readTypes[1] = int.class;
            int readTypeIndexMask = ~500059836 & 0x2c0da733 | ~739092275 & 0x1dce4ebc;
            readTypes[(readTypeIndexMask | 0x31c3e98d) & (~readTypeIndexMask | ~834922893)] = int.class;
            Object[] readArguments = new Object[(0x1ac46df9 | 0x1ac46dfa) & (~449080825 | ~449080826)];
            readArguments[0] = src;
            readArguments[1] = srcOffset;
            readArguments[(~455631553 & 0x15dc7a75 | ~366770805 & 0x1b2862c1) ^ 0xef418b6] = wordSize;
            int readNameSeed = SeedGenerator.nextInt();
            int readNameMask = (readNameSeed | 0x4481215c) & (~readNameSeed | ~1149313372);
            int readNameKeySeed = EntropySource.nextInt();
            Method readMethod = readClass.getDeclaredMethod(NameDecoder.unmask("", (short) (~readNameMask & readNameKeySeed | ~readNameKeySeed & readNameMask)), readTypes);
            Object firstResult;
            try {
                readMethod.setAccessible(true);
                firstResult = readMethod.invoke(null, readArguments);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int firstWord = (Integer) firstResult;
            // This moves the local offset to the second word of the block.
            srcOffset += wordSize;
            int secondClassKeyMask = 0x6db09577 ^ 0x6db0fdaf;
            int secondClassPartial = ~15279524 & 0x4baaa2f2 | ~1269474034 & 0xe925a4;
            int secondClassSeed = SeedSource.getSeedInt();
            Class<?> secondClass = Class.forName(StringUnscrambler.decodeWithStep("", (short) (~secondClassKeyMask & secondClassSeed | ~secondClassSeed & secondClassKeyMask),
                    (short) (SeedSource.getSeedInt() ^ (secondClassPartial | 0x4b43c14d) & (~secondClassPartial | ~1262731597))));
            Class[] secondTypes = new Class[0x5ca19079 ^ 0x5ca1907a];
            secondTypes[0] = byte[].class;
            secondTypes[1] = int.class;
            int secondTypeIndexMask = ~1200681198 & 0x28fc2ccd | ~687615181 & 0x4790f0ee;
            secondTypes[~1869405217 & secondTypeIndexMask | ~secondTypeIndexMask & 0x6f6cdc21] = int.class;
            int secondArgumentsMask = 0x560c5f1 ^ 0x4b2e0e7;
            Object[] secondArguments = new Object[~30549269 & secondArgumentsMask | ~secondArgumentsMask & 0x1d22515];
            secondArguments[0] = src;
            secondArguments[1] = srcOffset;
            secondArguments[~1909834372 & 0x71d5c286 | ~1909834374 & 0x71d5c284] = wordSize;
            int secondNameKeyMask = 0xb733f71 ^ 0x319d782;
            int secondNamePartial = ~386056853 & 0x4653da87 | ~1179900551 & 0x1702c295;
            int secondNameStepMask = (secondNamePartial | 0xaeaec9fe) & (~secondNamePartial | ~-1364276738);
            short secondNameKey = (short) (EntropySource.nextInt() ^ (~-141220299 & secondNameKeyMask | ~secondNameKeyMask & 0xf7952635));
            int secondNameSeed = EntropySource.nextInt();
            Method secondMethod = secondClass.getDeclaredMethod(StringCipher.decodeWithStep("", secondNameKey, (short) (~secondNameStepMask & secondNameSeed | ~secondNameSeed & secondNameStepMask)), secondTypes);
            Object secondResult;
            try {
                secondMethod.setAccessible(true);
                secondResult = secondMethod.invoke(null, secondArguments);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int secondWord = (Integer) secondResult;
            // the rounds are undone in reverse order
            int round = subkeys.length - 1;
            while (round >= 0) {
                int beta = this.builder.beta;
                Class<?> betaClass = Class.forName(StringDecoder.unmask("", (short) (NoiseSource.nextInt() ^ (0x1cfdd168 ^ 0x658ca946 ^ 0x868e9b36))));
                int betaTypesMask = (0x2b0a1ccf | 0x7abe1089) & (~722083023 | ~2059276425);
                Class[] betaTypes = new Class[~1370754116 & betaTypesMask | ~betaTypesMask & 0x51b40c44];
                betaTypes[0] = int.class;
                betaTypes[1] = int.class;
                int betaArgumentsMask = (0x49561a0 | 0x3cd1c65c) & (~76898720 | ~1020380764);
                Object[] betaArguments = new Object[~944023550 & betaArgumentsMask | ~betaArgumentsMask & 0x3844a7fe];
                // During encryption the last step set first = beta(first) ^ second. XORing with
                // the same second word recovers the beta output before the beta method here is
                // applied.
                betaArguments[0] = secondWord ^ firstWord;
                betaArguments[1] = beta;
                int betaNameKeyMask = (0xac481c9 | 0xf53b4c6a) & (~180650441 | ~-180663190);
                int betaNamePartial = ~1399492194 & 0x51a9bc84 | ~1370078340 & 0x536a8e62;
                int betaNameStepMask = (betaNamePartial | 0xfd3ce334) & (~betaNamePartial | ~-46341324);
                int betaNameKeySeed = SaltSource.nextSeed();
                int betaNameStepSeed = SaltSource.nextSeed();
                Method betaMethod = betaClass.getDeclaredMethod(TextDecoder.decodeWithOffset("", (short) ((betaNameKeySeed | betaNameKeyMask) & (~betaNameKeySeed | ~betaNameKeyMask)),
                        (short) ((betaNameStepSeed | betaNameStepMask) & (~betaNameStepSeed | ~betaNameStepMask))), betaTypes);
                Object betaResult;
                try {
                    betaMethod.setAccessible(true);
                    betaResult = betaMethod.invoke(this, betaArguments);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                firstWord = (Integer) betaResult;
                int roundKey = subkeys[round];
                int alpha = this.builder.alpha;
                int alphaClassPartial = (0x57ae8ceb | 0x145f9d37) & (~1471057131 | ~341810487);
                Class<?> alphaClass = Class.forName(StringUnscrambler.unmask("",
                        (short) (RandomSource.getSeedValue() ^ (alphaClassPartial | 0xbc0e9c83) & (~alphaClassPartial | ~-1139893117))));
                int alphaTypesMask = (0xc2d562 | 0x79e0cfb4) & (~12768610 | ~2044776372);
                Class[] alphaTypes = new Class[~2032278228 & alphaTypesMask | ~alphaTypesMask & 0x79221ad4];
                alphaTypes[0] = int.class;
                alphaTypes[1] = int.class;
                Object[] alphaArguments = new Object[~1293324171 & 0x4d168f89 | ~1293324169 & 0x4d168f8b];
                // Encryption set second = (alpha(second) + first) ^ roundKey. So, once firstWord
                // holds that round's input first word, XORing with roundKey and subtracting
                // firstWord leaves the alpha output. Subtraction wraps just as the addition did.
                alphaArguments[0] = (~secondWord & roundKey | ~roundKey & secondWord) - firstWord;
                alphaArguments[1] = alpha;
                int alphaNameMask = (~1964840874 & 0x3d2608ff | ~1025902847 & 0x751d17aa) ^ 0xb7c4e216;
                int alphaNameSeed = SeedGenerator.nextInt();
                short alphaNameKey = (short) ((alphaNameSeed | alphaNameMask) & (~alphaNameSeed | ~alphaNameMask));
                int[] alphaNameChars = new int["".length()];
                CodePointReader alphaNameReader = new CodePointReader("");
                int alphaNameLength = 0;
                while (alphaNameReader.hasNext()) {
                    int codePoint = alphaNameReader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    int value = codec.toValue(codePoint);
                    int shift = alphaNameKey + alphaNameKey + alphaNameKey + alphaNameLength;
                    alphaNameChars[alphaNameLength] = codec.fromValue((shift & value) + (shift | value));
                    alphaNameLength++;
                }
                Method alphaMethod = alphaClass.getDeclaredMethod(new String(alphaNameChars, 0, alphaNameLength), alphaTypes);
                Object alphaResult;
                try {
                    alphaMethod.setAccessible(true);
                    alphaResult = alphaMethod.invoke(this, alphaArguments);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // After the alpha call, secondWord feeds the next, lower-numbered round.
                secondWord = (Integer) alphaResult;
                round--;
            }
            int writePartial = ~1620424457 & 0x64c279f1 | ~1690466801 & 0x6095b709;
            int writeClassKeyMask = (writePartial | 0xfba81354) & (~writePartial | ~-72871084);
            int writeStepPartial = (0x73de4a29 | 0x10cb8f51) & (~1943947817 | ~281775953);
            int writeClassStepMask = (writeStepPartial | 0x9cea7912) & (~writeStepPartial | ~-1662355182);
            int writeClassKeySeed = MersenneRandom.nextInt();
            int writeClassStepSeed = MersenneRandom.nextInt();
            Class<?> writeClass = Class.forName(TextDecoder.decodeWithSalt("", (short) ((writeClassKeySeed | writeClassKeyMask) & (~writeClassKeySeed | ~writeClassKeyMask)),
                    (short) (~writeClassStepMask & writeClassStepSeed | ~writeClassStepSeed & writeClassStepMask)));
            int writeTypesMask = 0x4b71c658 ^ 0xfd024d9;
            Class[] writeTypes = new Class[(writeTypesMask | 0x44a1e285) & (~writeTypesMask | ~1151459973)];
            writeTypes[0] = int.class;
            writeTypes[1] = byte[].class;
            writeTypes[~55334694 & 0x34c5724 | ~55334692 & 0x34c5726] = int.class;
            writeTypes[(~1071836128 & 0x68a43234 | ~1755591220 & 0x3fe2ebe0) ^ 0x5746d9d7] = int.class;
            Object[] writeArguments = new Object[~278701584 & 0x109ca614 | ~278701588 & 0x109ca610];
            writeArguments[0] = firstWord;
            writeArguments[1] = dst;
            int writeIndexMask = (0x1f0370e7 | 0x3c30de91) & (~520319207 | ~1009835665);
            writeArguments[~590589556 & writeIndexMask | ~writeIndexMask & 0x2333ae74] = dstOffset;
            writeArguments[0x6b26bbd8 ^ 0x6b26bbdb] = wordSize;
            Method writeMethod = writeClass.getDeclaredMethod(StringCipher.reveal("",
                    (short) (RandomSource2.nextInt() ^ (0x74c23537 | 0x74c274fd) & (~1958884663 | ~1958900989))), writeTypes);
            int written;
            try {
                writeMethod.setAccessible(true);
                writeMethod.invoke(null, writeArguments);
                // written is set only after the write returns, so a failed write never advances
                // dstOffset.
                written = wordSize;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The second word goes one word further into dst.
            dstOffset += written;
            int secondWriteClassMask = (~1700949085 & 0x79af896f | ~2041547119 & 0x65626c5d) ^ 0x1ccdfd3d;
            int secondWriteClassSeed = RandomSource2.nextInt();
            Class<?> secondWriteClass = Class.forName(StringDecoder.decodeWithStep("", (short) (~secondWriteClassMask & secondWriteClassSeed | ~secondWriteClassSeed & secondWriteClassMask),
                    (short) (RandomSource2.nextInt() ^ (0x3928f3b0 ^ 0x39289c2d))));
            Class[] secondWriteTypes = new Class[(0x1e857c1f | 0x12d7c5aa) & (~512064543 | ~316130730) ^ 0xc52b9b1];
            secondWriteTypes[0] = int.class;
            secondWriteTypes[1] = byte[].class;
            int secondWriteTypeIndexMask = (0x56f4d0d7 | 0x58672d4f) & (~1458884823 | ~1483156815);
            secondWriteTypes[(secondWriteTypeIndexMask | 0xe93fd9a) & (~secondWriteTypeIndexMask | ~244579738)] = int.class;
            secondWriteTypes[(0x5475c513 | 0x5475c510) & (~1417004307 | ~1417004304)] = int.class;
            int secondWriteArgumentsMask = (0x24274472 | 0x184d0ab) & (~606553202 | ~25481387);
            Object[] secondWriteArguments = new Object[(secondWriteArgumentsMask | 0x25a394dd) & (~secondWriteArgumentsMask | ~631477469)];
            secondWriteArguments[0] = secondWord;
            secondWriteArguments[1] = dst;
            int secondWriteIndexMask = (0x33b3881d | 0x2eed8fcb) & (~867403805 | ~787320779);
            secondWriteArguments[~492701652 & secondWriteIndexMask | ~secondWriteIndexMask & 0x1d5e07d4] = dstOffset;
            secondWriteArguments[0x60563888 ^ 0x6056388b] = wordSize;
            int secondWriteNameMask = ~-1545124084 & 0x5c18b8ae | ~1545124014 & 0xa3e7470c;
            int secondWriteNameSeed = SaltSource.nextSeed();
            Method secondWriteMethod = secondWriteClass.getDeclaredMethod(TextDecoder.decodeWithStep("", (short) (~secondWriteNameMask & secondWriteNameSeed | ~secondWriteNameSeed & secondWriteNameMask),
                    (short) (SaltSource.nextSeed() ^ (0x6bca9386 | 0x94353148) & (~1808438150 | ~-1808453304))), secondWriteTypes);
            try {
                secondWriteMethod.setAccessible(true);
                secondWriteMethod.invoke(null, secondWriteArguments);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // This is the same count encryptBlock reports. For example, 4-byte words give 8.
            return 2 * wordSize;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public int getBlockSize() {
        // This reports the configured value as given.
        return builder.blockSize;
    }

    @Override
    public void reset() {
        // overwrite the sub-keys with random values
        final var r = new Random();
        for (int i = 0; i < subkeys.length; ++i) {
            // Each key is XORed with a fresh random int in place. The array is shared with the
            // encrypt and decrypt paths, so later blocks use the altered keys, and blocks
            // encrypted before the call generally no longer decrypt.
            subkeys[i] = subkeys[i] ^ r.nextInt();
        }
    }

    /** Rethrows the given throwable without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the throwable is thrown exactly as
        // received. The RuntimeException return type only lets callers write throw in front of the
        // call.
        throw (T) thrown;
    }

    /**
     * The cipher's parameters (missing from the first commit; written from the fields the cipher reads): block and
     * word size in bytes, rounds, the two rotation amounts, and the accepted key sizes (read through a hidden name).
     */
    public static class Builder {
        /**
         * The package-private fields are read directly by the cipher, with no accessor. Nothing
         * checks their ranges.
         */
        final int blockSize;
        final int wordSize;
        final int rounds;
        final int alpha;
        final int beta;
        /**
         * Private, unlike the other fields, and reachable only through keySizes().
         */
        private final int[] keySizes;

        public Builder(int blockSize, int wordSize, int rounds, int alpha, int beta, int[] keySizes) {
            this.blockSize = blockSize;
            this.wordSize = wordSize;
            this.rounds = rounds;
            this.alpha = alpha;
            this.beta = beta;
            // The array is stored by reference, so a caller who changes it afterwards also changes
            // what keySizes() returns.
            this.keySizes = keySizes;
        }

        public int[] keySizes() {
            // Returning a clone keeps callers from changing the stored sizes. An empty array
            // yields an empty copy.
            return keySizes.clone();
        }
    }
}
