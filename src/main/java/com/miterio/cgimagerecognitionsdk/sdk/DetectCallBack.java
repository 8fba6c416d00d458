/*
 * Both methods return nothing, so the receiver can't change the outcome of the session.
 */
package com.miterio.cgimagerecognitionsdk.sdk;

import com.miterio.cgimagerecognitioncore.control.CGImage;

/**
 * Receives the images of a finished detect session, or the error that ended it.
 */
public interface DetectCallBack {
    void detectResult(CGImage[] images);

    void error(int errorCode, String message);
}
