// Stand-in: the JNI binding of Penpower's on-device ID card reader, which is not available here.
package com.penpower.idcard;

/**
 * The library does not ship with this build, so every call ends in UnsatisfiedLinkError.
 */
public class JNIIDCARD {
    public static native int Init(byte[] dataPath);

    public static native int IDCard_Understanding_Jpeg_Buffer(byte[] jpeg, int length, short[] out, int outSize, byte[] key);
}
