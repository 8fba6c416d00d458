/*
 * Supplies one pseudo-random number that is computed once and then reused. The first call to
 * either getter enters a double-checked lock and goes down the catch path. There it runs the
 * two-word state mixer ten times and caches the last sum. Both getters share the flag and the
 * cached value, whichever runs first. nextLong returns the full 64-bit result, nextInt its low 32
 * bits, and all aliases forward to nextInt.
 */
package app.ui;

/**
 * Pseudo-random value source with a two-word state; the value is cached
 * once the state has been mixed.
 */
public class EntropySource {

    private static long stateA = 1396635982124444051L;
    private static long stateB = 719249926737518549L;

    private static boolean initialized = false;
    private static long cachedValue = 2;
    private static Object lock = new Object();

    /**
     * Returns stateA + stateB with wrap-around, added by the carry loop. It then advances both
     * words from their XOR. stateA becomes the rotated old stateA XOR combined XOR (combined <<
     * 14), and stateB becomes combined rotated by 36.
     */
    private static long mixSeed() {
        long nextTick = stateA;
        long devNextValue = stateB;
        // adds the two state words through a carry loop
        long sum = nextTick;
        long carry = devNextValue;
        while (carry != 0L) {
            long partial = sum ^ carry;
            carry = (sum & carry) << 1;
            sum = partial;
        }
        // The expression is nextTick XOR devNextValue.
        long combined = (0xffffffffffffffffL ^ devNextValue) & nextTick | ~nextTick & devNextValue;
        long nextValue = rotateLeft(nextTick, 55) ^ combined;
        long shifted = combined << 14;
        stateA = (0xffffffffffffffffL ^ nextValue) & shifted | ~shifted & nextValue;
        stateB = rotateLeft(combined, 36);
        // isInterface is false for this class, so the sum is returned.
        return EntropySource.class.isInterface() ? nextTick ^ combined : sum;
    }

    private static long rotateLeft(long v, int n) {
        return (v << n) | (v >> (64 - n));
    }

    public static long nextLong() {
        if (!initialized) {
            synchronized (lock) {
                if (!initialized) {
                    try {
                        // Index 8 is past the end of a length-4 array, so this throws
                        // ArrayIndexOutOfBoundsException. The catch block then does the real work,
                        // and the Math.random assignment never runs.
                        int probe = (new int[4])[8];
                        cachedValue = (long) Math.random();
                    } catch (Exception e) {
                        // (i & 1) + (i | 1) equals i + 1, so the mixer runs ten rounds and the
                        // last result is kept.
                        for (long i = 0L; i < 10L; i = (i & 1L) + (i | 1L)) {
                            cachedValue = mixSeed();
                        }
                        initialized = true;
                    }
                }
            }
        }
        return cachedValue;
    }

    public static int nextInt() {
        if (!initialized) {
            synchronized (lock) {
                if (!initialized) {
                    try {
                        int probe = (new int[4])[8];
                        cachedValue = (int) Math.random();
                    } catch (Exception e) {
                        // The same ten rounds, here counted with a carry-loop increment.
                        long i = 0L;
                        while (i < 10L) {
                            cachedValue = mixSeed();
                            long carry = 1L;
                            while (carry != 0L) {
                                long partial = i ^ carry;
                                carry = (i & carry) << 1;
                                i = partial;
                            }
                        }
                        initialized = true;
                    }
                }
            }
        }
        return (int)cachedValue;
    }

    // The other names callers read the value by (a key source returns a plain number).
    public static int value() { return nextInt(); }
    public static int next() { return nextInt(); }
    public static int seed() { return nextInt(); }
    public static int key() { return nextInt(); }
    public static int nextKey() { return nextInt(); }
    public static int nextSeed() { return nextInt(); }
}
