// Stand-in for the native protection runtime (not available): each call returns the neutral value; no body per index.
package com.appGuard.andJni;

public final class JniLib1708582744 {
    private JniLib1708582744() {}

    public static void cV(Object... args) {}

    public static Object cL(Object... args) { return null; }

    public static boolean cZ(Object... args) { return false; }

    public static int cI(Object... args) { return 0; }

    public static long cJ(Object... args) { return 0L; }
}
