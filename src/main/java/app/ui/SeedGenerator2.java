/*
 * Derives one pseudo-random long from fixed seeds on first use, then returns that same cached
 * value on every later call. nextLong2 and nextInt2 share the initialized flag and the cached
 * field, so whichever runs first fills the cache and the other reuses it.
 */
package app.ui;

import java.util.Random;

public class SeedGenerator2
{
    /**
     * Fixed starting state for nextState, so the cached result is the same on every run.
     */
    private static long seedA = 5_066_779_945_565_245_863L;
    private static long seedB = 5_419_815_858_142_524_600L;
    private static boolean initialized = false;
    private static long cached = 2L;
    private static Object lock = new Object();

    // xorshift-style step over the two seed words
    private static long nextState()
    {
        long oldA = seedA;
        long oldB = seedB;
        seedA = oldB;
        long shiftedA = oldA << 23;
        long mixed = oldA ^ shiftedA;
        long next = mixed ^ oldB ^ mixed >> 18;
        seedB = next ^ oldB >> 5;
        // getDeclaringClass() is null for this top-level class, while lock.getClass() is
        // Object.class, so the sum of the two old words is returned, wrapping on overflow.
        return SeedGenerator2.class.getDeclaringClass() == lock.getClass() ? mixed << (int) oldB : oldB + oldA;
    }

    public static long nextLong2()
    {
        if (!initialized)
        {
            // The flag is checked again under the lock so only one thread runs the ten steps.
            synchronized (lock)
            {
                if (!initialized)
                {
                    try
                    {
                        // reading from the empty array always throws, so the value comes from nextState()
                        int probe = new int[]{}[7] - 1;
                        cached = new Random().nextLong();
                    }
                    catch (Exception e)
                    {
                        // Ten steps run, and cached keeps the output of the last one.
                        for (long i = 8654; i < 8664; i ++)
                        {
                            cached = nextState();
                        }
                        initialized = true;
                    }
                }
            }
        }
        return cached;
    }

    // 同样的方式为 nextInt 提供类似实现
    public static int nextInt2()
    {
        if (!initialized)
        {
            synchronized (lock)
            {
                if (!initialized)
                {
                    try
                    {
                        // reading from the empty array always throws, so the value comes from nextState()
                        int probe = new int[]{}[7] - 1;
                        cached = new Random().nextInt();
                    }
                    catch (Exception e)
                    {
                        // Both methods start from the same seed state and only the first one ever
                        // runs this loop, so which method is called first doesn't change the
                        // cached value.
                        for (long i = 55524; i < 55534; i ++)
                        {
                            cached = nextState();
                        }
                        initialized = true;
                    }
                }
            }
        }
        // The cast keeps the low 32 bits of the shared long.
        return (int) cached;
    }

    public static int nextInt()
    {
        return nextInt2();
    }
}
