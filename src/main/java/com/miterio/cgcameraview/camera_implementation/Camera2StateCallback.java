/*
 * Relays camera2 device state to a Camera2 object held through a weak reference, so this callback
 * does not keep that object alive. On open, the device is handed over and a preview session is
 * started; on disconnect or error, the device is closed and the reference cleared, while a close
 * is only logged.
 */
package com.miterio.cgcameraview.camera_implementation;

import android.hardware.camera2.CameraDevice;

import com.miterio.loggercore.CGLogger;

import java.lang.ref.WeakReference;

public class Camera2StateCallback extends CameraDevice.StateCallback {

    private static final String TAG = Camera2StateCallback.class.getSimpleName();
    private WeakReference<Camera2> camera2;

    Camera2StateCallback(Camera2 camera2) {
        this.camera2 = new WeakReference<>(camera2);
    }

    @Override
    public void onOpened(CameraDevice camera) {
        CGLogger.d(TAG, "onOpened");
        // Each handler skips the Camera2 calls once that object has been garbage-collected.
        if (this.camera2 != null && this.camera2.get() != null) {
            this.camera2.get().setCamera(camera);
            this.camera2.get().startPreviewSession();
        }
    }

    @Override
    public void onClosed(CameraDevice camera) {
        CGLogger.d(TAG, "onClosed");
    }

    @Override
    public void onDisconnected(CameraDevice camera) {
        CGLogger.d(TAG, "onDisconnected");
        camera.close();
        if (this.camera2 != null && this.camera2.get() != null) {
            // The device has been closed above; drop the reference.
            this.camera2.get().setCamera(null);
        }
    }

    @Override
    public void onError(CameraDevice camera, int error) {
        CGLogger.e(TAG, "onError: " + camera.getId() + " (" + error + ")");
        camera.close();
        if (this.camera2 != null && this.camera2.get() != null) {
            this.camera2.get().setCamera(null);
        }
    }
}
