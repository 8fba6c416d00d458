// Stand-in: the JNI binding of the recognition SDK's native engine (libCGICoreMobile), which is not available here.
package com.miterio.externals;

import android.content.res.AssetManager;

/**
 * The native engine's entry points, as the SDK calls them. The library does not ship with this
 * build, so every call ends in UnsatisfiedLinkError, as it would on a device without it.
 */
public class CGICoreMobile {
    public static native boolean BlurryDetector_Detect(long matAddr, int detectType, int mode);

    public static native boolean FullScreenDetection_Detect(long matAddr, int detectType, int mode, String rootPath);

    public static native boolean CardVerification_Verify(long matAddr, int detectType, int mode, String rootPath);

    public static native boolean ReflectiveLightDetector_Detect(long matAddr, int detectType, int mode);

    public static native boolean ShadowDetector_Detect(long matAddr, int detectType, int mode);

    public static native void CardVerification_LoadModel(String rootPath);

    public static native void CardVerification_ReleaseModel();

    public static native void MRZRecognizer_LoadPassportMRZFeature(AssetManager assetManager);

    public static native void MRZRecognizer_LoadResidentCertificateMRZFeature(AssetManager assetManager);

    public static native void MRZRecognizer_ReleasePassportMRZFeature();

    public static native void MRZRecognizer_ReleaseResidentCertificateMRZFeature();

    public static native String MRZRecognizer_PassportMRZRecognize(long matAddr);

    public static native String MRZRecognizer_ResidentCertificateMRZRecognize(long matAddr);

    public static native int[] CardFrame_SearchLine(long matAddr, int detectType);

    public static native void CardFrame_KeystoneCorrection(long matAddr, int x1, int y1, int x2, int y2, int x3, int y3, int x4, int y4, int detectType);

    public static native String ObjectDetection_DetectCard(long matAddr, String rootPath);

    public static native String NativeInterfaceFacade(String function, long matAddr, String extraConfig);
}
