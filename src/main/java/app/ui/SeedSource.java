/*
 * Produces a seed that is computed once and then cached. Both getters first try to load a class by
 * name, and if that works they take the seed from the class object's hash. If loading throws, the
 * getter draws ten 64-bit values from a mixer over 32 long slots, keeps the last one and marks the
 * seed resolved. The two getters share the flag and the cached value. Whichever reaches the catch
 * path first fixes the seed for both, and the int getter returns its low 32 bits.
 */
package app.ui;

/**
 * Seed generator backed by a ring of 32 state slots. The seed is cached once
 * the ring has been mixed.
 */
public class SeedSource {

    /**
     * This is the starting state of the generator. Only the low 32 bits of a slot are ever read,
     * and each write stores a sign-extended int.
     */
    private static long slot0 = 2603165564929482475L;
    private static long slot1 = 816949094535721292L;
    private static long slot2 = 1336465447707789654L;
    private static long slot3 = 610233877752068979L;
    private static long slot4 = 5418321434058275722L;
    private static long slot5 = 4374054238119531480L;
    private static long slot6 = 7094023297556231650L;
    private static long slot7 = 2645113427353805284L;
    private static long slot8 = 7285036424907398213L;
    private static long slot9 = 3017423477350452318L;
    private static long slot10 = 911129198572444093L;
    private static long slot11 = 8455672032235749838L;
    private static long slot12 = 2981530736703302409L;
    private static long slot13 = 5278779964325341316L;
    private static long slot14 = 7300550963507671732L;
    private static long slot15 = 6735358331993677303L;
    private static long slot16 = 504039033710466009L;
    private static long slot17 = 8440494668635945746L;
    private static long slot18 = 4303443089897858681L;
    private static long slot19 = 5067570296003764840L;
    private static long slot20 = 6534109862741524196L;
    private static long slot21 = 1113193257609706945L;
    private static long slot22 = 8022432152412680292L;
    private static long slot23 = 6415831031299859229L;
    private static long slot24 = 7970493609628479554L;
    private static long slot25 = 3223943822223093520L;
    private static long slot26 = 7657183168764768535L;
    private static long slot27 = 312229622118731243L;
    private static long slot28 = 7902972552394217371L;
    private static long slot29 = 1072384194987417054L;
    private static long slot30 = 8425885951744290652L;
    private static long slot31 = 5500022274826904701L;

    /**
     * Returns the low 32 bits of slot idx through the narrowing cast. Any idx outside 0 to 31
     * returns 0.
     */
    private static int lookupState(int idx) {
    switch (idx) {
        case 0: return (int)slot0;
        case 1: return (int)slot1;
        case 2: return (int)slot2;
        case 3: return (int)slot3;
        case 4: return (int)slot4;
        case 5: return (int)slot5;
        case 6: return (int)slot6;
        case 7: return (int)slot7;
        case 8: return (int)slot8;
        case 9: return (int)slot9;
        case 10: return (int)slot10;
        case 11: return (int)slot11;
        case 12: return (int)slot12;
        case 13: return (int)slot13;
        case 14: return (int)slot14;
        case 15: return (int)slot15;
        case 16: return (int)slot16;
        case 17: return (int)slot17;
        case 18: return (int)slot18;
        case 19: return (int)slot19;
        case 20: return (int)slot20;
        case 21: return (int)slot21;
        case 22: return (int)slot22;
        case 23: return (int)slot23;
        case 24: return (int)slot24;
        case 25: return (int)slot25;
        case 26: return (int)slot26;
        case 27: return (int)slot27;
        case 28: return (int)slot28;
        case 29: return (int)slot29;
        case 30: return (int)slot30;
        case 31: return (int)slot31;
        default: return 0;
    }
}
    /**
     * Writes value, sign-extended, into slot idx. Indices outside 0 to 31 are ignored, so callers
     * mask indices with 0x1f first.
     */
    private static void storeState(int idx, int value) {
    switch (idx) {
        case 0: slot0 = value; break;
        case 1: slot1 = value; break;
        case 2: slot2 = value; break;
        case 3: slot3 = value; break;
        case 4: slot4 = value; break;
        case 5: slot5 = value; break;
        case 6: slot6 = value; break;
        case 7: slot7 = value; break;
        case 8: slot8 = value; break;
        case 9: slot9 = value; break;
        case 10: slot10 = value; break;
        case 11: slot11 = value; break;
        case 12: slot12 = value; break;
        case 13: slot13 = value; break;
        case 14: slot14 = value; break;
        case 15: slot15 = value; break;
        case 16: slot16 = value; break;
        case 17: slot17 = value; break;
        case 18: slot18 = value; break;
        case 19: slot19 = value; break;
        case 20: slot20 = value; break;
        case 21: slot21 = value; break;
        case 22: slot22 = value; break;
        case 23: slot23 = value; break;
        case 24: slot24 = value; break;
        case 25: slot25 = value; break;
        case 26: slot26 = value; break;
        case 27: slot27 = value; break;
        case 28: slot28 = value; break;
        case 29: slot29 = value; break;
        case 30: slot30 = value; break;
        case 31: slot31 = value; break;
        default: break;
    }
}

    /**
     * resolved guards the one-time computation under resolveLock. cachedSeed keeps the result and
     * holds 32 until then. stateIndex is the slot position that nextWord advances, always within 0
     * to 31.
     */
    private static boolean resolved = false;
    private static long cachedSeed = 32;
    private static int stateIndex = 0;
    private static Object resolveLock = new Object();

    public static int getSeedInt() {
        if (!resolved) {
            synchronized (resolveLock) {
                if (!resolved) {
                    try {
                        // If this lookup succeeds, the seed is the class hash plus one. resolved
                        // stays false on that path, so the next call repeats the lookup.
                        int hashCode = Class.forName("%%=").hashCode();
                        // adds 1 through a carry loop
                        int carry = 1;
                        while (carry != 0) {
                            int sum = hashCode ^ carry;
                            carry = (hashCode & carry) << 1;
                            hashCode = sum;
                        }
                        cachedSeed = hashCode;
                    } catch (Exception e) {
                        // (row & 1) + (row | 1) equals row + 1, so the loop runs ten times, for
                        // rows 456 to 465, and keeps the last value.
                        for (long row = 456L; row < 466L; row = (row & 1L) + (row | 1L)) {
                            cachedSeed = nextLong();
                        }
                        resolved = true;
                    }
                }
            }
        }
        return (int) cachedSeed;
    }
    public static long getSeed() {
        if (!resolved) {
            synchronized (resolveLock) {
                if (!resolved) {
                    try {
                        // As in getSeedInt, success stores the hash without setting resolved, so
                        // only the catch path ends the retries.
                        cachedSeed = Class.forName("4${").hashCode();
                    } catch (Exception e) {
                        // Ten iterations again, here for rows 4756 to 4765.
                        for (long row = 4756L; row < 4766L; row = (row & 1L) + (row | 1L)) {
                            cachedSeed = nextLong();
                        }
                        resolved = true;
                    }
                }
            }
        }
        return cachedSeed;
    }

    /** Mixes the state ring and returns the slot at the advanced index. */
    private static int nextWord() {
        // Adding 31 and masking with 0x1f steps back one slot. previous is therefore the slot
        // before stateIndex, wrapping from 0 to 31.
        int index = stateIndex;
        int carry = 31;
        while (carry != 0) {
            int sum = index ^ carry;
            carry = (index & carry) << 1;
            index = sum;
        }
        int previous = lookupState(index & 0x1f);
        int current = lookupState(stateIndex);
        int baseA = stateIndex;
        // x + 31 - (x | 31) equals x & 31, so this reads slot (stateIndex + 3) mod 32 and XORs it
        // with itself shifted right by 8.
        int plusThree = (baseA & 3) + (baseA | 3);
        int shiftedA = xorShiftRight(8, lookupState(plusThree + 31 - (plusThree | 0x1f)));
        int mixA = (current | shiftedA) & (~current | ~shiftedA);
        int baseB = stateIndex;
        int carryB = 24;
        while (carryB != 0) {
            int sum = baseB ^ carryB;
            carryB = (baseB & carryB) << 1;
            baseB = sum;
        }
        // -1 - (-1 - b | -1 - 31) equals b & 31, so this reads slot (stateIndex + 24) mod 32. The
        // next lookup reads slot (stateIndex + 10) mod 32 the same way.
        int shiftedB = xorShiftLeft(-19, lookupState(-1 - (-1 - baseB | -1 - 31)));
        int baseC = stateIndex;
        int carryC = 10;
        while (carryC != 0) {
            int sum = baseC ^ carryC;
            carryC = (baseC & carryC) << 1;
            baseC = sum;
        }
        int shiftedC = xorShiftLeft(-14, lookupState(baseC + 31 - (baseC | 0x1f)));
        int mixB = (shiftedB | shiftedC) & (~shiftedB | ~shiftedC);
        // Overwrites the current slot first. The store into the slot behind it uses previous,
        // which was read before either write.
        storeState(stateIndex, mixA ^ mixB);
        int baseD = stateIndex;
        int scrB = xorShiftLeft(-11, previous);
        int scrC = xorShiftLeft(-7, mixA);
        // The index expression is (stateIndex + 31) & 31, the slot before the current one. That
        // slot receives the three shift-mixed values combined by XOR.
        storeState(-1 - (-1 - ((baseD & 0x1f) + (baseD | 0x1f)) | -1 - 31), (~scrC & scrB | ~scrB & scrC) ^ xorShiftLeft(-13, mixB));
        int baseE = stateIndex;
        int carryE = 31;
        while (carryE != 0) {
            int sum = baseE ^ carryE;
            carryE = (baseE & carryE) << 1;
            baseE = sum;
        }
        // stateIndex moves back one slot onto the value just written, which is what the method
        // returns. Starting from index 0, a call reads slots 31, 0, 3, 24 and 10. It writes slot 0
        // and then slot 31, sets stateIndex to 31 and returns slot 31.
        stateIndex = baseE & 0x1f;
        // isMemberClass is false for this top-level class, so this extra store is skipped.
        if (SeedSource.class.isMemberClass()) {
            storeState(stateIndex, previous + mixB - (previous & mixB));
        }
        return lookupState(stateIndex);
    }
    /**
     * The first word becomes the high half, and the second is masked to its unsigned low 32 bits.
     * high + low - (high & low) equals high | low. For words 1 and -1 the result is
     * 0x00000001FFFFFFFF.
     */
    private static long nextLong() {
        long high = (long) nextWord() << 32;
        long low = -1L - (-1L - nextWord() | -1L - 4294967295L);
        return high + low - (high & low);
    }

    /**
     * Returns value XOR (value >>> shift), written with AND, OR and NOT.
     */
    private static int xorShiftRight(int shift, int value) {
        int shifted = value >>> shift;
        return ~value & shifted | ~shifted & value;
    }

    /**
     * Takes the shift negated, so -19 shifts left by 19, and returns value XOR the shifted value.
     */
    private static int xorShiftLeft(int negatedShift, int value) {
        int shifted = value << -negatedShift;
        return (shifted | value) & (~shifted | ~value);
    }

    // The other names callers read the seed by (a key source returns a plain number).
    public static int nextInt() { return getSeedInt(); }
    public static int value() { return getSeedInt(); }
    public static int next() { return getSeedInt(); }
    public static int seed() { return getSeedInt(); }
    public static int get() { return getSeedInt(); }
    public static int key() { return getSeedInt(); }
    public static int nextKey() { return getSeedInt(); }
    public static int nextSeed() { return getSeedInt(); }
    public static int nextValue() { return getSeedInt(); }
    public static long longKey() { return getSeed(); }
}
