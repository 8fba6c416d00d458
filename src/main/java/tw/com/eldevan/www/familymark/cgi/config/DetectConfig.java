/*
 * Keeps one SDKConfig object, which Gson parses from JSON text that the constructor builds
 * character by character. Callers change its properties through setters that each return this, so
 * calls can be chained, and build() serialises the current object back to JSON. Every setter
 * follows one path: it derives a class name, a parameter type name where needed, and a method
 * name, either with an inline per-character loop or with a decoder helper. It then loads the class
 * with Class.forName, finds the method with getMethod and invokes it on the shared SDKConfig with
 * the caller's value. Exceptions from the invoked method are unwrapped from
 * InvocationTargetException, and every failure leaves through rethrow without being declared. The
 * constructor must finish before any setter or build() runs, because all of them work on the
 * object it stores.
 */
package tw.com.eldevan.www.familymark.cgi.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.miterio.cgimagerecognitionsdk.model.SDKConfig;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

import decoder.CharCodec;
import decoder.CodePointCursor;
import app.ui.EntropySource;
import decoder.KeySource;
import decoder.LabelCipher;
import decoder.MaskSource;
import decoder.NameCipher;
import decoder.NoiseSource;
import decoder.NonceSource;
import decoder.PadSource;
import decoder.SaltSource;
import app.ui.SeedSource;
import decoder.ShiftTable;
import decoder.SymbolCipher;
import decoder.TextCipher;
import decoder.TokenCipher;

/**
 * Builds the SDK configuration JSON. Each setter looks up the matching
 * setter of the configuration object through reflection and invokes it.
 */
public class DetectConfig {

    private Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /**
     * The single configuration object that every setter mutates by reflection and that build()
     * serialises. It is assigned only in the constructor, so all setters and build() see the same
     * instance for the life of this DetectConfig.
     */
    private SDKConfig sdkConfig;
    /**
     * Holds the JSON text the constructor builds before parsing it into sdkConfig. After the
     * constructor, only that parse step has read it; build() serialises the object, not this text.
     */
    private String config;

    /**
     * Builds the JSON text with the same keyed per-character loop the setters use for names, then
     * parses it, so sdkConfig exists before any setter or build() can be called.
     */
    public DetectConfig() {
        // Both masks are constants folded from literal bit operations. Each is combined below with
        // a MaskSource value to give one 16-bit key.
        int mask = (0x4aab139d | 0xb554a43e) & (~1252725661 | ~-1252744130);
        int mask2 = (0x4bf9d1f1 | 0xb4062836) & (~1274663409 | ~-1274664906);
        int seed = MaskSource.value();
        // The form ~a & b | ~b & a is a XOR b: it keeps the bits set in exactly one operand. The
        // cast to short keeps only the low 16 bits, which are sign-extended when key takes part in
        // int arithmetic, so low bits 0xFFFE make key equal to -2.
        short key = (short) (~mask & seed | ~seed & mask);
        int seed2 = MaskSource.value();
        // The form (a | b) & (~a | ~b) is also a XOR b. For example, a = 0b1100 and b = 0b1010
        // give 0b1110 & 0b0111 = 0b0110. key2 is subtracted from every character below, while key
        // is added.
        short key2 = (short) ((seed2 | mask2) & (~seed2 | ~mask2));
        // The array is sized from the source text's char count. Only the first length entries are
        // filled and passed to the String constructor, so any unused tail is ignored.
        int[] codes = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int length = 0;
        // Each code point from the cursor becomes exactly one output code point, and CharCodec.of
        // picks the codec that converts it to a numeric code and back.
        while (cursor.hasNext()) {
            int point = cursor.next();
            CharCodec codec = CharCodec.of(point);
            // The output code is key + position + input code - key2, so equal input characters at
            // different positions get different results. For example, key = 10, key2 = 3, position
            // 2 and input code 100 give 109 before fromCode. The position term is why length may
            // only grow after this line.
            codes[length] = codec.fromCode(key + length + codec.toCode(point) - key2);
            // The inner loop adds 1 to length using XOR for the sum and AND-shift for the carry.
            // For length = 3: next = 2, step = 2; then next = 0, step = 4; then next = 4, step =
            // 0, leaving length = 4.
            int step = 1;
            while (step != 0) {
                int next = length ^ step;
                step = (length & step) << 1;
                length = next;
            }
        }
        // Only the filled prefix, codes[0] to codes[length - 1], becomes the JSON text.
        config = new String(codes, 0, length);
        // If the built text is not valid JSON for SDKConfig, Gson throws here and no DetectConfig
        // is created, so a setter can never run against an unparsed object.
        sdkConfig = gson.fromJson(config, SDKConfig.class);
    }

    /**
     * Serialises whatever state the setters have left in sdkConfig at the moment of the call. Each
     * call gives a fresh snapshot, and the config text kept by the constructor plays no part.
     */
    public String build(){
        return gson.toJson(sdkConfig);
    }


    /**
     * Passes mode to an int-taking method found by reflection on the stored SDKConfig and returns
     * this for chaining. The derived class name must load and the derived method name must match a
     * public method with one int parameter. If either fails, the ClassNotFoundException or
     * NoSuchMethodException leaves unchecked through rethrow.
     */
    public DetectConfig setDetectMode(int mode) {
        try {
            // The local variable refers to the same object as the field, so invoking on it changes
            // the state that build() later serialises.
            SDKConfig sdkConfig = this.sdkConfig;
            // key is a KeySource value XORed with a constant, then XORed with a SeedSource value
            // and cut to 16 bits.
            int mask = KeySource.value() ^ 0xdf87fda9;
            short key = (short) (SeedSource.value() ^ mask);
            int[] classCodes = new int["".length()];
            CodePointCursor classCursor = new CodePointCursor("");
            int classLength = 0;
            while (classCursor.hasNext()) {
                int point = classCursor.next();
                CharCodec codec = CharCodec.of(point);
                int code = codec.toCode(point);
                short[] table = ShiftTable.values;
                // The shift table is indexed by position modulo its length, so names longer than
                // the table reuse its entries from the start. With a four-entry table, position 5
                // reads entry 1.
                short shift = table[classLength % table.length];
                // (key & key) + (key | key) is key + key, so offset = 2·key + position. For
                // example, key = 7 at position 3 gives 17.
                int offset = (key & key) + (key | key) + classLength;
                // sum is offset XOR shift, using the ~a & b | ~b & a form.
                int sum = ~offset & shift | ~shift & offset;
                // This loop adds code to sum without the + operator: XOR gives the partial sum,
                // and AND shifted left gives the carry. For sum = 5 and code = 3: 6 carry 2, then
                // 4 carry 4, then 0 carry 8, then 8 carry 0, giving 8.
                while (code != 0) {
                    int next = sum ^ code;
                    code = (sum & code) << 1;
                    sum = next;
                }
                classCodes[classLength] = codec.fromCode(sum);
                // A plain increment here does what the bit-level increment loops in other methods
                // do.
                classLength++;
            }
            // Class.forName uses this class's loader and initialises the class. A wrong name
            // throws ClassNotFoundException, which is caught below.
            Class<?> configClass = Class.forName(new String(classCodes, 0, classLength));
            // int.class, not Integer.class, so getMethod matches only a method declared with a
            // primitive int parameter. The autoboxed Integer in args is unboxed again by invoke.
            Class[] paramTypes = {int.class};
            Object[] args = {mode};
            // Three more keys are derived here from EntropySource, MaskSource and SeedSource
            // values mixed with constants. They are separate from the class-name key, so the two
            // names use unrelated shifts.
            int seed = EntropySource.value();
            int mask2 = MaskSource.value() ^ (0x36096116 ^ 0xa8e16d8c);
            short key2 = (short) (SeedSource.value() ^ (~-2031836204 & seed | ~seed & 0x86e4a3d4));
            int seed2 = SeedSource.value();
            short key3 = (short) (~mask2 & seed2 | ~seed2 & mask2);
            int[] nameCodes = new int["".length()];
            CodePointCursor nameCursor = new CodePointCursor("");
            int nameLength = 0;
            while (nameCursor.hasNext()) {
                int point = nameCursor.next();
                CharCodec codec = CharCodec.of(point);
                int code = codec.toCode(point);
                // This loop computes sum = key2 + position with the same XOR-and-carry addition as
                // above.
                int sum = key2;
                int carry = nameLength;
                while (carry != 0) {
                    int next = sum ^ carry;
                    carry = (sum & carry) << 1;
                    sum = next;
                }
                // Each code becomes code - (key2 + position) - key3. For example, code 120, key2 =
                // 4, position 2 and key3 = 1 give 113.
                nameCodes[nameLength] = codec.fromCode(code - sum - key3);
                int step = 1;
                while (step != 0) {
                    int next = nameLength ^ step;
                    step = (nameLength & step) << 1;
                    nameLength = next;
                }
            }
            // getMethod searches public methods, including inherited ones, and needs the exact
            // parameter types. The name must therefore be fully built, and paramTypes filled,
            // before this call.
            Method method = configClass.getMethod(new String(nameCodes, 0, nameLength), paramTypes);
            try {
                // setAccessible(true) turns off the language access check, so invoke can still
                // proceed when the method's declaring class is not public.
                method.setAccessible(true);
                // The return value of the invoked method is ignored; only its effect on sdkConfig
                // matters.
                method.invoke(sdkConfig, args);
                return this;
            } catch (InvocationTargetException e) {
                // InvocationTargetException only wraps what the invoked method threw. Throwing its
                // cause lets callers see that method's own exception instead of the reflective
                // wrapper.
                throw e.getCause();
            }
        } catch (Throwable error) {
            // Catches reflection failures and the unwrapped cause alike and passes them on
            // unchanged. Writing throw before rethrow tells the compiler that this path never
            // falls through to a missing return.
            throw rethrow(error);
        }
    }


    /**
     * Forwards threshold to an int-taking method resolved by reflection and returns this. The
     * pattern is the same as setDetectMode, but it uses different keys and character formulas.
     */
    public DetectConfig setAutoDetectThreshold(int threshold) {
        try {
            SDKConfig sdkConfig = this.sdkConfig;
            int mask = (0x351a72a3 | 0xcae5809f) & (~890925731 | ~-890928993);
            int seed = NonceSource.value();
            // key is a NonceSource value XORed with a constant mask and cut to 16 bits.
            short key = (short) ((seed | mask) & (~seed | ~mask));
            int[] classCodes = new int["".length()];
            CodePointCursor classCursor = new CodePointCursor("");
            int classLength = 0;
            while (classCursor.hasNext()) {
                int point = classCursor.next();
                CharCodec codec = CharCodec.of(point);
                int code = codec.toCode(point);
                // This loop sets sum = key + position by XOR-and-carry addition.
                int sum = key;
                int carry = classLength;
                while (carry != 0) {
                    int next = sum ^ carry;
                    carry = (sum & carry) << 1;
                    sum = next;
                }
                // Each code becomes code - (key + position). For example, key = 4 at position 2
                // turns code 70 into 64.
                classCodes[classLength] = codec.fromCode(code - sum);
                int step = 1;
                while (step != 0) {
                    int next = classLength ^ step;
                    step = (classLength & step) << 1;
                    classLength = next;
                }
            }
            Class<?> configClass = Class.forName(new String(classCodes, 0, classLength));
            Class[] paramTypes = {int.class};
            Object[] args = {threshold};
            // A second NonceSource value and another constant mask give key2, which is used only
            // for the method name.
            int mask2 = (~136219985 & 0x5f85a374 | ~1602593652 & 0x81e8d51) ^ 0xa864945b;
            int seed2 = NonceSource.value();
            short key2 = (short) (~mask2 & seed2 | ~seed2 & mask2);
            int[] nameCodes = new int["".length()];
            CodePointCursor nameCursor = new CodePointCursor("");
            int nameLength = 0;
            while (nameCursor.hasNext()) {
                int point = nameCursor.next();
                CharCodec codec = CharCodec.of(point);
                int code = codec.toCode(point);
                // offset is 2·key2 and does not change with position.
                int offset = key2 + key2;
                // (a & b) + (a | b) equals a + b, even when the int sum wraps, so each code
                // becomes code + 2·key2 + position. For example, key2 = 5 at position 1 turns 60
                // into 71.
                nameCodes[nameLength] = codec.fromCode((offset & nameLength) + (offset | nameLength) + code);
                int step = 1;
                while (step != 0) {
                    int next = nameLength ^ step;
                    step = (nameLength & step) << 1;
                    nameLength = next;
                }
            }
            Method method = configClass.getMethod(new String(nameCodes, 0, nameLength), paramTypes);
            try {
                method.setAccessible(true);
                method.invoke(sdkConfig, args);
                return this;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }


    /**
     * Forwards autoDetectingHint to a one-argument method whose parameter type is loaded by name.
     * The argument must be an instance of that type, or invoke throws IllegalArgumentException,
     * which leaves through rethrow.
     */
    public DetectConfig setAutoDetectingHint(String autoDetectingHint) {
        try {
            SDKConfig sdkConfig = this.sdkConfig;
            int mask = 0x47babb5 ^ 0x7bc3f8a4;
            int mask2 = (mask | 0x7fb87721) & (~mask | ~2142795553);
            int seed = KeySource.value();
            // mask2 is built from two constants; key is a KeySource value XORed with it and cut to
            // 16 bits.
            short key = (short) ((seed | mask2) & (~seed | ~mask2));
            int[] classCodes = new int["".length()];
            CodePointCursor classCursor = new CodePointCursor("");
            int classLength = 0;
            while (classCursor.hasNext()) {
                int point = classCursor.next();
                CharCodec codec = CharCodec.of(point);
                int code = codec.toCode(point);
                // Starting both sum and carry at key makes this loop compute key + key. For key =
                // 3: 0 carry 6, then 6 carry 0, giving 6.
                int sum = key;
                int carry = key;
                while (carry != 0) {
                    int next = sum ^ carry;
                    carry = (sum & carry) << 1;
                    sum = next;
                }
                // Each code becomes code - (2·key + position).
                classCodes[classLength] = codec.fromCode(code - ((sum & classLength) + (sum | classLength)));
                // (n & 1) + (n | 1) is n + 1. For n = 6 this is 0 + 7 = 7, and for n = 7 it is 1 +
                // 7 = 8.
                classLength = (classLength & 1) + (classLength | 1);
            }
            Class<?> configClass = Class.forName(new String(classCodes, 0, classLength));
            // The single slot is filled only after the type name is built. It must be filled
            // before getMethod, which compares it with the declared parameter type.
            Class[] paramTypes = new Class[1];
            int mask3 = NoiseSource.value() ^ 0x950819f6;
            int seed2 = MaskSource.value();
            short key2 = (short) (~mask3 & seed2 | ~seed2 & mask3);
            int[] typeCodes = new int["".length()];
            CodePointCursor typeCursor = new CodePointCursor("");
            int typeLength = 0;
            while (typeCursor.hasNext()) {
                int point = typeCursor.next();
                CharCodec codec = CharCodec.of(point);
                // (a | b) & (~a | ~b) is key2 XOR position, which is added to the code. For
                // example, key2 = 12 (1100) at position 5 (0101) gives 9, so code 80 becomes 89.
                typeCodes[typeLength] = codec.fromCode(((key2 | typeLength) & (~key2 | ~typeLength)) + codec.toCode(point));
                typeLength = (typeLength & 1) + (typeLength | 1);
            }
            paramTypes[0] = Class.forName(new String(typeCodes, 0, typeLength));
            Object[] args = {autoDetectingHint};
            int mask4 = SaltSource.value() ^ (0x26665e50 | 0x62e77f9c) & (~644243024 | ~1659338652);
            int seed3 = NonceSource.value();
            int mask5 = (0x5e90ecde | 0x38ca9710) & (~1586556126 | ~952801040);
            int mask6 = ~mask5 & seed3 | ~seed3 & mask5;
            int seed4 = SaltSource.value();
            int seed5 = SaltSource.value();
            // The method name comes from NameCipher.decodePair, which takes two 16-bit keys. Each
            // key is a SaltSource value XORed with a mask, and the second mask itself mixes in a
            // NonceSource value.
            Method method = configClass.getMethod(NameCipher.decodePair("",
                    (short) (~mask4 & seed4 | ~seed4 & mask4), (short) (~mask6 & seed5 | ~seed5 & mask6)), paramTypes);
            try {
                method.setAccessible(true);
                method.invoke(sdkConfig, args);
                return this;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }


    /**
     * Forwards blackScreenTransparency to an int-taking method. The class name comes from a
     * helper; the method name comes from the loop below.
     */
    public DetectConfig setBlackScreenTransparency(int blackScreenTransparency) {
        try {
            SDKConfig sdkConfig = this.sdkConfig;
            int mask = ~1963044250 & 0x7501ade8 | ~1963044328 & 0x7501ad9a;
            int seed = EntropySource.value();
            // LabelCipher.decodePair yields the class name from two keys. Each key is an
            // EntropySource value mixed with constant masks.
            Class<?> configClass = Class.forName(LabelCipher.decodePair("",
                    (short) ((seed | mask) & (~seed | ~mask)), (short) (EntropySource.value() ^ (0x791c4c9d ^ 0x55174a37 ^ 0x2c0b687c))));
            Class[] paramTypes = {int.class};
            Object[] args = {blackScreenTransparency};
            int mask2 = ~2017602793 & 0x18d7544c | ~416765004 & 0x78422ce9;
            // & binds tighter than ^, so key is the SeedSource value XORed with the whole masked
            // term, then cut to 16 bits.
            short key = (short) (SeedSource.value() ^ (mask2 | 0x9f6ae01d) & (~mask2 | ~-1620385763));
            int[] nameCodes = new int["".length()];
            CodePointCursor nameCursor = new CodePointCursor("");
            int nameLength = 0;
            while (nameCursor.hasNext()) {
                int point = nameCursor.next();
                CharCodec codec = CharCodec.of(point);
                int code = codec.toCode(point);
                short[] table = ShiftTable.values;
                short shift = table[nameLength % table.length];
                // sum starts at 2·key, and the carry loop then adds the position.
                int sum = (key & key) + (key | key);
                int carry = nameLength;
                while (carry != 0) {
                    int next = sum ^ carry;
                    carry = (sum & carry) << 1;
                    sum = next;
                }
                // Each code becomes code + (shift XOR (2·key + position)). For example, shift 1,
                // key 3 and position 2 give 8 XOR 1 = 9 added to the code.
                nameCodes[nameLength] = codec.fromCode(((shift | sum) & (~shift | ~sum)) + code);
                nameLength = (nameLength & 1) + (nameLength | 1);
            }
            Method method = configClass.getMethod(new String(nameCodes, 0, nameLength), paramTypes);
            try {
                method.setAccessible(true);
                method.invoke(sdkConfig, args);
                return this;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }


    /**
     * Forwards borderColor to a one-argument method whose class, parameter type and name are all
     * built by inline loops, and returns this.
     */
    public DetectConfig setDetectBorderColor(String borderColor) {
        try {
            SDKConfig sdkConfig = this.sdkConfig;
            int mask = NonceSource.value() ^ 0x665a4c19;
            int seed = NonceSource.value();
            // key is a NonceSource value XORed with a constant, then XORed with a second
            // NonceSource value.
            short key = (short) (~mask & seed | ~seed & mask);
            int[] classCodes = new int["".length()];
            CodePointCursor classCursor = new CodePointCursor("");
            int classLength = 0;
            while (classCursor.hasNext()) {
                int point = classCursor.next();
                CharCodec codec = CharCodec.of(point);
                int code = codec.toCode(point);
                // The first loop doubles key.
                int sum = key;
                int carry = key;
                while (carry != 0) {
                    int next = sum ^ carry;
                    carry = (sum & carry) << 1;
                    sum = next;
                }
                // tripled is 2·key + key = 3·key, using the (a & b) + (a | b) addition form.
                int tripled = (sum & key) + (sum | key);
                // total is 3·key + position. The next loop adds the code, so key = 5 at position 2
                // turns code 97 into 114.
                int total = (tripled & classLength) + (tripled | classLength);
                while (code != 0) {
                    int next = total ^ code;
                    code = (total & code) << 1;
                    total = next;
                }
                classCodes[classLength] = codec.fromCode(total);
                classLength++;
            }
            Class<?> configClass = Class.forName(new String(classCodes, 0, classLength));
            Class[] paramTypes = new Class[1];
            int seed2 = MaskSource.value();
            // mask2 mixes a MaskSource value with a constant, while mask4 is folded from constants
            // alone. Each is then XORed with its own NonceSource value to give key2 and key3.
            int mask2 = (seed2 | 0x9ee85798) & (~seed2 | ~-1628940392);
            int mask3 = ~1370987173 & 0x1ec49155 | ~516198741 & 0x51b79aa5;
            int mask4 = ~-1332955365 & mask3 | ~mask3 & 0xb08cb71b;
            int seed3 = NonceSource.value();
            short key2 = (short) ((seed3 | mask2) & (~seed3 | ~mask2));
            int seed4 = NonceSource.value();
            short key3 = (short) ((seed4 | mask4) & (~seed4 | ~mask4));
            int[] typeCodes = new int["".length()];
            CodePointCursor typeCursor = new CodePointCursor("");
            int typeLength = 0;
            while (typeCursor.hasNext()) {
                int point = typeCursor.next();
                CharCodec codec = CharCodec.of(point);
                int code = codec.toCode(point);
                short[] table = ShiftTable.values;
                short shift = table[typeLength % table.length];
                int product = typeLength * key3;
                // + binds tighter than ^, so the subtrahend is shift XOR (position·key3 + key2).
                // For example, position 3, key3 = 2, key2 = 4 and shift 1 give 10 XOR 1 = 11, so
                // code 120 becomes 109.
                typeCodes[typeLength] = codec.fromCode(code - (shift ^ (product & key2) + (product | key2)));
                typeLength++;
            }
            paramTypes[0] = Class.forName(new String(typeCodes, 0, typeLength));
            Object[] args = {borderColor};
            int seed5 = KeySource.value();
            int mask5 = ~-642264188 & 0x6305c78 | ~103832696 & 0xd9b7d384;
            // key4 is a SaltSource value XORed with the KeySource-and-constant term.
            short key4 = (short) (SaltSource.value() ^ (seed5 | mask5) & (~seed5 | ~mask5));
            int[] nameCodes = new int["".length()];
            CodePointCursor nameCursor = new CodePointCursor("");
            int nameLength = 0;
            while (nameCursor.hasNext()) {
                int point = nameCursor.next();
                CharCodec codec = CharCodec.of(point);
                int code = codec.toCode(point);
                short[] table = ShiftTable.values;
                short shift = table[nameLength % table.length];
                int offset = key4 + nameLength;
                // Each code becomes code - ((key4 + position) XOR shift).
                nameCodes[nameLength] = codec.fromCode(code - (~offset & shift | ~shift & offset));
                nameLength = (nameLength & 1) + (nameLength | 1);
            }
            Method method = configClass.getMethod(new String(nameCodes, 0, nameLength), paramTypes);
            try {
                method.setAccessible(true);
                method.invoke(sdkConfig, args);
                return this;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }


    /**
     * Forwards detectType to an int-taking method; both the class and method names come from
     * inline loops with two keys each.
     */
    public DetectConfig setDetectType(int detectType) {
        try {
            SDKConfig sdkConfig = this.sdkConfig;
            int mask = 0x3fbb89e9 ^ 0x3fbbf325;
            int mask2 = ~452096986 & 0x38b1bfb2 | ~951173042 & 0x1af273da;
            int mask3 = ~574880800 & mask2 | ~mask2 & 0x2243fc20;
            int seed = EntropySource.value();
            // key and key2 each XOR an EntropySource value with a constant-folded mask.
            short key = (short) (~mask & seed | ~seed & mask);
            int seed2 = EntropySource.value();
            short key2 = (short) (~mask3 & seed2 | ~seed2 & mask3);
            int[] classCodes = new int["".length()];
            CodePointCursor classCursor = new CodePointCursor("");
            int classLength = 0;
            while (classCursor.hasNext()) {
                int point = classCursor.next();
                CharCodec codec = CharCodec.of(point);
                int code = codec.toCode(point);
                // This loop sets sum = key + position.
                int sum = key;
                int carry = classLength;
                while (carry != 0) {
                    int next = sum ^ carry;
                    carry = (sum & carry) << 1;
                    sum = next;
                }
                // total starts at code - (key + position), and the following loop adds key2 to it.
                int total = code - sum;
                int addend = key2;
                while (addend != 0) {
                    int next = total ^ addend;
                    addend = (total & addend) << 1;
                    total = next;
                }
                classCodes[classLength] = codec.fromCode(total);
                classLength = (classLength & 1) + (classLength | 1);
            }
            Class<?> configClass = Class.forName(new String(classCodes, 0, classLength));
            Class[] paramTypes = {int.class};
            Object[] args = {detectType};
            int mask4 = 0x386375f6 ^ 0xc79cb92e;
            int mask5 = (~1732999056 & 0x5c9abcd4 | ~1553644756 & 0x674b7790) ^ 0xc42e47e3;
            int seed3 = MaskSource.value();
            short key3 = (short) ((seed3 | mask4) & (~seed3 | ~mask4));
            int seed4 = MaskSource.value();
            short key4 = (short) (~mask5 & seed4 | ~seed4 & mask5);
            int[] nameCodes = new int["".length()];
            CodePointCursor nameCursor = new CodePointCursor("");
            int nameLength = 0;
            while (nameCursor.hasNext()) {
                int point = nameCursor.next();
                CharCodec codec = CharCodec.of(point);
                int code = codec.toCode(point);
                // offset is key3 + position.
                int offset = (key3 & nameLength) + (key3 | nameLength);
                // Each code becomes code + key3 + position - key4. For example, code 100, key3 =
                // 6, position 1 and key4 = 2 give 105.
                nameCodes[nameLength] = codec.fromCode((offset & code) + (offset | code) - key4);
                nameLength = (nameLength & 1) + (nameLength | 1);
            }
            Method method = configClass.getMethod(new String(nameCodes, 0, nameLength), paramTypes);
            try {
                method.setAccessible(true);
                method.invoke(sdkConfig, args);
                return this;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }


    /**
     * Forwards detectCore to an int-taking method. The class name comes from an inline loop; the
     * method name comes from NameCipher.decode.
     */
    public DetectConfig setDetectCore(int detectCore) {
        try {
            SDKConfig sdkConfig = this.sdkConfig;
            int mask = ~1780099354 & 0x4bc9b4ae | ~1271510190 & 0x6a1a291a;
            int seed = NoiseSource.value();
            int mask2 = ~1022610382 & 0x560438f0 | ~1443117296 & 0x3cf3cbce;
            // mask3 mixes a NoiseSource value with a constant, and key2 then XORs it with an
            // EntropySource value.
            int mask3 = (seed | mask2) & (~seed | ~mask2);
            short key = (short) (EntropySource.value() ^ (~567534897 & mask | ~mask & 0x21d3e531));
            int seed2 = EntropySource.value();
            short key2 = (short) ((seed2 | mask3) & (~seed2 | ~mask3));
            int[] classCodes = new int["".length()];
            CodePointCursor classCursor = new CodePointCursor("");
            int classLength = 0;
            while (classCursor.hasNext()) {
                int point = classCursor.next();
                CharCodec codec = CharCodec.of(point);
                int code = codec.toCode(point);
                // Two chained carry loops give sum = key + position + code.
                int sum = key;
                int carry = classLength;
                while (carry != 0) {
                    int next = sum ^ carry;
                    carry = (sum & carry) << 1;
                    sum = next;
                }
                while (code != 0) {
                    int next = sum ^ code;
                    code = (sum & code) << 1;
                    sum = next;
                }
                // Subtracting key2 completes code + key + position - key2.
                classCodes[classLength] = codec.fromCode(sum - key2);
                classLength++;
            }
            Class<?> configClass = Class.forName(new String(classCodes, 0, classLength));
            Class[] paramTypes = {int.class};
            Object[] args = {detectCore};
            // NameCipher.decode receives one 16-bit key: a MaskSource value XORed with a folded
            // constant.
            Method method = configClass.getMethod(NameCipher.decode("",
                    (short) (MaskSource.value() ^ (~-881168252 & 0x3485eb34 | ~881191732 & 0xcb7a7084))), paramTypes);
            try {
                method.setAccessible(true);
                method.invoke(sdkConfig, args);
                return this;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }


    /**
     * Forwards orientationGuideTimeout to an int-taking method built from two inline loops, and
     * returns this.
     */
    public DetectConfig setOrientationGuideTimeout(int orientationGuideTimeout) {
        try {
            SDKConfig sdkConfig = this.sdkConfig;
            int mask = (0x5cb54eb0 | 0x5ebff287) & (~1555386032 | ~1589637767);
            // mask2 is folded from constants and XORed with an EntropySource value to make key.
            int mask2 = (mask | 0x20af47d) & (~mask | ~34272381);
            int seed = EntropySource.value();
            short key = (short) (~mask2 & seed | ~seed & mask2);
            int[] classCodes = new int["".length()];
            CodePointCursor classCursor = new CodePointCursor("");
            int classLength = 0;
            while (classCursor.hasNext()) {
                int point = classCursor.next();
                CharCodec codec = CharCodec.of(point);
                int code = codec.toCode(point);
                // This loop sets sum = key + position.
                int sum = key;
                int carry = classLength;
                while (carry != 0) {
                    int next = sum ^ carry;
                    carry = (sum & carry) << 1;
                    sum = next;
                }
                // Each code becomes code + key + position.
                classCodes[classLength] = codec.fromCode((sum & code) + (sum | code));
                classLength = (classLength & 1) + (classLength | 1);
            }
            Class<?> configClass = Class.forName(new String(classCodes, 0, classLength));
            Class[] paramTypes = {int.class};
            Object[] args = {orientationGuideTimeout};
            int seed2 = PadSource.value();
            int mask3 = (seed2 | 0xbe433877) & (~seed2 | ~-1102890889);
            int seed3 = NonceSource.value();
            // key2 is a NonceSource value XORed with a mask that already mixes in a PadSource
            // value.
            short key2 = (short) ((seed3 | mask3) & (~seed3 | ~mask3));
            int[] nameCodes = new int["".length()];
            CodePointCursor nameCursor = new CodePointCursor("");
            int nameLength = 0;
            while (nameCursor.hasNext()) {
                int point = nameCursor.next();
                CharCodec codec = CharCodec.of(point);
                int code = codec.toCode(point);
                // sum starts at 2·key2, and the carry loop adds key2 again, giving 3·key2.
                int sum = key2 + key2;
                int carry = key2;
                while (carry != 0) {
                    int next = sum ^ carry;
                    carry = (sum & carry) << 1;
                    sum = next;
                }
                // A second loop adds the position. For example, key2 = 4 at position 1 gives 13,
                // so code 100 becomes 113.
                int index = nameLength;
                while (index != 0) {
                    int next = sum ^ index;
                    index = (sum & index) << 1;
                    sum = next;
                }
                nameCodes[nameLength] = codec.fromCode(sum + code);
                int step = 1;
                while (step != 0) {
                    int next = nameLength ^ step;
                    step = (nameLength & step) << 1;
                    nameLength = next;
                }
            }
            Method method = configClass.getMethod(new String(nameCodes, 0, nameLength), paramTypes);
            try {
                method.setAccessible(true);
                method.invoke(sdkConfig, args);
                return this;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }


    /**
     * Forwards guideTitle to a one-argument method whose parameter type comes from
     * LabelCipher.decode. The class and method names come from inline loops.
     */
    public DetectConfig setDetectGuideTitle(String guideTitle) {
        try {
            SDKConfig sdkConfig = this.sdkConfig;
            int mask = ~1426556423 & 0x5189d29c | ~1367986844 & 0x55078607;
            int mask2 = ~76430307 & mask | ~mask & 0x48e3be3;
            int mask3 = SaltSource.value() ^ 0xbb7e85d2;
            int seed = KeySource.value();
            // key and key2 are each a KeySource value XORed with a mask; mask3 also mixes in a
            // SaltSource value.
            short key = (short) (~mask2 & seed | ~seed & mask2);
            short key2 = (short) (KeySource.value() ^ mask3);
            int[] classCodes = new int["".length()];
            CodePointCursor classCursor = new CodePointCursor("");
            int classLength = 0;
            while (classCursor.hasNext()) {
                int point = classCursor.next();
                CharCodec codec = CharCodec.of(point);
                int code = codec.toCode(point);
                // product is position·key2, so the shift grows with position. The int product
                // wraps silently if it overflows.
                int product = classLength * key2;
                // sum is key XOR product, and the loop below adds the code to it.
                int sum = ~key & product | ~product & key;
                while (code != 0) {
                    int next = sum ^ code;
                    code = (sum & code) << 1;
                    sum = next;
                }
                classCodes[classLength] = codec.fromCode(sum);
                classLength = (classLength & 1) + (classLength | 1);
            }
            Class<?> configClass = Class.forName(new String(classCodes, 0, classLength));
            // The parameter type is loaded from the name the helper returns, keyed by an
            // EntropySource value XORed with a folded constant.
            Class[] paramTypes = {Class.forName(LabelCipher.decode("",
                    (short) (EntropySource.value() ^ (0x5a22c660 | 0x5a2287ff) & (~1512228448 | ~1512212479))))};
            Object[] args = {guideTitle};
            int mask4 = 0x1648da9a ^ 0x1648a2d1;
            int seed2 = KeySource.value();
            short key3 = (short) (~mask4 & seed2 | ~seed2 & mask4);
            int[] nameCodes = new int["".length()];
            CodePointCursor nameCursor = new CodePointCursor("");
            int nameLength = 0;
            while (nameCursor.hasNext()) {
                int point = nameCursor.next();
                CharCodec codec = CharCodec.of(point);
                // Each code becomes code - (key3 XOR position). For example, key3 = 6 at position
                // 3 gives 5, so code 110 becomes 105.
                nameCodes[nameLength] = codec.fromCode(codec.toCode(point) - ((key3 | nameLength) & (~key3 | ~nameLength)));
                int step = 1;
                while (step != 0) {
                    int next = nameLength ^ step;
                    step = (nameLength & step) << 1;
                    nameLength = next;
                }
            }
            Method method = configClass.getMethod(new String(nameCodes, 0, nameLength), paramTypes);
            try {
                method.setAccessible(true);
                method.invoke(sdkConfig, args);
                return this;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }


    /**
     * Forwards guideHint to a one-argument method. The class and type names come from inline
     * loops; the method name comes from TextCipher.decode.
     */
    public DetectConfig setDetectGuideHint(String guideHint) {
        try {
            SDKConfig sdkConfig = this.sdkConfig;
            int mask = (0xf97ffd1 | 0xf06834fd) & (~261619665 | ~-261606147);
            int seed = SeedSource.value();
            short key = (short) (~mask & seed | ~seed & mask);
            int[] classCodes = new int["".length()];
            CodePointCursor classCursor = new CodePointCursor("");
            int classLength = 0;
            while (classCursor.hasNext()) {
                int point = classCursor.next();
                CharCodec codec = CharCodec.of(point);
                int code = codec.toCode(point);
                // The carry loop doubles key.
                int sum = key;
                int carry = key;
                while (carry != 0) {
                    int next = sum ^ carry;
                    carry = (sum & carry) << 1;
                    sum = next;
                }
                // offset is 2·key + position, and the next line adds the code.
                int offset = (sum & classLength) + (sum | classLength);
                classCodes[classLength] = codec.fromCode((offset & code) + (offset | code));
                classLength = (classLength & 1) + (classLength | 1);
            }
            Class<?> configClass = Class.forName(new String(classCodes, 0, classLength));
            Class[] paramTypes = new Class[1];
            int mask2 = ~-1955399796 & 0x748d1bc8 | ~1955404744 & 0x8b72f78c;
            int seed2 = NonceSource.value();
            short key2 = (short) (~mask2 & seed2 | ~seed2 & mask2);
            int[] typeCodes = new int["".length()];
            CodePointCursor typeCursor = new CodePointCursor("");
            int typeLength = 0;
            while (typeCursor.hasNext()) {
                int point = typeCursor.next();
                CharCodec codec = CharCodec.of(point);
                int code = codec.toCode(point);
                // Doubling key2 here, then subtracting position on the next line, gives code -
                // (2·key2 + position).
                int sum = key2;
                int carry = key2;
                while (carry != 0) {
                    int next = sum ^ carry;
                    carry = (sum & carry) << 1;
                    sum = next;
                }
                typeCodes[typeLength] = codec.fromCode(code - ((sum & typeLength) + (sum | typeLength)));
                typeLength = (typeLength & 1) + (typeLength | 1);
            }
            paramTypes[0] = Class.forName(new String(typeCodes, 0, typeLength));
            Object[] args = {guideHint};
            int seed3 = EntropySource.value();
            int mask3 = 0x36aff05f ^ 0x4fb4957e;
            int mask4 = ~mask3 & seed3 | ~seed3 & mask3;
            int seed4 = EntropySource.value();
            // TextCipher.decode takes one key: an EntropySource value XORed with a mask that
            // already mixes in another EntropySource value.
            Method method = configClass.getMethod(TextCipher.decode("",
                    (short) ((seed4 | mask4) & (~seed4 | ~mask4))), paramTypes);
            try {
                method.setAccessible(true);
                method.invoke(sdkConfig, args);
                return this;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }


    /**
     * Forwards detectHintDisplayTimeout to an int-taking method. The class name comes from
     * TextCipher.decodePair; the method name comes from the loop below.
     */
    public DetectConfig setDetectHintDisplayTimeout(int detectHintDisplayTimeout) {
        try {
            SDKConfig sdkConfig = this.sdkConfig;
            int mask = ~-1286990602 & 0x4cb5f8a6 | ~1286994086 & 0xb34a14f6;
            int mask2 = SaltSource.value() ^ 0x44811fac;
            int seed = MaskSource.value();
            int seed2 = MaskSource.value();
            Class<?> configClass = Class.forName(TextCipher.decodePair("",
                    (short) ((seed | mask) & (~seed | ~mask)), (short) ((seed2 | mask2) & (~seed2 | ~mask2))));
            Class[] paramTypes = {int.class};
            Object[] args = {detectHintDisplayTimeout};
            int seed3 = NoiseSource.value();
            int mask3 = 0x15f00918 ^ 0x80f82b8e;
            int mask4 = (seed3 | mask3) & (~seed3 | ~mask3);
            int mask5 = (0x4b4ba0ac | 0xb4b4536a) & (~1263247532 | ~-1263250582);
            int seed4 = NonceSource.value();
            // key and key2 each XOR a NonceSource value with a mask; mask4 also mixes in a
            // NoiseSource value.
            short key = (short) ((seed4 | mask4) & (~seed4 | ~mask4));
            int seed5 = NonceSource.value();
            short key2 = (short) ((seed5 | mask5) & (~seed5 | ~mask5));
            int[] nameCodes = new int["".length()];
            CodePointCursor nameCursor = new CodePointCursor("");
            int nameLength = 0;
            while (nameCursor.hasNext()) {
                int point = nameCursor.next();
                CharCodec codec = CharCodec.of(point);
                int code = codec.toCode(point);
                short[] table = ShiftTable.values;
                // * and + bind tighter than ^, so sum is shift XOR (2·key + position·key2). For
                // example, shift 3, key 5, position 2 and key2 4 give 18 XOR 3 = 17.
                int sum = table[nameLength % table.length] ^ (key & key) + (key | key) + nameLength * key2;
                // The carry loop then adds the code to that sum.
                while (code != 0) {
                    int next = sum ^ code;
                    code = (sum & code) << 1;
                    sum = next;
                }
                nameCodes[nameLength] = codec.fromCode(sum);
                int step = 1;
                while (step != 0) {
                    int next = nameLength ^ step;
                    step = (nameLength & step) << 1;
                    nameLength = next;
                }
            }
            Method method = configClass.getMethod(new String(nameCodes, 0, nameLength), paramTypes);
            try {
                method.setAccessible(true);
                method.invoke(sdkConfig, args);
                return this;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }


    /**
     * Forwards detectPageSize to an int-taking method with both names built inline, and returns
     * this.
     */
    public DetectConfig setDetectPageSize(int detectPageSize) {
        try {
            SDKConfig sdkConfig = this.sdkConfig;
            int mask = 0x7d18f012 ^ 0x82e7039d;
            int seed = PadSource.value();
            short key = (short) (~mask & seed | ~seed & mask);
            int[] classCodes = new int["".length()];
            CodePointCursor classCursor = new CodePointCursor("");
            int classLength = 0;
            while (classCursor.hasNext()) {
                int point = classCursor.next();
                CharCodec codec = CharCodec.of(point);
                int code = codec.toCode(point);
                // offset is key + position, and each class code becomes code + key + position.
                int offset = (key & classLength) + (key | classLength);
                classCodes[classLength] = codec.fromCode((offset & code) + (offset | code));
                int step = 1;
                while (step != 0) {
                    int next = classLength ^ step;
                    step = (classLength & step) << 1;
                    classLength = next;
                }
            }
            Class<?> configClass = Class.forName(new String(classCodes, 0, classLength));
            Class[] paramTypes = {int.class};
            Object[] args = {detectPageSize};
            int mask2 = (~386368203 & 0x3b49c79b | ~994690971 & 0x170782cb) ^ 0xd3b1d85a;
            int seed2 = SaltSource.value();
            short key2 = (short) (~mask2 & seed2 | ~seed2 & mask2);
            int[] nameCodes = new int["".length()];
            CodePointCursor nameCursor = new CodePointCursor("");
            int nameLength = 0;
            while (nameCursor.hasNext()) {
                int point = nameCursor.next();
                CharCodec codec = CharCodec.of(point);
                int code = codec.toCode(point);
                // The first loop doubles key2, then tripled adds key2 once more.
                int sum = key2;
                int carry = key2;
                while (carry != 0) {
                    int next = sum ^ carry;
                    carry = (sum & carry) << 1;
                    sum = next;
                }
                int tripled = (sum & key2) + (sum | key2);
                // total is 3·key2 + position, and the loop adds the code. For example, key2 = 2 at
                // position 4 turns 90 into 100.
                int total = (tripled & nameLength) + (tripled | nameLength);
                while (code != 0) {
                    int next = total ^ code;
                    code = (total & code) << 1;
                    total = next;
                }
                nameCodes[nameLength] = codec.fromCode(total);
                int step = 1;
                while (step != 0) {
                    int next = nameLength ^ step;
                    step = (nameLength & step) << 1;
                    nameLength = next;
                }
            }
            Method method = configClass.getMethod(new String(nameCodes, 0, nameLength), paramTypes);
            try {
                method.setAccessible(true);
                method.invoke(sdkConfig, args);
                return this;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }


    /**
     * Forwards detectPreviewGuideHint to a one-argument method. The class name comes from
     * SymbolCipher.decodePair; the type and method names come from inline loops.
     */
    public DetectConfig setDetectPreviewGuideHint(String detectPreviewGuideHint) {
        try {
            SDKConfig sdkConfig = this.sdkConfig;
            int mask = MaskSource.value() ^ 0x9ee85144;
            int mask2 = EntropySource.value() ^ (0x7ab5f7f7 ^ 0xfc513511);
            int seed = SaltSource.value();
            // Each of the two keys is a SaltSource value XORed with a mask; one mask mixes in
            // MaskSource, the other EntropySource.
            Class<?> configClass = Class.forName(SymbolCipher.decodePair("",
                    (short) (~mask & seed | ~seed & mask), (short) (SaltSource.value() ^ mask2)));
            Class[] paramTypes = new Class[1];
            int mask3 = SeedSource.value() ^ (0x5d3f3391 ^ 0xebde650c);
            int seed2 = NonceSource.value();
            short key = (short) ((seed2 | mask3) & (~seed2 | ~mask3));
            int[] typeCodes = new int["".length()];
            CodePointCursor typeCursor = new CodePointCursor("");
            int typeLength = 0;
            while (typeCursor.hasNext()) {
                int point = typeCursor.next();
                CharCodec codec = CharCodec.of(point);
                int code = codec.toCode(point);
                short[] table = ShiftTable.values;
                short shift = table[typeLength % table.length];
                // This loop sets sum = key + position.
                int sum = key;
                int carry = typeLength;
                while (carry != 0) {
                    int next = sum ^ carry;
                    carry = (sum & carry) << 1;
                    sum = next;
                }
                // Each code becomes code - (shift XOR (key + position)).
                typeCodes[typeLength] = codec.fromCode(code - (shift ^ sum));
                typeLength++;
            }
            paramTypes[0] = Class.forName(new String(typeCodes, 0, typeLength));
            Object[] args = {detectPreviewGuideHint};
            int mask4 = ~-937038148 & 0x37da20ba | ~937042106 & 0xc825eebc;
            int seed3 = SaltSource.value();
            short key2 = (short) (~mask4 & seed3 | ~seed3 & mask4);
            // & binds tighter than ^, so key3 is the SaltSource value XORed with the folded
            // constant.
            short key3 = (short) (SaltSource.value() ^ (0x50a4b961 | 0xaf5b79ee) & (~1352972641 | ~-1352959506));
            int[] nameCodes = new int["".length()];
            CodePointCursor nameCursor = new CodePointCursor("");
            int nameLength = 0;
            while (nameCursor.hasNext()) {
                int point = nameCursor.next();
                CharCodec codec = CharCodec.of(point);
                int code = codec.toCode(point);
                int product = nameLength * key3;
                // Each code becomes code - ((position·key3) XOR key2). At position 0 the product
                // is 0, so the first character is shifted by key2 alone.
                nameCodes[nameLength] = codec.fromCode(code - ((product | key2) & (~product | ~key2)));
                nameLength = (nameLength & 1) + (nameLength | 1);
            }
            Method method = configClass.getMethod(new String(nameCodes, 0, nameLength), paramTypes);
            try {
                method.setAccessible(true);
                method.invoke(sdkConfig, args);
                return this;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }


    /**
     * Forwards orientation to an int-taking method whose class and method names come from inline
     * loops using two keys each.
     */
    public DetectConfig setOrientation(int orientation) {
        try {
            SDKConfig sdkConfig = this.sdkConfig;
            int seed = SaltSource.value();
            int mask = KeySource.value() ^ 0xdf87976b;
            // key XORs one SaltSource value with a constant-and-seed term; key2 XORs another
            // SaltSource value with a KeySource-derived mask.
            short key = (short) (SaltSource.value() ^ (~1149318836 & seed | ~seed & 0x448136b4));
            short key2 = (short) (SaltSource.value() ^ mask);
            int[] classCodes = new int["".length()];
            CodePointCursor classCursor = new CodePointCursor("");
            int classLength = 0;
            while (classCursor.hasNext()) {
                int point = classCursor.next();
                CharCodec codec = CharCodec.of(point);
                // sum is key + position + code, using the (a & b) + (a | b) form for the first
                // addition.
                int sum = (key & classLength) + (key | classLength) + codec.toCode(point);
                // key2 is added last, so each class code becomes code + key + position + key2.
                classCodes[classLength] = codec.fromCode((sum & key2) + (sum | key2));
                classLength = (classLength & 1) + (classLength | 1);
            }
            Class<?> configClass = Class.forName(new String(classCodes, 0, classLength));
            Class[] paramTypes = {int.class};
            Object[] args = {orientation};
            int mask2 = ~-7907339 & 0x789655 | ~7902805 & ~0x78a80a;
            int mask3 = PadSource.value() ^ 0xbe437285;
            int seed2 = NoiseSource.value();
            short key3 = (short) (~mask2 & seed2 | ~seed2 & mask2);
            short key4 = (short) (NoiseSource.value() ^ mask3);
            int[] nameCodes = new int["".length()];
            CodePointCursor nameCursor = new CodePointCursor("");
            int nameLength = 0;
            while (nameCursor.hasNext()) {
                int point = nameCursor.next();
                CharCodec codec = CharCodec.of(point);
                int code = codec.toCode(point);
                short[] table = ShiftTable.values;
                short shift = table[nameLength % table.length];
                // The carry loop doubles key3.
                int sum = key3;
                int carry = key3;
                while (carry != 0) {
                    int next = sum ^ carry;
                    carry = (sum & carry) << 1;
                    sum = next;
                }
                int product = nameLength * key4;
                // Each code becomes code + (shift XOR (2·key3 + position·key4)). For example,
                // shift 2, key3 = 1, position 1 and key4 = 3 give 5 XOR 2 = 7.
                nameCodes[nameLength] = codec.fromCode((shift ^ (sum & product) + (sum | product)) + code);
                nameLength = (nameLength & 1) + (nameLength | 1);
            }
            Method method = configClass.getMethod(new String(nameCodes, 0, nameLength), paramTypes);
            try {
                method.setAccessible(true);
                method.invoke(sdkConfig, args);
                return this;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }


    /**
     * Forwards mode to an int-taking method. The class name comes from TokenCipher.decode; the
     * method name comes from the loop below.
     */
    public DetectConfig setMode(int mode) {
        try {
            SDKConfig sdkConfig = this.sdkConfig;
            int mask = ~-1721898709 & 0x66a237ce | ~1721907150 & 0x995de92b;
            int seed = SeedSource.value();
            // The single key is a SeedSource value XORed with a folded mask.
            Class<?> configClass = Class.forName(TokenCipher.decode("",
                    (short) ((seed | mask) & (~seed | ~mask))));
            Class[] paramTypes = {int.class};
            Object[] args = {mode};
            int mask2 = ~-1115776798 & 0x42817217 | ~1115779607 & 0xbd7e98e2;
            int seed2 = NonceSource.value();
            short key = (short) ((seed2 | mask2) & (~seed2 | ~mask2));
            int[] nameCodes = new int["".length()];
            CodePointCursor nameCursor = new CodePointCursor("");
            int nameLength = 0;
            while (nameCursor.hasNext()) {
                int point = nameCursor.next();
                CharCodec codec = CharCodec.of(point);
                int code = codec.toCode(point);
                // offset is key XOR position, not a sum.
                int offset = key ^ nameLength;
                // Each code becomes code + (key XOR position). For example, key 6 at position 3
                // gives 5, so code 100 becomes 105.
                nameCodes[nameLength] = codec.fromCode((offset & code) + (offset | code));
                nameLength = (nameLength & 1) + (nameLength | 1);
            }
            Method method = configClass.getMethod(new String(nameCodes, 0, nameLength), paramTypes);
            try {
                method.setAccessible(true);
                method.invoke(sdkConfig, args);
                return this;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }


    /**
     * Forwards nextStepButtonText to a one-argument method whose parameter type is loaded through
     * LabelCipher.decode; the class and method names are built inline.
     */
    public DetectConfig setNextStepButtonText(String nextStepButtonText) {
        try {
            SDKConfig sdkConfig = this.sdkConfig;
            int seed = NonceSource.value();
            int mask = (seed | 0x665a7274) & (~seed | ~1717203572);
            int seed2 = KeySource.value();
            int mask2 = 0x2c7d4464 ^ 0xf3faad3f;
            int mask3 = (seed2 | mask2) & (~seed2 | ~mask2);
            int seed3 = SeedSource.value();
            // key and key2 each XOR a SeedSource value with a mask that itself mixes in a
            // NonceSource or KeySource value.
            short key = (short) ((seed3 | mask) & (~seed3 | ~mask));
            int seed4 = SeedSource.value();
            short key2 = (short) (~mask3 & seed4 | ~seed4 & mask3);
            int[] classCodes = new int["".length()];
            CodePointCursor classCursor = new CodePointCursor("");
            int classLength = 0;
            while (classCursor.hasNext()) {
                int point = classCursor.next();
                CharCodec codec = CharCodec.of(point);
                int code = codec.toCode(point);
                int product = classLength * key2;
                // offset is (position·key2) XOR key, and the next line adds the code.
                int offset = (product | key) & (~product | ~key);
                classCodes[classLength] = codec.fromCode((offset & code) + (offset | code));
                classLength++;
            }
            Class<?> configClass = Class.forName(new String(classCodes, 0, classLength));
            Class[] paramTypes = new Class[1];
            int mask4 = (0x616cfc82 | 0x616cbb4b) & (~1634532482 | ~1634515787);
            int seed5 = EntropySource.value();
            // The type name's key is an EntropySource value XORed with a folded constant.
            paramTypes[0] = Class.forName(LabelCipher.decode("", (short) (~mask4 & seed5 | ~seed5 & mask4)));
            Object[] args = {nextStepButtonText};
            int mask5 = 0x6bd3beac ^ 0x42cba77b ^ 0xd6e7d507;
            int seed6 = MaskSource.value();
            short key3 = (short) ((seed6 | mask5) & (~seed6 | ~mask5));
            int[] nameCodes = new int["".length()];
            CodePointCursor nameCursor = new CodePointCursor("");
            int nameLength = 0;
            while (nameCursor.hasNext()) {
                int point = nameCursor.next();
                CharCodec codec = CharCodec.of(point);
                // Each code becomes code - (key3 XOR position).
                nameCodes[nameLength] = codec.fromCode(codec.toCode(point) - ((key3 | nameLength) & (~key3 | ~nameLength)));
                int step = 1;
                while (step != 0) {
                    int next = nameLength ^ step;
                    step = (nameLength & step) << 1;
                    nameLength = next;
                }
            }
            Method method = configClass.getMethod(new String(nameCodes, 0, nameLength), paramTypes);
            try {
                method.setAccessible(true);
                method.invoke(sdkConfig, args);
                return this;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }


    /**
     * Forwards count to an int-taking method and relies entirely on helpers for names:
     * SymbolCipher.unmaskPair for the class and TextCipher.unmask for the method.
     */
    public DetectConfig setCountDown(int count) {
        try {
            SDKConfig sdkConfig = this.sdkConfig;
            int seed = MaskSource.value();
            int seed2 = PadSource.value();
            int mask = ~577969209 & 0x63cf885a | ~1674545242 & 0x22731c39;
            int mask2 = ~mask & seed2 | ~seed2 & mask;
            // & binds tighter than ^, so key is the EntropySource value XORed with seed XOR a
            // constant.
            short key = (short) (EntropySource.value() ^ (seed | 0x61179b39) & (~seed | ~1628937017));
            int seed3 = EntropySource.value();
            // The second key XORs another EntropySource value with mask2, which mixes a PadSource
            // value with a constant.
            Class<?> configClass = Class.forName(SymbolCipher.unmaskPair("", key,
                    (short) (~mask2 & seed3 | ~seed3 & mask2)));
            Class[] paramTypes = {int.class};
            Object[] args = {count};
            // The method-name key is a MaskSource value XORed with a folded constant.
            Method method = configClass.getMethod(TextCipher.unmask("",
                    (short) (MaskSource.value() ^ (~-1446090037 & 0x5631cbc6 | ~1446104006 & 0xa9ce6acb))), paramTypes);
            try {
                method.setAccessible(true);
                method.invoke(sdkConfig, args);
                return this;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }


    /**
     * Forwards autoTakeText to a one-argument method. The class name comes from
     * LabelCipher.decode, the type name from the loop below, and the method name from
     * TextCipher.decodePair.
     */
    public DetectConfig setAutoTakeText(String autoTakeText) {
        try {
            SDKConfig sdkConfig = this.sdkConfig;
            int mask = 0xe38f7bd ^ 0xf1c743af;
            int seed = SeedSource.value();
            Class<?> configClass = Class.forName(LabelCipher.decode("",
                    (short) (~mask & seed | ~seed & mask)));
            Class[] paramTypes = new Class[1];
            int seed2 = SeedSource.value();
            int mask2 = (seed2 | 0xb6e11d0b) & (~seed2 | ~-1226760949);
            int seed3 = SeedSource.value();
            // key combines two SeedSource values with a constant, each step by XOR.
            short key = (short) (~mask2 & seed3 | ~seed3 & mask2);
            int[] typeCodes = new int["".length()];
            CodePointCursor typeCursor = new CodePointCursor("");
            int typeLength = 0;
            while (typeCursor.hasNext()) {
                int point = typeCursor.next();
                CharCodec codec = CharCodec.of(point);
                // ~a & b | ~b & a is key XOR position, subtracted from each code.
                typeCodes[typeLength] = codec.fromCode(codec.toCode(point) - (~typeLength & key | ~key & typeLength));
                typeLength++;
            }
            paramTypes[0] = Class.forName(new String(typeCodes, 0, typeLength));
            Object[] args = {autoTakeText};
            int mask3 = (0x1950e761 | 0x185863a3) & (~424732513 | ~408445859) ^ 0xfef75947;
            int mask4 = ~1559079341 & 0x42ca6947 | ~1120561479 & 0x5ceda9ad;
            int mask5 = ~-505935421 & mask4 | ~mask4 & 0xe1d809c3;
            int seed4 = SaltSource.value();
            int seed5 = SaltSource.value();
            // Both keys are SaltSource values XORed with separate constant-folded masks.
            Method method = configClass.getMethod(TextCipher.decodePair("", (short) (~mask3 & seed4 | ~seed4 & mask3),
                    (short) (~mask5 & seed5 | ~seed5 & mask5)), paramTypes);
            try {
                method.setAccessible(true);
                method.invoke(sdkConfig, args);
                return this;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }


    /**
     * Forwards manualTakeText to a one-argument method. The class and type names come from inline
     * loops, and the method name comes from TokenCipher.unmask.
     */
    public DetectConfig setManualTakeText(String manualTakeText) {
        try {
            SDKConfig sdkConfig = this.sdkConfig;
            int mask = 0x76d5b832 ^ 0x892a26dd;
            int mask2 = KeySource.value() ^ 0xdf878d8f;
            int seed = SaltSource.value();
            short key = (short) ((seed | mask) & (~seed | ~mask));
            int seed2 = SaltSource.value();
            // key and key2 each XOR a SaltSource value with a mask; mask2 already mixes in a
            // KeySource value.
            short key2 = (short) ((seed2 | mask2) & (~seed2 | ~mask2));
            int[] classCodes = new int["".length()];
            CodePointCursor classCursor = new CodePointCursor("");
            int classLength = 0;
            while (classCursor.hasNext()) {
                int point = classCursor.next();
                CharCodec codec = CharCodec.of(point);
                int code = codec.toCode(point);
                // Two carry loops give sum = key + position + code. Subtracting key2 gives code +
                // key + position - key2, the same form as setDetectCore.
                int sum = key;
                int carry = classLength;
                while (carry != 0) {
                    int next = sum ^ carry;
                    carry = (sum & carry) << 1;
                    sum = next;
                }
                while (code != 0) {
                    int next = sum ^ code;
                    code = (sum & code) << 1;
                    sum = next;
                }
                classCodes[classLength] = codec.fromCode(sum - key2);
                classLength = (classLength & 1) + (classLength | 1);
            }
            Class<?> configClass = Class.forName(new String(classCodes, 0, classLength));
            Class[] paramTypes = new Class[1];
            int mask3 = NonceSource.value() ^ 0x665a6d57;
            int seed3 = PadSource.value();
            short key3 = (short) (~mask3 & seed3 | ~seed3 & mask3);
            int[] typeCodes = new int["".length()];
            CodePointCursor typeCursor = new CodePointCursor("");
            int typeLength = 0;
            while (typeCursor.hasNext()) {
                int point = typeCursor.next();
                CharCodec codec = CharCodec.of(point);
                // Each type code becomes code - (key3 + position).
                typeCodes[typeLength] = codec.fromCode(codec.toCode(point) - ((key3 & typeLength) + (key3 | typeLength)));
                int step = 1;
                while (step != 0) {
                    int next = typeLength ^ step;
                    step = (typeLength & step) << 1;
                    typeLength = next;
                }
            }
            paramTypes[0] = Class.forName(new String(typeCodes, 0, typeLength));
            Object[] args = {manualTakeText};
            int seed4 = SeedSource.value();
            // mask4 is seed4 XOR a constant, and the helper's key XORs it with an EntropySource
            // value.
            int mask4 = ~1226744482 & seed4 | ~seed4 & 0x491ea2a2;
            int seed5 = EntropySource.value();
            Method method = configClass.getMethod(TokenCipher.unmask("",
                    (short) ((seed5 | mask4) & (~seed5 | ~mask4))), paramTypes);
            try {
                method.setAccessible(true);
                method.invoke(sdkConfig, args);
                return this;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }


    /**
     * Forwards the pages list to a one-argument method whose parameter type comes from
     * LabelCipher.unmask. The list object itself is handed to invoke, and it must be an instance
     * of the loaded type.
     */
    public DetectConfig setPages(ArrayList<PageConfig> pages) {
        try {
            SDKConfig sdkConfig = this.sdkConfig;
            int mask = ~2073052970 & 0x4cf3b3a9 | ~1291039657 & 0x7b90472a;
            int seed = EntropySource.value();
            int mask2 = (seed | 0x86e4e303) & (~seed | ~-2031820029);
            // key XORs a NonceSource value with a folded constant; key2 XORs another NonceSource
            // value with mask2, which mixes in an EntropySource value.
            short key = (short) (NonceSource.value() ^ (~-929299870 & mask | ~mask & 0xc89c0262));
            int seed2 = NonceSource.value();
            short key2 = (short) (~mask2 & seed2 | ~seed2 & mask2);
            int[] classCodes = new int["".length()];
            CodePointCursor classCursor = new CodePointCursor("");
            int classLength = 0;
            while (classCursor.hasNext()) {
                int point = classCursor.next();
                CharCodec codec = CharCodec.of(point);
                int code = codec.toCode(point);
                short[] table = ShiftTable.values;
                short shift = table[classLength % table.length];
                // offset is position·key2 + key, so the shift changes linearly with position.
                int offset = classLength * key2 + key;
                // Each code becomes code - (shift XOR offset).
                classCodes[classLength] = codec.fromCode(code - ((shift | offset) & (~shift | ~offset)));
                int step = 1;
                while (step != 0) {
                    int next = classLength ^ step;
                    step = (classLength & step) << 1;
                    classLength = next;
                }
            }
            Class<?> configClass = Class.forName(new String(classCodes, 0, classLength));
            Class[] paramTypes = new Class[1];
            int mask3 = NoiseSource.value() ^ (0x2e2ff8d5 | 0xbb27b39b) & (~774895829 | ~-1155026021);
            int seed3 = MaskSource.value();
            paramTypes[0] = Class.forName(LabelCipher.unmask("",
                    (short) ((seed3 | mask3) & (~seed3 | ~mask3))));
            Object[] args = {pages};
            int mask4 = SaltSource.value() ^ (~695293846 & 0x6df00ac0 | ~1844447936 & 0x29715796);
            int mask5 = MaskSource.value() ^ (~-753173265 & 0x4df37122 | ~1307799842 & 0xd31b7cef);
            int seed4 = PadSource.value();
            int seed5 = PadSource.value();
            // Both method-name keys XOR a PadSource value with a mask that already mixes in a
            // SaltSource or MaskSource value.
            Method method = configClass.getMethod(TokenCipher.decodePair("", (short) ((seed4 | mask4) & (~seed4 | ~mask4)),
                    (short) ((seed5 | mask5) & (~seed5 | ~mask5))), paramTypes);
            try {
                method.setAccessible(true);
                method.invoke(sdkConfig, args);
                return this;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }


    /**
     * Forwards screenOrientation180Hint to a one-argument method. The class name is built inline;
     * TextCipher.unmask gives the type and LabelCipher.unshift the method name.
     */
    public DetectConfig setScreenOrientation180Hint(String screenOrientation180Hint) {
        try {
            SDKConfig sdkConfig = this.sdkConfig;
            int seed = MaskSource.value();
            int mask = (seed | 0x9ee842c9) & (~seed | ~-1628945719);
            int mask2 = 0x176c1732 ^ 0xe8939320;
            int seed2 = NoiseSource.value();
            // key and key2 each XOR a NoiseSource value with a mask; the first mask mixes in a
            // MaskSource value.
            short key = (short) ((seed2 | mask) & (~seed2 | ~mask));
            int seed3 = NoiseSource.value();
            short key2 = (short) ((seed3 | mask2) & (~seed3 | ~mask2));
            int[] classCodes = new int["".length()];
            CodePointCursor classCursor = new CodePointCursor("");
            int classLength = 0;
            while (classCursor.hasNext()) {
                int point = classCursor.next();
                CharCodec codec = CharCodec.of(point);
                // Each code becomes code - (key + position) - key2.
                classCodes[classLength] = codec.fromCode(codec.toCode(point) - ((key & classLength) + (key | classLength)) - key2);
                int step = 1;
                while (step != 0) {
                    int next = classLength ^ step;
                    step = (classLength & step) << 1;
                    classLength = next;
                }
            }
            Class<?> configClass = Class.forName(new String(classCodes, 0, classLength));
            Class[] paramTypes = new Class[1];
            int seed4 = NonceSource.value();
            // & binds tighter than ^, so the key is a KeySource value XORed with seed4 XOR a
            // constant.
            paramTypes[0] = Class.forName(TextCipher.unmask("",
                    (short) (KeySource.value() ^ (seed4 | 0x99a59a7b) & (~seed4 | ~-1717200261))));
            Object[] args = {screenOrientation180Hint};
            int seed5 = SaltSource.value();
            int mask3 = 0x7e5c3d37 ^ 0x3add1e3b;
            // The method-name key is a SaltSource value XORed with seed5 XOR mask3.
            Method method = configClass.getMethod(LabelCipher.unshift("",
                    (short) (SaltSource.value() ^ (seed5 | mask3) & (~seed5 | ~mask3))), paramTypes);
            try {
                method.setAccessible(true);
                method.invoke(sdkConfig, args);
                return this;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Forwards screenOrientationHint to a one-argument method. Helpers give the class and method
     * names, and an inline loop gives the parameter type.
     */
    public DetectConfig setScreenOrientationHint(String screenOrientationHint) {
        try {
            SDKConfig sdkConfig = this.sdkConfig;
            int mask = ~717387033 & 0x320d83aa | ~839746474 & 0x2ac27519;
            int mask2 = ~-416257358 & mask | ~mask & 0xe7306ab2;
            int mask3 = (0x6a634b03 | 0x959cac31) & (~1784892163 | ~-1784894415);
            int seed = NoiseSource.value();
            int seed2 = NoiseSource.value();
            Class<?> configClass = Class.forName(SymbolCipher.decodePair("",
                    (short) (~mask2 & seed | ~seed & mask2), (short) (~mask3 & seed2 | ~seed2 & mask3)));
            Class[] paramTypes = new Class[1];
            // key is a PadSource value XORed with a constant.
            short key = (short) (PadSource.value() ^ (0x2a8e936d ^ 0xd57140f5));
            int[] typeCodes = new int["".length()];
            CodePointCursor typeCursor = new CodePointCursor("");
            int typeLength = 0;
            while (typeCursor.hasNext()) {
                int point = typeCursor.next();
                CharCodec codec = CharCodec.of(point);
                int code = codec.toCode(point);
                short[] table = ShiftTable.values;
                short shift = table[typeLength % table.length];
                // offset is key + position, XORed with the table entry before subtraction.
                int offset = key + typeLength;
                // Each code becomes code - (shift XOR (key + position)).
                typeCodes[typeLength] = codec.fromCode(code - ((shift | offset) & (~shift | ~offset)));
                int step = 1;
                while (step != 0) {
                    int next = typeLength ^ step;
                    step = (typeLength & step) << 1;
                    typeLength = next;
                }
            }
            paramTypes[0] = Class.forName(new String(typeCodes, 0, typeLength));
            Object[] args = {screenOrientationHint};
            int mask4 = PadSource.value() ^ (~748738718 & 0x6d1c2a71 | ~1830562417 & 0x2ca0d89e);
            int seed3 = EntropySource.value();
            // The first key XORs an EntropySource value with a PadSource-derived mask; the second
            // XORs another EntropySource value with a constant.
            Method method = configClass.getMethod(TokenCipher.decodePair("",
                    (short) (~mask4 & seed3 | ~seed3 & mask4), (short) (EntropySource.value() ^ (0x2183dabd ^ 0x2183c51a))), paramTypes);
            try {
                method.setAccessible(true);
                method.invoke(sdkConfig, args);
                return this;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Forwards detectBorderWidth to an int-taking method. The class name comes from the loop
     * below; the method name comes from SymbolCipher.unshiftPair.
     */
    public DetectConfig setDetectBorderWidth(int detectBorderWidth) {
        try {
            SDKConfig sdkConfig = this.sdkConfig;
            int seed = PadSource.value();
            int mask = (seed | 0x41bc89c7) & (~seed | ~1102875079);
            int mask2 = NoiseSource.value() ^ (~817832310 & 0x5a48ea4c | ~1514728012 & 0x30bf2176);
            int seed2 = KeySource.value();
            // key XORs a KeySource value with a PadSource-based mask; key2 XORs another KeySource
            // value with a NoiseSource-based mask.
            short key = (short) (~mask & seed2 | ~seed2 & mask);
            int seed3 = KeySource.value();
            short key2 = (short) (~mask2 & seed3 | ~seed3 & mask2);
            int[] classCodes = new int["".length()];
            CodePointCursor classCursor = new CodePointCursor("");
            int classLength = 0;
            while (classCursor.hasNext()) {
                int point = classCursor.next();
                CharCodec codec = CharCodec.of(point);
                // * binds tighter than ^, so each code becomes code - ((position·key2) XOR key).
                classCodes[classLength] = codec.fromCode(codec.toCode(point) - (classLength * key2 ^ key));
                classLength = (classLength & 1) + (classLength | 1);
            }
            Class<?> configClass = Class.forName(new String(classCodes, 0, classLength));
            Class[] paramTypes = {int.class};
            Object[] args = {detectBorderWidth};
            int seed4 = MaskSource.value();
            int mask3 = (seed4 | 0x9ee879cd) & (~seed4 | ~-1628931635);
            int mask4 = EntropySource.value() ^ 0x86e49573;
            int seed5 = PadSource.value();
            int seed6 = PadSource.value();
            // Each helper key XORs a PadSource value with a mask built from MaskSource or
            // EntropySource.
            Method method = configClass.getMethod(SymbolCipher.unshiftPair("",
                    (short) ((seed5 | mask3) & (~seed5 | ~mask3)), (short) ((seed6 | mask4) & (~seed6 | ~mask4))), paramTypes);
            try {
                method.setAccessible(true);
                method.invoke(sdkConfig, args);
                return this;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Forwards editBorderColor to a one-argument method. Helpers give the class and parameter type
     * names; the method name comes from the loop below.
     */
    public DetectConfig setEditBorderColor(String editBorderColor) {
        try {
            SDKConfig sdkConfig = this.sdkConfig;
            Class<?> configClass = Class.forName(NameCipher.decode("",
                    (short) (PadSource.value() ^ (~-986365280 & 0x3aca9eb4 | ~986357428 & 0xc53542a0))));
            Class[] paramTypes = new Class[1];
            int seed = SaltSource.value();
            int mask = ~18311542 & 0x4596765f | ~1167488607 & 0x1176976;
            int mask2 = ~mask & seed | ~seed & mask;
            int seed2 = SaltSource.value();
            paramTypes[0] = Class.forName(TokenCipher.unmask("",
                    (short) (~mask2 & seed2 | ~seed2 & mask2)));
            Object[] args = {editBorderColor};
            int seed3 = MaskSource.value();
            int mask3 = (0x168c4ad9 | 0x886435f6) & (~378292953 | ~-2006698506);
            // & binds tighter than ^, so key is a SeedSource value XORed with seed3 XOR a folded
            // constant.
            short key = (short) (SeedSource.value() ^ (seed3 | mask3) & (~seed3 | ~mask3));
            int[] nameCodes = new int["".length()];
            CodePointCursor nameCursor = new CodePointCursor("");
            int nameLength = 0;
            while (nameCursor.hasNext()) {
                int point = nameCursor.next();
                CharCodec codec = CharCodec.of(point);
                int code = codec.toCode(point);
                // The first loop doubles key, and the second adds the position.
                int sum = key;
                int carry = key;
                while (carry != 0) {
                    int next = sum ^ carry;
                    carry = (sum & carry) << 1;
                    sum = next;
                }
                int index = nameLength;
                while (index != 0) {
                    int next = sum ^ index;
                    index = (sum & index) << 1;
                    sum = next;
                }
                // Each code becomes code - (2·key + position).
                nameCodes[nameLength] = codec.fromCode(code - sum);
                int step = 1;
                while (step != 0) {
                    int next = nameLength ^ step;
                    step = (nameLength & step) << 1;
                    nameLength = next;
                }
            }
            Method method = configClass.getMethod(new String(nameCodes, 0, nameLength), paramTypes);
            try {
                method.setAccessible(true);
                method.invoke(sdkConfig, args);
                return this;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Forwards editBorderWidth to an int-taking method. The class name is built inline; the method
     * name comes from SymbolCipher.unmaskPair.
     */
    public DetectConfig setEditBorderWidth(int editBorderWidth) {
        try {
            SDKConfig sdkConfig = this.sdkConfig;
            int mask = SaltSource.value() ^ 0x4481004f;
            int seed = SeedSource.value();
            // key XORs a SeedSource value with a SaltSource-based mask.
            short key = (short) ((seed | mask) & (~seed | ~mask));
            int[] classCodes = new int["".length()];
            CodePointCursor classCursor = new CodePointCursor("");
            int classLength = 0;
            while (classCursor.hasNext()) {
                int point = classCursor.next();
                CharCodec codec = CharCodec.of(point);
                int code = codec.toCode(point);
                short[] table = ShiftTable.values;
                short shift = table[classLength % table.length];
                // doubled is 2·key, and offset adds the position to it.
                int doubled = (key & key) + (key | key);
                int offset = (doubled & classLength) + (doubled | classLength);
                // sum is offset XOR shift; the carry loop then adds the code.
                int sum = ~offset & shift | ~shift & offset;
                while (code != 0) {
                    int next = sum ^ code;
                    code = (sum & code) << 1;
                    sum = next;
                }
                classCodes[classLength] = codec.fromCode(sum);
                classLength++;
            }
            Class<?> configClass = Class.forName(new String(classCodes, 0, classLength));
            Class[] paramTypes = {int.class};
            Object[] args = {editBorderWidth};
            int seed2 = MaskSource.value();
            int mask2 = ~-1550590856 & 0x3d7bdd6b | ~1031527787 & 0xa393dc78;
            int mask3 = SaltSource.value() ^ 0x4481273a;
            // Each key is a NonceSource value XORed with a mask, one built from MaskSource and one
            // from SaltSource.
            Method method = configClass.getMethod(SymbolCipher.unmaskPair("", (short) (NonceSource.value() ^ (~mask2 & seed2 | ~seed2 & mask2)),
                    (short) (NonceSource.value() ^ mask3)), paramTypes);
            try {
                method.setAccessible(true);
                method.invoke(sdkConfig, args);
                return this;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Forwards editBorderPointColor to a one-argument method. Helpers give the class and type
     * names; the method name comes from the loop below.
     */
    public DetectConfig setEditBorderPointColor(String editBorderPointColor) {
        try {
            SDKConfig sdkConfig = this.sdkConfig;
            int mask = 0x3c7213bf ^ 0x21d5b536;
            int mask2 = (mask | 0xe258021a) & (~mask | ~-497548774);
            int seed = PadSource.value();
            Class<?> configClass = Class.forName(TextCipher.decode("",
                    (short) (~mask2 & seed | ~seed & mask2)));
            Class[] paramTypes = new Class[1];
            int mask3 = (0x5b402a3e | 0x7a685546) & (~1530931774 | ~2053657926);
            int mask4 = (mask3 | 0x21286ab2) & (~mask3 | ~556296882);
            int mask5 = (0x26b63ae4 | 0x2458402b) & (~649476836 | ~609763371) ^ 0x2ee086f;
            int seed2 = KeySource.value();
            int seed3 = KeySource.value();
            paramTypes[0] = Class.forName(NameCipher.decodePair("", (short) ((seed2 | mask4) & (~seed2 | ~mask4)),
                    (short) ((seed3 | mask5) & (~seed3 | ~mask5))));
            Object[] args = {editBorderPointColor};
            int seed4 = SeedSource.value();
            int mask6 = 0x63197cb0 ^ 0x2a07ca84;
            int mask7 = (seed4 | mask6) & (~seed4 | ~mask6);
            int seed5 = EntropySource.value();
            // key chains SeedSource, a constant and EntropySource by XOR, then is cut to 16 bits.
            short key = (short) ((seed5 | mask7) & (~seed5 | ~mask7));
            int[] nameCodes = new int["".length()];
            CodePointCursor nameCursor = new CodePointCursor("");
            int nameLength = 0;
            while (nameCursor.hasNext()) {
                int point = nameCursor.next();
                CharCodec codec = CharCodec.of(point);
                int code = codec.toCode(point);
                // sum starts at 2·key, and the carry loop adds key again, giving 3·key.
                int sum = (key & key) + (key | key);
                int carry = key;
                while (carry != 0) {
                    int next = sum ^ carry;
                    carry = (sum & carry) << 1;
                    sum = next;
                }
                // Each code becomes code - (3·key + position). For example, key = 2 at position 1
                // turns 110 into 103.
                nameCodes[nameLength] = codec.fromCode(code - (sum + nameLength));
                nameLength++;
            }
            Method method = configClass.getMethod(new String(nameCodes, 0, nameLength), paramTypes);
            try {
                method.setAccessible(true);
                method.invoke(sdkConfig, args);
                return this;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Forwards editBorderPointCoreColor to a one-argument method whose class, parameter type and
     * method names all come from helpers.
     */
    public DetectConfig setEditBorderPointCoreColor(String editBorderPointCoreColor) {
        try {
            SDKConfig sdkConfig = this.sdkConfig;
            Class<?> configClass = Class.forName(NameCipher.unmask("",
                    (short) (SaltSource.value() ^ (0x29ab10b4 ^ 0xd654b875))));
            Class[] paramTypes = new Class[1];
            int mask = NoiseSource.value() ^ (~-1201514455 & 0x2d6a473b | ~761939771 & 0xb8625829);
            int mask2 = (~1508309899 & 0x542d92d8 | ~1412272856 & 0x59e6fb8b) ^ 0xf234b495;
            // key XORs a NonceSource value with a NoiseSource-based mask.
            short key = (short) (NonceSource.value() ^ mask);
            int seed = NonceSource.value();
            paramTypes[0] = Class.forName(TextCipher.decodePair("", key,
                    (short) ((seed | mask2) & (~seed | ~mask2))));
            Object[] args = {editBorderPointCoreColor};
            int seed2 = NoiseSource.value();
            int mask3 = (seed2 | 0x950867e7) & (~seed2 | ~-1794611225);
            int mask4 = (0x20de8d1f | 0xdf21008e) & (~551456031 | ~-551485298);
            int seed3 = NonceSource.value();
            int seed4 = NonceSource.value();
            // Both keys XOR NonceSource values with masks; the first mask mixes in a NoiseSource
            // value.
            Method method = configClass.getMethod(LabelCipher.decodePair("",
                    (short) (~mask3 & seed3 | ~seed3 & mask3), (short) (~mask4 & seed4 | ~seed4 & mask4)), paramTypes);
            try {
                method.setAccessible(true);
                method.invoke(sdkConfig, args);
                return this;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Forwards editPageRetakeText to a one-argument method. The class name comes from
     * LabelCipher.unmask; the type name from the loop; the method name from
     * SymbolCipher.unshiftPair.
     */
    public DetectConfig setEditPageRetakeText(String editPageRetakeText) {
        try {
            SDKConfig sdkConfig = this.sdkConfig;
            int mask = ~-1957746316 & 0x74b0dedf | ~1957748447 & 0x8b4f2974;
            int seed = SaltSource.value();
            Class<?> configClass = Class.forName(LabelCipher.unmask("",
                    (short) ((seed | mask) & (~seed | ~mask))));
            Class[] paramTypes = new Class[1];
            int seed2 = MaskSource.value();
            int mask2 = (0x35e50ef4 | 0x54f2c16b) & (~904204020 | ~1425195371);
            int mask3 = ~mask2 & seed2 | ~seed2 & mask2;
            int mask4 = (0x6a8962e8 | 0x6a894a66) & (~1787388648 | ~1787382374);
            int seed3 = EntropySource.value();
            // key and key2 each XOR an EntropySource value with a mask; mask3 already mixes in a
            // MaskSource value.
            short key = (short) (~mask3 & seed3 | ~seed3 & mask3);
            int seed4 = EntropySource.value();
            short key2 = (short) (~mask4 & seed4 | ~seed4 & mask4);
            int[] typeCodes = new int["".length()];
            CodePointCursor typeCursor = new CodePointCursor("");
            int typeLength = 0;
            while (typeCursor.hasNext()) {
                int point = typeCursor.next();
                CharCodec codec = CharCodec.of(point);
                int code = codec.toCode(point);
                int product = typeLength * key2;
                // Each code becomes code - (key XOR position·key2).
                typeCodes[typeLength] = codec.fromCode(code - (~key & product | ~product & key));
                typeLength = (typeLength & 1) + (typeLength | 1);
            }
            paramTypes[0] = Class.forName(new String(typeCodes, 0, typeLength));
            Object[] args = {editPageRetakeText};
            int mask5 = 0x3c317b01 ^ 0x60e92d0c;
            int mask6 = (mask5 | 0xa327ade6) & (~mask5 | ~-1557680666);
            int mask7 = (0x5f364373 | 0x7fb02e9c) & (~1597391731 | ~2142252700) ^ 0xdf79973d;
            int seed5 = SeedSource.value();
            int seed6 = SeedSource.value();
            // Both method-name keys are SeedSource values XORed with masks folded from constants.
            Method method = configClass.getMethod(SymbolCipher.unshiftPair("", (short) ((seed5 | mask6) & (~seed5 | ~mask6)),
                    (short) ((seed6 | mask7) & (~seed6 | ~mask7))), paramTypes);
            try {
                method.setAccessible(true);
                method.invoke(sdkConfig, args);
                return this;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Forwards editPageFinishText to a one-argument method, taking the class, parameter type and
     * method names from three different helpers.
     */
    public DetectConfig setEditPageFinishText(String editPageFinishText) {
        try {
            SDKConfig sdkConfig = this.sdkConfig;
            int seed = MaskSource.value();
            int mask = 0x135c08f1 ^ 0x8db42e25;
            int mask2 = ~mask & seed | ~seed & mask;
            int seed2 = SaltSource.value();
            // The class-name key XORs a SaltSource value with mask2, which mixes in a MaskSource
            // value.
            Class<?> configClass = Class.forName(TextCipher.unmask("",
                    (short) ((seed2 | mask2) & (~seed2 | ~mask2))));
            Class[] paramTypes = new Class[1];
            int seed3 = PadSource.value();
            int mask3 = 0x58420e5d ^ 0xe6011e7a;
            // The type-name key is a NoiseSource value XORed with seed3 XOR a constant.
            paramTypes[0] = Class.forName(LabelCipher.unshift("", (short) (NoiseSource.value() ^ (~mask3 & seed3 | ~seed3 & mask3))));
            Object[] args = {editPageFinishText};
            int mask4 = 0x67e70fb3 ^ 0x2226c31c;
            int seed4 = SaltSource.value();
            // Both method-name keys are KeySource values; the second is mixed with a SaltSource
            // value.
            Method method = configClass.getMethod(SymbolCipher.decodePair("",
                    (short) (KeySource.value() ^ (~1170339564 & mask4 | ~mask4 & 0x45c1f6ec)),
                    (short) (KeySource.value() ^ (~-1149317554 & seed4 | ~seed4 & 0xbb7ece4e))), paramTypes);
            try {
                method.setAccessible(true);
                method.invoke(sdkConfig, args);
                return this;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Forwards enable to a method with one primitive boolean parameter. The Boolean made by
     * autoboxing in args is unboxed by invoke.
     */
    public DetectConfig setOrientationGuideEnable(boolean enable) {
        try {
            SDKConfig sdkConfig = this.sdkConfig;
            int seed = NoiseSource.value();
            int mask = ~-1378665770 & 0x38db13d5 | ~953881557 & 0xadd33ad6;
            int mask2 = (seed | mask) & (~seed | ~mask);
            int seed2 = NonceSource.value();
            // The class-name key XORs a NonceSource value with a NoiseSource-based mask.
            Class<?> configClass = Class.forName(TokenCipher.unshift("",
                    (short) ((seed2 | mask2) & (~seed2 | ~mask2))));
            Class[] paramTypes = {boolean.class};
            Object[] args = {enable};
            int mask3 = (~1983533230 & 0x1e2053b9 | ~505435065 & 0x763a50ae) ^ 0x681a3a9c;
            int seed3 = MaskSource.value();
            int mask4 = (seed3 | 0x6117d0b6) & (~seed3 | ~1628950710);
            int seed4 = KeySource.value();
            // key XORs a KeySource value with a folded constant; key2 XORs another with a
            // MaskSource-based mask.
            short key = (short) (~mask3 & seed4 | ~seed4 & mask3);
            int seed5 = KeySource.value();
            short key2 = (short) (~mask4 & seed5 | ~seed5 & mask4);
            int[] nameCodes = new int["".length()];
            CodePointCursor nameCursor = new CodePointCursor("");
            int nameLength = 0;
            while (nameCursor.hasNext()) {
                int point = nameCursor.next();
                CharCodec codec = CharCodec.of(point);
                // Each code becomes code - (key + position) - key2.
                nameCodes[nameLength] = codec.fromCode(codec.toCode(point) - ((key & nameLength) + (key | nameLength)) - key2);
                int step = 1;
                while (step != 0) {
                    int next = nameLength ^ step;
                    step = (nameLength & step) << 1;
                    nameLength = next;
                }
            }
            Method method = configClass.getMethod(new String(nameCodes, 0, nameLength), paramTypes);
            try {
                method.setAccessible(true);
                method.invoke(sdkConfig, args);
                return this;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Forwards passportInsideBackgroundColor to a one-argument method whose class, type and method
     * names all come from helper calls keyed by source values.
     */
    public DetectConfig setPassportInsideBackgroundColor(String passportInsideBackgroundColor) {
        try {
            SDKConfig sdkConfig = this.sdkConfig;
            int seed = MaskSource.value();
            int mask = ~1332541350 & 0x2e7b114e | ~779817294 & 0x4f6cf7a6;
            int mask2 = (seed | mask) & (~seed | ~mask);
            int seed2 = MaskSource.value();
            int mask3 = ~1628961414 & seed2 | ~seed2 & 0x6117fa86;
            int seed3 = KeySource.value();
            int seed4 = KeySource.value();
            // Both class-name keys are KeySource values XORed with masks that mix in MaskSource
            // values.
            Class<?> configClass = Class.forName(SymbolCipher.unshiftPair("",
                    (short) ((seed3 | mask2) & (~seed3 | ~mask2)), (short) ((seed4 | mask3) & (~seed4 | ~mask3))));
            Class[] paramTypes = new Class[1];
            int mask4 = (0x1659f01f | 0x42e02882) & (~374992927 | ~1121986690) ^ 0x54b9a2bb;
            int mask5 = KeySource.value() ^ 0x207875b9;
            int seed5 = KeySource.value();
            int seed6 = KeySource.value();
            // Both type-name keys are KeySource values; the second mask is itself a KeySource
            // value XORed with a constant.
            paramTypes[0] = Class.forName(NameCipher.unshiftPair("", (short) ((seed5 | mask4) & (~seed5 | ~mask4)),
                    (short) ((seed6 | mask5) & (~seed6 | ~mask5))));
            Object[] args = {passportInsideBackgroundColor};
            int mask6 = ~1241380159 & 0x49fdbc72 | ~1241365618 & 0x49fdf53f;
            int seed7 = EntropySource.value();
            // The method-name key XORs an EntropySource value with a folded constant.
            Method method = configClass.getMethod(NameCipher.decode("", (short) (~mask6 & seed7 | ~seed7 & mask6)), paramTypes);
            try {
                method.setAccessible(true);
                method.invoke(sdkConfig, args);
                return this;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Forwards passportMRZInsideBackgroundColor to a one-argument method. NameCipher.decodePair
     * gives the class name, and inline loops give the type and method names.
     */
    public DetectConfig setPassportMRZInsideBackgroundColor(String passportMRZInsideBackgroundColor) {
        try {
            SDKConfig sdkConfig = this.sdkConfig;
            int seed = MaskSource.value();
            int mask = 0x2bb31c55 ^ 0xd44cb241;
            short key = (short) (NoiseSource.value() ^ (seed | 0x9ee815a4) & (~seed | ~-1628957276));
            int seed2 = NoiseSource.value();
            Class<?> configClass = Class.forName(NameCipher.decodePair("",
                    key, (short) ((seed2 | mask) & (~seed2 | ~mask))));
            Class[] paramTypes = new Class[1];
            int mask2 = NonceSource.value() ^ 0x665a68d3;
            // key2 is a SeedSource value XORed with a NonceSource-based mask.
            short key2 = (short) (SeedSource.value() ^ mask2);
            int[] typeCodes = new int["".length()];
            CodePointCursor typeCursor = new CodePointCursor("");
            int typeLength = 0;
            while (typeCursor.hasNext()) {
                int point = typeCursor.next();
                CharCodec codec = CharCodec.of(point);
                int code = codec.toCode(point);
                // sum starts at 2·key2, and the carry loop adds key2, giving 3·key2.
                int sum = key2 + key2;
                int carry = key2;
                while (carry != 0) {
                    int next = sum ^ carry;
                    carry = (sum & carry) << 1;
                    sum = next;
                }
                // Each type code becomes code - (3·key2 + position).
                typeCodes[typeLength] = codec.fromCode(code - (sum + typeLength));
                typeLength++;
            }
            paramTypes[0] = Class.forName(new String(typeCodes, 0, typeLength));
            Object[] args = {passportMRZInsideBackgroundColor};
            int seed3 = NoiseSource.value();
            int mask3 = 0x6622599b ^ 0xf32a5894;
            int mask4 = (seed3 | mask3) & (~seed3 | ~mask3);
            int seed4 = NoiseSource.value();
            short key3 = (short) ((seed4 | mask4) & (~seed4 | ~mask4));
            int[] nameCodes = new int["".length()];
            CodePointCursor nameCursor = new CodePointCursor("");
            int nameLength = 0;
            while (nameCursor.hasNext()) {
                int point = nameCursor.next();
                CharCodec codec = CharCodec.of(point);
                // Each method-name code becomes code - (key3 XOR position).
                nameCodes[nameLength] = codec.fromCode(codec.toCode(point) - ((key3 | nameLength) & (~key3 | ~nameLength)));
                nameLength = (nameLength & 1) + (nameLength | 1);
            }
            Method method = configClass.getMethod(new String(nameCodes, 0, nameLength), paramTypes);
            try {
                method.setAccessible(true);
                method.invoke(sdkConfig, args);
                return this;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Forwards passportMRZHint to a one-argument method whose class, type and method names come
     * from three inline loops.
     */
    public DetectConfig setPassportMRZHint(String passportMRZHint) {
        try {
            SDKConfig sdkConfig = this.sdkConfig;
            int seed = SaltSource.value();
            int mask = (0x51e7d079 | 0x15669f4c) & (~1374146681 | ~359046988);
            // key is a NonceSource value XORed with seed XOR a constant.
            short key = (short) (NonceSource.value() ^ (~mask & seed | ~seed & mask));
            int[] classCodes = new int["".length()];
            CodePointCursor classCursor = new CodePointCursor("");
            int classLength = 0;
            while (classCursor.hasNext()) {
                int point = classCursor.next();
                CharCodec codec = CharCodec.of(point);
                int code = codec.toCode(point);
                // The loop doubles key; offset then adds the position, and the code is added last,
                // giving code + 2·key + position.
                int sum = key;
                int carry = key;
                while (carry != 0) {
                    int next = sum ^ carry;
                    carry = (sum & carry) << 1;
                    sum = next;
                }
                int offset = (sum & classLength) + (sum | classLength);
                classCodes[classLength] = codec.fromCode((offset & code) + (offset | code));
                classLength++;
            }
            Class<?> configClass = Class.forName(new String(classCodes, 0, classLength));
            Class[] paramTypes = new Class[1];
            int mask2 = EntropySource.value() ^ (0x5089ba76 ^ 0xd66d5886);
            int seed2 = SeedSource.value();
            short key2 = (short) (~mask2 & seed2 | ~seed2 & mask2);
            int[] typeCodes = new int["".length()];
            CodePointCursor typeCursor = new CodePointCursor("");
            int typeLength = 0;
            while (typeCursor.hasNext()) {
                int point = typeCursor.next();
                CharCodec codec = CharCodec.of(point);
                int code = codec.toCode(point);
                // sum starts at 2·key2, and the loop adds the position, so each type code becomes
                // code - (2·key2 + position).
                int sum = (key2 & key2) + (key2 | key2);
                int carry = typeLength;
                while (carry != 0) {
                    int next = sum ^ carry;
                    carry = (sum & carry) << 1;
                    sum = next;
                }
                typeCodes[typeLength] = codec.fromCode(code - sum);
                typeLength = (typeLength & 1) + (typeLength | 1);
            }
            paramTypes[0] = Class.forName(new String(typeCodes, 0, typeLength));
            Object[] args = {passportMRZHint};
            int mask3 = (~29775409 & 0x2b8dd9d6 | ~730716630 & 0x1c65631) ^ 0xd5b43df7;
            int seed3 = PadSource.value();
            short key3 = (short) ((seed3 | mask3) & (~seed3 | ~mask3));
            int[] nameCodes = new int["".length()];
            CodePointCursor nameCursor = new CodePointCursor("");
            int nameLength = 0;
            while (nameCursor.hasNext()) {
                int point = nameCursor.next();
                CharCodec codec = CharCodec.of(point);
                int code = codec.toCode(point);
                // sum is key3 XOR position, and the loop then adds the code.
                int sum = (key3 | nameLength) & (~key3 | ~nameLength);
                while (code != 0) {
                    int next = sum ^ code;
                    code = (sum & code) << 1;
                    sum = next;
                }
                nameCodes[nameLength] = codec.fromCode(sum);
                nameLength = (nameLength & 1) + (nameLength | 1);
            }
            Method method = configClass.getMethod(new String(nameCodes, 0, nameLength), paramTypes);
            try {
                method.setAccessible(true);
                method.invoke(sdkConfig, args);
                return this;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Forwards previewPageBackText to a one-argument method. TextCipher.decodePair gives the class
     * name; inline loops give the type and method names.
     */
    public DetectConfig setPreviewPageBackText(String previewPageBackText) {
        try {
            SDKConfig sdkConfig = this.sdkConfig;
            int seed = NoiseSource.value();
            int mask = (0x5b43b36b | 0xa4bc4825) & (~1531163499 | ~-1531164635);
            // & binds tighter than ^, so key is a NoiseSource value XORed with seed XOR a
            // constant.
            short key = (short) (NoiseSource.value() ^ (seed | 0x95087629) & (~seed | ~-1794607575));
            int seed2 = NoiseSource.value();
            Class<?> configClass = Class.forName(TextCipher.decodePair("",
                    key, (short) (~mask & seed2 | ~seed2 & mask)));
            Class[] paramTypes = new Class[1];
            int mask2 = SaltSource.value() ^ (0x1cb7853c ^ 0x5836c13f);
            int mask3 = (~1352489000 & 0x5a4ae82 | ~94678658 & 0x509d5828) ^ 0xaac63db7;
            int seed3 = SeedSource.value();
            short key2 = (short) (~mask2 & seed3 | ~seed3 & mask2);
            int seed4 = SeedSource.value();
            short key3 = (short) (~mask3 & seed4 | ~seed4 & mask3);
            int[] typeCodes = new int["".length()];
            CodePointCursor typeCursor = new CodePointCursor("");
            int typeLength = 0;
            while (typeCursor.hasNext()) {
                int point = typeCursor.next();
                CharCodec codec = CharCodec.of(point);
                int code = codec.toCode(point);
                short[] table = ShiftTable.values;
                short shift = table[typeLength % table.length];
                // The loop doubles key2; product is position·key3.
                int sum = key2;
                int carry = key2;
                while (carry != 0) {
                    int next = sum ^ carry;
                    carry = (sum & carry) << 1;
                    sum = next;
                }
                int product = typeLength * key3;
                // + binds tighter than ^, so each code becomes code + (shift XOR (2·key2 +
                // position·key3)).
                typeCodes[typeLength] = codec.fromCode((shift ^ (sum & product) + (sum | product)) + code);
                typeLength++;
            }
            paramTypes[0] = Class.forName(new String(typeCodes, 0, typeLength));
            Object[] args = {previewPageBackText};
            int mask4 = EntropySource.value() ^ 0x86e4b86a;
            int seed5 = MaskSource.value();
            short key4 = (short) ((seed5 | mask4) & (~seed5 | ~mask4));
            int[] nameCodes = new int["".length()];
            CodePointCursor nameCursor = new CodePointCursor("");
            int nameLength = 0;
            while (nameCursor.hasNext()) {
                int point = nameCursor.next();
                CharCodec codec = CharCodec.of(point);
                int code = codec.toCode(point);
                short[] table = ShiftTable.values;
                short shift = table[nameLength % table.length];
                // doubled is 2·key4, and offset adds the position to it.
                int doubled = key4 + key4;
                int offset = (doubled & nameLength) + (doubled | nameLength);
                // sum is shift XOR offset, to which the loop adds the code.
                int sum = (shift | offset) & (~shift | ~offset);
                while (code != 0) {
                    int next = sum ^ code;
                    code = (sum & code) << 1;
                    sum = next;
                }
                nameCodes[nameLength] = codec.fromCode(sum);
                int step = 1;
                while (step != 0) {
                    int next = nameLength ^ step;
                    step = (nameLength & step) << 1;
                    nameLength = next;
                }
            }
            Method method = configClass.getMethod(new String(nameCodes, 0, nameLength), paramTypes);
            try {
                method.setAccessible(true);
                method.invoke(sdkConfig, args);
                return this;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Forwards the secondaryCertificates list to a one-argument method. Helpers give the class and
     * method names, and the loop below gives the parameter type.
     */
    public DetectConfig setSecondaryCertificates(ArrayList<Integer> secondaryCertificates) {
        try {
            SDKConfig sdkConfig = this.sdkConfig;
            int seed = PadSource.value();
            int mask = 0x1c03cc15 ^ 0x5dbf452d;
            int mask2 = ~mask & seed | ~seed & mask;
            int seed2 = EntropySource.value();
            Class<?> configClass = Class.forName(TextCipher.decode("",
                    (short) ((seed2 | mask2) & (~seed2 | ~mask2))));
            Class[] paramTypes = new Class[1];
            int seed3 = NoiseSource.value();
            int mask3 = 0x54394f63 ^ 0x3ecebaa4;
            int seed4 = SaltSource.value();
            int mask4 = (seed4 | 0xbb7e8107) & (~seed4 | ~-1149337337);
            // key XORs an EntropySource value with seed3 XOR a constant; key2 XORs another with a
            // SaltSource-based mask.
            short key = (short) (EntropySource.value() ^ (seed3 | mask3) & (~seed3 | ~mask3));
            int seed5 = EntropySource.value();
            short key2 = (short) ((seed5 | mask4) & (~seed5 | ~mask4));
            int[] typeCodes = new int["".length()];
            CodePointCursor typeCursor = new CodePointCursor("");
            int typeLength = 0;
            while (typeCursor.hasNext()) {
                int point = typeCursor.next();
                CharCodec codec = CharCodec.of(point);
                int code = codec.toCode(point);
                int product = typeLength * key2;
                // Each code becomes code + (key XOR position·key2).
                typeCodes[typeLength] = codec.fromCode((~key & product | ~product & key) + code);
                typeLength = (typeLength & 1) + (typeLength | 1);
            }
            paramTypes[0] = Class.forName(new String(typeCodes, 0, typeLength));
            Object[] args = {secondaryCertificates};
            int mask5 = SaltSource.value() ^ (~1979685407 & 0x317ed433 | ~830395443 & 0x75ff9a1f);
            int seed6 = NoiseSource.value();
            // The method-name key XORs a NoiseSource value with a SaltSource-based mask.
            Method method = configClass.getMethod(LabelCipher.decode("",
                    (short) ((seed6 | mask5) & (~seed6 | ~mask5))), paramTypes);
            try {
                method.setAccessible(true);
                method.invoke(sdkConfig, args);
                return this;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Forwards enable to a method with one primitive boolean parameter. The class name comes from
     * TokenCipher.unmask; the method name comes from the loop below.
     */
    public DetectConfig setSecondaryCertificateKeystoneCorrection(boolean enable) {
        try {
            SDKConfig sdkConfig = this.sdkConfig;
            Class<?> configClass = Class.forName(TokenCipher.unmask("",
                    (short) (PadSource.value() ^ ((~1886230329 & 0x50ed4ae8 | ~1357728488 & 0x706d9739) ^ 0xdf7f0d0a))));
            Class[] paramTypes = {boolean.class};
            Object[] args = {enable};
            int seed = MaskSource.value();
            int mask = (seed | 0x9ee86f2f) & (~seed | ~-1628934353);
            int seed2 = MaskSource.value();
            // key XORs one MaskSource value with a mask built from another MaskSource value and a
            // constant.
            short key = (short) ((seed2 | mask) & (~seed2 | ~mask));
            int[] nameCodes = new int["".length()];
            CodePointCursor nameCursor = new CodePointCursor("");
            int nameLength = 0;
            while (nameCursor.hasNext()) {
                int point = nameCursor.next();
                CharCodec codec = CharCodec.of(point);
                int code = codec.toCode(point);
                // The loop doubles key, and each code becomes code - (2·key + position).
                int sum = key;
                int carry = key;
                while (carry != 0) {
                    int next = sum ^ carry;
                    carry = (sum & carry) << 1;
                    sum = next;
                }
                nameCodes[nameLength] = codec.fromCode(code - (sum + nameLength));
                nameLength = (nameLength & 1) + (nameLength | 1);
            }
            Method method = configClass.getMethod(new String(nameCodes, 0, nameLength), paramTypes);
            try {
                method.setAccessible(true);
                method.invoke(sdkConfig, args);
                return this;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Forwards secondaryCertificateAmendHint to a one-argument method. Helpers give the class and
     * type names; the method name comes from the loop below.
     */
    public DetectConfig setSecondaryCertificateAmendHint(String secondaryCertificateAmendHint) {
        try {
            SDKConfig sdkConfig = this.sdkConfig;
            int mask = ~237081391 & 0xc78e35e | ~209249118 & 0xe21932f;
            int mask2 = ~-39406711 & mask | ~mask & 0xfda6b389;
            // key is a SeedSource value XORed with a folded constant, shared as the first key of
            // the class-name helper.
            short key = (short) (SeedSource.value() ^ (~-192365648 & 0xb77304e | ~192360526 & 0xf488bbb0));
            int seed = SeedSource.value();
            Class<?> configClass = Class.forName(SymbolCipher.unshiftPair("",
                    key, (short) ((seed | mask2) & (~seed | ~mask2))));
            Class[] paramTypes = new Class[1];
            int mask3 = (0x3366db9b | 0x66af1566) & (~862378907 | ~1722750310);
            int mask4 = 0x6a4ebff6 ^ 0x95b17dfa;
            // & binds tighter than ^, so key2 is a NonceSource value XORed with the masked term.
            short key2 = (short) (NonceSource.value() ^ (mask3 | 0xaa362476) & (~mask3 | ~-1439292298));
            int seed2 = NonceSource.value();
            paramTypes[0] = Class.forName(NameCipher.unshiftPair("", key2,
                    (short) (~mask4 & seed2 | ~seed2 & mask4)));
            Object[] args = {secondaryCertificateAmendHint};
            int seed3 = MaskSource.value();
            int mask5 = (0x423ed8e3 | 0xdcd6f3d1) & (~1111415011 | ~-589892655);
            int mask6 = (seed3 | mask5) & (~seed3 | ~mask5);
            int seed4 = MaskSource.value();
            // key3 chains two MaskSource values and a constant by XOR, then is cut to 16 bits.
            short key3 = (short) ((seed4 | mask6) & (~seed4 | ~mask6));
            int[] nameCodes = new int["".length()];
            CodePointCursor nameCursor = new CodePointCursor("");
            int nameLength = 0;
            while (nameCursor.hasNext()) {
                int point = nameCursor.next();
                CharCodec codec = CharCodec.of(point);
                // Each code becomes code - (key3 + position).
                nameCodes[nameLength] = codec.fromCode(codec.toCode(point) - (key3 + nameLength));
                nameLength = (nameLength & 1) + (nameLength | 1);
            }
            Method method = configClass.getMethod(new String(nameCodes, 0, nameLength), paramTypes);
            try {
                method.setAccessible(true);
                method.invoke(sdkConfig, args);
                return this;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    // Throws any throwable without the compiler requiring it to be declared.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so it cannot fail and the original
        // throwable is thrown unchanged. The RuntimeException return type exists only so callers
        // can write throw rethrow(...); the method never returns normally.
        throw (T) thrown;
    }

}
