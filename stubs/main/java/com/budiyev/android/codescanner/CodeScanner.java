// Stand-in for budiyev code-scanner (not served by Maven Central): the camera is a device; no frames arrive, so the callback is only kept.
package com.budiyev.android.codescanner;

import android.content.Context;

import androidx.annotation.NonNull;

public class CodeScanner {
    private final CodeScannerView view;
    private DecodeCallback decodeCallback;
    private boolean previewActive;

    public CodeScanner(@NonNull Context context, @NonNull CodeScannerView view) {
        this.view = view;
    }

    public void setDecodeCallback(DecodeCallback callback) {
        decodeCallback = callback;
    }

    /**
     * Only sets a flag, where the library opens the camera and starts decoding preview frames.
     */
    public void startPreview() {
        previewActive = true;
    }

    public void stopPreview() {
        previewActive = false;
    }

    public void releaseResources() {
        previewActive = false;
    }
}
