/*
 * Abstract base for camera backends that keeps the state they share: the owning view, the
 * listener, the preview size, the orientation and the frame and display flags. Subclasses supply
 * setup, start and stop, focus, single-frame grab and picture capture. Results leave through three
 * nested interfaces: CameraListener for lifecycle events and preview frames, PictureCallback for
 * captured images, and CgAutoFocusCallback for focus outcomes. The setters here only store values,
 * and the fields are package-private, so same-package subclasses can read them directly.
 */
package com.miterio.cgcameraview.camera_implementation;

import android.view.View;

import com.miterio.cgcameraview.camera_view.CGCameraView;
import com.miterio.loggercore.CGLogger;

import java.io.IOException;

public abstract class BaseCamera {
    private static final String TAG = BaseCamera.class.getSimpleName();
    CGCameraView cameraView;
    CameraListener cameraListener;
    /**
     * Nothing in this class assigns the preview size, so the getters return 0 unless a subclass
     * sets it.
     */
    int previewWidth;
    int previewHeight;
    /**
     * Defaults to UP, which getDegree maps to 0.
     */
    CGCameraOrientation cameraOrientation = CGCameraOrientation.UP;
    /**
     * Defaults to true and is neither read nor changed in this class.
     */
    boolean isTakeOneFrame = true;
    boolean isPreviewFrameHighRes = false;
    boolean isPortraitDisplayOrientation = false;
    /**
     * Stays null until setPictureCallBack is called.
     */
    PictureCallback pictureCallback;


    public interface CameraListener {
        void onCameraViewStart();

        void onCameraViewStop();

        void onCameraViewFail(Exception e);

        void onPreviewFrame(byte[] data, int width, int height);
    }

    public interface CgAutoFocusCallback {
        void onSuccessFocus();

        void onFailFocus();
    }

    public interface PictureCallback {
        void onPictureTaken(BaseImage baseImage);

        void pictureTakenFail(Exception e);
    }

    public abstract void setCameraId(int cameraId);

    public abstract void setupCamera(int width, int height) throws IOException;

    public abstract void startCamera(View view, int width, int height) throws IOException;

    public abstract void stopCamera();

    public abstract void getOneFrameFromPreview();

    public abstract void doFocus(float pointX, float pointY, float previewWidth, float previewHeight);

    public abstract void doFocus(final float pointX, final float pointY, final float previewWidth, final float previewHeight, CgAutoFocusCallback focusCallback);

    public abstract void takePicture();//拍照

    public enum CGCameraOrientation {
        UP, DOWN, LEFT, RIGHT;

        /**
         * Maps each orientation to its rotation in steps of 90, for example DOWN gives 180; UP
         * falls to the default branch and gives 0.
         */
        public int getDegree(){
            switch (this){
                case RIGHT:
                    return 90;
                case DOWN:
                    return 180;
                case LEFT:
                    return 270;
                default:
                    return 0;
            }
        }
    }

    /**
     * Only stores and logs the orientation; no camera is reconfigured here.
     */
    public void setCameraRotation(CGCameraOrientation cameraOrientation) {
        this.cameraOrientation = cameraOrientation;
        CGLogger.d(TAG, "Set Camera Rotation: " + cameraOrientation);
    }

    public void setPreviewFrameHighRes(boolean isHighRes) {
        this.isPreviewFrameHighRes = isHighRes;
    }

    public void setPortraitDisplayOrientation(boolean isPortraitDisplayOrientation) {
        this.isPortraitDisplayOrientation = isPortraitDisplayOrientation;
    }

    public int getPreviewWidth() {
        return previewWidth;
    }

    public int getPreviewHeight() {
        return previewHeight;
    }

    public void setPictureCallBack(PictureCallback picCallback) {
        this.pictureCallback = picCallback;
    }

    public CGCameraOrientation getCameraOrientation() {
        return this.cameraOrientation;
    }

    /**
     * Package-private, so only classes in this package can create subclasses.
     */
    BaseCamera(CameraListener cameraListener, CGCameraView cameraView) {
        this.cameraView = cameraView;
        this.cameraListener = cameraListener;
    }

}
